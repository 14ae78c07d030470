/*
 * Shows one consumption-record list, page by page, from /consume/consumeRecord/list. The list is
 * filtered by a type read from the fragment arguments and by an optional start and end time.
 * initViewsAndEvents wires two adapters and the pull-to-refresh layout, then loads the first page.
 * getList is the only loader: refresh, load-more and setDate all reach it after setting the shared
 * page counter. Types up to 3 render through the work adapter and higher types through the VIP
 * adapter, which is put onto the RecyclerView when page 1 arrives.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.MoreInfoPop;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.MyOnsumptionVipAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.MyOnsumptionWorkAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.ConsumeRecordsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyOnsumptionWorkFragment extends BaseFragment {

    /**
     * Each bound view is assigned in MyOnsumptionWorkFragment_ViewBinding and set back to null by
     * its unbind.
     */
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
     * 1-3 使用作品列表适配器，其余使用会员列表适配器
     */
    private int mType = 1;
    /**
     * Both adapters exist from the start, but only one is attached at a time, chosen by mType when
     * page 1 loads.
     */
    private MyOnsumptionWorkAdapter mMyOnsumptionWorkAdapter;
    private MyOnsumptionVipAdapter mMyOnsumptionVipAdapter;
    /**
     * Next page to request. Refresh and setDate reset it to 1 and each successful response
     * increments it, so it also decides whether a response replaces or appends.
     */
    private int page=1;
    /**
     * Date filters sent with every request; they stay empty strings until setDate is called.
     */
    private String startTime="";
    private String endTime="";

    @Override
    protected int getContentViewLayoutID() {
        // Same layout as MyTransferFragment, so both fragments bind the same view ids.
        return R.layout.frag_my_transfer;
    }

    /**
     * Left empty; all setup happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The "index" argument is read first because the VIP adapter takes the type in its
        // constructor on the next lines.
        mType=getArguments().getInt("index");
        mMyOnsumptionWorkAdapter=new MyOnsumptionWorkAdapter();
        mMyOnsumptionVipAdapter=new MyOnsumptionVipAdapter(mType);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        // The work adapter is attached before any data arrives; getList may later replace it with
        // the VIP adapter.
        rvContent.setAdapter(mMyOnsumptionWorkAdapter);
        mMyOnsumptionWorkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child clicks in the work list navigate only when the type is 2, passing the
                // record's data id and "2" to the filing-success screen; other types ignore the
                // click.
                if(mType==2){
                    ConsumeRecordsBean.DataBean.RecordsBean item = (ConsumeRecordsBean.DataBean.RecordsBean) adapter.getItem(position);
                    Goto.goFilingSuccess(mActivity,item.getDataId(),"2");
                }
            }
        });
        mMyOnsumptionVipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ConsumeRecordsBean.DataBean.RecordsBean item = (ConsumeRecordsBean.DataBean.RecordsBean) adapter.getItem(position);
                // The contact button asks for confirmation before dialing the service number, and
                // the more button opens a MoreInfoPop for the record, centered.
                switch (view.getId()){
                    case R.id.tv_contact_us:
                        showTwoDialog("联系客服", "确定拨打" + AccountManger.getInstance().getServiceMobile(), "取消", "立即拨打", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                BaseGoto.toDialMobile(mActivity, AccountManger.getInstance().getServiceMobile());
                            }

                            @Override
                            public void leftClick() {
                            }
                        });
                        break;
                    case R.id.tv_more:
                        new MoreInfoPop(mActivity,item).show(Gravity.CENTER);
                        break;
                }
            }
        });
        // Load-more reuses the current page counter, while refresh resets it to 1 so the response
        // replaces the list.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getList();
            }
        });
        // First load: page 1 with empty date filters.
        getList();
    }

    /**
     * A new date range restarts at page 1 so the filtered results replace the list instead of
     * being appended.
     */
    public void setDate(String stratTime,String endTime){
        this.startTime=stratTime;
        this.endTime=endTime;
        page=1;
        getList();
    }

    //消费记录入口列表
    private void getList() {
        // Sends pageNo, type, endTime and startTime; the callback below updates the list and the
        // paging state.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/consume/consumeRecord/list"))
                .addParam("pageNo", page)
                .addParam("type",mType)
                .addParam("endTime",endTime)
                .addParam("startTime",startTime)
                .build()
                .getAsync(new ICallback<ConsumeRecordsBean>() {
                    @Override
                    public void onSuccess(ConsumeRecordsBean bean) {
                        // Both finish calls run whichever gesture started the load, so the active
                        // indicator always stops.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        List<ConsumeRecordsBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        // Page 1 replaces the adapter content and switches between list and empty
                        // view; later pages only append and leave visibility alone.
                        if(page==1){
                            if(records!=null&&records.size()>0){
                                if(mType<=3){
                                    mMyOnsumptionWorkAdapter.addNewData(records);
                                    // Setting the adapter again here is what moves the
                                    // RecyclerView to the VIP adapter for types above 3.
                                    rvContent.setAdapter(mMyOnsumptionWorkAdapter);
                                }else{
                                    mMyOnsumptionVipAdapter.addNewData(records);
                                    rvContent.setAdapter(mMyOnsumptionVipAdapter);
                                }
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            }else{
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }else{
                            if(mType<=3){
                                mMyOnsumptionWorkAdapter.addData(records);
                            }else{
                                mMyOnsumptionVipAdapter.addData(records);
                            }
                        }
                        // A response shorter than 20 counts as the last page: 20 records keep
                        // load-more enabled, 12 records disable it.
                        if(records==null||records.size()<20){
                            srlRefresh.setEnableLoadMore(false);
                        }else{
                            srlRefresh.setEnableLoadMore(true);
                        }
                        // Advances after every success, so after a refresh loads page 1 the next
                        // load-more asks for page 2.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The page counter is left unchanged on failure, so a retry asks for the
                        // same page; the server message is shown as a toast.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter when the view is destroyed; the null check covers a view that was
        // never bound.
        if(rvContent!=null){
            rvContent.setAdapter(null);
        }
    }
}
