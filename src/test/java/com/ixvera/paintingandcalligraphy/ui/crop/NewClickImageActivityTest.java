/*
 * Checks that the point-picking screen refuses to go on until a point is picked, and that it
 * uploads once one is. The test signs in, taps next to get the hint toast, then sends an ACTION_UP
 * touch to the work image, taps next again and waits for the upload toast. click is borrowed from
 * EntryPaintingActivityTest.
 */
package com.ixvera.paintingandcalligraphy.ui.crop;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.click;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The point-picking screen: a point must be picked, then the crop around it is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class NewClickImageActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void theCropAroundThePickedPointIsUploaded() throws Exception {
        // Harness starts inside the test rather than in a @Before, and tearDown still stops it.
        Harness.start();
        Harness.signIn("13900000104", "abc123");
        NewClickImageActivity screen = Robolectric.buildActivity(NewClickImageActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_next));
        assertEquals("请先在画作上选点", ShadowToast.getTextOfLatestToast());

        // A single ACTION_UP at (80, 90) in view coordinates is all the screen needs to register
        // the picked point.
        screen.findViewById(R.id.img_work).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 80, 90, 0));
        click(screen.findViewById(R.id.tv_next));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
