/*
 * Lists the user's message categories from URL_MY_MESSAGE and sends each tap to the screen for its
 * type. initViewsAndEvents builds the list and refresh layout and then loads once. A pull to
 * refresh, or a GeneralMessageEvent with code 111 when EventBus delivers one, loads again. Each
 * load ends the refresh animation whether it succeeds or fails.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.EvaluationMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.PlatformMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.SystemMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.TransferMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.message.activity.ZanMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.MyMessageAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyMessageListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的消息: one row per message type with its last message and unread count; a row opens the
 * list of that type, which marks it read.
 */
public class MyMessageActivity extends BaseActivity {

    /**
     * Kept as a field because both load callbacks must end its refresh state.
     */
    private SmartRefreshLayout sml;
    private MyMessageAdapter myMessageAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_platformmessage;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的消息");
        sml = findViewById(R.id.sml);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        myMessageAdapter = new MyMessageAdapter();
        rvContent.setAdapter(myMessageAdapter);
        // No page is requested, so load more is off and a refresh is the only way to reload.
        sml.setEnableLoadMore(false);
        sml.setOnRefreshListener(refreshLayout -> getMessageList());
        myMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 1 平台公告, 3 系统通知, 7 收到的赞, 8 收到的点评; 4, 5, 6 and 9 are notices of one screen
            int type = myMessageAdapter.getData().get(position).getType();
            // Types not listed, for example 4, go to TransferMessageActivity. Every target screen
            // gets the type as its "type" extra.
            Class<?> screen = type == 1 ? PlatformMessageActivity.class
                    : type == 3 ? SystemMessageActivity.class
                    : type == 7 ? ZanMessageActivity.class
                    : type == 8 ? EvaluationMessageActivity.class : TransferMessageActivity.class;
            // The same Intent shape is used for every screen, so the target decides how to use the
            // type.
            Intent intent = new Intent(mActivity, screen);
            intent.putExtra("type", type);
            startActivity(intent);
        });
        getMessageList();
    }

    /**
     * 111: messages were read, so the unread counts are asked for again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        if (event.getCode() == 111) {
            getMessageList();
        }
    }

    private void getMessageList() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_MY_MESSAGE))
                .build().getAsync(new ICallback<MyMessageListBean>() {
                    @Override
                    public void onSuccess(MyMessageListBean data) {
                        sml.finishRefresh();
                        // The refresh ends before the rows are set from data.getData() as given.
                        myMessageAdapter.addNewData(data.getData());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure only ends the spinner and shows the message. The previous rows
                        // stay, so a failed refresh never blanks the list.
                        sml.finishRefresh();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
