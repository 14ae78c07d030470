/*
 * Takes a new work's main photo from a gallery pick through upload to the point-selection step.
 * The test clones seed work 206 as 901 with an empty picture and opens the entry screen for it
 * through Goto.goImageEntry. It returns a gallery result by hand twice. The first names a file
 * missing from the device, which raises a toast and leaves nothing to upload. The second comes
 * after the file is written, and it lets the photo show. The upload stores the picture path on
 * work 901, and the success screen's upload button starts EnlargeActivity at step 1.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.awaitStarted;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.crop.filing.EnlargeActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * C4: the main photo of a new work, picked from the gallery, uploaded and stored with the work.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEntryActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void theMainPhotoComesFromTheGalleryAndIsStoredWithTheWork() throws Exception {
        Harness.start();
        Harness.signIn("13900000104", "abc123");
        // the work as /crafts/step1 left it: no picture yet
        JSONObject work = (JSONObject) Harness.server.find("crafts", "id", "206").clone();
        work.put("id", "901");
        work.put("picture", "");
        Harness.server.table("crafts").add(work);
        // Storage permissions are granted up front so the gallery choice does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goImageEntry(from, "901", false);
        ImageEntryActivity entry = Robolectric.buildActivity(ImageEntryActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        click(entry.findViewById(R.id.tv_upload_picture));
        // Uploading with no photo chosen is refused.
        assertEquals("请添加作品照片", ShadowToast.getTextOfLatestToast());

        click(entry.findViewById(R.id.tv_add_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        ShadowActivity.IntentForResult gallery = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        // Drains the same start from the plain queue so that awaitStarted later does not return
        // the gallery intent.
        shadowOf(entry).getNextStartedActivity();
        // the gallery hands back the photo the user picked; one gone from the device fails to upload
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "work.jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // PictureSelector.putIntentResult packs the picked list into a result intent in the
        // library's own format.
        Intent picked = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        // Toasts are reset so the wait below sees only a toast raised by this result.
        ShadowToast.reset();
        shadowOf(entry).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        await(() -> ShadowToast.getLatestToast() != null);
        click(entry.findViewById(R.id.tv_upload_picture));
        // The missing file left nothing to upload, so the same refusal appears again.
        assertEquals("请添加作品照片", ShadowToast.getTextOfLatestToast());

        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file only has to exist with some content for the photo to be taken up.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The same result is delivered again, now naming a file that exists.
        shadowOf(entry).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // The add-photo button hides once the photo is shown.
        await(() -> entry.findViewById(R.id.img_add_pic).getVisibility() == View.GONE);

        click(entry.findViewById(R.id.tv_upload_picture));
        Intent success = awaitStarted(entry);
        assertEquals(EntryPaintingSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The stored picture path is the url passed to the success screen and names a file the
        // server holds.
        String picture = Harness.server.find("crafts", "id", "901").getString("picture");
        assertEquals(picture, success.getStringExtra("url"));
        assertTrue(Harness.server.hasFile(picture));

        // on to point selection on that photo
        EntryPaintingSuccessActivity next = Robolectric.buildActivity(EntryPaintingSuccessActivity.class, success)
                .setup().get();
        click(next.findViewById(R.id.tv_upload_picture));
        Intent select = shadowOf(next).getNextStartedActivity();
        assertEquals(EnlargeActivity.class.getName(), select.getComponent().getClassName());
        // The point-selection screen is started at step 1.
        assertEquals("1", select.getStringExtra("step"));
    }
}
