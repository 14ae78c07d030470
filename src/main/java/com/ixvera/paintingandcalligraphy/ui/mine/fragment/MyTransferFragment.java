/*
 * Lists the user's change (transfer) records, page by page, from /crafts/changeRecord/myChange,
 * filtered by a state and a flag from the fragment arguments. initViewsAndEvents wires refresh,
 * load-more and item child clicks, then loads page 1. getList is the shared loader; setType,
 * refreshList, the refresh gesture and a successful delete all restart it at page 1. Child clicks
 * dial a number, open detail or list screens, delete a record, or resubmit or approve one, and the
 * flag "1" chooses between the two behaviours. Approval does not reload the list; it posts an
 * EventBus event instead.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.fragment;

import android.content.Intent;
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
import com.ixvera.base.BaseGoto;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.activity.TransferListActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.MyTransferAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RecordManagementBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyTransferFragment extends BaseFragment {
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
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Set once from the arguments and sent as the state parameter on every list request.
     */
    private int mState;
    private MyTransferAdapter mMyTransferAdapter;
    /**
     * Next page to request: reset to 1 before each reload and incremented after each successful
     * response.
     */
    private int page = 1;
    /**
     * Flag string: "1" selects work-detail navigation and resubmission, and any other value
     * selects the TransferListActivity view and approval. It is also sent as the flag parameter by
     * getList and deleteFiling.
     */
    private String mType;

    @Override
    protected int getContentViewLayoutID() {
        // Same layout as the consumption fragment, so the bound ids match.
        return R.layout.frag_my_transfer;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Both arguments are read before the adapter is built, because the adapter takes the flag.
        mState = getArguments().getInt("state");
        mType = getArguments().getString("type");
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        // The adapter keeps its own copy of the flag, so setType must update both the field and
        // the adapter.
        mMyTransferAdapter = new MyTransferAdapter(mType);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mMyTransferAdapter);
        mMyTransferAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RecordManagementBean.DataBean.RecordsBean bean = (RecordManagementBean.DataBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Shows the record's mobile in a confirmation; dialing happens only on the
                    // right-hand button.
                    case R.id.tv_apply_name:
                        //拨打电话
                        showTwoDialog("提示", "确定拨打电话" + bean.getMobile() + "？", "取消", "确认", new QuickActivity.IDialogListener() {

                            @Override
                            public void rightClick() {
                                BaseGoto.toDialMobile(getContext(), bean.getMobile());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    case R.id.rl_item:
                        // With flag "1" the row opens the work detail by crafts id. Otherwise it
                        // opens TransferListActivity with the crafts id, the record id and the
                        // record state as the isSuccess extra.
                        if ("1".equals(mType)) {
                            Goto.goWorkDetail(mActivity, bean.getCraftsId());
                        } else {
                            Intent intent = new Intent(mActivity, TransferListActivity.class);
                            intent.putExtra("id", bean.getCraftsId());
                            intent.putExtra("recordId", bean.getId());
                            intent.putExtra("isSuccess", bean.getState());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_delete:
                        //删除记录
                        showTwoDialog("提示", "确定删除过户记录？", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // deleteFiling reloads from page 1 when the delete succeeds.
                                deleteFiling(bean.getId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    case R.id.tv_submit:
                        //重新提交过户
                        if ("1".equals(mType)) {
                            showTwoDialog("提示", "确定重新提交过户？", "取消", "确认", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    Intent intent = new Intent(mActivity, TransferListActivity.class);
                                    intent.putExtra("id", bean.getCraftsId());
                                    intent.putExtra("isSuccess", bean.getState());
                                    startActivity(intent);
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
                        }else{
                            //同意过户
                            showTwoDialog("提示", "确定同意本次过户？", "取消", "确认", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // Approves with audit state "1"; agreeFiling sends an empty
                                    // reject cause.
                                    agreeFiling(bean.getId(),"1");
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
        // First load, page 1.
        getList();
    }

    /**
     * Needs initViewsAndEvents to have run, since mMyTransferAdapter is created there. It reloads
     * from page 1 so the old flag's list is replaced.
     */
    public void setType(String type) {
        this.mType = type;
        page = 1;
        mMyTransferAdapter.setType(mType);
        getList();
    }

    /**
     * Reloads from the first page without changing any filter.
     */
    public void refreshList() {
        page = 1;
        getList();
    }

    private void getList() {
        // The request carries pageNo, state and flag.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/myChange"))
                .addParam("pageNo", page)
                .addParam("state", mState)
                .addParam("flag", mType)
                .build()
                .getAsync(new ICallback<RecordManagementBean>() {
                    @Override
                    public void onSuccess(RecordManagementBean bean) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        List<RecordManagementBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        // Page 1 replaces the content and switches between list and empty layout;
                        // later pages are appended.
                        if (page == 1) {
                            if (records != null && records.size() > 0) {
                                mMyTransferAdapter.addNewData(records);
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            } else {
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mMyTransferAdapter.addData(records);
                        }
                        // A response shorter than 20 ends paging: 20 records keep load-more on, 7
                        // turn it off.
                        if (records == null || records.size() < 20) {
                            srlRefresh.setEnableLoadMore(false);
                        } else {
                            srlRefresh.setEnableLoadMore(true);
                        }
                        // Advances after every successful response, including an empty first page.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The counter is unchanged on failure, so the next attempt asks for the
                        // same page.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    //删除过户记录
    private void deleteFiling(String id) {
        // Posts the flag and record id with a loading indicator; success reloads page 1 and
        // failure shows the server message.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/del"))
                .addParam("flag", mType)
                .addParam("id", id)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean bean) {
                        page = 1;
                        getList();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    //审核过户
    private void agreeFiling(String id, String state) {
        // Posts the id, an empty reject cause and the given state, with a loading indicator.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/audit"))
                .addParam("id", id)
                .addParam("rejectCause", "")
                .addParam("state", state)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean bean) {
                        // The list here is not reloaded; an event carrying code 118 is posted on
                        // the default EventBus for its subscribers.
                        EventBus.getDefault().post(new GeneralMessageEvent<>(118));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
