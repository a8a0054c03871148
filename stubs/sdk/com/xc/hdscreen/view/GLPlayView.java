// Stand-in for the device SDK's play view. No GL thread runs and no video is drawn; a snapshot
// is an image of the view's size in one plain colour.
package com.xc.hdscreen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView;
import com.fenlenia.lsplat.btv.player.NativeHandler;
import com.fenlenia.lsplat.btv.player.bean.ImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GLPlayView extends BVZoomGLSurfaceView implements VideoAction {
    private final GLRenderer playGLRenderer = new GLRenderer();

    public GLPlayView(Context context) {
        super(context);
    }

    public GLRenderer getPlayGLRenderer() {
        return playGLRenderer;
    }

    @Override
    public void takePhoto(ImageInfo info) {
        int width = info.getWidth() > 0 ? info.getWidth() : 640;
        int height = info.getHeight() > 0 ? info.getHeight() : 360;
        File file = new File(info.getPath());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF263238);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        boolean written;
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.CompressFormat format = file.getName().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            written = bitmap.compress(format, 90, out);
        } catch (IOException e) {
            written = false;
        }
        NativeHandler.getInstance().obtainMessage(written ? 7524 : 7525, info).sendToTarget();
    }

    // No GL thread is started, so the surface callbacks of GLSurfaceView have nothing to drive.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    /**
     * finishDrawing is run at once because no frame is ever drawn here; GLSurfaceView itself hands
     * it to its GL thread and calls it only after the next frame has been rendered.
     */
    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }
}
