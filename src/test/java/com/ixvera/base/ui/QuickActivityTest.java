/*
 * Robolectric tests of two QuickActivity features, each run from a CaptureActivity host screen.
 * One starts the web view screen through BaseGoto.toWebView and checks that the title and HTML
 * arrive. The other shows the two-button dialog and checks that a press calls the matching
 * listener method and closes the dialog.
 */
package com.ixvera.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.R;
import com.ixvera.base.widget.zxing.ui.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickActivityTest {

    @Test
    public void webViewShowsTheTextAndTitleItWasGiven() {
        Activity from = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        BaseGoto.toWebView(from, "隐私政策", "<p>我们保护您的隐私</p>", android.R.color.white, 0, true);
        // Robolectric records the started Intent instead of launching it, so the test builds
        // WebViewActivity from that Intent by hand.
        Intent intent = shadowOf(from).getNextStartedActivity();

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        WebView webView = web.findViewById(R.id.web_content);
        // The shadow records the last loadDataWithBaseURL call, so the HTML is compared exactly as
        // it was passed.
        assertEquals("<p>我们保护您的隐私</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void twoButtonDialogCallsTheListenerOfTheButtonPressed() {
        // Assigned to a QuickActivity variable, so CaptureActivity must be one of its subclasses.
        QuickActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // Records which callbacks ran; only "right" is expected after the right button is pressed.
        StringBuilder calls = new StringBuilder();
        activity.showTwoDialog("提示", "确定删除该地址？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
                calls.append("left");
            }

            @Override
            public void rightClick() {
                calls.append("right");
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该地址？", ((TextView) dialog.findViewById(R.id.txt_tips)).getText().toString());
        dialog.findViewById(R.id.btn_right).performClick();
        assertEquals("right", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
