/*
 * Drives the home tab's filing entry and a work page's filing button through the checks that come
 * before a filing: an owed fee, each real-name audit state, and whether the signed-in user holds
 * the work. Each test signs in through Harness, edits the rows in Harness.server that the app
 * reads, taps, and then reads the next started intent with started(). gate() does the tap-and-wait
 * for the dialog cases, and detail() builds a loaded work page from the last started intent. Every
 * started() call takes an intent off the queue, so the order of taps and reads matters.
 */
package com.ixvera.paintingandcalligraphy.ui.home;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.click;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivityTest.filing;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.ui.crop.filing.EnlargeActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ImageEntryActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.RealNameActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.SubmitStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The gate before filing (an owed fee, then the real name) from the home tab's 备案, and C6: a
 * held work filed again from its page.
 */
@RunWith(RobolectricTestRunner.class)
public class FilingGateTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
        // Stored before any activity is built, so every screen the tests create reads user status
        // 1 from the cache.
        new CacheUtil().setUserStatus(1);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void anOwedFeeLeadsToItsPaymentInsteadOfTheFiling() {
        Harness.signIn("13900000104", "abc123");
        // Seeds a filing through the success-screen test's helper; its first argument, 951, is the
        // id the payment intent carries below.
        filing("951", "204", "104", 2, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog gate = gate(main, "您还未支付备案费用，请支付后使用此功能");
        click(gate.findViewById(R.id.btn_right));
        Intent pay = started();
        assertEquals(".ui.mine.activity.PayActivity", pay.getComponent().getShortClassName());
        // The three extras are joined into one string so a single assertion checks all of them: id
        // 951, price 50 and source 3.
        assertEquals("951 50 3", pay.getStringExtra("id") + " " + pay.getStringExtra("price") + " " + pay.getStringExtra("source"));
    }

    @Test
    public void withoutAnApprovedRealNameTheFilingAsksForIt() {
        // Changed before signing in, so the signed-in user starts without an approved real name.
        Harness.server.find("users", "id", "104").put("autonymFlag", "0");
        Harness.signIn("13900000104", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(gate(main, "您还未实名认证").findViewById(R.id.btn_right));
        assertEquals(RealNameActivity.class.getName(), started().getComponent().getClassName());

        // The row is added once and then changed in place with put, so the server's table must
        // hold this very object for the later audit states to take effect.
        JSONObject certification = new JSONObject();
        certification.put("userId", "104");
        certification.put("auditStatus", "1");
        Harness.server.table("certifications").add(certification);
        click(gate(main, "实名认证审核中").findViewById(R.id.btn_right));
        assertEquals("1", started().getStringExtra("status"));

        certification.put("auditStatus", "3");
        certification.put("rejectCause", "照片模糊");
        click(gate(main, "实名认证已驳回").findViewById(R.id.btn_right));
        Intent status = started();
        assertEquals(SubmitStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("3 照片模糊", status.getStringExtra("status") + " " + status.getStringExtra("reason"));

        // Status 2 passes the gate with no dialog, so the tap goes straight to the filing entry;
        // the entry screen may start only after the check finishes, hence the wait.
        certification.put("auditStatus", "2");
        click(main.findViewById(R.id.ll_filing));
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals; the await condition itself calls started(), so the intent must be kept at
        // the moment it is taken.
        Intent[] entry = new Intent[1];
        await(() -> (entry[0] = started()) != null);
        assertEquals(EntryPaintingActivity.class.getName(), entry[0].getComponent().getClassName());
    }

    @Test
    public void aHeldWorkIsFiledAgainFromItsPage() {
        Harness.signIn("13900000104", "abc123");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Work 203 is not held by user 104, so the tap ends in the refusal toast instead of a new
        // screen.
        Goto.goWorkDetail(from, "203");
        click(detail().findViewById(R.id.tv_filing));
        await(() -> "暂无备案权限，您只能备案自己持有的作品".equals(ShadowToast.getTextOfLatestToast()));

        Goto.goWorkDetail(from, "206");
        click(detail().findViewById(R.id.tv_filing));
        Intent[] image = new Intent[1];
        await(() -> (image[0] = started()) != null);
        // Built from the captured intent so the entry screen gets the same extras, which
        // WorkInfoBean reads back below as crafts id 206 and option type 5.
        ImageEntryActivity entry = Robolectric.buildActivity(ImageEntryActivity.class, image[0]).setup().get();
        TextView start = entry.findViewById(R.id.tv_upload_picture);
        await(() -> "开始局部图像备案".equals(start.getText().toString()));
        click(start);
        Intent select = started();
        assertEquals(EnlargeActivity.class.getName(), select.getComponent().getClassName());
        WorkInfoBean info = WorkInfoBean.getWorkInfo(entry);
        assertEquals("206 5", info.getCraftsId() + " " + info.getOptionType());
    }

    /** Taps 备案 on the home tab and waits for the gate's dialog, which asks this. */
    private static Dialog gate(MainActivity main, String question) {
        // The latest dialog before the tap is remembered so only a new one ends the wait;
        // otherwise, in the real-name test, the second tap would match the dialog left by the
        // first, and a new dialog without a txt_tips view does not end it either.
        Dialog before = ShadowDialog.getLatestDialog();
        click(main.findViewById(R.id.ll_filing));
        await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.txt_tips)).getText().toString());
        return dialog;
    }

    private static WorkDetailActivity detail() {
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, started()).setup().get();
        // A filled work number marks the page as loaded, so tv_filing is tapped on a page that has
        // its work's data.
        await(() -> ((TextView) detail.findViewById(R.id.tv_work_num)).getText().length() > 0);
        return detail;
    }

    private static Intent started() {
        // Takes the oldest started intent off the application's queue, and returns null when none
        // is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
