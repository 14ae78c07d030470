/*
 * Shows one painting's transfer sheet and drives two actions on it. On start it reads the painting
 * id, an optional transfer record id and a status flag from the intent, then fetches the sheet to
 * fill the QR image, holder and recipient details and price. With no record id, the user types a
 * price and submit sends an application, opens a success screen and closes several earlier
 * activities. With a record id the price is read-only, and when the flag is 0 submit asks for
 * confirmation, posts an approval, broadcasts an EventBus event and closes.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.model.EntryPaintingBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.TransferListBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：过户清单
 **/

public class TransferListActivity extends BaseActivity {

    /**
     * Views injected by TransferListActivity_ViewBinding from the ids in these annotations.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_work_no)
    TextView tvWorkNo;
    @BindView(R.id.tv_original_name)
    TextView tvOriginalName;
    @BindView(R.id.tv_original_no)
    TextView tvOriginalNo;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_transfer_name)
    TextView tvTransferName;
    @BindView(R.id.tv_transfer_no)
    TextView tvTransferNo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_transfer_price)
    EditText etTransferPrice;

    /**
     * Painting id, sent as craftsId by both the fetch and the apply request.
     */
    private String id;
    /**
     * Transfer record id. When it is null or empty the screen handles a new application; otherwise
     * it reviews an existing record. This choice sets the fetch type, whether the price can be
     * edited, and what submit does.
     */
    private String recordId;
    /**
     * Status flag from the intent, -1 when absent; only 0 shows the agree button for an existing
     * record.
     */
    private int isSuccess;
    private TransferListBean mTransferListBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
        recordId = intent.getStringExtra("recordId");
        isSuccess = intent.getIntExtra("isSuccess", -1);
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("过户清单");
        // The sheet is loaded each time the views are initialised, and a failed load closes the
        // screen.
        getTransferList();
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
              finish();
                break;
            case R.id.tv_submit:
                // Branches on recordId the same way getTransferList does, so the button's action
                // matches its label: submit for a new application, agree for an existing record.
                if (StringUtils.isEmpty(recordId)) {
                    // Only emptiness is checked here; any non-empty text, for example "abc", is
                    // sent unchanged.
                    if (StringUtils.isEmpty(etTransferPrice.getText().toString())) {
                        toast("请输入委托价格");
                        return;
                    }
                    applyTransfer();
                } else {
                    // Approval goes through a confirmation dialog. Cancelling does nothing, and
                    // confirming sends state "1".
                    showTwoDialog("提示", "确定同意本次过户？", "取消", "确认", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            agreeFiling(recordId, "1");
                        }

                        @Override
                        public void leftClick() {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the audit for the given record id and state with an empty rejectCause; the only caller
     * passes "1". On success it posts an EventBus event with code 118 for subscribers and closes.
     * On failure it shows the server message and the screen stays open.
     */
    private void agreeFiling(String id, String state) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/audit"))
                .addParam("id", id)
                .addParam("rejectCause", "")
                .addParam("state", state)
                .setLoading(true)
                .build().postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        EventBus.getDefault().post(new GeneralMessageEvent<>(118));
                        finish();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.show(mActivity, errMsg);
                    }
                });
    }

    private void getTransferList() {
        // Sends type "1" when recordId is null or empty and "2" otherwise. For example, a null
        // recordId gives type "1" with a null id, and a recordId of "42" gives type "2".
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/changeSingle"))
                .addParam("craftsId", id)
                .addParam("id", recordId)
                .addParam("type", StringUtils.isEmpty(recordId) ? "1" : "2")
                .setLoading(true)
                .build().getAsync(new ICallback<TransferListBean>() {
                    @Override
                    public void onSuccess(TransferListBean data) {
                        mTransferListBean = data;
                        ImageLoader.loadNetImage(mActivity, data.getData().getQrCode(), imgCode);
                        tvWorkNo.setText("字画编号：" + data.getData().getNumber());
                        tvOriginalName.setText(data.getData().getHoldName());
                        tvOriginalNo.setText(data.getData().getHoldAccount());
                        // Adds the yuan suffix, so a raw price of 500 shows as "500元".
                        tvOriginalPrice.setText(data.getData().getRawPrice() + "元");
                        tvTransferName.setText(data.getData().getChangeName());
                        tvTransferNo.setText(data.getData().getChangeAccount());
                        // Existing record: the price shows the stored value and focus is disabled
                        // so it cannot be edited.
                        if (!StringUtils.isEmpty(recordId)) {
                            etTransferPrice.setText(data.getData().getPrice().toString());
                            etTransferPrice.setFocusable(false);
                            // A flag of 0 shows the agree button. Any other value, including the
                            // default -1, hides it, so the record can only be viewed.
                            if (isSuccess == 0) {
                                tvSubmit.setVisibility(View.VISIBLE);
                                tvSubmit.setText("同意");
                            } else {
                                tvSubmit.setVisibility(View.GONE);
                            }
                        } else {
                            // New application: the price field accepts input and the button reads
                            // as submit.
                            etTransferPrice.setFocusable(true);
                            tvSubmit.setText("提交");
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.show(mActivity, errMsg);
                        // Without a sheet there is nothing to show, so the screen closes after the
                        // message.
                        finish();
                    }
                });
    }

    private void applyTransfer() {
        // Sends the typed price and painting id as a GET request. On success it opens the filing
        // success screen with the returned dataId and type "3", asks AppManager to finish the
        // list, check and find activities, and then finishes itself.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/changeApply"))
                .addParam("price", etTransferPrice.getText().toString())
                .addParam("craftsId", id)
                .setLoading(true)
                .build().getAsync(new ICallback<EntryPaintingBean>() {
                    @Override
                    public void onSuccess(EntryPaintingBean data) {
                        Goto.goFilingSuccess(mActivity, data.getData().getDataId(), "3");
                        AppManager.getAppManager().finishActivity(CalligraphyListActivity.class);
                        AppManager.getAppManager().finishActivity(CheckCalligraphyActivity.class);
                        AppManager.getAppManager().finishActivity(FindPaintingActivity.class);
                        finish();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.show(mActivity, errMsg);
                    }
                });
    }
}
