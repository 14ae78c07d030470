package com.luck.picture.lib.manager;

import android.app.Activity;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.ucrop.UCrop;

import java.io.File;

/**
 * Stand-in for PictureSelector's UCropManager with the ofCrop2 that v2.7.3-rc10 lacks. It takes
 * the name of rc10's class, which the build renames to Rc10UCropManager; its members (ofCrop,
 * ofEditorImage), which rc10's own screens call, are inherited from there.
 */
public class UCropManager extends Rc10UCropManager {

    /**
     * Opens rc10's crop screen (com.yalantis.ucrop) on the image at path with the given options.
     * The activity gets the result in onActivityResult with request code 69 (UCrop.REQUEST_CROP);
     * the cropped image goes to the app's cache folder, with the type's file suffix.
     */
    public static void ofCrop2(Activity activity, String path, UCrop.Options options, String mimeType) {
        Uri source = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
        String suffix = "." + mimeType.substring(mimeType.lastIndexOf('/') + 1);
        Uri output = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + suffix));
        // Callers may be on a worker thread; the crop screen is started from the main thread.
        activity.runOnUiThread(() -> com.yalantis.ucrop.UCrop.of(source, output).withOptions(options)
                .start(activity, com.yalantis.ucrop.UCrop.REQUEST_CROP));
    }
}
