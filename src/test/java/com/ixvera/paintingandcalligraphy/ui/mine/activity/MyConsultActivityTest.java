/*
 * Covers the consultation form and the records of both sides, with user 102 signed in by setUp.
 * The first test reaches the form from the records page's right title, checks that the work number
 * is required and that the stored consultation names work 201 and user 101 for the number "ZH201".
 * The second opens the form for work 201 through Goto, then signs in as 101 and reads the second
 * tab of the records, where the row's unread mark goes away and readFlag becomes "1" once the row
 * is opened.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Screens.click;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.Screens;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Asking the holder of a work about a trade, and the consultation records of both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class MyConsultActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
        Harness.signIn("13900000102", "abc123");
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /**
     * Sets the text of a form field by id; the form checks it only when submit is tapped.
     */
    private static void fill(ConsultActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void tradeConsultationFromTheRecordsNamesTheWorkByItsNumber() {
        MyConsultActivity records = Robolectric.buildActivity(MyConsultActivity.class).setup().get();
        click(records.findViewById(R.id.right_title));
        ConsultActivity form = next(ConsultActivity.class);

        // Submitting the empty form yields the work-number prompt, so the number is the first
        // thing the form checks.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入字画编号", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_number, "ZH201");
        fill(form, R.id.et_name, "林远山");
        fill(form, R.id.et_mobile, "13900000102");
        fill(form, R.id.et_content, "请问是否出售？");
        click(form.findViewById(R.id.tv_submit));

        Harness.await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The saved row holds craftsId "201" for the entered "ZH201", and toUserId "101".
        JSONObject consult = Harness.server.table("consults").get(0);
        assertEquals("201", consult.getString("craftsId"));
        assertEquals("101", consult.getString("toUserId"));
    }

    @Test
    public void theHolderSeesAnUnreadConsultationUntilOpeningIt() {
        // asked from the page of 春山图 (201), held by 陈墨言 (101)
        HomeWorkListBean.DataBean.RecordsBean work = new HomeWorkListBean.DataBean.RecordsBean();
        work.setId("201");
        work.setTitle("春山图");
        // Goto builds the form from the work bean, so this test fills no work number.
        Goto.goConsultActivity(Robolectric.buildActivity(MyConsultActivity.class).setup().get(), work);
        ConsultActivity form = next(ConsultActivity.class);
        fill(form, R.id.et_name, "林远山");
        fill(form, R.id.et_mobile, "13900000102");
        fill(form, R.id.et_content, "请问是否出售？");
        click(form.findViewById(R.id.tv_submit));
        Harness.await(form::isFinishing);

        // Signing in again within the test switches to user 101 before the records are built.
        Harness.signIn("13900000101", "abc123");
        // current_select 1 opens the records on their second page, the one read through
        // Screens.page(records, 1).
        MyConsultActivity records = Robolectric.buildActivity(MyConsultActivity.class,
                new Intent().putExtra("current_select", 1)).setup().get();
        RecyclerView toMe = Screens.page(records, 1).findViewById(R.id.rv_content);
        View row = row(toMe, 0);
        assertTrue(Harness.texts(row).contains("申请人：林远山  13900000102"));
        View unread = row.findViewById(R.id.tv_no_read);
        assertEquals(View.VISIBLE, unread.getVisibility());

        click(row.findViewById(R.id.ll_item));
        // The row is looked up again on each poll instead of reusing the earlier view, and must
        // end with its unread mark gone.
        Harness.await(() -> row(toMe, 0).findViewById(R.id.tv_no_read).getVisibility() == View.GONE);
        assertEquals("1", Harness.server.table("consults").get(0).getString("readFlag"));
    }
}
