package com.ixvera.paintingandcalligraphy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixvera.paintingandcalligraphy.dialog.UserTreatyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): starts the REST server stand-in, then the app from its launcher in
 * Robolectric; prints what each screen shows and saves a picture of it under target/. Run it with
 * mvn test -Dtest=StartApp (the test run leaves it out: its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppApplication app = Harness.start();
        System.out.println("REST server stand-in on " + Harness.server.url());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        settle();
        // the consent dialog, before the pages: after 同意 the Mine page's profile request adds a new user's login prompt
        Dialog consent = Harness.shown(UserTreatyDialog.class);
        show("The first start: " + screen.getSimpleName() + " asks for consent", activity, consent, "target/start-1-consent.png");

        consent.findViewById(R.id.tv_garee).performClick();
        settle();
        show("After 同意: " + screen.getSimpleName(), activity, ShadowDialog.getLatestDialog(), "target/start-2-main.png");
        Harness.stop();
    }

    /**
     * Lets the screen take in the server's replies (they come from other threads) for a second.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String title, Activity activity, Dialog dialog, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + title);
        System.out.println("   screen: " + Harness.texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("   dialog: " + Harness.texts(window));
            canvas.drawColor(0x99000000);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }
}
