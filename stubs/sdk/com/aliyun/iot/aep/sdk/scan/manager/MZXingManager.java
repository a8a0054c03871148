// Stand-in for the QR scanner: decoding hands on to zxing core. Pictures are read from files;
// camera frames come from the device's back camera when it has one, previewed on the given
// SurfaceView and decoded one frame at a time until a code is found.
package com.aliyun.iot.aep.sdk.scan.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;

import com.aliyun.iot.aep.sdk.scan.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MZXingManager {
    private static final int MAX_PICTURE_SIDE = 1600;

    private final SurfaceView surfaceView;
    private final CameraManager cameraManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private OnDecodeOverListener listener;

    public MZXingManager(Activity activity, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.cameraManager = new CameraManager(surfaceView);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void scanAreaVerticalPosition(float position) {
        cameraManager.setVerticalPosition(position);
    }

    public void setOnDecodeResultListener(OnDecodeOverListener listener) {
        this.listener = listener;
    }

    /**
     * Decodes the QR code in the picture at path.
     */
    public void decodefrompic(String path) {
        decoder.execute(() -> {
            String text = null;
            byte[] picture;
            try {
                picture = Files.readAllBytes(new File(path).toPath());
            } catch (IOException e) {
                picture = new byte[0];
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(picture, 0, picture.length, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_PICTURE_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
            if (bitmap != null) {
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
            }
            String result = text;
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (result != null) {
                    listener.onDecodeSucessFormPic(result);
                } else {
                    listener.onDecodeFailFromPic();
                }
            });
        });
    }

    /**
     * Starts the camera preview and frame decoding, if the device has a camera.
     */
    public void wakeup() {
        if (cameraManager.getCamera() != null || Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            Camera camera = Camera.open();
            if (camera == null) {
                return;
            }
            cameraManager.setCamera(camera);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            requestFrame(camera);
        } catch (IOException | RuntimeException e) {
            Log.w("MZXingManager", "camera not started: " + e.getMessage());
            releaseCamera();
            main.post(() -> {
                if (listener != null) listener.onDecodeFail();
            });
        }
    }

    private void requestFrame(Camera camera) {
        camera.setOneShotPreviewCallback((data, previewCamera) -> {
            Camera.Size size = previewCamera.getParameters().getPreviewSize();
            decoder.execute(() -> {
                String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                        size.width, size.height, false));
                main.post(() -> {
                    if (cameraManager.getCamera() != camera) {
                        return;
                    }
                    if (text == null) {
                        requestFrame(camera);
                    } else {
                        camera.stopPreview();
                        if (listener != null) listener.onDecodeSucess(text);
                    }
                });
            });
        });
    }

    public void releaseSelf() {
        releaseCamera();
        decoder.shutdownNow();
        listener = null;
    }

    private void releaseCamera() {
        Camera camera = cameraManager.getCamera();
        if (camera != null) {
            cameraManager.setCamera(null);
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
    }

    private static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (NotFoundException again) {
                return null;
            }
        }
    }
}
