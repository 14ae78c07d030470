/*
 * Builds its screen entirely from the extras that BaseGoto.toWebView writes under the keys below.
 * It colours the status bar and the title bar, sets the back icon and title, and then loads either
 * an address or an HTML string into the WebView.
 */
package com.ixvera.base.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.base.R;
import com.ixvera.base.utils.StatusBarUtils;

/**
 * Shows a page (when given an address) or a text (HTML) under a title bar.
 */
public class WebViewActivity extends QuickActivity {
    /**
     * These keys must match the extras written by the caller; an absent extra falls back to the
     * default given when it is read.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String COLOR = "color";
    public static final String ICON = "icon";
    public static final String DARK_FONT = "darkFont";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        // The COLOR extra is a colour resource id; it is resolved once to a colour value and used
        // for both the status bar and the title bar.
        int color = ContextCompat.getColor(this, getIntent().getIntExtra(COLOR, 0));
        // With no DARK_FONT extra, dark status bar icons are used.
        StatusBarUtils.setStatusBarColor(this, color, getIntent().getBooleanExtra(DARK_FONT, true));
        findViewById(R.id.rl_web_title).setBackgroundColor(color);
        ImageView back = findViewById(R.id.img_web_back);
        back.setImageResource(getIntent().getIntExtra(ICON, 0));
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_web_title)).setText(getIntent().getStringExtra(TITLE));

        WebView webView = findViewById(R.id.web_content);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String content = getIntent().getStringExtra(CONTENT);
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            webView.loadUrl(content);
        } else {
            // Null or empty content shows an empty page.
            webView.loadDataWithBaseURL(null, TextUtils.isEmpty(content) ? "" : content, "text/html", "utf-8", null);
        }
    }
}
