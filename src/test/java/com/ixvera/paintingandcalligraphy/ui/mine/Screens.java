package com.ixvera.paintingandcalligraphy.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvera.paintingandcalligraphy.Harness;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * What the mine area's tests do on the screens: tap, read, answer the picture picker (the next
 * screen is the shared Screens.next).
 */
public final class Screens {

    /** Taps the view and lets the main loop and the tap guards settle. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Harness.releaseTapGuards();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the view of this id under root (a page of the main screen: its ids repeat on other pages). */
    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A picture file of the given size, as the gallery or the camera leaves it. */
    public static File picture(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Answers the picker the screen opened (gallery or camera) with the picture, cropped. */
    public static void pick(Activity activity, int requestCode, File file) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        assertEquals(requestCode, started.requestCode);
        assertTrue(started.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCut(true);
        media.setCutPath(file.getPath());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
