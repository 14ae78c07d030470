/*
 * Covers both sides of a transfer application for work 201. setUp signs in applicant 102, submits
 * the transfer sheet for 201 at price 15000, waits for the change row and clears the started
 * activities so each test reads only its own intents. firstRow builds the records page as
 * applicant ("1") or holder ("2") and returns the first row of its first page; confirm checks a
 * dialog's question and taps its right button. The holder test approves and waits for 201 to pass
 * to user 102 at 15000; the applicant test marks the change refused in the server table, then
 * calls, resubmits and deletes.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Screens.click;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.Screens;
import com.ixvera.paintingandcalligraphy.ui.home.activity.TransferListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My transfer records: the holder approves an application, the applicant follows theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTransferActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
        // 林远山 (102) applies to take over 春山图 (201), held by 陈墨言 (101)
        Harness.signIn("13900000102", "abc123");
        // The sheet is built directly with work id 201; the entered price is what the work carries
        // after approval.
        TransferListActivity sheet = Robolectric.buildActivity(TransferListActivity.class,
                new Intent().putExtra("id", "201")).setup().get();
        ((EditText) sheet.findViewById(R.id.et_transfer_price)).setText("15000");
        click(sheet.findViewById(R.id.tv_submit));
        // Waits until the submit has reached the server's changes table.
        Harness.await(() -> !Harness.server.table("changes").isEmpty());
        // Without clearing, getNextStartedActivity in the tests could return an activity the sheet
        // started during setup.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /**
     * The first row of the "全部" tab of my records, as applicant (select "1") or holder ("2").
     */
    private static View firstRow(String select) {
        // current_select is passed as a string here; "1" shows the applicant's records, "2" the
        // holder's.
        MyTransferActivity records = Robolectric.buildActivity(MyTransferActivity.class,
                new Intent().putExtra("current_select", select)).setup().get();
        RecyclerView list = Screens.page(records, 0).findViewById(R.id.rv_content);
        return row(list, 0);
    }

    /**
     * Answers the open two-button dialog with its right button, after checking what it asks.
     */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.txt_tips)).getText().toString());
        click(dialog.findViewById(R.id.btn_right));
    }

    @Test
    public void theHolderApprovesAndTheApplicantHoldsTheWork() {
        Harness.signIn("13900000101", "abc123");
        View row = firstRow("2");
        assertTrue(Harness.texts(row).contains("申请人：林远山  13900000102"));
        click(row.findViewById(R.id.tv_submit));
        confirm("确定同意本次过户？");

        JSONObject work = Harness.server.find("crafts", "id", "201");
        // Polled because the approval reaches the server only after the confirm tap; the work's
        // userId turns to "102".
        Harness.await(() -> "102".equals(work.getString("userId")));
        assertEquals("15000", work.getString("price"));
        // Once approved, the row's approve button is hidden.
        Harness.await(() -> row.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
    }

    @Test
    public void theApplicantCallsResubmitsAndDeletesARejectedApplication() {
        // the holder refuses (the app has no screen for it)
        Harness.server.table("changes").get(0).fluentPut("state", 2).put("rejectCause", "不出售");
        View row = firstRow("1");
        assertTrue(Harness.texts(row).contains("审核人：陈墨言  13900000101"));
        assertTrue(Harness.texts(row).contains("不出售"));

        // Tapping the reviewer's name asks to call user 101 and then starts a tel: intent with
        // that number.
        click(row.findViewById(R.id.tv_apply_name));
        confirm("确定拨打电话13900000101？");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13900000101", dial.getDataString());

        // Resubmitting opens a new transfer sheet for the same work id.
        click(row.findViewById(R.id.tv_submit));
        confirm("确定重新提交过户？");
        assertEquals("201", next(TransferListActivity.class).getIntent().getStringExtra("id"));

        click(row.findViewById(R.id.tv_delete));
        confirm("确定删除过户记录？");
        // The empty layout is found two levels up from the row: the row's parent is the list, and
        // the list's parent holds the empty layout.
        View empty = ((View) row.getParent().getParent()).findViewById(R.id.empty_layout);
        Harness.await(() -> empty.getVisibility() == View.VISIBLE);
    }
}
