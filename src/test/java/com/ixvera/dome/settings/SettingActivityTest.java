/*
 * Drives the settings page opened by /settings/settings while user 101 is signed in. It checks
 * where each entry leads, the cache size and its clearing, the notification switch, the version
 * check against Harness.server, and logging out. Screens started by a server reply are taken
 * through started(), which waits until an intent is queued; screens started at once are taken with
 * next. Each test runs on a new harness and page, and tearDown stops the harness.
 */
package com.ixvera.dome.settings;

import static com.ixvera.dome.settings.Screens.clickDialog;
import static com.ixvera.dome.settings.Screens.clickToast;
import static com.ixvera.dome.settings.Screens.dialogText;
import static com.ixvera.dome.settings.Screens.next;
import static com.ixvera.dome.settings.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.ui.WebViewActivity;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.base.dialog.LongRestrictDialog;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The settings page the Mine tab opens (/settings/settings): its entries, the update check and
 * logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Returned by Harness.start and used to read started intents and the cache directory.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Harness.start();
        Harness.signIn("13900000101", "abc123");
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private SettingActivity open() {
        return Screens.route("/settings/settings", null, SettingActivity.class);
    }

    /** The screen the app starts next, once the reply that starts it has come. */
    private Intent started() {
        // peek leaves the intent queued, so the get below returns that same intent.
        Harness.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        SettingActivity settings = open();
        // Shows the installed version while no newer one is known.
        assertEquals("v1.0.1", text(settings, R.id.tv_to_update));
        settings.findViewById(R.id.tv_account_security).performClick();
        next(AccountSafeActivity.class);
        settings.findViewById(R.id.tv_feedback).performClick();
        next(ReportActivity.class);

        // All three entries open WebViewActivity. Index i pairs each id with its expected title,
        // and the HTML content must also start with that title as a heading.
        int[] ids = {R.id.tv_about, R.id.tv_registration, R.id.tv_privacy_policy};
        String[] titles = {"关于我们", "用户注册协议", "隐私政策"};
        for (int i = 0; i < ids.length; i++) {
            settings.findViewById(ids[i]).performClick();
            Intent page = started();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra(WebViewActivity.TITLE));
            assertTrue(page.getStringExtra(WebViewActivity.CONTENT).contains("<h3>" + titles[i] + "</h3>"));
        }

        settings.findViewById(R.id.tv_contact_us).performClick();
        // Confirming the dial prompt must start ACTION_DIAL, which opens the dialer without
        // placing the call.
        assertEquals("确定拨打000-10000？", dialogText(R.id.txt_tips));
        clickDialog(R.id.btn_right);
        assertEquals(Intent.ACTION_DIAL, started().getAction());
    }

    @Test
    public void clearCacheShowsTheSizeThenClearsIt() throws Exception {
        File cached = new File(app.getCacheDir(), "picture.jpg");
        // 4096 bytes in the cache directory show as 4KB on the page.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = open();
        assertEquals("4KB", text(settings, R.id.tv_clear_cache));

        settings.findViewById(R.id.ll_clear_cache).performClick();
        assertEquals("确定清理缓存？", dialogText(R.id.txt_tips));
        clickDialog(R.id.btn_right);
        Screens.awaitToast("清理成功");
        // After clearing, the size reads 0KB and the file is gone.
        assertEquals("0KB", text(settings, R.id.tv_clear_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void notificationSwitchExplainsThenOpensTheSystemSettings() {
        SettingActivity settings = open();
        settings.findViewById(R.id.img_message_switch).performClick();
        // Notifications start enabled, so the dialog offers to turn them off and sends the user to
        // the app's system notification settings.
        assertEquals("关闭消息通知", dialogText(R.id.txt_title));
        clickDialog(R.id.btn_sure);
        Intent system = started();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // With notifications disabled, a newly opened page shows the off icon, and its dialog
        // offers to turn them on.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        settings = open();
        ImageView icon = settings.findViewById(R.id.img_message_switch);
        assertEquals(R.mipmap.img_default_no, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals("开启消息通知", dialogText(R.id.txt_title));
    }

    @Test
    public void newerVersionOffersTheUpdateForcedOrOptional() {
        // A higher version number makes the page add the new-version label once the check answers.
        // The forced flag means the dialog offers only the update button.
        Harness.server.latestVersion = 20230427;
        Harness.server.latestVersionForced = true;
        SettingActivity settings = open();
        Harness.await(() -> text(settings, R.id.tv_to_update).equals("v1.0.1  有新版本"));

        settings.findViewById(R.id.ll_updates).performClick();
        Harness.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("有新版本更新", dialogText(R.id.txt_tips));
        assertEquals("更新", dialogText(R.id.btn_sure));
        clickDialog(R.id.btn_sure);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The download link is the server URL, then /app/download/, then the version with .apk
        // added.
        assertEquals(Harness.server.url() + "/app/download/20230427.apk", browser.getDataString());

        // For an optional update the dialog also has a back button on the left, and the right
        // button still opens the download.
        Harness.server.latestVersionForced = false;
        settings.findViewById(R.id.ll_updates).performClick();
        Harness.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_left) != null);
        assertEquals("返回", dialogText(R.id.btn_left));
        clickDialog(R.id.btn_right);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
    }

    @Test
    public void sameVersionIsTheLatest() {
        SettingActivity settings = open();
        // When the versions are the same, the page shows only a toast and the label keeps the
        // plain version.
        clickToast(settings, R.id.ll_updates, "已经是最新版本～");
        assertEquals("v1.0.1", text(settings, R.id.tv_to_update));
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheLoginScreen() {
        SettingActivity settings = open();
        settings.findViewById(R.id.bt_out_login).performClick();
        assertEquals("确定退出当前账号？", dialogText(R.id.txt_tips));
        clickDialog(R.id.btn_right);
        Screens.awaitToast("退出成功");
        // routeTaken reports the last ARouter path. Logging out must route to /login/login and
        // clear the login state.
        assertEquals("/login/login", Harness.routeTaken());
        assertFalse(AccountManger.getInstance().isLogin());
        assertTrue(settings.isFinishing());

        // signed out, the same button goes to the login screen at once
        settings = open();
        // Already signed out, the click opens no dialog and goes straight to the login route.
        settings.findViewById(R.id.bt_out_login).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("/login/login", Harness.routeTaken());

        // opened again, the app sends no token: the Mine page's profile request asks for a login
        assertEquals("", NetSetting.getInstance().getHeaders().get("token"));
        new CacheUtil().setUserStatus(1);
        // With no token, opening the Mine tab must bring up LongRestrictDialog once the profile
        // request answers.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.ixvera.paintingandcalligraphy.R.id.tv_tab_mine).performClick();
        Harness.await(() -> Harness.shown(LongRestrictDialog.class) != null);
    }

    @Test
    public void feedbackIsStored() {
        SettingActivity settings = open();
        // Feedback uses the report screen without an id. The stored row therefore has an empty
        // reportUserId, and the success toast is the same as for a report.
        settings.findViewById(R.id.tv_feedback).performClick();
        ReportActivity feedback = next(ReportActivity.class);
        ((TextView) feedback.findViewById(R.id.edit_content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.tv_submit).performClick();
        Screens.awaitToast("举报成功");
        assertTrue(feedback.isFinishing());
        assertEquals("希望增加夜间模式", Harness.server.table("reports").get(0).getString("reportContent"));
        assertEquals("", Harness.server.table("reports").get(0).getString("reportUserId"));
    }
}
