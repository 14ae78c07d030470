package com.luck.ucrop;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the com.luck.ucrop.UCrop that PictureSelector v2.7.3-rc10 lacks: hands on to rc10's
 * own com.yalantis.ucrop.UCrop, which does the cropping.
 */
public class UCrop {

    /** The crop screen's result: the cropped image. */
    public static Uri getOutput(Intent intent) {
        return com.yalantis.ucrop.UCrop.getOutput(intent);
    }

    /** rc10's crop options (crop frame, grid, bottom controls, quality, free-style crop). */
    public static class Options extends com.yalantis.ucrop.UCrop.Options {
    }
}
