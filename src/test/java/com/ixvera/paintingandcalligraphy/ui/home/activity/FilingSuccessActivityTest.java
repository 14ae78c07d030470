/*
 * Checks the filing result screen in both its states against the harness server: first with the
 * filing fee owing, then after the filing is marked paid. The static filing helper clones seed
 * filing 301 into a new record with the given ids and states, and it is public so other tests can
 * add filings as well. open starts the result screen through Goto.goFilingSuccess from a plain
 * activity and waits until the work title has loaded. The test calls Harness.start itself, while
 * tearDown only stops it.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.common.Goto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * C7: the result of a filing, with its fee while unpaid and its state once paid.
 */
@RunWith(RobolectricTestRunner.class)
public class FilingSuccessActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    /**
     * A filing of a work by user, in state (0 waiting, 1 approved, 2 rejected), owing the filing fee
     * (50) while payState is 1, as /crafts/addFiling leaves it.
     */
    public static JSONObject filing(String id, String craftsId, String userId, int state, int payState) {
        // Cloning seed 301 keeps its other fields, and the puts below go to the copy, leaving the
        // seed row as it was.
        JSONObject filing = (JSONObject) Harness.server.find("filings", "id", "301").clone();
        filing.put("id", id);
        filing.put("craftsId", craftsId);
        filing.put("userId", userId);
        // The mobile is read from the user record, so userId must name an existing user.
        filing.put("mobile", Harness.server.find("users", "id", userId).getString("mobile"));
        filing.put("state", state);
        filing.put("payState", payState);
        // The amount follows payState: 1 gives 50 owing, and any other value gives 0.
        filing.put("amount", payState == 1 ? "50" : "0");
        // A reject cause is set only for the rejected state 2.
        filing.put("rejectCause", state == 2 ? "局部图像不清晰" : "");
        Harness.server.table("filings").add(filing);
        return filing;
    }

    @Test
    public void theResultShowsTheFeeUntilItIsPaidThenTheFilingsState() throws Exception {
        Harness.start();
        Harness.signIn("13900000104", "abc123");
        filing("951", "206", "104", 0, 1);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        FilingSuccessActivity result = open(from);
        assertEquals("备案成功", text(result, R.id.tv_success));
        assertEquals("本次备案费用为", text(result, R.id.tv_pay_tips));
        assertTrue(text(result, R.id.tv_pay_money).contains("¥50"));
        assertEquals("您还不是会员，请及时支付备案费用以免影响下次使用", text(result, R.id.tv_tips));
        assertEquals("秋林远眺", text(result, R.id.tv_work_title));
        // The filing mobile shows with its middle four digits masked.
        assertEquals("139****0104", text(result, R.id.tv_filing_mobile));
        click(result.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(result).getNextStartedActivity();
        assertEquals(".ui.mine.activity.PayActivity", pay.getComponent().getShortClassName());
        // The pay screen gets the filing id, the fee 50 and source 3, checked together in one
        // string.
        assertEquals("951 50 3", pay.getStringExtra("id") + " " + pay.getStringExtra("price") + " " + pay.getStringExtra("source"));

        // After the filing is marked paid, the screen is opened afresh so it loads the filing in
        // its paid state.
        Harness.server.markPaid("951");
        result = open(from);
        // Once paid, the fee block is hidden and the waiting text shows instead.
        assertEquals(View.GONE, result.findViewById(R.id.ll_filing_wait_pay).getVisibility());
        assertEquals("备案成功\n等待艺术家审核", text(result, R.id.tv_wait_review));
        click(result.findViewById(R.id.tv_sure));
        // The confirm button closes the result screen.
        assertTrue(result.isFinishing());
    }

    private static FilingSuccessActivity open(Activity from) {
        Goto.goFilingSuccess(from, "951", "1");
        FilingSuccessActivity result = Robolectric.buildActivity(FilingSuccessActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        await(() -> text(result, R.id.tv_work_title).length() > 0);
        return result;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
