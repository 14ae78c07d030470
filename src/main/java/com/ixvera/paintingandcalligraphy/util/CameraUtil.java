/*
 * Computes the preview rotation from the camera's mounting angle and the screen's current
 * rotation, and applies it to the given Camera.
 */
package com.ixvera.paintingandcalligraphy.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * Turns the camera preview to match how the screen is held.
 */
public class CameraUtil {
    private static CameraUtil instance;

    public static CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        // Front camera previews are mirrored, so the sum is turned the other way: orientation 270
        // with the screen at 90 gives (270+90)%360 = 0, then (360-0)%360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Adding 360 keeps the value non-negative: a back camera at 90 with the screen at 270
            // gives (90-270+360)%360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
