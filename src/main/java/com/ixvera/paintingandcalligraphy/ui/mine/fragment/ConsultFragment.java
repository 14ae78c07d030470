/*
 * Shows one side's consultations from /consult/list in pages and marks unread ones read through
 * /consult/readRecord. initViewsAndEvents reads the tab index, wires the adapter and refresh
 * layout, and loads the first page. getList shares the page counter with the refresh listener,
 * which resets it to 1, and with load more, which keeps it. The counter advances after each
 * successful load. readRecord updates the tapped bean in place so its row redraws as read.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.MyConsultAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.ConsultListBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * One tab of MyConsultActivity: argument "index" 1 the consultations I made (我咨询的), 2 those made
 * to me (咨询我的), sent as "flag". Tapping an unread one marks it read; tapping the applicant
 * offers to call them.
 */
public class ConsultFragment extends BaseFragment {
    private int mIndex;
    /**
     * Next page to request. It is 1 for a first load, then one past the last page received. A
     * failure leaves it unchanged, so load more asks for the same page again.
     */
    private int page = 1;
    private MyConsultAdapter mAdapter;
    private SmartRefreshLayout srlRefresh;
    private RecyclerView rvContent;
    /**
     * Shown instead of the list when the first page comes back empty.
     */
    private View emptyLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_my_transfer;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Arguments must be set: without them this throws, and a missing "index" key gives 0.
        mIndex = getArguments().getInt("index");
        srlRefresh = view.findViewById(R.id.srl_refresh);
        rvContent = view.findViewById(R.id.rv_content);
        emptyLayout = view.findViewById(R.id.empty_layout);
        mAdapter = new MyConsultAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mAdapter);
        // The phone tap is checked first, so tapping the name on an unread row offers the call
        // without marking the row read.
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            ConsultListBean.DataBean.RecordsBean bean = mAdapter.getItem(position);
            if (v.getId() == R.id.tv_apply_name) {
                showTwoDialog("提示", "确定拨打电话" + bean.getMobile() + "？", "取消", "确认", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        BaseGoto.toDialMobile(getContext(), bean.getMobile());
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            } else if (bean.getFlag() == 2 && "0".equals(bean.getReadFlag())) {
                // Only records made to me (flag 2) with readFlag "0" are reported. A tap on any
                // other part of other rows does nothing.
                readRecord(bean, position);
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so onSuccess replaces the rows instead of appending
                // them.
                page = 1;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/consult/list"))
                .addParam("pageNo", page)
                .addParam("flag", mIndex)
                .build()
                .getAsync(new ICallback<ConsultListBean>() {
                    @Override
                    public void onSuccess(ConsultListBean bean) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        List<ConsultListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        // page is read before it is incremented, so 1 means this response is the
                        // first page. For example, after a refresh the rows are replaced and the
                        // empty state is decided, while a load more with page 3 appends.
                        if (page == 1) {
                            mAdapter.addNewData(records);
                            boolean empty = records == null || records.isEmpty();
                            emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                            rvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
                        } else {
                            mAdapter.addData(records);
                        }
                        // Load more stays on only while a page comes back full. For example, 20
                        // rows enable it, while 7 rows or null records disable it.
                        srlRefresh.setEnableLoadMore(records != null && records.size() >= 20);
                        // Advanced only on success, after the full-page check.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    private void readRecord(ConsultListBean.DataBean.RecordsBean bean, int position) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/consult/readRecord"))
                .addParam("id", bean.getId())
                .build()
                .postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        // The local bean is changed in place instead of reloading the list. The
                        // row at the position captured at tap time is then redrawn.
                        bean.setReadFlag("1");
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
