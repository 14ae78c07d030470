/*
 * Tests the filing record screens against the Harness server. FilingManagementActivity lists a
 * signed-in author's own filings, and RecordManagementActivity lists filings on the user's works
 * for audit. FilingDetailsActivity is built from whichever intent the list started. Rows are
 * seeded with filing before a screen opens. Row order is not fixed, so rowOf finds rows by their
 * visible text and list reads the first fragment's rv_content. confirm waits for the two-button
 * dialog and checks its question. Each test starts the harness and signs in itself; tearDown stops
 * the harness.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.Harness.texts;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.awaitStarted;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.click;
import static com.ixvera.paintingandcalligraphy.Screens.page;
import static com.ixvera.paintingandcalligraphy.Screens.row;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivityTest.filing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * C9 and C10: my filing records (list, details, delete, resubmit) and the audit of the filings of
 * my works (approve, reject with a reason).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordManagementActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void myFilingsAreListedOpenedDeletedAndResubmitted() throws Exception {
        Harness.start();
        Harness.signIn("13900000104", "abc123");
        filing("951", "206", "104", 1, 0);
        // Of the two filings by user 104 on work 206, the asserts below show 952 as the rejected
        // one and 951 as the one deleted.
        filing("952", "206", "104", 2, 0).put("seq", "2");
        FilingManagementActivity records = Robolectric.buildActivity(FilingManagementActivity.class).setup().get();
        RecyclerView list = list(records);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The rejected row is found by its reason text because the order of the two rows is not
        // asserted.
        View rejected = row(list, rowOf(list, "局部图像不清晰"));
        assertEquals("重新提交", ((TextView) rejected.findViewById(R.id.tv_submit)).getText().toString());

        click(rejected.findViewById(R.id.rl_item));
        // Under Robolectric the click only records the started intent, so the details screen is
        // built here from that same intent.
        Intent open = shadowOf(records).getNextStartedActivity();
        FilingDetailsActivity details = Robolectric.buildActivity(FilingDetailsActivity.class, open).setup().get();
        // The details live in the first fragment; texts gathers every text under its view.
        View base = details.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> texts(base).contains("拒绝理由：局部图像不清晰"));
        assertTrue(texts(base).contains("题款名称：秋林远眺"));
        // rl_bottom stays hidden when the details are opened from one's own records.
        assertEquals(View.GONE, details.findViewById(R.id.rl_bottom).getVisibility());

        click(rejected.findViewById(R.id.tv_submit));
        Dialog confirm = confirm("重新提交备案资料？");
        click(confirm.findViewById(R.id.btn_right));
        Intent resubmit = shadowOf(records).getNextStartedActivity();
        assertEquals(EntryPaintingActivity.class.getName(), resubmit.getComponent().getClassName());
        // Resubmitting opens the entry form with work 206, filing 952 and optionType 6, joined by
        // spaces so one assert checks all three.
        assertEquals("206 952 6", resubmit.getStringExtra("id") + " " + resubmit.getStringExtra("filingId")
                + " " + resubmit.getStringExtra("optionType"));

        // With exactly two rows, 1 minus the rejected row's position is the other row: if the
        // rejected one is at 0, this taps row 1.
        click(row(list, 1 - rowOf(list, "局部图像不清晰")).findViewById(R.id.tv_delete));
        click(confirm("确定删除备案记录？").findViewById(R.id.btn_right));
        await(() -> list.getAdapter().getItemCount() == 1);
        // Deleting keeps the filing on the server and sets hide0 on it.
        assertTrue(Harness.server.find("filings", "id", "951").getBooleanValue("hide0"));
    }

    @Test
    public void filingsOfMyWorksAreApprovedOrRejectedWithAReason() throws Exception {
        Harness.start();
        Harness.signIn("13900000101", "abc123");
        filing("953", "202", "104", 0, 0);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), RecordManagementActivity.class)
                .putExtra("current_select", "0");
        RecordManagementActivity records = Robolectric.buildActivity(RecordManagementActivity.class, mine).setup().get();
        click(records.findViewById(R.id.tv_need_audit));
        // After tv_need_audit the tab strip shows these four tabs.
        assertEquals(Arrays.asList("全部", "审核中", "已同意", "已拒绝"), texts(records.findViewById(R.id.xTablayout)));
        RecyclerView list = list(records);
        // A pending row shows 同意 on tv_submit and 拒绝 on tv_delete, so the first row containing 同意
        // is a pending one.
        await(() -> rowOf(list, "同意") >= 0);
        assertEquals("拒绝", ((TextView) row(list, rowOf(list, "同意")).findViewById(R.id.tv_delete)).getText().toString());

        // reject from the filing's page, with a reason
        click(row(list, rowOf(list, "同意")).findViewById(R.id.rl_item));
        Intent open = shadowOf(records).getNextStartedActivity();
        // The list marks the intent with needReview "1" when it opens a filing for audit.
        assertEquals("1", open.getStringExtra("needReview"));
        FilingDetailsActivity details = Robolectric.buildActivity(FilingDetailsActivity.class, open).setup().get();
        click(details.findViewById(R.id.tv_reject));
        Dialog reject = ShadowDialog.getLatestDialog();
        click(reject.findViewById(R.id.tv_sure));
        // An empty reason is refused with a toast and the dialog stays open for the second try.
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        ((TextView) reject.findViewById(R.id.edit_reason)).setText("画作尺寸不符");
        click(reject.findViewById(R.id.tv_sure));
        await(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, details.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("画作尺寸不符", Harness.server.find("filings", "id", "953").getString("rejectCause"));
        await(() -> rowOf(list, "画作尺寸不符") >= 0);
        // every page reloads; the earlier loads' answers may come last, so read the page once all are in
        Harness.settle();
        // Page 3 is the fourth tab, 已拒绝, where the rejected filing must now appear.
        assertTrue(rowOf(page(records, 3).findViewById(R.id.rv_content), "画作尺寸不符") >= 0);

        // approve from the list
        filing("954", "201", "104", 0, 0);
        // Tapping the tab again reloads the list, so the newly seeded filing 954 shows.
        click(records.findViewById(R.id.tv_need_audit));
        await(() -> rowOf(list, "同意") >= 0);
        click(row(list, rowOf(list, "同意")).findViewById(R.id.tv_submit));
        click(confirm("确定同意本次备案？").findViewById(R.id.btn_right));
        await(() -> Harness.server.find("filings", "id", "954").getIntValue("state") == 1);
        // Once approved, the row no longer shows 同意.
        await(() -> rowOf(list, "同意") < 0);
    }

    /** The list of the first tab (全部). */
    private static RecyclerView list(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content);
    }

    /** The position of the first shown row with this text, or -1. */
    private static int rowOf(RecyclerView list, String text) {
        // Walks the adapter positions in order, so the first match wins; an empty adapter gives
        // -1.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The two-button dialog asking this, once it shows. */
    private static Dialog confirm(String question) {
        // Only a dialog that has a txt_tips view counts.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.txt_tips)).getText().toString());
        return dialog;
    }
}
