/*
 * Covers reporting user 102 through /settings/report while user 105 is signed in. Submitting
 * without text is refused with a toast. Two pictures are then added through the grid's add cell,
 * each answered as a picture-selector result, and the final submit must upload both before the
 * report is stored. The stored row is read from Harness.server and must list the uploaded names in
 * the order they were added.
 */
package com.ixvera.dome.settings;

import static com.ixvera.dome.settings.Screens.clickToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Reporting an artist (/settings/report with the artist's id): the text is required, the pictures go
 * up first, then the report.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
        Harness.signIn("13900000105", "abc123");
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void reportNeedsTextAndSendsItWithItsPictures() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "102");
        // The id extra is the reported user's id and must come back as reportUserId.
        ReportActivity report = Screens.route("/settings/report", extras, ReportActivity.class);
        assertEquals("举报", Screens.title(report));
        clickToast(report, R.id.tv_submit, "请输入举报内容");

        // the add cell after the pictures opens the album once the permissions are granted
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that clicking the add cell starts the album without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = report.findViewById(R.id.rv_images);
        for (String name : new String[]{"evidence.png", "evidence.jpg"}) {
            // The add cell is always the last item, so its position moves up by one after each
            // picture.
            int add = grid.getAdapter().getItemCount() - 1;
            // The holder may not be laid out yet right after a result, so the loop waits for it.
            Harness.await(() -> grid.findViewHolderForAdapterPosition(add) != null);
            Harness.releaseTapGuards();
            grid.findViewHolderForAdapterPosition(add).itemView.performClick();
            Intent album = shadowOf(app).getNextStartedActivity();
            File picture = new File(app.getCacheDir(), name);
            // 2048 zero bytes give the picture a non-empty file to upload. The checks below look
            // only at the extension and at whether the file was stored.
            Files.write(picture.toPath(), new byte[2048]);
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            // Both paths point at the same file, so whichever one the screen reads finds it.
            media.setAndroidQToPath(picture.getPath());
            // PictureSelector.putIntentResult packs the list into the intent the album would
            // return.
            shadowOf(report).receiveResult(album, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        }
        // Two pictures plus the add cell make three items.
        assertEquals(3, grid.getAdapter().getItemCount());

        ((TextView) report.findViewById(R.id.edit_content)).setText("冒用他人作品");
        clickToast(report, R.id.tv_submit, "举报成功");
        assertTrue(report.isFinishing());
        JSONObject stored = Harness.server.table("reports").get(0);
        assertEquals("冒用他人作品", stored.getString("reportContent"));
        assertEquals("102", stored.getString("reportUserId"));
        // reportImg is a comma-separated list. The first name must end in .png and the second in
        // .jpg, matching the order they were added, and both files must exist on the server.
        String[] images = stored.getString("reportImg").split(",");
        assertTrue(images[0].endsWith(".png") && images[1].endsWith(".jpg"));
        assertTrue(Harness.server.hasFile(images[0]) && Harness.server.hasFile(images[1]));
    }
}
