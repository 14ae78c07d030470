/*
 * Drives the card purchase flow under Robolectric against the harness server, with user 101 signed
 * in and user status 1 cached in setUp, and the harness stopped after each test. buyPopup opens
 * the card screen from the main activity's filing-card entry. It waits until the SKU text is
 * filled by the loaded card data, then taps buy and returns the latest dialog. The tests check
 * three things: a buy tap without card data opens nothing, the quantity stays between 1 and the
 * stock with an address required, and a confirmed order reaches the pay screen unpaid with the
 * chosen address and quantity.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.click;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.PayActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.address.AddressListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * G1: buying filing/authentication cards, from the home tab to an unpaid order on the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthCardActivityTest {
    /**
     * Set by buyPopup so a test can later read the activities the card screen started and deliver
     * results back to it.
     */
    private AuthCardActivity card;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        Harness.signIn("13900000101", "abc123");
        // Written before any activity is built, so every screen in the test starts with status 1
        // already cached.
        new CacheUtil().setUserStatus(1);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static void awaitToast(String text) {
        // Polls until the most recent toast has exactly this text; calling equals on the expected
        // text also copes with there being no toast yet.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The card page with its buy popup, from the home tab's 备案鉴真卡 (user 101 is verified and owes nothing). */
    private Dialog buyPopup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_filing_card);
        card = next(AuthCardActivity.class);
        // The SKU text fills only once the card data has loaded, so the buy tap below meets loaded
        // data rather than the empty case tested separately.
        await(() -> text(card, R.id.tv_sku).length() > 0);
        click(card, R.id.tv_buy);
        // The popup is taken as the latest dialog Robolectric recorded, so no other dialog may be
        // shown between the tap and this call.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyingWaitsForTheCardData() {
        // the card data never comes
        Harness.server.stop();
        // The server is already stopped when the activity is built, so its request for the card
        // data gets no answer.
        card = Robolectric.buildActivity(AuthCardActivity.class).setup().get();
        // Clears the tap guard so the click is not dropped for coming too soon, leaving the
        // missing data as the only reason no popup opens.
        Harness.releaseTapGuards();
        card.findViewById(R.id.tv_buy).performClick();
        // No dialog has been shown at all in this test, so a null latest dialog shows the tap
        // opened none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void quantityStaysWithinStockAndAnAddressMustBeChosen() {
        // Stock 2 for card 502 with a start of 1 means one add succeeds (1 to 2) and the second is
        // refused.
        Harness.server.find("fiches", "id", "502").put("stock", 2);
        Dialog pop = buyPopup();
        assertEquals("库存：2", ((TextView) pop.findViewById(R.id.tv_in_stock)).getText().toString());
        // Reducing from the starting quantity of 1 is refused with the minimum-count toast.
        click(pop.findViewById(R.id.img_reduce));
        awaitToast("最少购买1张");
        click(pop.findViewById(R.id.img_add));
        click(pop.findViewById(R.id.img_add));
        awaitToast("库存不足");
        // The refused add leaves the count at the stock, 2, not 3.
        assertEquals("2", ((TextView) pop.findViewById(R.id.tv_num)).getText().toString());
        click(pop.findViewById(R.id.tv_sure));
        awaitToast("请选择地址");
        // Confirming without an address stores no order on the server.
        assertTrue(Harness.server.table("orders").isEmpty());
    }

    @Test
    public void cardsAreOrderedToTheChosenAddressAndStayUnpaid() {
        JSONObject address = new JSONObject();
        address.put("id", "9001");
        address.put("userId", "101");
        address.put("reciverName", "陈墨言");
        address.put("reciverPhone", "13900000101");
        address.put("areap", "浙江省");
        address.put("areac", "杭州市");
        address.put("areax", "西湖区");
        address.put("detailedAddress", "南山路1号");
        address.put("defaultFlag", "0");
        // Seeds an address for user 101 so the address list has a row for the test to pick.
        Harness.server.table("addresses").add(address);
        Dialog pop = buyPopup();
        // One add takes the quantity from 1 to 2, the buyNum checked on the stored order.
        click(pop.findViewById(R.id.img_add));

        click(pop.findViewById(R.id.lyAddress));
        // The intent started by the address tap is used both to build the list screen and to route
        // its result back.
        Intent chose = shadowOf(card).getNextStartedActivity();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, chose).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_data);
        await(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        // Robolectric does not pass results between activities by itself, so the list's result
        // code and intent are fed to the card screen by hand.
        shadowOf(card).receiveResult(chose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("浙江省杭州市西湖区南山路1号", ((TextView) pop.findViewById(R.id.tv_address_detail)).getText().toString());
        click(pop.findViewById(R.id.tv_sure));

        PayActivity pay = next(PayActivity.class);
        assertEquals("60.00", text(pay, R.id.tv_price));
        // The pay screen's id extra is the order id on the server, which links the screen to the
        // stored order.
        JSONObject order = Harness.server.find("orders", "id", pay.getIntent().getStringExtra("id"));
        assertEquals("1", pay.getIntent().getStringExtra("source"));
        assertEquals("2", order.getString("buyNum"));
        assertEquals("浙江省杭州市西湖区南山路1号", order.getString("address"));
        // payState 1 is the unpaid state named in the test.
        assertEquals(1, order.getIntValue("payState"));
    }
}
