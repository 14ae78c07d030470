/*
 * Tests the message features end to end. The send helper issues requests through the app's own
 * ProRequest client as a chosen user, which leaves messages on the server that Harness runs. The
 * tests then sign in as the receiver, open the message centre (MyMessageActivity) and check
 * badges, rows and the screens that each row starts. Screens are chained with next, which takes
 * the latest started intent, checks its class and builds that activity. Rows are located by their
 * text with find and search, which wait until a RecyclerView child shows that text. The h1600dp
 * qualifier gives a tall screen, so long lists lay out more of their rows at once.
 */
package com.ixvera.paintingandcalligraphy.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ArtistHomeActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.EvaluationMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.PlatformMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.SystemMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.TransferMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.ZanMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyConsultActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyTransferActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.RecordManagementActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Messages (jobs I1–I7): the unread badge, the message centre and the list of each type, with
 * the messages the other users' actions leave on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessageTest {
    /**
     * Set by startMain, and read by page; startMain must therefore run before any call to page.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        // Runs before every test. MineTest makes the same call ahead of starting the app, where it
        // describes the call as consent given before.
        new CacheUtil().setUserStatus(1);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void likeShowsAsUnreadForTheArtistAndReadingItClearsTheBadge() {
        // the user 102 likes the artist 101's work on its page
        signInAs("13900000102");
        // A plain activity serves as the launcher; next then builds the work page from the intent
        // that Goto started.
        Goto.goWorkDetail(Robolectric.buildActivity(Activity.class).setup().get(), "201");
        WorkDetailActivity work = next(WorkDetailActivity.class);
        // Waiting for the title means the like is tapped only after the work has loaded.
        Harness.await(() -> ((TextView) work.findViewById(R.id.tv_title)).getText().toString().equals("春山图"));
        work.findViewById(R.id.tv_zan).performClick();
        Harness.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        signInAs("13900000101");
        // Back as 101, the test marks type 1 messages as read (type 1 is the platform notices, per
        // the centre's mapping tested below), so the like is the only unread message left and both
        // badges read 1.
        send(null, "/message/read", "type", "1");
        startMain();
        TextView homeBadge = page("home.HomeFragment").findViewById(R.id.tv_message_num);
        TextView mineBadge = page("mine.MineFragment").findViewById(R.id.tv_message_num);
        Harness.await(() -> homeBadge.getVisibility() == View.VISIBLE);
        // The same unread count appears on the Home page and on the Mine page.
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(homeBadge.getText().toString(), mineBadge.getText().toString()));

        page("home.HomeFragment").findViewById(R.id.img_message).performClick();
        MyMessageActivity centre = next(MyMessageActivity.class);
        click(centre, "收到的赞");
        // Opening the likes list is enough to mark the likes as read; the centre activity stays
        // alive behind it.
        next(ZanMessageActivity.class);

        // Both badges must disappear, not just show 0.
        Harness.await(() -> homeBadge.getVisibility() == View.GONE && mineBadge.getVisibility() == View.GONE);
        // The row is re-read on every check. contains matches whole texts, so a time or title that
        // merely includes the digit 1 does not count as an unread count.
        Harness.await(() -> !row(centre, "收到的赞").contains("1"));
    }

    @Test
    public void messageCentreFromMineListsEachTypeAndOpensItsList() {
        signInAs("13900000101");
        startMain();
        main.findViewById(R.id.tv_tab_mine).performClick();
        page("mine.MineFragment").findViewById(R.id.img_message).performClick();
        MyMessageActivity centre = next(MyMessageActivity.class);

        // A centre row's texts, in order, are the type's title, the time of its latest message,
        // the latest message's title and the unread count.
        assertEquals(Arrays.asList("平台公告", "2023-04-01 09:00:00", "平台上线公告", "1"), row(centre, "平台公告"));
        String[] titles = {"平台公告", "系统通知", "备案通知", "过户通知", "支付通知", "收到的赞", "收到的点评", "收到的咨询"};
        // The three arrays run in parallel: the row title, the screen it starts and the type extra
        // it passes. Four rows share TransferMessageActivity and differ only in their type.
        Class<?>[] screens = {PlatformMessageActivity.class, SystemMessageActivity.class, TransferMessageActivity.class,
                TransferMessageActivity.class, TransferMessageActivity.class, ZanMessageActivity.class,
                EvaluationMessageActivity.class, TransferMessageActivity.class};
        int[] types = {1, 3, 4, 5, 6, 7, 8, 9};
        for (int i = 0; i < titles.length; i++) {
            click(centre, titles[i]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own tap.
            Intent intent = shadowOf(centre).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("type", 0));
        }
    }

    @Test
    public void platformNoticeOpensItsDetailAndIsRead() {
        signInAs("13900000101");
        startMain();
        // the home's second banner links to the notice
        Banner banner = page("home.HomeFragment").findViewById(R.id.banner);
        // Waits until both banners have loaded before jumping to the second one; the false flag
        // skips the smooth scroll.
        Harness.await(() -> banner.getRealCount() == 2);
        banner.setCurrentItem(2, false);
        // ViewPager2 holds its pages in an internal RecyclerView as its first child, so the page
        // is clicked through its view holder once that holder is laid out.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Harness.await(() -> pages.findViewHolderForAdapterPosition(2) != null);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The banner hands the notice's id, 401, to the detail screen as the id extra.
        assertEquals("401", next(MessageDetailActivity.class).getIntent().getStringExtra("id"));

        page("home.HomeFragment").findViewById(R.id.img_message).performClick();
        MyMessageActivity centre = next(MyMessageActivity.class);
        click(centre, "平台公告");
        PlatformMessageActivity notices = next(PlatformMessageActivity.class);
        assertTrue(row(notices, "平台上线公告").contains("书画作品登记平台上线：作品录入、备案、鉴真与过户均可在App内办理。"));
        // Opening the platform list, without opening any notice, clears the platform row's unread
        // count in the centre.
        Harness.await(() -> !row(centre, "平台公告").contains("1"));

        click(notices, "平台上线公告");
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        // Waits for the detail to load before it reads the three fields directly.
        Harness.await(() -> Harness.texts(detail.findViewById(R.id.tv_title)).contains("平台上线公告"));
        assertEquals(Arrays.asList("平台上线公告", "2023-04-01 09:00:00", "书画作品登记平台上线：作品录入、备案、鉴真与过户均可在App内办理。"),
                Arrays.asList(detail.tv_title.getText().toString(), detail.tv_time.getText().toString(),
                        detail.tv_content.getText().toString()));
    }

    @Test
    public void systemNoticeShowsTheRejectCause() {
        send("13900000104", "/user/userCertification/add", "realName", "苏晚晴", "idCard", "110101199001011234",
                "frontUrl", "a.png", "reverseUrl", "b.png", "handheldUrl", "c.png");
        // User 104 submits a real-name certification, and Harness.server.review rejects it with a
        // reason; the rejection is what produces the system notice.
        Harness.server.review("104", false, "照片不清晰");
        // There is no signInAs here, because send left 104 signed in, so the centre shows 104's
        // messages.
        MyMessageActivity centre = openCentre();
        click(centre, "系统通知");
        SystemMessageActivity notices = next(SystemMessageActivity.class);

        assertTrue(row(notices, "您的实名认证被驳回").contains("拒绝理由：照片不清晰"));
        click(notices, "您的实名认证被驳回");
        // Tapping a system notice starts nothing.
        assertNull(shadowOf(notices).getNextStartedActivity());
    }

    @Test
    public void paymentNoticeOpensThePayPageUntilPaid() {
        // 104 applies to take over work 201 at a price of 15000; data.dataId in the reply
        // identifies the order that the payment notice points to.
        JSONObject apply = send("13900000104", "/crafts/changeRecord/changeApply", "craftsId", "201", "price", "15000");
        String id = apply.getJSONObject("data").getString("dataId");
        MyMessageActivity centre = openCentre();
        click(centre, "支付通知");
        TransferMessageActivity notices = next(TransferMessageActivity.class);
        click(notices, "您有一笔过户费用待支付");
        Intent pay = shadowOf(notices).getNextStartedActivity();
        assertEquals(FilingSuccessActivity.class.getName(), pay.getComponent().getClassName());
        // Both the order id and the type, 3, travel as string extras.
        assertEquals(Arrays.asList(id, "3"), Arrays.asList(pay.getStringExtra("id"), pay.getStringExtra("type")));

        Harness.server.markPaid(id);
        // The list is rebuilt from its own intent so that it reloads the paid state; the same row
        // then shows a toast instead of starting the pay page.
        notices = Robolectric.buildActivity(TransferMessageActivity.class, notices.getIntent()).setup().get();
        click(notices, "您有一笔过户费用待支付");
        assertEquals("该订单已支付完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void holderNoticesOpenTheTransferConsultAndFilingScreens() {
        String record = send("13900000102", "/crafts/changeRecord/changeApply", "craftsId", "201", "price", "15000")
                .getJSONObject("data").getString("dataId");
        // A null mobile keeps 102 signed in, so the consultation comes from 102 as well.
        send(null, "/consult/add", "craftsId", "201", "name", "林远山", "mobile", "13900000102", "content", "请问价格");
        // 101 approves the transfer request with state 1, and 102 then files work 201.
        send("13900000101", "/crafts/changeRecord/audit", "id", record, "state", "1");
        send("13900000102", "/crafts/addFiling", "craftsId", "201", "type", "1");
        signInAs("13900000101");
        MyMessageActivity centre = openCentre();

        String[][] taps = {{"过户通知", "林远山申请过户您持有的作品《春山图》"}, {"收到的咨询", "林远山咨询了您持有的作品《春山图》"},
                {"备案通知", "您的作品《春山图》有新的备案待审核"}};
        Class<?>[] screens = {MyTransferActivity.class, MyConsultActivity.class, RecordManagementActivity.class};
        // current_select is compared through get, so its type matters: a String for the transfer
        // and filing screens, an int for the consult screen.
        Object[] tabs = {"2", 1, "1"};
        for (int i = 0; i < taps.length; i++) {
            click(centre, taps[i][0]);
            TransferMessageActivity notices = next(TransferMessageActivity.class);
            click(notices, taps[i][1]);
            Intent intent = shadowOf(notices).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(tabs[i], intent.getExtras().get("current_select"));
        }
    }

    @Test
    public void receivedLikeShowsTheLikerAndOpensTheWork() {
        // 102 likes work 201 by calling /like/handleLike directly, without opening the work page.
        send("13900000102", "/like/handleLike", "dataId", "201", "dataType", "1", "type", "1");
        signInAs("13900000101");
        MyMessageActivity centre = openCentre();
        click(centre, "收到的赞");
        ZanMessageActivity likes = next(ZanMessageActivity.class);

        // Besides the liker, the like row shows the work's title, its number, its category line
        // and its artist.
        assertTrue(row(likes, "林远山").containsAll(Arrays.asList("春山图", "ZH201", "山水画 · 68x136cm · 竖幅", "陈墨言")));
        click(likes, "林远山");
        Intent work = shadowOf(likes).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("201", work.getStringExtra("id"));
    }

    @Test
    public void receivedReviewsExpandAndOpenTheWorkOrTheArtist() {
        String longText = "笔墨清润，山色层次分明，远山近水皆有章法，设色淡雅而不失厚重，题款与画面相得益彰，堪称佳作，值得收藏与细细品读，再三玩味。";
        // 105 reviews work 201 with type 2. The second review, sent while 105 is still signed in,
        // targets the artist 101 with type 1.
        send("13900000105", "/comment/release", "dataId", "201", "type", "2", "content", longText);
        send(null, "/comment/release", "dataId", "101", "type", "1", "content", "功力深厚");
        signInAs("13900000101");
        MyMessageActivity centre = openCentre();
        click(centre, "收到的点评");
        EvaluationMessageActivity reviews = next(EvaluationMessageActivity.class);

        View workReview = find(reviews, "点评了您的作品《春山图》");
        // Collapsed, the work review shows the first 47 characters of the text followed by "...";
        // img_show_more expands it to the full text.
        assertTrue(Harness.texts(workReview).contains(longText.substring(0, 47) + "..."));
        workReview.findViewById(R.id.img_show_more).performClick();
        assertTrue(Harness.texts(workReview).contains(longText));
        workReview.performClick();
        assertEquals(WorkDetailActivity.class.getName(), shadowOf(reviews).getNextStartedActivity().getComponent().getClassName());
        // The match is on a whole text, so "点评了您" finds only the artist review row and not the row
        // showing "点评了您的作品".
        click(reviews, "点评了您");
        Intent artist = shadowOf(reviews).getNextStartedActivity();
        assertEquals(ArtistHomeActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("101", artist.getStringExtra("id"));
    }

    @Test
    public void messageTabShowsItsSampleMessages() {
        // Runs without signing anyone in; a sample row on the message tab opens the detail screen.
        startMain();
        main.findViewById(R.id.tv_tab_message).performClick();
        find(page("message.fragment.MessageFragment"), "学习方法").performClick();
        next(MessageDetailActivity.class);
    }

    /** Starts the app and opens the message centre from Home. */
    private MyMessageActivity openCentre() {
        startMain();
        page("home.HomeFragment").findViewById(R.id.img_message).performClick();
        return next(MyMessageActivity.class);
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The view of the main screen's tab page of this class (under ui). */
    private View page(String name) {
        // Each tab fragment is tagged with its full class name, so name is the part after ui., for
        // example home.HomeFragment.
        return main.getSupportFragmentManager().findFragmentByTag("com.ixvera.paintingandcalligraphy.ui." + name).getView();
    }

    private static void signInAs(String mobile) {
        // Every account in these tests signs in with the same password.
        Harness.signIn(mobile, "abc123");
    }

    /**
     * Sends a request as the user with this mobile (null: the one signed in), as another screen of
     * the app would, and returns the reply.
     */
    private static JSONObject send(String mobile, String path, String... params) {
        if (mobile != null) {
            signInAs(mobile);
        }
        // A fresh plain activity serves as the request's context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProRequest.RequestBuilder request = ProRequest.get(activity).setUrl(LoginRequestApi.getUrl(path));
        // params are read as name and value pairs, for example "craftsId", "201"; an odd count
        // fails with ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            request.addParam(params[i], params[i + 1]);
        }
        // A one-element array lets the anonymous callback hand the reply back, because a local
        // variable captured by the callback must be effectively final.
        JSONObject[] reply = new JSONObject[1];
        request.build().postAsync(new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                reply[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request throws inside the callback and never sets the reply.
                throw new AssertionError(code + " " + msg);
            }
        });
        // Blocks on Harness.await until onSuccess has stored the reply.
        Harness.await(() -> reply[0] != null);
        return reply[0];
    }

    /** The started screen, which must be of this type, brought up. */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the popped intent itself, so it receives that intent's
        // extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row (a list's child) under root that shows this text, once there is one. */
    private static View find(View root, String text) {
        View[] row = new View[1];
        // The assignment inside the condition keeps the row that was found, so it can be returned
        // once await succeeds.
        Harness.await(() -> (row[0] = search(root, text)) != null);
        return row[0];
    }

    private static View search(View view, String text) {
        // Only direct children of a RecyclerView count as rows, and a row matches when one of its
        // texts equals the given text exactly. The walk is depth-first in child order, so the
        // first matching row in layout order wins.
        if (view.getParent() instanceof RecyclerView && Harness.texts(view).contains(text)) {
            return view;
        }
        // The instanceof check in the loop condition stops the walk at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = search(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static List<String> row(Activity screen, String text) {
        return Harness.texts(find(screen, text));
    }

    private static void click(Activity screen, String text) {
        // Every tap made through click is preceded by Harness.releaseTapGuards.
        Harness.releaseTapGuards();
        find(screen, text).performClick();
    }
}
