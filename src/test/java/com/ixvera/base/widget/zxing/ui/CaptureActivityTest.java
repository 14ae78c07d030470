/*
 * Walks a picture through the scan screen. The test encodes a QR code into a bitmap, writes it as
 * a PNG to the cache directory, opens CaptureActivity through BaseGoto.toScan, and returns the
 * picture as the album result. The decoded text must arrive as a single EventBus QRCodeInfo that
 * carries the type passed to toScan, and the scan screen must then finish. Native graphics mode
 * makes Bitmap pixels and PNG compression behave as on a device.
 */
package com.ixvera.base.widget.zxing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvera.base.BaseGoto;
import com.ixvera.base.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /**
     * Collects every QRCodeInfo posted on the default bus. EventBus needs the subscriber method to
     * be public to call it.
     */
    public static class Subscriber {
        final List<CaptureActivity.QRCodeInfo> received = new ArrayList<>();

        @Subscribe
        public void onScan(CaptureActivity.QRCodeInfo info) {
            received.add(info);
        }
    }

    @Test
    public void qrTextOfAPictureReachesTheSubscriberWithTheScanType() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("CRAFT-1001", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Dark modules become black pixels and the rest white, so a decoder can read the
                // image back.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = new File(home.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BaseGoto.toScan(home, "home");

        Subscriber subscriber = new Subscriber();
        // Registered before the capture screen is built, so no event posted during setup is
        // missed. The finally block unregisters it so later tests receive nothing.
        EventBus.getDefault().register(subscriber);
        try {
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            capture.findViewById(R.id.tv_capture_album).performClick();
            // Answers the album request that the click started with the PNG's file URI, as a
            // picker returning a picture would.
            shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

            assertEquals(1, subscriber.received.size());
            assertEquals("home", subscriber.received.get(0).getType());
            assertEquals("CRAFT-1001", subscriber.received.get(0).getQrCode());
            assertTrue(capture.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
