/*
 * Shows paged comments for the item whose id arrives in the fragment arguments, twenty per
 * request, with pull-to-refresh and load-more sharing one page counter. Tapping a comment's like
 * count toggles the like on screen at once and sends the matching request to the like endpoint.
 * The result of that request only produces a toast. Event code 117 starts an automatic refresh
 * that reloads from page 1.
 */
package com.ixvera.paintingandcalligraphy.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.WorkCommentAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.CommentListBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rl_comment_view)
    RelativeLayout rlCommentView;

    private String mId;
    private WorkCommentAdapter mCommentAdapter;
    /**
     * Next page to request. onRefresh resets it to 1, and only a successful response advances it.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        rlCommentView.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        // Used as dataId for the comment list. The arguments bundle must exist.
        mId = bundle.getString("id");
        mCommentAdapter = new WorkCommentAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommentListBean.DataBean.RecordsBean item = (CommentListBean.DataBean.RecordsBean) adapter.getItem(position);
                // The item's flag and count change as soon as the request is sent. The request's
                // outcome only shows a toast and does not touch the item.
                if (view.getId() == R.id.tv_zan_num) {//点赞或取消点赞
                    // A liked comment (flag 1) sends type "2" and lowers the total by one, for
                    // example from 5 to 4. Otherwise type "1" is sent and the total rises from 5
                    // to 6. dataType "2" is sent in both cases.
                    if (item.getLikeFlag() == 1) {
                        addLike(item.getId(),"2","2");
                        item.setLikeTotal(item.getLikeTotal()-1);
                        item.setLikeFlag(0);
                    } else {
                        addLike(item.getId(),"2","1");
                        item.setLikeTotal(item.getLikeTotal()+1);
                        item.setLikeFlag(1);
                    }
                    // Redraws the whole list, not just the tapped row.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCommentList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess replace the list rather than append to it.
                page = 1;
                getCommentList();
            }
        });
        getCommentList();
    }

    private void getCommentList() {
        // dataId and type "1" select which comments are listed. The pageSize of 20 matches the
        // short-page check in onSuccess.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/comment/pageList"))
                .addParam("pageNo",page)
                .addParam("pageSize","20")
                .addParam("dataId",mId)
                .addParam("type","1")
                .build()
                .getAsync(new ICallback<CommentListBean>() {
                    @Override
                    public void onSuccess(CommentListBean data) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        List<CommentListBean.DataBean.RecordsBean> recordsList = data.getData().getRecords();
                        // Page 1 replaces the list, or shows the empty layout when there are no
                        // records. Later pages append.
                        if (page == 1) {
                            if (recordsList != null && recordsList.size() > 0) {
                                mCommentAdapter.addNewData(recordsList);
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            } else {
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (recordsList != null) {
                            mCommentAdapter.addData(recordsList);
                        }
                        // Fewer than 20 records, such as 8, disables load-more. A full page or a
                        // null list leaves load-more enabled.
                        if (recordsList != null && recordsList.size() < 20) {
                            srlRefresh.setEnableLoadMore(false);
                        } else {
                            srlRefresh.setEnableLoadMore(true);
                        }
                        // After page 1 loads, page is 2, which is the page the next load-more
                        // requests.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure leaves page and the list unchanged, so the next load-more
                        // retries the same page.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    private void addLike(String id, String dataType, String type) {
        // Sent as a POST, with setLoading(true) on this call unlike the list request. dataType and
        // type come from the click handler.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/like/handleLike"))
                .addParam("dataId",id)
                .addParam("dataType",dataType)
                .addParam("type",type)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        // Only shows the server's message, because the click handler has already
                        // updated the item.
                        ToastUtils.show(mActivity,data.getMsg());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_artist_comment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter from the destroyed view while the fragment keeps mCommentAdapter.
        if (rvContent != null) {
            rvContent.setAdapter(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        // Only code 117 is handled. autoRefresh fires onRefresh, which resets page to 1 and
        // reloads the list.
        switch (event.getCode()) {
            case 117:
                srlRefresh.autoRefresh();
                break;
        }
    }
}
