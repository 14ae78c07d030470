/*
 * Shows the work's picture and details for confirmation. "下一步" branches on type: "transfer" checks
 * the holder and then opens the transfer list; "jianzhen" fetches the work's filing record and, if
 * one exists, goes on through Goto.goIdentifyPoint. For any other type the button does nothing.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingRecordBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;

/**
 * Shows the picked work (extras "id" and the Serializable WorkDetailBean.DataBean "bean") for the
 * user to confirm, then goes on to the action "type" names: "transfer" the transfer sheet
 * (TransferListActivity), "jianzhen" the point to photograph (IdentifyEnlargeActivity).
 */
public class CheckCalligraphyActivity extends BaseActivity {

    /**
     * This one id serves as the work id for the transfer list and as craftsId for the filing
     * lookup.
     */
    private String id;
    private String type;
    private WorkDetailBean.DataBean mDataBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_check_calligraphy;
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        mDataBean = (WorkDetailBean.DataBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("确认字画");
        // mDataBean comes only from the "bean" extra and is read here without a check, so the
        // caller must always supply it.
        ImageLoader.loadNetImage(mActivity, mDataBean.getPicture(), findViewById(R.id.img_work));
        ((TextView) findViewById(R.id.tv_work_info)).setText("题款名称：" + mDataBean.getTitle()
                + "\n字画编号：" + mDataBean.getNumber()
                + "\n艺术家：" + mDataBean.getArtistName()
                + "\n持有人：" + mDataBean.getHoldName()
                + "\n委托价格：" + mDataBean.getPrice() + "元");
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            if ("transfer".equals(type)) {
                // As on the work pages: the holder can't apply to have the work transferred.
                if (mDataBean.getUserId().equals(AccountManger.getInstance().getUserInfo().id)) {
                    toast("持有人是本人，无需再过户");
                    return;
                }
                Intent intent = new Intent(mActivity, TransferListActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            } else if ("jianzhen".equals(type)) {
                getFilingRecord();
            }
        });
    }

    /**
     * The filing to compare the new micro photo with; none → "暂无记录".
     */
    private void getFilingRecord() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/getFilingInIdentify"))
                .addParam("craftsId", id)
                .setLoading(true)
                .build().getAsync(new ICallback<FilingRecordBean>() {
                    @Override
                    public void onSuccess(FilingRecordBean bean) {
                        // A null bean and a bean with null data are both treated as "no record".
                        if (bean != null && bean.getData() != null) {
                            Goto.goIdentifyPoint(mActivity, "2", bean, "1");
                        } else {
                            ToastUtils.show(mActivity, "暂无记录");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
