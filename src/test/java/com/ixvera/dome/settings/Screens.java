package com.ixvera.dome.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.paintingandcalligraphy.Harness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the settings tests share: opening the screen the app started last, routes, toasts, dialogs
 * and the six-digit box.
 */
final class Screens {

    /** The screen the app started last, which must be of this type, started as Android would. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen behind an ARouter path, as another screen opens it. */
    static <T extends Activity> T route(String path, Bundle extras, Class<T> type) {
        ARouter.getInstance().build(path).with(extras).navigation();
        return next(type);
    }

    static Bundle extras(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    static void awaitToast(String text) {
        Harness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the view and expects this toast. */
    static void clickToast(Activity activity, int id, String text) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        awaitToast(text);
    }

    /** The text of a view of the dialog shown last. */
    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    static void type(PasswordView box, String digits) {
        for (char digit : digits.toCharArray()) {
            box.onKeyDown(KeyEvent.KEYCODE_0 + digit - '0', new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        }
    }

    static String title(Activity activity) {
        return text(activity, R.id.center_title);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
