/*
 * Shows the user's held works as a paged list loaded from /crafts/myHold, with pull-to-refresh,
 * load-more and an empty-state layout. The page field is shared by all loads: a refresh or the
 * code 112 event sets it to 1, load-more sends its current value, and each successful response
 * advances it by one. Taps on a row or its filing button are routed by the item's flag. For flag
 * "1" the filing button first checks for an unpaid fee through getNeedPayInfo, which either opens
 * the entry screen or shows a dialog offering payment or details. Pressing back posts event code
 * 111 before the screen closes.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.model.WaitPayOrderBean;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.MyHoldWorkAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyWorkBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHoldWorkActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.img_back)
    ImageView imgBack;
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
    private MyHoldWorkAdapter mMyHoldWorkAdapter;
    /**
     * 当前页码
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hold_work;
    }

    @Override
    protected void initViewsAndEvents() {
        center_title.setText("持有字画");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(manager);
        mMyHoldWorkAdapter = new MyHoldWorkAdapter("2");
        rvContent.setAdapter(mMyHoldWorkAdapter);

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler replace the list with addNewData
                // instead of appending to it.
                page = 1;
                getHoldWorkList();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: page was already advanced by the last successful load, so after
                // the first page arrives this call requests page 2.
                getHoldWorkList();
            }
        });

        mMyHoldWorkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 MyWorkBean.DataBean.RecordsBean item = (MyWorkBean.DataBean.RecordsBean) adapter.getItem(position);
                int viewId = view.getId();
                if (viewId == R.id.rl_item) {
                    // Row taps with flag "2" open the detail with the flag, and flags other than
                    // "1" and "2" use the overload without one.
                    if ("1".equals(item.getFlag())) {
                    } else if ("2".equals(item.getFlag())) {
                        Goto.goWorkDetail(mActivity, item.getId(), item.getFlag());
                    }else {
                        Goto.goWorkDetail(mActivity, item.getId());
                    }
                } else if (viewId == R.id.tv_filling) {
                    // On the filing button, flag "1" must pass the unpaid-fee check before
                    // anything opens, flag "2" goes straight to the detail screen, and other flags
                    // take no action.
                    if ("1".equals(item.getFlag())) {
                        getNeedPayInfo(item);
                    } else if ("2".equals(item.getFlag())) {
                        Goto.goWorkDetail(mActivity, item.getId(), item.getFlag());
                    }
                }
            }
        });
        // 获取消息列表
        getHoldWorkList();
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view ) {
        if (view.getId() == R.id.rl_back){
            // Code 111 is posted before finish so that any subscriber hears of the exit while this
            // activity still exists.
            EventBus.getDefault().post(new GeneralMessageEvent(111));
            finish();
        }
    }

    /**
     * Asks for the user's pending fee record, sending no item id. A null data field means nothing
     * is owed and the entry screen opens for the item. Otherwise a dialog names the fee and offers
     * to show its details or pay it.
     */
    private void getNeedPayInfo(MyWorkBean.DataBean.RecordsBean item) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/needPayRecord/getNeedPayInfo"))
                .build()
                .getAsync(new ICallback<WaitPayOrderBean>() {
                    @Override
                    public void onSuccess(WaitPayOrderBean data) {
                        if (data.getData() == null) {

                            // The mode argument is "1" when the item has no filing id yet and "2"
                            // when it has one; the filing id is passed in both cases.
                            if (StringUtils.isEmpty(item.getFilingId())) {
                                Goto.goEntryPainting(mActivity, item.getId(), item.getFilingId(), "1");
                            } else {
                                Goto.goEntryPainting(mActivity, item.getId(), item.getFilingId(), "2");
                            }
                        } else {
                            String content = "";
                            // Type "1" and type "2" each pick their own fee name, and any other
                            // value, null included, falls to the third name.
                            if ("1".equals(data.getData().getType())) {
                                content = "备案";
                            } else if ("2".equals(data.getData().getType())) {
                                content = "鉴真";
                            } else {
                                content = "过户";
                            }
                            showTwoDialog("提示", "您还未支付" + content + "费用，请支付后使用此功能", "查看详情", "立即支付", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // The fee type maps onto the pay code handed to Goto.goPay:
                                    // type "1" gives "3", type "2" gives "4", and anything else
                                    // gives "5", together with the record's id and price.
                                    if ("1".equals(data.getData().getType())) {
                                        Goto.goPay(mActivity, data.getData().getDataId(), data.getData().getPrice(), "3");
                                    } else if ("2".equals(data.getData().getType())) {
                                        Goto.goPay(mActivity, data.getData().getDataId(), data.getData().getPrice(), "4");
                                    } else {
                                        Goto.goPay(mActivity, data.getData().getDataId(), data.getData().getPrice(), "5");
                                    }
                                }

                                @Override
                                public void leftClick() {
                                    // The left button opens the filing result screen for the
                                    // pending record instead of paying.
                                    Goto.goFilingSuccess(mActivity, data.getData().getDataId(), data.getData().getType());

                                }
                            });
                        }
                    }

                    // A failure shows its message, and nothing opens.
                    @Override
                    public void onFail(int code, String error) {
                        ToastUtils.show(mActivity, error);
                    }
                });
    }

    /**
     * Loads one page of held works for the current page value and merges it into the adapter. Both
     * the refresh and the load-more spinners are stopped on success and on failure, so whichever
     * one started this request always ends.
     */
    private void getHoldWorkList() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/myHold"))
                .addParam("pageNo", page)
                .build()
                .getAsync(new ICallback<MyWorkBean>() {
                    @Override
                    public void onSuccess(MyWorkBean data) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        List<MyWorkBean.DataBean.RecordsBean> records = data.getData().getRecords();
                        if (page == 1) {
                            // When the first page is empty the list is hidden and the empty layout
                            // is shown instead.
                            if (records != null && records.size() > 0) {
                                mMyHoldWorkAdapter.addNewData(records);
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);

                            } else {
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mMyHoldWorkAdapter.addData(records);
                        }
                        // A page with fewer than 20 records is treated as the last one. For
                        // example, 13 records turn load-more off, while exactly 20 leave it on.
                        if (records != null && records.size() < 20) {
                            //不够一页
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);
                        }
                        // page is advanced after every successful response, empty ones included,
                        // so after the first load it is 2.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String error) {
                        // A failure leaves page unchanged, so the next attempt asks for the same
                        // page again.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        ToastUtils.show(mActivity, error);

                    }
                });
    }

    /**
     * Runs on the main thread because it drives the refresh layout directly; events with any code
     * other than 112 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        if (event.getCode() == 112) {
            page = 1;
            // autoRefresh shows the header and fires the refresh listener, which sets page to 1
            // again and reloads the list.
            sml.autoRefresh();
        }
    }

}
