/*
 * Tests the Mine tab and the screens it opens. mine signs a user in, starts MainActivity, switches
 * to the Mine tab, waits for the name to appear and returns the page view that the tests click and
 * read. The summary test edits the user record held by Harness.server and posts event 109 to make
 * the page reload, checking the labels as membership, user type and real-name flag change. The
 * other tests tap entries and check the screen, dialog, permission request, popup or list that
 * each one leads to.
 */
package com.ixvera.paintingandcalligraphy.ui.mine;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.click;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.ixvera.paintingandcalligraphy.ui.mine.activity.FilingManagementActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MemberActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyConsultActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyHoldWorkActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyInviteActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyOnsumptionActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyProfileActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyTransferActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyWorkActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.RecordManagementActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.address.AddressListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The Mine tab and what it opens: the summary by user type (H1), the invite card (H9), customer
 * service (H10), my works (H11) and the paintings I hold (H12).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /** Signs in, starts the app (consent given before) and opens the Mine tab: its page, once the profile shows. */
    public static View mine(String mobile) {
        // The user status is set before signing in and before MainActivity starts.
        new CacheUtil().setUserStatus(1);
        Harness.signIn(mobile, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        // The fragment is found by a tag equal to its full class name.
        View page = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
        // The profile arrives after the tab shows, so the page is returned only once tv_name has
        // text.
        await(() -> !text(page, R.id.tv_name).isEmpty());
        return page;
    }

    /** The shown texts of the page's views, in order. */
    private static List<String> shown(View page, int... ids) {
        List<String> texts = new java.util.ArrayList<>();
        for (int id : ids) {
            // Each view adds its own Harness.texts, and the views are taken in the order of ids.
            texts.addAll(Harness.texts(page.findViewById(id)));
        }
        return texts;
    }

    /** Reloads the profile as the Mine tab does when the home page shows (event 109). */
    private static void reload(View page, String expected) {
        EventBus.getDefault().post(new GeneralMessageEvent<>(109));
        // Waits for the expected text so that a summary left over from before the edit cannot pass
        // the check.
        await(() -> shown(page, R.id.sml).contains(expected));
    }

    private static Intent started() {
        // Returns null when nothing was started, which the customer service test uses to show that
        // cancel dials nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void summaryByUserTypeAndMembership() {
        View page = mine("13900000101");
        // Reads, in order, the person card, the membership button, the become-expert row and the
        // customer service row.
        assertEquals(Arrays.asList("陈墨言", "艺术家", "已认证", "开通会员", "成为专家", "›", "联系客服", "4000000000", "›"),
                shown(page, R.id.cl_person, R.id.tv_open_vip, R.id.ll_tobe_expert, R.id.ll_customer_service));
        assertTrue(page.findViewById(R.id.ll_my_work).isShown());
        // The signed-in artist account has userType "2".
        assertEquals("2", AccountManger.getInstance().getUserInfo().userType);

        JSONObject me = Harness.server.find("users", "id", "101");
        // Changes to this record are what the next reload returns, as every reload below relies
        // on.
        me.put("vipFlag", "1");
        me.put("vipExpireTime", "2099-01-01");
        // A membership expiring in the future shows its date with 到期, shows the VIP tag and turns
        // the button into 立即续费; a past date shows 会员已过期 and hides the tag.
        reload(page, "2099-01-01到期");
        assertTrue(page.findViewById(R.id.img_vip_tag).isShown());
        assertEquals("立即续费", text(page, R.id.tv_open_vip));
        me.put("vipExpireTime", "2000-01-01");
        reload(page, "会员已过期");
        assertFalse(page.findViewById(R.id.img_vip_tag).isShown());

        me.put("userType", "3");
        // userType 3 hides the become-expert row.
        reload(page, "专家");
        assertFalse(page.findViewById(R.id.ll_tobe_expert).isShown());
        me.put("userType", "1");
        // userType 1 turns that row into 成为艺术家 and hides the role label and the my-works entry.
        reload(page, "成为艺术家");
        assertEquals("已认证", text(page, R.id.tv_auth));
        assertFalse(page.findViewById(R.id.tv_role).isShown());
        assertFalse(page.findViewById(R.id.ll_my_work).isShown());
        me.put("autonymFlag", "0");
        // autonymFlag 0 shows 未认证, and the row then offers real-name certification instead.
        reload(page, "未认证");
        assertEquals(Arrays.asList("实名认证", "›"), shown(page, R.id.ll_tobe_expert));
    }

    @Test
    public void entriesOpenTheirScreens() {
        View page = mine("13900000101");
        // Each pair holds an entry's view id and the screen that tapping it starts.
        Object[][] entries = {{R.id.ll_my_work, MyWorkActivity.class}, {R.id.ll_my_filing, RecordManagementActivity.class},
                {R.id.ll_my_hold, MyHoldWorkActivity.class}, {R.id.ll_my_transfer, MyTransferActivity.class},
                {R.id.ll_my_onsumption, MyOnsumptionActivity.class}, {R.id.tv_open_vip, MemberActivity.class},
                {R.id.ll_consultation_records, MyConsultActivity.class}, {R.id.ll_invite, MyInviteActivity.class},
                {R.id.ll_address, AddressListActivity.class}, {R.id.riv_header, MyProfileActivity.class},
                {R.id.img_message, MyMessageActivity.class}};
        for (Object[] entry : entries) {
            click(page, (int) entry[0]);
            Intent started = started();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            // entry[0] holds a boxed Integer, so equals compares it with the id as a value; only
            // the address list gets the type extra "1".
            if (entry[0].equals(R.id.ll_address)) {
                assertEquals("1", started.getStringExtra("type"));
            }
        }
        click(page, R.id.img_setting);
        // Settings opens through a route rather than an intent, so the test checks the route that
        // Harness recorded.
        assertEquals("/settings/settings", Harness.routeTaken());

        Harness.server.find("users", "id", "101").put("userType", "1");
        reload(page, "成为艺术家");
        click(page, R.id.ll_my_filing);
        // When userType is 1, the same filing entry opens FilingManagementActivity instead of
        // RecordManagementActivity.
        assertEquals(FilingManagementActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void customerServiceDialsAfterConfirm() {
        View page = mine("13900000101");
        click(page, R.id.ll_customer_service);
        assertEquals("确定拨打4000000000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips)).getText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left));
        // The left button cancels, and nothing is started.
        assertNull(started());
        click(page, R.id.ll_customer_service);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The right button starts a dial intent with the service number as a tel: URI.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void inviteCardSavesToTheAlbumAndShares() {
        View page = mine("13900000101");
        click(page, R.id.ll_invite);
        MyInviteActivity invite = next(MyInviteActivity.class);
        // The invite card shows the user's name and the invite code.
        assertEquals(Arrays.asList("陈墨言", "MX101"), Harness.texts(invite.findViewById(R.id.rl_top)));

        click(invite, R.id.tv_save);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Without the storage permission, save shows no toast and requests WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(invite, R.id.tv_save);
        // Once the permission is granted, the same tap saves and toasts.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        await(() -> {
            // The share tap is repeated on each check until the latest popup is showing.
            click(invite, R.id.tv_share);
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList("微信好友", "朋友圈"), Harness.texts(share.getContentView()));
        click(share.getContentView().findViewById(R.id.tv_share_wx));
        // Choosing WeChat friends closes the popup.
        assertFalse(share.isShowing());
    }

    @Test
    public void myWorksWithAndWithoutPictures() {
        View page = mine("13900000101");
        click(page, R.id.ll_my_work);
        MyWorkActivity works = next(MyWorkActivity.class);
        RecyclerView list = works.findViewById(R.id.rv_content);
        await(() -> list.getChildCount() == 2);
        // The result title counts both of 101's works.
        assertEquals("全部结果（2）", text(works, R.id.tv_result_title));
        assertEquals("江村晚照", Harness.texts(list.getChildAt(0)).get(0));
        click(works, R.id.img_no_pic);
        // Switching to the no-picture mode is followed by idling the main looper, so the list is
        // redrawn before its rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("春山图"), Harness.texts(list.getChildAt(1)).subList(0, 1));
        click(list.getChildAt(1));
        Intent detail = shadowOf(works).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a work opens its detail page with the work's id, 201.
        assertEquals("201", detail.getStringExtra("id"));
    }

    @Test
    public void myWorksLoadMoreAfterSwitchingModeAppendsTheNextPage() {
        Harness.copiesOfWork201(20);
        click(mine("13900000101"), R.id.ll_my_work);
        MyWorkActivity works = next(MyWorkActivity.class);
        RecyclerView list = works.findViewById(R.id.rv_content);
        await(() -> list.getAdapter().getItemCount() == 20);
        click(works, R.id.img_no_pic);
        ((SmartRefreshLayout) works.findViewById(R.id.sml)).autoLoadMore();
        Harness.settle();
        // With 20 added copies, the first page holds 20 items, and one load more after the mode
        // switch brings the count to 22, so the next page is appended rather than replacing the
        // list.
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void paintingsIHoldWithTheirFilingState() {
        click(mine("13900000101"), R.id.ll_my_hold);
        MyHoldWorkActivity hold = next(MyHoldWorkActivity.class);
        RecyclerView list = hold.findViewById(R.id.rv_content);
        await(() -> list.getChildCount() == 2);
        // Each held work shows its filing action: the first row's reads 继续备案 and the second row's
        // reads 核实备案.
        assertTrue(Harness.texts(list.getChildAt(0)).containsAll(Arrays.asList("江村晚照", "继续备案")));
        assertTrue(Harness.texts(list.getChildAt(1)).containsAll(Arrays.asList("春山图", "核实备案")));
    }
}
