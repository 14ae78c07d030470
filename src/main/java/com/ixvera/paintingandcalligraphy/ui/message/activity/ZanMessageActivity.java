/*
 * Shows the paged list of received likes for message type 7, loaded into a RecyclerView inside a
 * SmartRefreshLayout. initViewsAndEvents sets up the list, pull-to-refresh, load-more and item
 * taps, then requests the first page and, in parallel, marks this message type as read. The page
 * field is state shared by both listeners and the response handler: refresh resets it to 1, and
 * each successful response advances it. After marking as read succeeds, and when the back key is
 * pressed, a GeneralMessageEvent with code 111 is posted on the default EventBus.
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
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.message.adapter.ZanMessageAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZanMessageActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.center_title)
    TextView center_title;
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
    /**
     * One-based number of the next page to request; it changes only on refresh or after a
     * successful response.
     */
    private int page = 1;
    /**
     * Sent as the type parameter to both the list request and the mark-as-read request, so both
     * act on the same category.
     */
    private int type = 7;

    private ZanMessageAdapter zanMessageAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zan_mmessage;
    }

    @Override
    protected void initViewsAndEvents() {
        center_title.setText("收到的赞");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(linearLayoutManager);
        zanMessageAdapter = new ZanMessageAdapter();
        rvContent.setAdapter(zanMessageAdapter);

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes the success handler take its first-page
                // branch, including the empty-state check.
                page = 1;
                getMessageList();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: the previous successful response already advanced page to the
                // next one.
                getMessageList();
            }
        });
        zanMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's data directly; the tapped record's
                // getCraftsInfoVo() must be non-null, and its id is turned into a string by
                // concatenation.
                List<PlatformMessageBean.DataBean.RecordsBean> lists = zanMessageAdapter.getData();
                Goto.goWorkDetail(mActivity, lists.get(position).getCraftsInfoVo().getId() + "");

            }
        });
        // The list load and the read request run independently, and their responses may arrive in
        // either order.
        getMessageList();
        setMessageHasRead();
    }

    /**
     * 设置已读
     */

    private void setMessageHasRead() {
        // Sent with postAsync, unlike the list request. A failure is silently ignored, so the
        // message type simply stays unread.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/message/read"))
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<PlatformMessageBean>() {
                    @Override
                    public void onSuccess(PlatformMessageBean data) {
                        EventBus.getDefault().post(new GeneralMessageEvent<>(111));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // rl_back is the only bound id, so every click reaching here closes the screen without
        // posting the refresh event that the back key sends.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 获取消息列表
     */

    private void getMessageList() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/message/listByType"))
                .addParam("pageNo", page)
                .addParam("type", type)
                .build()
                .getAsync(new ICallback<PlatformMessageBean>() {
                    @Override
                    public void onSuccess(PlatformMessageBean data) {
                        // Both indicators are stopped whichever gesture started the request, since
                        // one handler serves refresh and load-more.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        // getData() is dereferenced without a check, while a null records list is
                        // handled below.
                        List<PlatformMessageBean.DataBean.RecordsBean> lists = data.getData().getRecords();
                        // On the first page the records go to addNewData; later pages append with
                        // addData. An empty or null first page hides the list and shows the empty
                        // layout.
                        if (page == 1) {
                            if (lists != null && lists.size() > 0) {
                                zanMessageAdapter.addNewData(lists);
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            } else {
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (lists != null) {
                            zanMessageAdapter.addData(lists);
                        }
                        // A page shorter than 20 is treated as the last one. For example, 20
                        // records keep load-more on, while 13 turn it off. A null list falls to
                        // the else branch and keeps load-more on.
                        if (lists != null && lists.size() < 20) {
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);
                        }
                        // Runs even for empty results. For example, a refresh loads page 1 and
                        // leaves page at 2, so the next load-more asks for pageNo 2.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // page is left unchanged on failure, so the next load-more retries the
                        // same page.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is caught. Returning true consumes it, so the default
        // back handling in super never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new GeneralMessageEvent<>(111));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
