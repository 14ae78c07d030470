/*
 * Lets the user search for paintings by work number, title or artist name, or by scanning a QR
 * code. A search opens a result list. A scan result comes back as an event and is resolved by a
 * server call into an artist page, a work detail page or an empty page. The type extra from the
 * launching intent sets the title and is passed on to the list and detail pages. It also decides
 * whether leaving by the back key asks for confirmation.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.base.widget.zxing.ui.CaptureActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.AppConfig;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.model.ScanDataBean;

import org.greenrobot.eventbus.Subscribe;

public class FindPaintingActivity extends BaseActivity {


    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_work_no)
    EditText editWorkNo;
    @BindView(R.id.edit_work_title)
    EditText editWorkTitle;
    @BindView(R.id.edit_artist_name)
    EditText editArtistName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_scan)
    TextView tvScan;

    /**
     * Mode of the screen, read from the intent. It becomes null when the extra is absent, which
     * the constant-first equals calls below tolerate.
     */
    private String type = "";

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_patinting;
    }

    @Override
    protected void initViewsAndEvents() {
        if ("transfer".equals(type)) {
            tvTitle.setText("我要过户");
        } else {
            tvTitle.setText("查找字画");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is taken. Returning true stops the default handling,
        // so the activity is not finished before goBack decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_back, R.id.tv_scan, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The on-screen back image finishes at once, without the confirmation that the
                // back key gets in goBack.
                finish();
                break;
            case R.id.tv_scan://扫一扫
                PermissionUtil.getInstance().requestPermission(mActivity, new PermissionUtil.IPermissionsCallBck() {
                    @Override
                    public void premissionsCallback(boolean status) {
                        // 跳转到扫描界面
                        if (status) {
                            // The "find" tag travels with the scan result and is what
                            // onEventMainThread checks.
                            BaseGoto.toScan(mActivity, "find");
                        }
                    }
                }, AppConfig.PERMISSION);
                break;
            case R.id.tv_search://搜索
                // Fields are trimmed, so input of only spaces counts as empty; a search needs at
                // least one non-empty field.
                if (StringUtils.isEmpty(editWorkNo.getText().toString().trim()) && StringUtils.isEmpty(editArtistName.getText().toString().trim()) && StringUtils.isEmpty(editWorkTitle.getText().toString().trim())) {
                    toast("请先输入筛选条件再进行搜索");
                } else {
                    // The argument order is work number, artist name, then title, which differs
                    // from the order of the fields above.
                    Goto.goCalligraphyList(mActivity, type, editWorkNo.getText().toString().trim(), editArtistName.getText().toString().trim(), editWorkTitle.getText().toString().trim());
                }
                break;
        }
    }

    private void goBack() {
        // Only the filing and jianzhen modes confirm before leaving. The generic texts set first
        // are replaced in both branches below.
        if ("filing".equals(type) || "jianzhen".equals(type)) {
            String left = "继续";
            String strTips = "返回后信息不回被保存";
            if ("filing".equals(type)) {
                left = "继续备案";
                strTips = "返回后画作备案图像信息不保存";
            } else if ("jianzhen".equals(type)) {
                left = "继续鉴真";
                strTips = "返回后鉴真信息不保存";
            }
            showTwoDialog("提示", strTips, "确认返回", left, new QuickActivity.IDialogListener() {


                // leftClick finishes the screen, while rightClick does nothing and keeps the user
                // here.
                @Override
                public void leftClick() {
                    FindPaintingActivity.this.finish();
                }

                @Override
                public void rightClick() {

                }
            });
        } else {
            finish();
        }
    }


    @Subscribe
    public void onEventMainThread(Object object) {
        // Every posted object reaches this method, so it keeps only QR results tagged "find",
        // matching the tag passed to BaseGoto.toScan.
        if (object instanceof CaptureActivity.QRCodeInfo) {
            CaptureActivity.QRCodeInfo qrCodeInfo = (CaptureActivity.QRCodeInfo) object;
            if ("find".equals(qrCodeInfo.getType()))
                getScanData(qrCodeInfo.getQrCode());
        }
    }


    private void getScanData(String qrCodeInfo) {
        String qrCode = "";
        // Keeps only the text after the marker, whose length is 7. For "a?params=abc", indexOf
        // gives 2, plus 7 is 9, and substring(9) yields "abc". Without the marker, qrCode stays
        // empty and the request is still sent.
        if (qrCodeInfo.contains("params=")) {
            int params = qrCodeInfo.indexOf("params=") + 7;
            qrCode = qrCodeInfo.substring(params);
        }
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/common/scanQrCode"))
                .addParam("key", "YOUR_SCAN_KEY")
                .addParam("param", qrCode)
                .build().getAsync(new ICallback<ScanDataBean>() {
            @Override
            public void onSuccess(ScanDataBean data) {
                // USER opens the artist home; CRAFTS opens the work detail with the current type;
                // any other mark opens the empty view. The screen finishes in all three cases,
                // whereas onFail only shows the message and leaves it open.
                if ("USER".equals(data.getData().getMark())) {
                    Goto.goArtistHome(mActivity, data.getData().getDataId());
                } else if ("CRAFTS".equals(data.getData().getMark())) {
                    Goto.goWorkDetail2(mActivity, data.getData().getDataId(), type);
                } else {
                    Goto.goEmptyView(mActivity);
                }
                finish();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                toast(errMsg);
            }
        });
    }
}
