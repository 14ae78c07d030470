/*
 * Drives the VIP purchase and the owed-fee payment through the real screens under Robolectric,
 * against the Harness fake server. The tests check that an order counts as paid only after the
 * server marks it and a WeChat result arrives. setUp starts the harness, signs in user 101 and
 * sets a cached user status of 1 before each test, and tearDown stops the harness. openVip seeds a
 * default address, walks from the mine tab to MemberActivity and through its confirm dialog to
 * PayActivity. payWithWeChat presses pay and waits for the server order to record a pay way, and
 * weChatReports plays WeChat's reply into WXPayEntryActivity. memberPage sets the fields main and
 * member, which later assertions read.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.click;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * G2-G4: opening VIP, paying an owed fee from the gate dialog, and the two pay outcomes. Nothing is
 * paid until the provider's side (markPaid, and WeChat's report to WXPayEntryActivity) says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private MainActivity main;
    private MemberActivity member;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        Harness.signIn("13900000101", "abc123");
        // Runs after signIn, so it sets the cached status the screens under test start from.
        new CacheUtil().setUserStatus(1);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static void awaitToast(String text) {
        // Looks only at the latest toast, so a toast shown after the expected one hides it from
        // this wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat's side of a payment: it opens the app's WXPayEntryActivity with the result. */
    private static void weChatReports(int errCode) {
        // errCode is the only field set; the tests below pass 0 for a completed payment and -2 for
        // a cancel.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle, which becomes the intent's extras.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // The content, SDK version 1 and app package given to the checksum call are the same
        // values put in the neighbouring extras, so these must change together.
        Intent intent = new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // setup runs create, start and resume, so WXPayEntryActivity handles the intent before
        // this call returns.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    /** The VIP page, from the mine tab's 开通会员, once its purchase popup is made. */
    private void memberPage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        click(main, R.id.tv_open_vip);
        member = next(MemberActivity.class);
        // The popup appears after the activity is set up, so the test waits for the private
        // openVipPop field, read by reflection, before going on.
        await(() -> ReflectionHelpers.getField(member, "openVipPop") != null);
    }

    /** Pays with WeChat: the parameters come from the server and go to the WeChat SDK, which has no WeChat here. */
    private static void payWithWeChat(PayActivity pay, String table, String id) {
        click(pay, R.id.tv_pay);
        // The SDK cannot complete a payment here, so the server order gaining a payWay is the sign
        // that the pay request reached the server.
        await(() -> Harness.server.find(table, "id", id).containsKey("payWay"));
        // payState still 1 and the pay screen still open show that asking to pay changes nothing
        // by itself.
        assertEquals(1, Harness.server.find(table, "id", id).getIntValue("payState"));
        assertFalse(pay.isFinishing());
    }

    private PayActivity openVip() {
        JSONObject address = new JSONObject();
        address.put("id", "9001");
        address.put("userId", "101");
        address.put("defaultFlag", "1");
        // The default address for user 101 is in the table before the member page loads.
        Harness.server.table("addresses").add(address);
        memberPage();
        assertEquals("年度会员", text(member, R.id.tv_open_member_type));
        assertEquals("立即开通", text(member, R.id.tv_open_vip));
        click(member, R.id.tv_open_vip);
        await(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        PayActivity pay = next(PayActivity.class);
        assertEquals("199.00", text(pay, R.id.tv_price));
        return pay;
    }

    @Test
    public void vipIsOpenedOnceWeChatReportsThePayment() {
        PayActivity pay = openVip();
        String order = pay.getIntent().getStringExtra("id");
        payWithWeChat(pay, "orders", order);

        // The server is marked paid before WeChat's report arrives, so whatever runs on the report
        // already finds the order paid.
        Harness.server.markPaid(order);
        weChatReports(0);

        awaitToast("支付成功");
        assertTrue(pay.isFinishing());
        PaySuccessActivity success = next(PaySuccessActivity.class);
        assertEquals("微信支付", text(success, R.id.tv_paytype));
        // The member page closes as well, not only the pay screen.
        assertTrue(member.isFinishing());
        // event 114: the mine tab shows the membership the server now has
        String end = Harness.server.find("users", "id", "101").getString("vipExpireTime") + "到期";
        // The expected text is the server's vipExpireTime with 到期 appended, read after markPaid
        // changed it.
        await(() -> end.equals(text(main, R.id.tv_end_time)));
    }

    @Test
    public void withNoCardOnOfferOpeningShowsNothing() {
        // With vipCards emptied the member page has nothing to offer, and its load shows the toast
        // awaited below.
        Harness.server.table("vipCards").clear();
        member = Robolectric.setupActivity(MemberActivity.class);
        awaitToast("暂无可开通的会员");
        click(member, R.id.tv_open_vip);
        // settle lets pending work finish, so a dialog that shows late would still fail the
        // assertNull.
        Harness.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weChatCancelLeavesTheOrderUnpaid() {
        PayActivity pay = openVip();
        String order = pay.getIntent().getStringExtra("id");
        payWithWeChat(pay, "orders", order);

        // No markPaid comes before this cancel code, so the order keeps payState 1.
        weChatReports(-2);

        awaitToast("支付取消！");
        assertFalse(pay.isFinishing());
        assertEquals(1, Harness.server.find("orders", "id", order).getIntValue("payState"));
    }

    @Test
    public void owedFeeIsPaidFromTheGateDialogAndAlipayThatCannotFinishCancels() {
        JSONObject fee = new JSONObject();
        fee.put("id", "8001");
        fee.put("userId", "101");
        fee.put("amount", "30");
        fee.put("payState", 1);
        // An unpaid identifies row for user 101 makes the open-VIP tap show this gate instead of
        // the purchase confirm.
        Harness.server.table("identifies").add(fee);
        memberPage();
        click(member, R.id.tv_open_vip);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("您还未支付鉴真费用，请支付后使用此功能", ((TextView) gate.findViewById(R.id.txt_tips)).getText().toString());
        click(gate.findViewById(R.id.btn_right));
        PayActivity pay = next(PayActivity.class);
        assertEquals("30", text(pay, R.id.tv_price));

        // Choosing ll_alipay before tv_pay switches the pay way; Alipay cannot finish under
        // Robolectric, so the outcome is the cancel toast.
        click(pay, R.id.ll_alipay);
        click(pay, R.id.tv_pay);

        awaitToast("支付取消！");
        assertFalse(pay.isFinishing());
        // The assertions read the fee object itself, so they pass only if the server updates the
        // very object that was added to its table: payWay becomes 2 while payState stays 1.
        assertEquals(2, fee.getIntValue("payWay"));
        assertEquals(1, fee.getIntValue("payState"));
    }
}
