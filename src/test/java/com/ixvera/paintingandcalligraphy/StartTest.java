/*
 * Launches the app from its launcher intent under Robolectric and checks the first-start consent
 * dialog, what agreeing or cancelling does, and the main screen that follows. setUp takes the
 * application from Harness.start and tearDown calls Harness.stop. A test that needs a returning
 * user stores status 1 through CacheUtil before launching, or before Harness.restart so that the
 * new application sees it at startup.
 */
package com.ixvera.paintingandcalligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.ixvera.base.ui.WebViewActivity;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.dialog.UserTreatyDialog;
import com.luck.picture.lib.app.PictureAppMaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start: the launcher, the user agreement on the first start, the main screen with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The application under test; the second-start test replaces it with the instance
     * Harness.restart returns, so that its assertSame compares against the new application.
     */
    private AppApplication app;

    @Before
    public void setUp() throws Exception {
        app = Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /**
     * Resolves the package's own launcher intent, asserts it targets MainActivity, then builds
     * MainActivity with that intent and runs it through create, start and resume, as a real launch
     * from the home screen would.
     */
    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The consent dialog shown (after 同意 the Mine page's profile request may add the login prompt). */
    private static Dialog treaty() {
        // The second-start test expects null here when no consent dialog has been shown.
        return Harness.shown(UserTreatyDialog.class);
    }

    @Test
    public void firstStartAsksForConsentThenShowsTheMainScreen() {
        MainActivity main = launch();
        Dialog treaty = treaty();
        assertTrue(treaty instanceof UserTreatyDialog && treaty.isShowing());
        // Until consent is given, no application is registered with the picture library.
        assertNull(PictureAppMaster.getInstance().getApp());

        // nothing loads an image before 同意: the pages come after it
        assertNull(main.findViewById(R.id.sml));

        // Clicking tv_garee stores status 1, registers the application with PictureAppMaster and
        // adds the pages; the asserts that follow check each of these.
        treaty.findViewById(R.id.tv_garee).performClick();

        assertFalse(treaty.isShowing());
        assertEquals(1, new CacheUtil().getUserStatus());
        assertSame(app, PictureAppMaster.getInstance().getApp());
        // The tab labels are read in order from the view that holds the home tab.
        assertEquals(Arrays.asList("首页", "消息", "我的"), Harness.texts((View) main.findViewById(R.id.tv_tab_home).getParent()));
        // the home page's images load through the Glide that initSdk set up, on a refresh too
        Harness.settle();
        ((SmartRefreshLayout) main.findViewById(R.id.sml)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Harness.settle();
    }

    @Test
    public void cancellingConsentLeavesTheApp() {
        MainActivity main = launch();
        treaty().findViewById(R.id.tv_cancel).performClick();
        // Cancelling finishes the main activity and leaves the stored status at 0, so the next
        // start asks for consent again.
        assertTrue(main.isFinishing());
        assertEquals(0, new CacheUtil().getUserStatus());
    }

    @Test
    public void secondStartGoesStraightToTheMainScreenWithTheSdksStarted() {
        // The status is stored before the restart so that the new application starts the SDKs
        // straight away, which the next assert checks.
        new CacheUtil().setUserStatus(1);
        app = Harness.restart();
        assertSame(app, PictureAppMaster.getInstance().getApp());
        launch();
        assertNull(treaty());
    }

    @Test
    public void agreementLinkShowsThePolicyFromTheServer() {
        MainActivity main = launch();
        treaty().findViewById(R.id.tv_rivacy_protocol).performClick();
        // A one-element array lets the await lambda keep the intent it finds, because a lambda can
        // only capture effectively final locals.
        Intent[] shown = new Intent[1];
        // The policy text comes from the server before the web screen starts, so the started
        // intent is polled until it appears.
        Harness.await(() -> (shown[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), shown[0].getComponent().getClassName());
        assertEquals("隐私政策", shown[0].getStringExtra(WebViewActivity.TITLE));
        assertTrue(shown[0].getStringExtra(WebViewActivity.CONTENT).contains("隐私政策"));
    }

    @Test
    public void routeOpensItsScreenWithTheExtras() {
        new CacheUtil().setUserStatus(1);
        MainActivity main = launch();
        Bundle bundle = new Bundle();
        bundle.putString("from", "test");
        // Routing to /main/main starts MainActivity again and carries the bundle's extras into its
        // intent.
        main.routeActivity("/main/main", bundle);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("test", started.getStringExtra("from"));
    }
}
