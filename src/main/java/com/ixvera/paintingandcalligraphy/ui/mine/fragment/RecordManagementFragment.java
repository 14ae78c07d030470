/*
 * Shows a paged, pull-to-refresh list of filing records from the server, with an empty-state view,
 * and lets the user act on each record. The auditFlag string picks the mode: "0" lists the user's
 * own records and "1" is the admin audit view. The mode changes the detail route, what the submit
 * and delete buttons do, and which delete endpoint is called. The shared page counter drives
 * paging: callers reset it to 1 before calling getList, and getList increments it after each
 * successful load, so load-more simply calls getList again. Audit and delete calls do not touch
 * the list themselves; on success they post an EventBus event instead.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.RejectPop;
import com.ixvera.paintingandcalligraphy.ui.home.model.WaitPayOrderBean;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.RecordManagementAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RecordManagementBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 备案管理
 */
public class RecordManagementFragment extends BaseFragment {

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
     * Created in initViewsAndEvents; setType dereferences it, so setType may run only after the
     * views are initialized.
     */
    private RecordManagementAdapter mRecordManagementAdapter;
    // 列表状态筛选，取自参数 index
    private int mType = 99;
    /**
     * Next page number to request. A value of 1 means the response replaces the list; after the
     * first successful load it is 2.
     */
    private int page = 1;
    /**
     * Compared against "1" and "0" throughout; the argument read in initViewsAndEvents overwrites
     * this default.
     */
    private String auditFlag = "0";

    /**
     * Switches mode: resets paging, tells the adapter the new mode so rows can render for it, then
     * reloads from page 1.
     */
    public void setType(String auditFlag) {
        this.auditFlag = auditFlag;
        this.page = 1;
        this.mRecordManagementAdapter.setType(auditFlag);
        getList();
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // With page set back to 1, getList treats the response as a first page, replacing the data
        // and toggling the empty view.
        this.page = 1;
        getList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_my_transfer;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

        // If "auditFlag" is absent, getString returns null; every check uses
        // "1".equals(auditFlag), so a null behaves like own-records mode. mType is later sent as
        // the "state" query parameter.
        mType = getArguments().getInt("index");
        auditFlag = getArguments().getString("auditFlag");

        mRecordManagementAdapter = new RecordManagementAdapter(auditFlag);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mRecordManagementAdapter);

        mRecordManagementAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecordManagementBean.DataBean.RecordsBean bean = (RecordManagementBean.DataBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    // The detail screen gets "1" only for a record in state 0 viewed in audit
                    // mode; any other state or mode gets "0".
                    case R.id.rl_item:
                        //跳转备案详情
                        Goto.goFilingDetails(mActivity, bean.getId() + "", "1".equals(auditFlag) && bean.getState() == 0 ? "1" : "0");

                        break;
                    case R.id.tv_submit:
                        // In audit mode, confirming approves the record with an empty reason.
                        if ("1".equals(auditFlag)) {// 管理员同意本次备案
                            showTwoDialog("提示", "确定同意本次备案？", "取消", "确认", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // 管理员同意本次备案
                                    agreeFiling(bean.getId(), "", "1");
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
                        } else {
                            // In own-records mode only state-2 records react, by first checking
                            // for an unpaid order; taps on other states do nothing.
                            if (bean.getState() == 2) {
                                // 查询待支付的订单信息
                                getNeedPayInfo(bean);
                            }
                        }
                        break;
                    case R.id.tv_delete:
                        // The reject popup appears only for state-0 records in audit mode. Every
                        // other case, including audit-mode records in other states, goes to the
                        // delete confirmation, and deleteFiling then picks its endpoint by
                        // auditFlag.
                        if ("1".equals(auditFlag) && bean.getState() == 0) {// 管理员驳回备案
                            // 驳回弹窗
                            new RejectPop(getContext(), new RejectPop.RejectListener() {
                                @Override
                                public void reject(String reason) {
                                    // 管理员驳回备案
                                    agreeFiling(bean.getId(), reason, "2");
                                }
                            }).show();
                        } else {
                            showTwoDialog("提示", "确定删除备案记录？", "取消", "确认", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // 删除备案记录
                                    deleteFiling(bean.getId());
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
                        }
                        break;
                }
            }
        });

        // Pull-to-refresh restarts from page 1, so the next response replaces the list.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        // Load-more leaves page alone; getList already advanced it after the previous success.
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }
        });

        // First load, with page still 1.
        getList();
    }

    /**
     * 管理员-同意/拒绝备案
     *
     * @param id           备案id
     * @param rejectCause  驳回原因
     * @param state        1同意 2驳回
     */
    private void agreeFiling(String id, String rejectCause, String state) {
        // Posts the id, reason and state with a loading indicator. On success it posts event 112
        // on the default EventBus instead of updating the adapter, so the list changes only if a
        // subscriber reloads it. On failure it shows the server's message.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/audit"))
                .addParam("id", id)
                .addParam("rejectCause", rejectCause)
                .addParam("state", state)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        // 刷新列表
                        EventBus.getDefault().post(new GeneralMessageEvent<>(112));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * 删除备案
     *
     * @param id   备案id
     */
    private void deleteFiling(String id) {
        // 0我的备案 1审核管理 默认我的备案
        ("0".equals(auditFlag)
                ? ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/delFiling"))
                : ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/auditDel")))
                .addParam("id", id)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<SuccessBean>() {
                    // Posts the same event as a successful audit, so deletions and audits share
                    // one refresh path.
                    @Override
                    public void onSuccess(SuccessBean data) {
                        // 刷新列表
                        EventBus.getDefault().post(new GeneralMessageEvent<>(112));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Requests page number page, filtered by mType and auditFlag. No loading dialog is shown; the
     * refresh layout's own indicators cover the wait.
     */
    private void getList() {
        // 0我的备案 1审核管理 默认我的备案
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/myFiling"))
                .addParam("pageNo", page)
                .addParam("state", mType)
                .addParam("auditFlag", auditFlag)
                .build()
                .getAsync(new ICallback<RecordManagementBean>() {
                    @Override
                    public void onSuccess(RecordManagementBean data) {
                        // The request may have been started by either a refresh or a load-more, so
                        // both indicators are ended.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        List<RecordManagementBean.DataBean.RecordsBean> records = data.getData().getRecords();
                        // The first page replaces the adapter data and shows the list or the empty
                        // view; later pages append, and a null page adds nothing.
                        if (page == 1) {
                            if (records != null && records.size() > 0) {
                                mRecordManagementAdapter.addNewData(records);
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            } else {
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (records != null) {
                            mRecordManagementAdapter.addData(records);
                        }
                        // A page of 20 is treated as full. For example, 20 records keep load-more
                        // on and 7 turn it off. When the total is an exact multiple of 20, one
                        // further request returns the short or empty page that switches it off.
                        if (records == null || records.size()<20) {
                            srlRefresh.setEnableLoadMore(false);
                        }else {
                            srlRefresh.setEnableLoadMore(true);
                        }
                        // Incremented even when the page came back empty.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // page is left unchanged on failure, so the next load-more asks for the
                        // same page again.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * 查询待支付的订单信息
     */
    private void getNeedPayInfo(RecordManagementBean.DataBean.RecordsBean mBean) {
        // The request carries no record id, so the answer is not tied to the tapped record. mBean
        // is used only when nothing is unpaid.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/needPayRecord/getNeedPayInfo"))
                .build()
                .getAsync(new ICallback<WaitPayOrderBean>() {
                    @Override
                    public void onSuccess(WaitPayOrderBean data) {
                        // No unpaid order, so resubmission is offered. A seq of "1" opens the
                        // entry screen with mode "3"; any other seq, including null, uses "6".
                        if (data.getData() == null) {// 没有待支付的订单
                            showTwoDialog("提示", "重新提交备案资料？", "取消", "确认", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    if (!"1".equals(mBean.getSeq())) {
                                        Goto.goEntryPainting(mActivity, mBean.getCraftsId(), mBean.getId(), "6");
                                    } else {
                                        Goto.goEntryPainting(mActivity, mBean.getCraftsId(), mBean.getId(), "3");
                                    }
                                }
                                @Override
                                public void leftClick() {
                                }
                            });
                        } else {
                            // Type "1" is labelled filing, "2" authentication, and any other value
                            // transfer; the same three-way split picks the payment mode below.
                            String typeName = "1".equals(data.getData().getType()) ? "备案" : "2".equals(data.getData().getType()) ? "鉴真" : "过户";
                            showTwoDialog("提示", "您还未支付" + typeName + "费用，请支付后使用此功能", "查看详情", "立即支付", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // Payment modes follow the type: "1" gives "3", "2" gives "4",
                                    // and anything else gives "5".
                                    if ("1".equals(data.getData().getType())) {// 1备案
                                        Goto.goPay(mActivity, data.getData().getDataId(), data.getData().getPrice(), "3");
                                    } else if ("2".equals(data.getData().getType())) {// 2鉴真
                                        Goto.goPay(mActivity, data.getData().getDataId(), data.getData().getPrice(), "4");
                                    } else {
                                        Goto.goPay(mActivity, data.getData().getDataId(), data.getData().getPrice(), "5");
                                    }
                                }

                                @Override
                                public void leftClick() {
                                    // The left button, "查看详情" (view details), opens the
                                    // filing-success screen for the unpaid item instead of paying.
                                    Goto.goFilingSuccess(mActivity, data.getData().getDataId(), data.getData().getType());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Left empty because all loading starts in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView release its item views along with the
        // destroyed view hierarchy; the null check covers views that are no longer bound.
        if (rvContent != null) {
            rvContent.setAdapter(null);
        }
    }
}
