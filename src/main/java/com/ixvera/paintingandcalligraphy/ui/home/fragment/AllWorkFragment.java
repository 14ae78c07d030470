/*
 * Shows a paged list of works for the user id passed in the fragment arguments, fetched from the
 * crafts list endpoint twenty at a time. initViewsAndEvents builds two adapters, and every
 * response fills both, so setView can switch between the picture list and the no-picture list
 * without a new request. Pull-to-refresh resets the shared page counter, load-more reuses it, and
 * each successful response advances it. Page one also posts the total count under event code 113.
 * An event with code 115 carrying a work's detail updates that work's like flag and count in the
 * picture adapter.
 */
package com.ixvera.paintingandcalligraphy.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.HomeWorkListAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SearchWorkNoPicAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllWorkFragment extends BaseFragment {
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

    /**
     * User id read from the "id" argument and sent as userId on every list request.
     */
    private String mId;
    private HomeWorkListAdapter mAllWorkAdapter;
    private SearchWorkNoPicAdapter mSearchWorkNoPicAdapter;
    /**
     * Current display mode: "1" shows mAllWorkAdapter and any other value shows
     * mSearchWorkNoPicAdapter. getWorkData reads it again so that a reload reattaches the adapter
     * matching the last setView call.
     */
    private String mShowType = "1";
    /**
     * Next page to request, starting at 1. Only onRefresh resets it and only a successful response
     * advances it, so after a failure the next load-more asks for the same page again.
     */
    private int page = 1;
    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle.
        mId = bundle.getString("id");
        mAllWorkAdapter = new HomeWorkListAdapter();
        mSearchWorkNoPicAdapter = new SearchWorkNoPicAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        // The picture adapter is attached first, matching the default mode "1".
        rvContent.setAdapter(mAllWorkAdapter);
        // Only taps on the ll_item child of a row open the work's detail page, using the id of the
        // record at the tapped position.
        mAllWorkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeWorkListBean.DataBean.RecordsBean item = (HomeWorkListBean.DataBean.RecordsBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_item) {
                    Goto.goWorkDetail(getContext(),item.getId());
                }
            }
        });
        // The no-picture adapter holds the same record type, so it uses the same cast and the same
        // detail navigation.
        mSearchWorkNoPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeWorkListBean.DataBean.RecordsBean item = (HomeWorkListBean.DataBean.RecordsBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_item) {
                    Goto.goWorkDetail(getContext(),item.getId());
                }
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves page unchanged because it already holds the next page number
                // after the last successful response.
                getWorkData();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list with addNewData instead of
                // appending.
                page = 1;
                getWorkData();

            }
        });
        // Initial fetch of page 1.
        getWorkData();
    }

    /**
     * 设置视图显示模式，默认是列表
     * @param type
     */
    public void setView(String type) {
        // Only swaps which adapter is attached, and both adapters already hold the same records,
        // so no request is made. The mode is stored so that the page-one branch of getWorkData
        // reattaches the same adapter after a refresh.
        mShowType = type;
        if ("1".equals(mShowType)) {
            rvContent.setAdapter(mAllWorkAdapter);
        } else {
            rvContent.setAdapter(mSearchWorkNoPicAdapter);
        }
    }

    private void getWorkData() {
        // artistName, huntKey and number are sent empty and recommend is sent as "0", so only
        // userId and pageNo change between calls. The pageSize of 20 must match the size check in
        // onSuccess.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/index/craftsList"))
                .addParam("artistName","")
                .addParam("huntKey","")
                .addParam("number","")
                .addParam("userId", mId)
                .addParam("recommend","0")
                .addParam("pageNo",page)
                .addParam("pageSize","20")
                .build()
                .getAsync(new ICallback<HomeWorkListBean>() {
                    @Override
                    public void onSuccess(HomeWorkListBean data) {
                        // Both finish calls run on every success so that neither the refresh
                        // header nor the load-more footer keeps spinning.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        // records may be null, and the branches below treat null apart from an
                        // empty list.
                        List<HomeWorkListBean.DataBean.RecordsBean> recordsList = data.getData().getRecords();
                        if (page == 1) {
                            // The total is posted only for page 1, before the emptiness check, so
                            // listeners receive it even when the list is empty.
                            EventBus.getDefault().post(new GeneralMessageEvent<>(113, data.getData().getTotal()));
                            if (recordsList != null && recordsList.size() > 0) {
                                mAllWorkAdapter.addNewData(recordsList);
                                mSearchWorkNoPicAdapter.addNewData(recordsList);
                                // The adapter is reattached after new data arrives, following
                                // mShowType.
                                if ("1".equals(mShowType)) {
                                    rvContent.setAdapter(mAllWorkAdapter);
                                } else {
                                    rvContent.setAdapter(mSearchWorkNoPicAdapter);
                                }
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            } else {
                                // An empty or null first page hides the list and shows the empty
                                // layout.
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (recordsList != null) {
                            // Later pages append to both adapters. A null list appends nothing,
                            // but page still advances below.
                            mAllWorkAdapter.addData(recordsList);
                            mSearchWorkNoPicAdapter.addData(recordsList);
                        }
                        // A short page ends paging. With 20 per page, a response of 13 records
                        // disables load-more, while exactly 20 keeps it on. A null list falls to
                        // the else branch and leaves load-more enabled.
                        if (recordsList != null && recordsList.size() < 20) {
                            srlRefresh.setEnableLoadMore(false);
                        } else {
                            srlRefresh.setEnableLoadMore(true);
                        }
                        // Example: after page 1 succeeds, page becomes 2, so the next load-more
                        // requests pageNo 2.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure page and the current list stay unchanged, and only a toast
                        // with the server message is shown.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_my_all_work;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rvContent != null) {
            // Detaching the adapter cuts the link between the adapters, which the fragment keeps,
            // and the destroyed view.
            rvContent.setAdapter(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        // Only code 115 is handled. Its content is cast to WorkDetailBean.DataBean, so any other
        // content type sent under that code would throw.
        switch (event.getCode()) {
            case 115:
                WorkDetailBean.DataBean data = (WorkDetailBean.DataBean) event.getContent();
                // Searches the picture adapter's list for a record with the same id. The first
                // match is updated and the method returns, so at most one row changes.
                for (int i = 0; i < mAllWorkAdapter.getItemCount(); i++) {
                    if (data.getId().equals(mAllWorkAdapter.getData().get(i).getId())) {
                        mAllWorkAdapter.getData().get(i).setLikeFlag(data.getLikeFlag());
                        // The count moves by one in the direction of the new flag: a flag of 1 on
                        // a total of 7 gives 8, and any other flag gives 6.
                        if (data.getLikeFlag() == 1) {
                            mAllWorkAdapter.getData().get(i).setLikeTotal(mAllWorkAdapter.getData().get(i).getLikeTotal()+1);
                        } else {
                            mAllWorkAdapter.getData().get(i).setLikeTotal(mAllWorkAdapter.getData().get(i).getLikeTotal()-1);
                        }
                        mAllWorkAdapter.notifyItemChanged(i);
                        return;
                    }
                }
                break;
        }
    }
}
