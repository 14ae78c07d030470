package com.ixvera.paintingandcalligraphy.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EmptyViewActivity;
import com.ixvera.paintingandcalligraphy.ui.message.MessageDetailActivity;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's screens: each goXxx starts the screen it names, with the extras that screen
 * reads in getIntentData/getBundleData.
 */
public class Goto {

    /**
     * The screen shown when a scanned code names no artist or work.
     */
    public static void goEmptyView(Context context) {
        context.startActivity(new Intent(context, EmptyViewActivity.class));
    }

    /**
     * Shows the pictures at these full addresses enlarged, from the one at position on, in
     * PictureSelector's viewer.
     */
    public static void goEnlargePhoto(Context context, int position, ArrayList<String> urls) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            medias.add(media);
        }
        PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, medias);
    }

    public static void goMessageDetActivity(Context context, String id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
