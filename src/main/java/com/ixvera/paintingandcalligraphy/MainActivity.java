package com.ixvera.paintingandcalligraphy;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.dialog.UserTreatyDialog;
import com.ixvera.paintingandcalligraphy.ui.home.HomeFragment;
import com.ixvera.paintingandcalligraphy.ui.message.fragment.MessageFragment;
import com.ixvera.paintingandcalligraphy.ui.mine.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen the app starts on: the home, message and mine pages as tabs. On the first start it
 * asks the user to agree to the user agreement and the privacy policy. It keeps the number of
 * unread messages (SP isShowRedPoint) that the home and mine pages show on their badge.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity {
    private Fragment[] pages;
    private TextView[] tabs;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    /**
     * On the first start the pages come only after 同意 and initSdk: their images use Glide, and
     * Glide.init in initSdk only takes effect before Glide is first used.
     */
    @Override
    protected void initViewsAndEvents() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_message),
                findViewById(R.id.tv_tab_mine)};
        CacheUtil cacheUtil = new CacheUtil();
        if (cacheUtil.getUserStatus() == 1) {
            createPages();
        } else {
            new UserTreatyDialog(this, () -> {
                cacheUtil.setUserStatus(1);
                ((AppApplication) getApplication()).initSdk();
                createPages();
            }).show();
        }
    }

    private void createPages() {
        pages = new Fragment[]{new HomeFragment(), new MessageFragment(), new MineFragment()};
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showPage(index));
            // a page the screen kept when it was recreated stays
            Fragment kept = fragmentManager.findFragmentByTag(pages[i].getClass().getName());
            if (kept == null) {
                transaction.add(R.id.fl_content, pages[i], pages[i].getClass().getName());
            } else {
                pages[i] = kept;
            }
            transaction.hide(pages[i]);
        }
        transaction.commitNow();
        showPage(0);
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.theme : R.color.color_999999));
        }
        transaction.commit();
    }

    /**
     * 109: the home page is shown; 111: messages were read. Either way the unread count is asked
     * for again, stored, and event 110 tells the pages to show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        if ((event.getCode() == 109 || event.getCode() == 111) && AccountManger.getInstance().isLogin()) {
            getUnreadCount();
        }
    }

    private void getUnreadCount() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_MESSAGE_NOREAD))
                .build().getAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> response) {
                        SPUtils.getInstance().put(mActivity, "isShowRedPoint",
                                response.data == null ? "0" : response.data);
                        EventBus.getDefault().post(new GeneralMessageEvent<>(110));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
