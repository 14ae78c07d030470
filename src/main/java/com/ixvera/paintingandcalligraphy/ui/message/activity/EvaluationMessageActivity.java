/*
 * Shows a paged list of messages of one fixed type in a pull-to-refresh RecyclerView and marks
 * that type as read on the server. initViewsAndEvents wires the adapter and the refresh listeners,
 * then starts the first page load and the mark-read request, and both run asynchronously. page is
 * state shared by the listeners and the list callback: refresh resets it to 1, each successful
 * response advances it, and load-more requests whatever value it holds. Tapping an item opens
 * either a work detail page or an artist home page, depending on what the item carries.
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
import com.ixvera.paintingandcalligraphy.ui.message.adapter.EvaluationMessageAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluationMessageActivity extends BaseActivity {
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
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

    /**
     * Next page to request. It starts at 1 and advances only in the success callback, so after a
     * failed load the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Sent as the "type" parameter of both the list request and the mark-read request, so both act
     * on the same category.
     */
    private int type=8;
    private EvaluationMessageAdapter evaluationMessageAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zan_mmessage;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("收到的点评");

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);
        evaluationMessageAdapter=new EvaluationMessageAdapter();
        rvContent.setAdapter(evaluationMessageAdapter);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before fetching so the response takes the page-1 branch and updates the
                // empty view instead of appending.
                page = 1;
                getMessageList();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not changed here, because it already points past the last loaded page;
                // for example, it is 2 after the first load.
                getMessageList();
            }
        });
        evaluationMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items with crafts info open that work by its id, and any other item opens the
                // artist home for its foreign id. Each id becomes a string by concatenation with
                // "".
                if(evaluationMessageAdapter.getData().get(position).getCraftsInfoVo()!=null){
                    Goto.goWorkDetail(mActivity,evaluationMessageAdapter.getData().get(position).getCraftsInfoVo().getId()+"");
                }else{
                    Goto.goArtistHome(mActivity,evaluationMessageAdapter.getData().get(position).getForeignId()+"");
                }

            }
        });

        getMessageList();
        // Runs alongside the list request, not after it; neither request waits for the other.
        setMessageHasRead();
    }

    private void setMessageHasRead() {

        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/message/read"))
                .addParam("type", type)
                .build().postAsync(new ICallback<PlatformMessageBean>() {
            @Override
            public void onSuccess(PlatformMessageBean data) {
                // Posted on the default EventBus only when the read request succeeds.
                EventBus.getDefault().post(new GeneralMessageEvent(111));
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // Only rl_back is bound to this handler. Unlike onKeyDown, it finishes without posting a
        // GeneralMessageEvent.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    private void getMessageList() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/message/listByType"))
                .addParam("pageNo", page)
                .addParam("type", type)
                .build().getAsync(new ICallback<PlatformMessageBean>() {
            @Override
            public void onSuccess(PlatformMessageBean data) {
                // Both loading indicators are stopped, whichever gesture started the request.
                sml.finishRefresh();
                sml.finishLoadMore();
                List<PlatformMessageBean.DataBean.RecordsBean> list = data.getData().getRecords();
                //刷新
                if (page == 1) {
                    // On page 1, a non-empty list goes through addNewData and the list is shown.
                    // An empty or null list hides the list and shows the empty layout without
                    // touching the adapter's data.
                    if (list != null && list.size() > 0) {
                        evaluationMessageAdapter.addNewData(list);
                        emptyLayout.setVisibility(View.GONE);
                        rvContent.setVisibility(View.VISIBLE);
                    } else {
                        rvContent.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else if (list != null) {
                    // Later pages are appended, and a null list on a later page leaves the adapter
                    // unchanged.
                    evaluationMessageAdapter.addData(list);
                }

                // Fewer than 20 records is taken as the last page: 7 records turns load-more off,
                // while 20 keeps it on. A null list also falls to the else branch and turns
                // load-more on.
                if (list != null && list.size() < 20) {
                    sml.setEnableLoadMore(false);
                } else {
                    sml.setEnableLoadMore(true);
                }
                // Advances after every successful response, empty ones included; after page 1
                // loads, it is 2.
                page++;
            }

            @Override
            public void onFail(int code, String msg) {

                sml.finishRefresh();
                sml.finishLoadMore();
                ToastUtils.show(mActivity, msg);
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the back key's down event. Returning true consumes the event, so
        // super.onKeyDown does not also handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new GeneralMessageEvent(111));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
