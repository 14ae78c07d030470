/*
 * Shows a paged list of messages of type 3 in a pull-to-refresh list, with an empty-state layout
 * when the first page is empty. Opening the screen fetches page 1 and, in parallel, tells the
 * server to mark this type as read. A successful mark-read posts a GeneralMessageEvent on
 * EventBus. Refresh and load-more gestures both go through getMessageList, which shares the page
 * counter with the two gesture listeners. Pressing the hardware back key posts the same event
 * before closing.
 */
package com.ixvera.paintingandcalligraphy.ui.message.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.message.adapter.SystemMessageAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageActivity extends BaseActivity {
    private SystemMessageAdapter systemMessageAdapter;
    /**
     * Next page number to request: it is reset to 1 on refresh and advanced after every successful
     * list response.
     */
    private int page = 1;
    /**
     * Sent as the type parameter by both the list request and the mark-read request, so both calls
     * act on the same category.
     */
    private int type = 3;  //系统消息

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_platformmessage;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("系统消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(linearLayoutManager);
        systemMessageAdapter = new SystemMessageAdapter();
        rvContent.setAdapter(systemMessageAdapter);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes the success handler treat the response
                // as a full replacement rather than an append.
                page = 1;
                getMessageList();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here, so the request asks for whatever page the last success advanced
                // to.
                getMessageList();
            }
        });

        // Taps on system messages are accepted but do nothing.
        systemMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Both requests are asynchronous and neither waits for the other, so their responses can
        // arrive in any order.
        getMessageList();

        setMessageHasRead();
    }

    private void setMessageHasRead() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/message/read"))
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<PlatformMessageBean>() {
                    @Override
                    public void onSuccess(PlatformMessageBean result) {
                        // The event is posted only after the server accepts the mark-read call; a
                        // failure posts nothing.
                        EventBus.getDefault().post(new GeneralMessageEvent<Integer>(111));
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    private void getMessageList() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/message/listByType"))
                .addParam("pageNo", page)
                .addParam("type", type)
                .build()
                .getAsync(new ICallback<PlatformMessageBean>() {
                    @Override
                    public void onSuccess(PlatformMessageBean result) {
                        // Both indicators are ended whichever gesture started the request, since
                        // the handler cannot tell a refresh from a load-more.
                        sml.finishRefresh();
                        sml.finishLoadMore();

                        List<PlatformMessageBean.DataBean.RecordsBean> data = result.getData().getRecords();
                        // Page 1 replaces the shown list through addNewData; an empty or null
                        // first page hides the list and shows the empty layout instead.
                        if (page == 1) {
                            // 刷新
                            if (data != null && data.size() > 0) {
                                systemMessageAdapter.addNewData(data);
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            } else {
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (data != null) {
                            // 加载
                            systemMessageAdapter.addData(data);
                        }

                        // 判断是否显示加载
                        if (data != null && data.size() < 20) {
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);
                        }

                        // Advances even when the page came back empty; a failed request skips
                        // this, so the next attempt asks for the same page.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        // Shows the server's message; the page counter and list stay as they were.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the rl_back click, which only finishes, the hardware back key also posts the
        // event carrying 111 before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new GeneralMessageEvent<Integer>(111));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
