package com.ixvera.paintingandcalligraphy.util;

import android.app.Activity;

import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Picks one picture from the album or takes one with the camera. The picture comes back in
 * onActivityResult: PictureConfig.CHOOSE_REQUEST (188) from the album, PictureConfig.REQUEST_CAMERA
 * (909) from the camera, read with PictureSelector.obtainMultipleResult.
 */
public class PhotoSelectUtils {

    /**
     * A picture from the album, compressed.
     */
    public static void selectPhoto(Activity activity) {
        album(activity).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A square head picture from the album, cropped and compressed.
     */
    public static void selectHeadPhoto(Activity activity) {
        album(activity).isEnableCrop(true).withAspectRatio(1, 1).isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A picture from the album as it is, not compressed.
     */
    public static void selectOriginalPhoto(Activity activity) {
        album(activity).isCompress(false).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A photo from the camera, compressed.
     */
    public static void cameraPhoto(Activity activity) {
        cameraPhoto(activity, false, true);
    }

    /**
     * A photo from the camera; a cropped one is square.
     */
    public static void cameraPhoto(Activity activity, boolean enableCrop, boolean compress) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(enableCrop)
                .withAspectRatio(1, 1)
                .isCompress(compress)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    private static PictureSelectionModel album(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(false);
    }
}
