package com.ixvera.dome.settings.util;

import android.app.Activity;

import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picks pictures from the album (with a camera button). They come back in onActivityResult under
 * PictureConfig.CHOOSE_REQUEST, read with PictureSelector.obtainMultipleResult.
 */
public class PhotoSelectUtils {

    /**
     * Up to max more pictures, compressed. The ones in selected stay with the caller: only the new
     * ones come back.
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> selected, int max) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .isCamera(true)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
