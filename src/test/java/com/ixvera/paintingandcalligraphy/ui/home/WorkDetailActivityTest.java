/*
 * Opens work pages the way the app does, through Goto and the started intent, and checks what they
 * show and do: the work's data and its artist, the enlarged picture, likes on the work and on
 * comments, the one-action variant page and sharing to WeChat. openWork() is the common way in and
 * lets the page settle before the checks. Likes are followed back into the search list the work
 * was opened from, and the sharing test swaps the WeChat API held by WXHelper for a recording
 * proxy so the requests the app builds can be read.
 */
package com.ixvera.paintingandcalligraphy.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.click;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.from;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.started;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.text;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ArtistDescActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ArtistHomeActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.SearchActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity2;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvera.share.utils.WXHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A work's pages (B5, B6): its data, likes (B7), comments (B8) and the enlarged picture (B12).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    static WorkDetailActivity openWork(String id) {
        Goto.goWorkDetail(from(), id);
        WorkDetailActivity detail = (WorkDetailActivity) next();
        // Settles after building so the page's loaded data is in its views before the checks read
        // them.
        Harness.settle();
        return detail;
    }

    @Test
    public void detailShowsTheWorkItsArtistAndItsData() {
        Harness.signIn("13900000102", "abc123");
        // A synopsis of 101 repeated characters; the description screen must show it whole.
        String synopsis = new String(new char[101]).replace('\0', '墨');
        // User 101 is the artist of work 201, as the artist intent below shows.
        Harness.server.find("users", "id", "101").put("synopsis", synopsis);
        WorkDetailActivity detail = openWork("201");

        assertEquals("春山图", text(detail, R.id.tv_title));
        assertEquals("陈墨言", text(detail, R.id.tv_name));
        assertEquals("2 作品", text(detail, R.id.tv_work_num));
        assertEquals("ZH201", text(detail, R.id.tv_base_no));
        assertEquals("68x136cm", text(detail, R.id.tv_size));
        assertEquals("竖幅", text(detail, R.id.tv_direction));
        assertEquals("2023-03-10 09:00:00", text(detail, R.id.tv_filing_time));
        // The filer's mobile is shown with its middle four digits masked.
        assertEquals("139****0101", text(detail, R.id.tv_filing_mobile));
        assertEquals("12000元", text(detail, R.id.tv_price));
        assertEquals("点赞", text(detail, R.id.tv_zan));

        // The show-more tap opens the artist's description screen, built here from the started
        // intent.
        click(detail, R.id.tv_show_more);
        Activity desc = next();
        assertTrue(desc instanceof ArtistDescActivity);
        assertEquals(synopsis, text(desc, R.id.tv_desc));

        click(detail, R.id.ll_artist_info);
        Intent artist = started();
        assertEquals(ArtistHomeActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("101", artist.getStringExtra("id"));
    }

    @Test
    public void pictureOpensEnlargedFromTheServer() {
        Harness.signIn("13900000102", "abc123");
        WorkDetailActivity detail = openWork("201");

        click(detail, R.id.img_work);
        Activity viewer = next();
        assertTrue(viewer instanceof PictureExternalPreviewActivity);
        // The viewer receives the picture list under previewSelectList; its single entry points at
        // the server's seed picture, so the counter reads 1/1.
        ArrayList<LocalMedia> pictures = viewer.getIntent().getParcelableArrayListExtra("previewSelectList");
        assertEquals(Harness.server.url() + "/seed/work1.png", pictures.get(0).getPath());
        assertTrue(Harness.texts(viewer.getWindow().getDecorView()).contains("1/1"));
    }

    /** The like count on the list's first row, once the list has been drawn again. */
    private static String likes(RecyclerView list) {
        // The search screen beneath stays alive; one second of main-looper time lets its list
        // redraw with the new count before the first row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_zan_num)).getText().toString();
    }

    @Test
    public void likeFlipsAtOnceIsStoredAndCountedInTheListThatLedThere() {
        Harness.signIn("13900000102", "abc123");
        Goto.goSearchActivity(from(), "2");
        SearchActivity search = (SearchActivity) next();
        EditText keyword = search.findViewById(R.id.edt_search);
        keyword.setText("竹");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rlv_result);
        // 竹 matches one work, 203, whose page is opened again below.
        Harness.await(() -> results.getChildCount() == 1);
        assertEquals("0", likes(results));
        click(results.getChildAt(0));
        WorkDetailActivity detail = (WorkDetailActivity) next();
        Harness.await(() -> text(detail, R.id.tv_title).equals("竹石"));
        TextView zan = detail.findViewById(R.id.tv_zan);

        click(zan);
        // The label flips as soon as the tap is handled, before the server's reply shows its
        // toast.
        assertEquals("已点赞", zan.getText().toString());
        Harness.await(() -> "点赞成功".equals(toast()));
        assertEquals("1", likes(results));
        // A freshly opened page of work 203 shows the like, so it was stored on the server and not
        // only in this page.
        assertEquals("已点赞", text(openWork("203"), R.id.tv_zan));

        // The second tap undoes the like in the same three places: label, list count and a fresh
        // page.
        click(zan);
        assertEquals("点赞", zan.getText().toString());
        Harness.await(() -> "已取消点赞".equals(toast()));
        assertEquals("0", likes(results));
        assertEquals("点赞", text(openWork("203"), R.id.tv_zan));
    }

    @Test
    public void expertWritesACommentOthersLikeIt() {
        // User 105 can write comments; user 102 below cannot and sees no edit button.
        Harness.signIn("13900000105", "abc123");
        WorkDetailActivity detail = openWork("201");
        click(detail, R.id.ll_comment);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty_layout).getVisibility());
        click(detail, R.id.img_edit_comment);
        Dialog pop = ShadowDialog.getLatestDialog();
        EditText edit = pop.findViewById(R.id.edit_comment);

        click(pop.findViewById(R.id.tv_send));
        Harness.await(() -> "请输入内容".equals(toast()));
        edit.setText(new String(new char[301]).replace('\0', '好'));
        // 301 characters typed, 300 kept: the field caps a comment at 300.
        assertEquals(300, edit.length());
        edit.setText("笔墨清润，层次分明");
        click(pop.findViewById(R.id.tv_send));
        Harness.await(() -> "点评成功".equals(toast()));
        // The new comment shows in the list together with its author's name.
        Harness.await(() -> Harness.texts(detail.findViewById(R.id.rv_content)).contains("笔墨清润，层次分明"));
        assertTrue(Harness.texts(detail.findViewById(R.id.rv_content)).contains("顾知行"));

        Harness.signIn("13900000102", "abc123");
        WorkDetailActivity other = openWork("201");
        click(other, R.id.ll_comment);
        assertEquals(View.GONE, other.findViewById(R.id.img_edit_comment).getVisibility());
        // Comment rows load after the tab opens, so the test waits until a like-count view exists;
        // findViewById then returns the first one in the view tree, in the first row.
        Harness.await(() -> other.findViewById(R.id.tv_zan_num) != null);
        TextView likes = other.findViewById(R.id.tv_zan_num);
        click(likes);
        // The comment's count rises at once, before the server's reply toast.
        assertEquals("1", likes.getText().toString());
        Harness.await(() -> "点赞成功".equals(toast()));
    }

    @Test
    public void findPaintingPageOffersItsOneAction() {
        Harness.signIn("13900000101", "abc123");
        // The transfer mode gives the page a single option button.
        Goto.goWorkDetail2(from(), "201", "transfer");
        WorkDetailActivity2 detail = (WorkDetailActivity2) next();
        Harness.await(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("我要过户", text(detail, R.id.tv_option));
        assertEquals("ZH201", text(detail, R.id.tv_base_no));

        // the holder is the signed-in user
        click(detail, R.id.tv_option);
        // User 101 already holds work 201, so the option ends in a toast instead of a new screen.
        Harness.await(() -> "持有人是本人，无需再过户".equals(toast()));
    }

    /**
     * Native graphics so the thumbnail is made from real decoded pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsTheWorkToWeChatWithItsPictureFromTheServer() throws Exception {
        Harness.signIn("13900000102", "abc123");
        // WeChat's side: what the app hands to the WeChat SDK
        List<BaseReq> sent = new ArrayList<>();
        // The proxy records the request of every sendReq call and answers it true; any other
        // method call gets false.
        IWXAPI weChat = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add((BaseReq) args[0]));
        // WXHelper's shared instance keeps its API in a private field, swapped for the proxy here
        // and set to null in finally whatever the outcome.
        Field api = WXHelper.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(WXHelper.shareInstance(), weChat);
        try {
            shareWork();
            Harness.await(() -> !sent.isEmpty());
            // a picture already of the thumbnail's size is sent too; one that is no picture is said to fail
            ByteArrayOutputStream square = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB), "png", square);
            JSONObject work = Harness.server.find("crafts", "id", "201");
            // The work's picture now points at the saved file, and shareWork() opens a fresh page
            // that reads it.
            work.put("picture", Harness.server.saveFile("square.png", square.toByteArray()));
            shareWork();
            Harness.await(() -> sent.size() == 2);
            // Text bytes saved as a PNG cannot be decoded as a picture, so this share ends in the
            // failure toast.
            work.put("picture", Harness.server.saveFile("note.png", "春山图".getBytes("UTF-8")));
            shareWork();
            Harness.await(() -> "分享失败".equals(toast()));
        } finally {
            api.set(WXHelper.shareInstance(), null);
        }
        // The first request, made from the work's own picture, is checked: sent to a chat session
        // with the work's title, its artist as description and the server's share page for work
        // 201.
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("春山图", req.message.title);
        assertEquals("作者：陈墨言", req.message.description);
        assertEquals(Harness.server.url() + "/h5/share?id=201", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // the work's picture, fetched from the server
        assertTrue(req.message.thumbData.length > 0);
    }

    private static void shareWork() {
        // A fresh page for each share, so a changed picture is fetched anew; img_more opens the
        // popup that holds the WeChat share entry.
        WorkDetailActivity detail = openWork("201");
        click(detail, R.id.img_more);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_share_wx));
    }
}
