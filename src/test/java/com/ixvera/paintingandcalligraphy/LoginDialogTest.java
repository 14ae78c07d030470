/*
 * Tests the app's sign-in prompts under Robolectric. showLoginDialog opens a dialog whose confirm
 * button signs the user out and routes to /login/login, and a second call while it shows opens no
 * new dialog. A stored token the server rejects brings a different prompt that also leads to the
 * login screen. Each test gets a fresh server and app from Harness, stores account state, then
 * restarts the app so AppApplication.onCreate runs with that state.
 */
package com.ixvera.paintingandcalligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * A user who is not signed in is asked to sign in, and the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
        // This is stored after Harness.start's restart and before each test's own restart.
        new CacheUtil().setUserStatus(1);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void showLoginDialogSignsOutAndOpensTheLoginScreen() {
        AccountManger.getInstance().setUserToken("token-1");
        // The token is stored before restart, so the app built by onCreate starts with it. The
        // sign-out is only checked after the confirm tap.
        AppApplication app = Harness.restart();
        Robolectric.buildActivity(MainActivity.class).setup();

        // MainActivity is already set up, so getLatestDialog picks the dialog this call shows.
        app.showLoginDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有登录，请登录", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_right).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(AccountManger.getInstance().isLogin());
        // routeTaken gives the started screen's route, or the path asked for when no screen is
        // registered for it.
        assertEquals("/login/login", Harness.routeTaken());
    }

    @Test
    public void askingAgainWhileTheDialogShowsKeepsOneDialog() {
        AppApplication app = Harness.restart();
        Robolectric.buildActivity(MainActivity.class).setup();

        app.showLoginDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog from the first call is still showing, so the latest dialog afterwards must
        // still be that one.
        app.showLoginDialog();
        dialog.findViewById(R.id.btn_left).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void replyOfAnExpiredSessionAsksToSignInAgain() {
        // a session the server no longer knows, stored as a sign-in stores it
        UserInfo user = new UserInfo();
        user.id = "1";
        user.token = "expired";
        AccountManger.getInstance().setUserInfo(user);
        AccountManger.getInstance().setUserToken("expired");
        // The account fields are set before restart, so the restarted app sees a signed-in user
        // with this token.
        Harness.restart();
        // the unread count is the signed-in user's own, so the server asks who is asking (the
        // stand-in's message paths come with the messages issue)
        Harness.server.on("/message/unreadCount", call -> Server.ok("", call.user().get("unread")));
        Robolectric.buildActivity(MainActivity.class).setup();

        // the home page posts 109 when it is shown
        EventBus.getDefault().post(new GeneralMessageEvent<>(109));
        // The reply comes back on another thread, so the looper is run until a dialog appears.
        Harness.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有登录，是否去登录", ((TextView) dialog.findViewById(R.id.tv_comment)).getText().toString());
        // The user is already signed out before any button is tapped.
        assertFalse(AccountManger.getInstance().isLogin());
        dialog.findViewById(R.id.tv_define).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("/login/login", Harness.routeTaken());
    }
}
