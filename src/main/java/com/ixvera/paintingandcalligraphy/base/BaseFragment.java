package com.ixvera.paintingandcalligraphy.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The base of the app's pages: it shows getContentViewLayoutID(), binds the views, registers the
 * pages that subscribe to events, hands over to initViewsAndEvents(), and calls lazyInit() the
 * first time the page is shown.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;
    private View rootView;
    private Bundle savedState;
    private boolean lazyInitDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        lazyInitDone = false;
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        startLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        startLazyInit();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    /**
     * Runs once, when the page is first shown to the user.
     */
    public abstract void lazyInit(View view, Bundle savedInstanceState);

    /**
     * Events for a page that subscribes to any kind of event.
     */
    public void onEventMainThread(Object message) {
    }

    private void startLazyInit() {
        if (!lazyInitDone && isResumed() && !isHidden()) {
            lazyInitDone = true;
            lazyInit(rootView, savedState);
        }
    }

    private boolean hasSubscriber() {
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public void showTwoDialog(String title, String content, String left, String right, QuickActivity.IDialogListener listener) {
        ((QuickActivity) mActivity).showTwoDialog(title, content, left, right, listener);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation(mActivity);
    }
}
