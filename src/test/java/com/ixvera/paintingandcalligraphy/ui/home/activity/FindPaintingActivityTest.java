/*
 * Exercises the search screen for works in the two flows chosen by its type extra, transfer and
 * jianzhen. pick searches by artist, ticks the listed work with the given title and confirms it,
 * returning the check screen from which the transfer and authentication tests continue. A scan is
 * driven by posting the scanner's result on the default EventBus, and camera permission is granted
 * or denied through Robolectric. The authentication test swaps in PictureCamera, so a taken
 * picture returns JPEG bytes made from a seed image, and runs in native graphics mode so those
 * bytes are real image data.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import static com.ixvera.paintingandcalligraphy.Screens.click;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.XXPermissions;
import com.ixvera.base.widget.zxing.ui.CaptureActivity;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ShadowAMapLocationClient;
import com.ixvera.paintingandcalligraphy.ui.crop.identify.IdentifyEnlargeActivity;
import com.ixvera.paintingandcalligraphy.ui.crop.identify.IdentifyTakePictureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Finding a work by its data, then authenticating it or applying to have it transferred to me.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPaintingActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test signs in for itself, and some do not sign in at all, so setUp only starts the
        // harness.
        Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /**
     * Searches the works of the artist as the user does in the flow type, ticks the one with the
     * title and confirms it.
     */
    private static CheckCalligraphyActivity pick(String type, String artist, String title) {
        FindPaintingActivity find = Robolectric.buildActivity(FindPaintingActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        ((EditText) find.findViewById(R.id.edit_artist_name)).setText(artist);
        // The search tap opens the list screen, which is taken next.
        click(find.findViewById(R.id.tv_search));
        CalligraphyListActivity list = next(CalligraphyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // The loop has no bound; it ends only when a row's visible texts contain the title.
        for (int i = 0; ; i++) {
            if (Harness.texts(row(rows, i)).contains(title)) {
                click(row(rows, i).findViewById(R.id.img_select));
                break;
            }
        }
        // The right title button confirms the ticked row and opens the check screen.
        click(list.findViewById(R.id.right_title));
        return next(CheckCalligraphyActivity.class);
    }

    @Test
    public void searchListsTheMatchingWorksAndTheTickedOneIsConfirmed() {
        Harness.signIn("13900000102", "abc123");
        FindPaintingActivity find = Robolectric.buildActivity(FindPaintingActivity.class,
                new Intent().putExtra("type", "transfer")).setup().get();
        // Searching with the artist field empty is refused with a toast.
        click(find.findViewById(R.id.tv_search));
        assertEquals("请先输入筛选条件再进行搜索", ShadowToast.getTextOfLatestToast());

        CheckCalligraphyActivity check = pick("transfer", "陈墨言", "春山图");
        String shown = ((TextView) check.findViewById(R.id.tv_work_info)).getText().toString();
        // The shown text is the assert's message, so a failure prints what the screen held.
        assertTrue(shown, shown.contains("题款名称：春山图") && shown.contains("持有人：陈墨言"));
    }

    @Test
    public void scanningAWorksCodeOpensItsPageInTheFlow() {
        // Camera permission is granted up front, so the scan tap starts the scanner straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FindPaintingActivity find = Robolectric.buildActivity(FindPaintingActivity.class,
                new Intent().putExtra("type", "jianzhen")).setup().get();
        click(find.findViewById(R.id.tv_scan));
        Intent scanner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The scanner is opened with type find, the same type the posted result below carries.
        assertEquals("find", scanner.getStringExtra(CaptureActivity.TYPE));

        // what the scanner reads in the code the server draws for 春山图 (201)
        EventBus.getDefault().post(new CaptureActivity.QRCodeInfo("find", Harness.server.url() + "/scan?params=201"));
        // The search screen finishes once it has handled the scanned link; the work page is the
        // next activity started.
        Harness.await(find::isFinishing);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkDetailActivity2.class.getName(), page.getComponent().getClassName());
        // The id 201 is the params value of the scanned link, and the flow type passes on
        // unchanged.
        assertEquals("201", page.getStringExtra("id"));
        assertEquals("jianzhen", page.getStringExtra("type"));
    }

    @Test
    public void scanningWithTheCameraDeniedOpensNoScanner() {
        // No permission is granted and no type extra is given here.
        FindPaintingActivity find = Robolectric.buildActivity(FindPaintingActivity.class).setup().get();
        click(find.findViewById(R.id.tv_scan));
        shadowOf(Looper.getMainLooper()).idle();
        // The library's permission fragment is answered directly with a denial of CAMERA, as if
        // the user had refused.
        find.getFragmentManager().findFragmentByTag(XXPermissions.PermissionFragment.class.getName())
                .onRequestPermissionsResult(1025, new String[]{Manifest.permission.CAMERA},
                        new int[]{PackageManager.PERMISSION_DENIED});
        Intent started;
        // Every started activity is drained, and none may be a scanner of type find; an empty
        // queue passes as well.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals("find", started.getStringExtra(CaptureActivity.TYPE));
        }
    }

    /**
     * Native graphics let BitmapFactory decode the seed PNG and compress write real JPEG bytes,
     * which PictureCamera hands over when a picture is taken.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PictureCamera.class)
    public void microPhotoAtThePlaceAuthenticatesTheWork() {
        Harness.signIn("13900000102", "abc123");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back-facing camera at id 0 gives the capture screen a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        // Location permissions let the result page show the place, which is checked below against
        // ShadowAMapLocationClient.ADDRESS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // a photo of another work (竹石) is not the micro photo 春山图 was filed with
        assertTrue(identify("work3.png").contains("鉴真结果与实物匹配失败"));

        // the result page: the micro photo matches the filing's, at the place, with the fee to pay
        List<String> shown = identify("work1.png");
        assertTrue(shown.toString(), shown.contains("鉴真结果与实物匹配成功")
                && shown.contains(ShadowAMapLocationClient.ADDRESS) && shown.contains("本次鉴真费用为"));
    }

    /** Authenticates 春山图 with a photo of the seed picture, and gives what the result page shows. */
    private static List<String> identify(String picture) {
        // Each screen's next button opens the following screen of the flow, taken in turn.
        click(pick("jianzhen", "陈墨言", "春山图").findViewById(R.id.tv_next));
        click(next(IdentifyEnlargeActivity.class).findViewById(R.id.tv_next));
        IdentifyTakePictureActivity camera = next(IdentifyTakePictureActivity.class);
        click(camera.findViewById(R.id.tv_next));
        // Tapping next before any picture is taken is refused with a toast.
        assertEquals("请参照样例拍摄指定位置的微观图", ShadowToast.getTextOfLatestToast());
        // the camera sees the picture a quarter turn off, as its sensor lies; the app turns it upright
        Bitmap seen = BitmapFactory.decodeFile("stubs/server/files/seed/" + picture);
        Matrix turn = new Matrix();
        turn.postRotate(-90);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG compression loss as low as the format allows.
        Bitmap.createBitmap(seen, 0, 0, seen.getWidth(), seen.getHeight(), turn, true)
                .compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // Stored in the static field that PictureCamera.takePicture reads, so it must be set
        // before the take-picture tap.
        PictureCamera.picture = jpeg.toByteArray();
        click(camera.findViewById(R.id.tv_take_picture));
        // The upload is done when this toast appears; only then is next tapped.
        Harness.await(() -> "拍照已上传,点击开始鉴真吧".equals(ShadowToast.getTextOfLatestToast()));
        click(camera.findViewById(R.id.tv_next));

        FilingSuccessActivity result = next(FilingSuccessActivity.class);
        // The authentication flow opens the result screen with type 2, while the transfer flow
        // below uses 3.
        assertEquals("2", result.getIntent().getStringExtra("type"));
        // The result texts load after the screen opens, so the test waits for the completion line
        // before reading them.
        Harness.await(() -> Harness.texts(result.getWindow().getDecorView()).contains("本次鉴真任务完成"));
        return Harness.texts(result.getWindow().getDecorView());
    }

    /** Robolectric's camera, but a picture taken is the one the test put before it (Robolectric's is empty). */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Shared by all PictureCamera instances; identify sets it before each take, so each take
         * returns the bytes prepared last.
         */
        static byte[] picture;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpeg) {
            // Only the jpeg callback is called, with a null Camera; the shutter and raw callbacks
            // are never called.
            jpeg.onPictureTaken(picture, null);
        }
    }

    @Test
    public void applyingForATransferNeedsAPriceAndWaitsForTheHolder() {
        Harness.signIn("13900000102", "abc123");
        click(pick("transfer", "陈墨言", "春山图").findViewById(R.id.tv_next));
        TransferListActivity sheet = next(TransferListActivity.class);
        // Waiting for the original holder's name makes sure the sheet's work data has loaded
        // before submitting.
        Harness.await(() -> "陈墨言".equals(((TextView) sheet.findViewById(R.id.tv_original_name)).getText().toString()));

        click(sheet.findViewById(R.id.tv_submit));
        // Submitting without a price is refused with a toast.
        assertEquals("请输入委托价格", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.et_transfer_price)).setText("15000");
        click(sheet.findViewById(R.id.tv_submit));

        FilingSuccessActivity result = next(FilingSuccessActivity.class);
        // The transfer flow opens the result screen with type 3.
        assertEquals("3", result.getIntent().getStringExtra("type"));
        Harness.await(() -> Harness.texts(result.getWindow().getDecorView()).contains("提交成功 等待原持有人审核"));
        assertTrue(Harness.texts(result.getWindow().getDecorView()).contains("本次过户费用和鉴真费用为"));
        // The id extra names the transfer record on the server, stored with the entered price and
        // state 0.
        JSONObject record = Harness.server.find("changes", "id", result.getIntent().getStringExtra("id"));
        assertEquals("15000", record.getString("price"));
        assertEquals(0, record.getIntValue("state"));
    }

    @Test
    public void theHolderCannotApplyForATransfer() {
        // User 101 holds this work, so the check screen refuses the transfer when next is tapped.
        Harness.signIn("13900000101", "abc123");
        click(pick("transfer", "陈墨言", "春山图").findViewById(R.id.tv_next));
        assertEquals("持有人是本人，无需再过户", ShadowToast.getTextOfLatestToast());
    }
}
