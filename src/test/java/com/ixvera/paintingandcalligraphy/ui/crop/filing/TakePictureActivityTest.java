/*
 * Plays a whole first filing of work 901, from point selection to the success screen, building
 * each screen by hand from the intent-for-result that the previous step started. setUp signs in,
 * copies crafts row 206 as work 901 owned by user 104, saves the matching WorkInfoBean, and gives
 * the device a back camera, a DCIM/Camera folder, and camera and location permissions. Every start
 * is read through started, which polls the shadow of the bare from activity. point selects a point
 * and opens the photo screen, and crop answers the crop request with the uncropped photo.
 */
package com.ixvera.paintingandcalligraphy.ui.crop.filing;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ShadowAMapLocationClient;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * C5: a first filing picks a local and a micro point on the work, photographs both with the
 * camera (Robolectric's), crops the local photo, locates and submits, twice.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePictureActivityTest {
    /**
     * The bare activity through which Goto.goSelectPoint starts the flow and whose shadow started
     * polls.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        Harness.signIn("13900000104", "abc123");
        // a new work with its photo, as /crafts/step2 left it
        JSONObject work = (JSONObject) Harness.server.find("crafts", "id", "206").clone();
        work.put("id", "901");
        work.put("createUserId", "104");
        Harness.server.table("crafts").add(work);
        WorkInfoBean info = new WorkInfoBean();
        info.setCraftsId("901");
        info.setOptionType("1");
        info.setPrice("8000");
        info.setImageUrl(work.getString("picture"));
        WorkInfoBean.saveWorkInfo(RuntimeEnvironment.getApplication(), info);
        // the device: a back camera, its photo folder, the permissions granted
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as a back-facing camera.
        ShadowCamera.addCameraInfo(0, back);
        // The photo folder that the local photo is saved into; the second test deletes it to make
        // saving fail.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShadowCamera.clearCameraInfo();
        Harness.stop();
    }

    @Test
    public void aFirstFilingTakesTwoChoicesOfPointsThenShowsItsResult() throws Exception {
        Goto.goSelectPoint(from, "901", "1");
        // A first filing needs two rounds of a local and a micro point. The hint toasts and the
        // tip dialog are only checked on the first pass, and the second pass repeats the same
        // steps.
        for (int pass = 1; pass <= 2; pass++) {
            TakePictureActivity local = point(started(), "1");
            if (pass == 1) {
                // Tapping next before any photo has been taken gives the hint toast.
                click(local.findViewById(R.id.tv_next));
                assertEquals("请参照样例拍摄指定位置的局部图", ShadowToast.getTextOfLatestToast());
            }
            click(local.findViewById(R.id.tv_take_picture));
            // Only the local photo goes through the crop screen; the micro photo does not.
            crop(local);
            TakePictureActivity micro = point(started(), "2");
            if (pass == 1) {
                click(micro.findViewById(R.id.tv_next));
                assertEquals("请参照样例拍摄指定位置的微观图", ShadowToast.getTextOfLatestToast());
            }
            click(micro.findViewById(R.id.tv_take_picture));
            // Next on the micro screen submits the round. On the first pass the server answers
            // with a tip dialog whose right button starts the second round of local point
            // selection.
            click(micro.findViewById(R.id.tv_next));
            if (pass == 1) {
                await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips) != null);
                assertEquals("首次录入系统的画作需要进行二次选点备案",
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips)).getText().toString());
                click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
            }
        }
        // After the second pass the flow starts the success screen, whose id extra names the
        // filing.
        ShadowActivity.IntentForResult result = started();
        assertEquals(FilingSuccessActivity.class.getName(), result.intent.getComponent().getClassName());
        // The filing is checked for state 0, a site equal to ShadowAMapLocationClient.ADDRESS, and
        // each of six photo fields filled.
        JSONObject filing = Harness.server.find("filings", "id", result.intent.getStringExtra("id"));
        assertEquals(0, filing.getIntValue("state"));
        assertEquals(ShadowAMapLocationClient.ADDRESS, filing.getString("site"));
        for (String shot : new String[]{"localShoot", "microShoot", "localShoot2", "microShoot2", "localUrl", "microUrl2"}) {
            assertFalse(shot, filing.getString(shot).isEmpty());
        }
    }

    @Test
    public void aLocalPhotoThatCannotBeSavedSaysSo() {
        // Without the folder the local photo cannot be written, and the toast shows a path
        // containing the crop_ file name.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").delete();
        Goto.goSelectPoint(from, "901", "1");
        TakePictureActivity local = point(started(), "1");
        click(local.findViewById(R.id.tv_take_picture));
        // String.valueOf turns a null latest toast into text, so contains does not throw before
        // any toast has appeared.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("DCIM/Camera/crop_"));
    }

    /** Picks a point on the point selection screen and goes on to photograph it. */
    private TakePictureActivity point(ShadowActivity.IntentForResult started, String step) {
        // Step "1" marks the local point and "2" the micro point.
        assertEquals(EnlargeActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(step, started.intent.getStringExtra("step"));
        EnlargeActivity select = Robolectric.buildActivity(EnlargeActivity.class, started.intent).setup().get();
        click(select.findViewById(R.id.tv_next));
        assertEquals("请先在画作上选点", ShadowToast.getTextOfLatestToast());
        // A tap at (120, 150) picks the point.
        select.findViewById(R.id.img_work).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 150, 0));
        click(select.findViewById(R.id.tv_next));
        ShadowActivity.IntentForResult take = started();
        assertEquals(TakePictureActivity.class.getName(), take.intent.getComponent().getClassName());
        return Robolectric.buildActivity(TakePictureActivity.class, take.intent).setup().get();
    }

    /** Plays the crop screen: the user keeps the whole photo. */
    private void crop(TakePictureActivity take) throws Exception {
        // The request must carry UCrop.REQUEST_CROP; copying the input file to the output path
        // does what keeping the whole photo would, and the result is then sent back.
        ShadowActivity.IntentForResult crop = started();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri input = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(new File(input.getPath()).toPath(), new File(output.getPath()).toPath());
        // The original request intent is passed so that the shadow can match the result to its
        // request code.
        shadowOf(take).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    private ShadowActivity.IntentForResult started() {
        // A one-element array lets the await lambda keep the result it polls for.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return started[0];
    }
}
