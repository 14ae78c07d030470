/*
 * Checks the consumption records page of user 101, opened from the mine tab of MainActivity. setUp
 * seeds an identify fee 8001 and a card order 8002, marks both paid on the server, sets user
 * status 1, then taps into the page and keeps it in records. tab taps a tab by its label and polls
 * the ViewPager's current fragment until its list is visible with rows. find walks the view tree
 * for a TextView with exactly the given text, which the tests use for tab labels and calendar
 * days. The tests open a fee row, read an order's detail dialog, and set date ranges in the
 * calendar popup.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.Harness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.click;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/**
 * G5: the consumption records, one tab per kind of payment, with the date filter and the details
 * of an order.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOnsumptionActivityTest {
    /**
     * The records page opened by setUp; tab, the calendar steps and intent checks all read from
     * it.
     */
    private MyOnsumptionActivity records;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        Harness.signIn("13900000101", "abc123");
        // an identify fee and a card order, paid as the providers report it
        JSONObject fee = new JSONObject();
        fee.put("id", "8001");
        fee.put("userId", "101");
        fee.put("craftsId", "201");
        fee.put("amount", "30");
        fee.put("payState", 1);
        Harness.server.table("identifies").add(fee);
        JSONObject order = new JSONObject();
        order.put("id", "8002");
        order.put("orderNo", "NO8002");
        order.put("userId", "101");
        order.put("type", "1");
        order.put("dataId", "502");
        order.put("title", "备案鉴真卡");
        order.put("buyNum", "2");
        order.put("amount", "60.00");
        order.put("payState", 1);
        order.put("receiverName", "陈墨言");
        order.put("receiverMobile", "13900000101");
        order.put("address", "浙江省杭州市西湖区南山路1号");
        Harness.server.table("orders").add(order);
        // Both rows are marked paid after they are added, since markPaid is given only their ids.
        Harness.server.markPaid("8001");
        Harness.server.markPaid("8002");
        // The user status is set before MainActivity is built, so the mine tab is created with it.
        new CacheUtil().setUserStatus(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        click(main, R.id.ll_my_onsumption);
        records = next(MyOnsumptionActivity.class);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /** The first shown view under root whose text is text. */
    private static View find(View root, String text) {
        // Checks root first, then each child in index order, depth-first, returning the first
        // match; null if no TextView's text equals text exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the shown tab, once it has rows. */
    private View tab(String name) {
        click(find(records.findViewById(R.id.xTablayout), name));
        // One-element holder so the polling lambda can hand the list back.
        View[] list = new View[1];
        await(() -> {
            // Takes the fragment at the ViewPager's current index, which requires getFragments to
            // list the pages in page order.
            View page = records.getSupportFragmentManager().getFragments().get(
                    ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.vp_content)).getCurrentItem()).getView();
            list[0] = page.findViewById(R.id.rv_content);
            // A RecyclerView has child views only once rows are laid out, so childCount above 0
            // means rows are shown.
            return list[0].getVisibility() == View.VISIBLE && ((ViewGroup) list[0]).getChildCount() > 0;
        });
        return list[0];
    }

    @Test
    public void feeRowOpensItsResultPage() {
        View list = tab("鉴真");
        assertTrue(texts(list).contains("春山图"));
        click(((ViewGroup) list).getChildAt(0).findViewById(R.id.ll_item));
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(FilingSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8001", next.getStringExtra("id"));
        // A fee row opens FilingSuccessActivity with its own id 8001 and type "2".
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void orderRowShowsItsDetailsAndTheDateFilterHidesIt() {
        View list = tab("备案鉴真卡");
        List<String> row = texts(list);
        assertTrue(row.contains("订单编号：NO8002"));
        assertTrue(row.contains("x2"));
        // tv_more on the order row opens a dialog with the receiver, address, pay type and amount.
        click(((ViewGroup) list).getChildAt(0).findViewById(R.id.tv_more));
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("陈墨言  13900000101", ((TextView) more.findViewById(R.id.tv_name_phone)).getText().toString());
        assertEquals("浙江省杭州市西湖区南山路1号", ((TextView) more.findViewById(R.id.tv_address_detail)).getText().toString());
        assertEquals("微信支付", ((TextView) more.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("¥60.00", ((TextView) more.findViewById(R.id.tv_pay_money)).getText().toString());

        // the first two days of last month
        click(records.findViewById(R.id.iv_right));
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // One month back, then days 1 and 2 as the range; the order created during setup falls
        // outside it.
        click(calendar.findViewById(R.id.iv_month_pre));
        click(find(calendar.findViewById(R.id.calendarView), "1"));
        click(find(calendar.findViewById(R.id.calendarView), "2"));
        click(calendar.findViewById(R.id.tv_sure));
        // The empty layout sits next to the list under the same parent; filtering shows it and
        // hides the list.
        View empty = ((View) list.getParent()).findViewById(R.id.empty_layout);
        await(() -> empty.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);
    }

    @Test
    public void dateFilterStepsBackYearByYearAndANewStartAloneHasNoEnd() {
        View list = tab("备案鉴真卡");
        click(records.findViewById(R.id.iv_right));
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Two year steps back; the title then reads the current month and the year minus 2, e.g.
        // "3月 2022" when run in March 2024.
        click(calendar.findViewById(R.id.iv_year_previous));
        click(calendar.findViewById(R.id.iv_year_previous));
        Calendar now = Calendar.getInstance();
        assertEquals((now.get(Calendar.MONTH) + 1) + "月 " + (now.get(Calendar.YEAR) - 2),
                ((TextView) calendar.findViewById(R.id.tv_year_month)).getText().toString());
        // the 1st to the 2nd, then the 3rd alone: from the 3rd on, which holds today's order
        for (String day : new String[]{"1", "2", "3"}) {
            click(find(calendar.findViewById(R.id.calendarView), day));
        }
        click(calendar.findViewById(R.id.tv_sure));
        // After the new start alone, the list stays visible, so the filter has no end date and
        // takes in today's order.
        Harness.settle();
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
