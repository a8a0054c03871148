// Stand-in for the QR scanner's camera handle: the camera that feeds the preview, its torch, and
// the scan frame drawn over the preview.
package com.aliyun.iot.aep.sdk.scan.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;

public class CameraManager {
    private final SurfaceView surfaceView;
    private float verticalPosition = 0.5f;
    private Camera camera;

    public CameraManager(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * The camera, once opened.
     */
    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Where the scan frame's centre sits, from 0 (top) to 1 (bottom) of the preview.
     */
    public void setVerticalPosition(float verticalPosition) {
        this.verticalPosition = verticalPosition;
    }

    /**
     * A square of 5/8 of the preview's shorter side, centred across.
     */
    public Rect getFramingRect() {
        int width = surfaceView.getWidth();
        int height = surfaceView.getHeight();
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = Math.max(0, Math.min(height - side, (int) (height * verticalPosition) - side / 2));
        return new Rect(left, top, left + side, top + side);
    }

    public void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w("CameraManager", "torch not switched: " + e.getMessage());
        }
    }
}
