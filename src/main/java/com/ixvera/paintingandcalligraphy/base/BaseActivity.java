package com.ixvera.paintingandcalligraphy.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.paintingandcalligraphy.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The base of the app's screens: it reads the intent, shows getContentViewLayoutID(), binds the
 * views, sets the status bar, registers the screens that subscribe to events, and then hands over
 * to initViewsAndEvents().
 */
public abstract class BaseActivity extends QuickActivity {
    protected Activity mActivity;
    /**
     * The saved state the screen was created with, null on a first start.
     */
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        bundle = savedInstanceState;
        Intent intent = getIntent();
        if (intent != null) {
            getIntentData(intent);
            if (intent.getExtras() != null) {
                getBundleData(intent.getExtras());
            }
        }
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        if (setStatusBarTrans()) {
            StatusBarUtils.translucentStatusBar(this, true, true);
        } else {
            StatusBarUtils.setStatusBarColor(this, Color.WHITE, true);
        }
        initOtherView();
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * Reads what the starting screen put in the intent.
     */
    protected void getIntentData(Intent intent) {
    }

    /**
     * Reads the extras of the intent as one bundle (ARouter navigation hands them over this way).
     */
    protected void getBundleData(Bundle bundle) {
    }

    /**
     * True for a screen drawn under a transparent status bar; the others get a white one.
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    /**
     * For a screen that makes room for the status bar itself; runs once the views are bound.
     */
    protected void initOtherView() {
    }

    /**
     * For a screen that needs the signed-in user before it starts.
     */
    protected void initPUserInfo() {
    }

    /**
     * Screens with an @Subscribe method receive events while they exist.
     */
    protected boolean isUseEventBus() {
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the content run under a transparent status bar, with dark or light icons.
     */
    protected void initStatusBar(boolean darkFont) {
        StatusBarUtils.translucentStatusBar(this, true, darkFont);
    }

    /**
     * Shows the title in the title bar (include_title_bar); its back button closes the screen
     * unless the screen handles it itself.
     */
    protected void initTitle(String title) {
        TextView centerTitle = findViewById(R.id.center_title);
        if (centerTitle != null) {
            centerTitle.setText(title);
        }
        View back = findViewById(R.id.rl_back);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts the picture on the left of the text, at its own size.
     */
    public void setDrawableLeft(int drawableRes, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Opens the screen behind an ARouter path.
     */
    public void routeActivity(String path) {
        routeActivity(path, null);
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(this);
    }
}
