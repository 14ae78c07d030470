package com.ixvera.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvera.base.ui.WebViewActivity;
import com.ixvera.base.widget.zxing.ui.CaptureActivity;

/**
 * Opens the screens of the base library.
 */
public class BaseGoto {

    /**
     * Shows a page (an address) or a text (HTML) under the title, with the title bar colour and back
     * icon given, and dark or light status bar icons.
     */
    public static void toWebView(Activity activity, String title, String content, int colorRes, int iconRes, boolean darkFont) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.TITLE, title);
        intent.putExtra(WebViewActivity.CONTENT, content);
        intent.putExtra(WebViewActivity.COLOR, colorRes);
        intent.putExtra(WebViewActivity.ICON, iconRes);
        intent.putExtra(WebViewActivity.DARK_FONT, darkFont);
        activity.startActivity(intent);
    }

    /**
     * Opens the QR scanner; its result is posted as a CaptureActivity.QRCodeInfo carrying type.
     */
    public static void toScan(Activity activity, String type) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(CaptureActivity.TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void toDialMobile(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
