/*
 * Shows a paged notification list whose category comes from the launching intent. The "type" extra
 * picks the title and is sent with both the list request and the mark-read request issued on
 * start. List loading, paging and empty-state handling work the same way as the system-message
 * screen: refresh resets the shared page counter, and each success appends or replaces items and
 * advances it. Tapping an item opens a screen chosen by that record's own type string, and for
 * type "6" also by its synopsis field. The hardware back key posts a GeneralMessageEvent before
 * closing.
 */
package com.ixvera.paintingandcalligraphy.ui.message.activity;

import android.content.Intent;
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
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.message.adapter.TransferMessageAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.FilingManagementActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyConsultActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyTransferActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.RecordManagementActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferMessageActivity extends BaseActivity {

    /**
     * Defaults to 1 and is replaced from the intent; it selects the title and filters both server
     * requests.
     */
    private int type = 1;
    /**
     * Next page to fetch; it starts at 1, is reset to 1 on refresh and is advanced after each
     * successful response.
     */
    private int page = 1;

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

    private TransferMessageAdapter transferMessageAdapter;

    @Override
    protected void getIntentData(Intent intent) {
        // If the intent carries no "type" extra, the value stays 1.
        type = intent.getIntExtra("type", 1);
    }

    @Override
    protected int getContentViewLayoutID() {
        // Uses a different layout from the system-message screen; the same view ids must exist in
        // it for binding to succeed.
        return R.layout.activity_zan_mmessage;
    }

    @Override
    protected void initViewsAndEvents() {
        //4我的备案   5过户通知   6 支付通知 9 我的咨询
        if (type==4){
            centerTitle.setText("备案通知");
        }else if (type==5){
            centerTitle.setText("过户通知");
        }else if (type==6){
            centerTitle.setText("支付通知");
        }else if (type==9){
            centerTitle.setText("咨询通知");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(linearLayoutManager);
        transferMessageAdapter = new TransferMessageAdapter();
        rvContent.setAdapter(transferMessageAdapter);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMessageList();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current value of page, which the previous success has already
                // advanced.
                getMessageList();
            }
        });

        // The branch is chosen by each record's type string, not by the activity's type, so one
        // list could route items differently.
        transferMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's current data, which the page-1 replace and
                // later appends keep in sync with the list on screen.
                PlatformMessageBean.DataBean.RecordsBean bean = transferMessageAdapter.getData().get(position);

                // For type "6", a synopsis of "0" opens the filing-success screen with the
                // record's foreignId and content; any other synopsis only shows a toast.
                if ("6".equals(bean.getType())) {
                    // 未支付时跳转，已支付时提示
                    if ("0".equals(bean.getSynopsis())) {
                        Goto.goFilingSuccess(mActivity, bean.getForeignId(), bean.getContent());
                    } else {
                        toast("该订单已支付完成");

                    }
                } else if ("5".equals(bean.getType())) {
                    // current_select is passed as the string "2", so the receiving screen must
                    // read it as a String.
                    Intent intent = new Intent(mActivity, MyTransferActivity.class);
                    intent.putExtra("current_select", "2");
                    startActivity(intent);
                } else if ("4".equals(bean.getType())) {
                    Intent intent;
                    // A user type of "1" goes to FilingManagementActivity with no extra; every
                    // other user type goes to RecordManagementActivity with current_select "1".
                    if("1".equals(AccountManger.getInstance().getUserInfo().getUserType())){
                        intent = new Intent(mActivity, FilingManagementActivity.class);
                    }else{
                        intent = new Intent(mActivity, RecordManagementActivity.class);
                        intent.putExtra("current_select", "1");
                    }

                    startActivity(intent);
                } else if ("9".equals(bean.getType())){
                    Intent intent = new Intent(mActivity, MyConsultActivity.class);
                    // Here current_select is an int 1, not a string as in the other branches, so
                    // the receiver must read it with getIntExtra.
                    intent.putExtra("current_select", 1);
                    startActivity(intent);
                }
            }
        });

        // The list fetch and the mark-read call run concurrently; neither depends on the other's
        // result.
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
                        // Posted only when the server accepts the mark-read call.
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
                        // Both indicators are ended because the same handler serves refresh and
                        // load-more.
                        sml.finishRefresh();
                        sml.finishLoadMore();

                        List<PlatformMessageBean.DataBean.RecordsBean> data = result.getData().getRecords();
                        // On page 1 the list is replaced, or the empty layout shown when nothing
                        // comes back; later pages are appended only when non-null.
                        if (page == 1) {
                            // 刷新
                            if (data != null && data.size() > 0) {
                                transferMessageAdapter.addNewData(data);
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            } else {
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (data != null) {
                            // 加载
                            transferMessageAdapter.addData(data);
                        }

                        // 判断是否显示加载
                        if (data != null && data.size() < 20) {
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);
                        }

                        // Advancing only on success means a failed load-more retries the same
                        // page.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        // The message text comes from the failed request; the list and page
                        // counter are left unchanged.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses post the event carrying 111 before finishing, while the rl_back click
        // finishes without posting.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new GeneralMessageEvent<Integer>(111));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
