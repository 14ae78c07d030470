/*
 * Shows a real-name verification form (name, ID number, three ID photos and an agreement tick box)
 * and submits it through MinePresenter. The "status" intent extra picks the layout; for statuses
 * "1" to "3" the presenter is asked for the saved record, which comes back in realNameInfoSuccess
 * and fills the fields and photo URLs. Tapping a photo slot stores a slot code in type and opens
 * the picture dialog. The picked image returns through onActivityResult, is uploaded by
 * imageUplad, and the returned URL goes into whichever URL field type names when the response
 * arrives. Submission succeeds through realNameSuccess, which leaves the screen.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.BaseGoto;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ProgressUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.app.FusionType;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.PermissionsCheckUtils;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.SelectPicturePop;
import com.ixvera.paintingandcalligraphy.login.bean.TreatyBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RealNameInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.MinePresenter;
import com.ixvera.paintingandcalligraphy.util.PhotoSelectUtils;
import com.ixvera.paintingandcalligraphy.util.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des：实名认证
 */
public class RealNameActivity extends BaseActivity implements MinePresenter.MineView {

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
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity_number)
    EditText etIdentityNumber;
    @BindView(R.id.iv_example_front)
    ImageView ivExampleFront;
    @BindView(R.id.iv_add_positive)
    ImageView ivAddPositive;
    @BindView(R.id.tv_add_positive_text)
    TextView tvAddPositiveText;
    @BindView(R.id.iv_example_opposite)
    ImageView ivExampleOpposite;
    @BindView(R.id.iv_add_opposite)
    ImageView ivAddOpposite;
    @BindView(R.id.tv_add_opposite_text)
    TextView tvAddOppositeText;
    @BindView(R.id.iv_add_hold)
    ImageView ivAddHold;
    @BindView(R.id.tv_add_hold)
    TextView tvAddHold;
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.sl_real_name)
    NestedScrollView slRealName;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Slot code for the photo being picked: "1" front, "2" reverse, "3" handheld. It is set in
     * onClick before chosePhoto and read only in the upload success callback, so it decides where
     * a result lands at response time; while it is still "" a finished upload fills no field.
     */
    private String type = "";
    /**
     * Remote URLs of the three ID photos, filled by a successful upload or by realNameInfoSuccess;
     * tv_confrim refuses to submit while any of them is empty.
     */
    private String frontUrl;
    private String reverseUrl;
    private String handheldUrl;
    MinePresenter minePresenter;
    /**
     * Replaced in getIntentData by the "status" extra, which is null when the extra is absent;
     * initViewsAndEvents compares it only after the Utils.isEmpty check.
     */
    private String status = "";
    /**
     * Agreement tick state, flipped by img_agree and required to be true before submission; it
     * starts false, so every visit must tick it again.
     */
    private boolean isCheck = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_realname;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Intent.getStringExtra returns null when no "status" extra was sent, overwriting the ""
        // default.
        status = intent.getStringExtra("status");
    }

    @Override
    protected void initViewsAndEvents() {
        // The activity is passed as the MineView, which is how realNameSuccess and
        // realNameInfoSuccess are called back here.
        minePresenter = new MinePresenter(this, this);
        centerTitle.setText("实名认证");

        // "0" shows a blank form; "1" pending review, "2" approved and "3" rejected also load the
        // saved record. An empty or unmatched status leaves the layout as inflated.
        if (!Utils.isEmpty(status)) {
            if (status.equals("0")) {
                tvStatus.setVisibility(View.GONE);
                llytAgree.setVisibility(View.VISIBLE);
            } else if (status.equals("1")) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("实名认证待审核");
                minePresenter.postRealNameinfo(AccountManger.getInstance().getUserId());
                tvConfrim.setText("重新认证");
                llytAgree.setVisibility(View.VISIBLE);
            } else if (status.equals("2")) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("实名认证已通过");
                minePresenter.postRealNameinfo(AccountManger.getInstance().getUserId());
                tvConfrim.setText("更改认证信息");
                // For an approved record the submit button and the agreement row are hidden and
                // both text fields stop taking focus, so the loaded name and ID number cannot be
                // edited. The button text set just above is therefore not shown.
                tvConfrim.setVisibility(View.GONE);
                llytAgree.setVisibility(View.GONE);
                etName.setFocusable(false);//设置输入框是否可以获取焦点
                etIdentityNumber.setFocusable(false);//设置输入框是否可以获取焦点
            } else if (status.equals("3")) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("实名认证已驳回");
                minePresenter.postRealNameinfo(AccountManger.getInstance().getUserId());
                tvConfrim.setText("更改认证信息");
                llytAgree.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_agree, R.id.iv_add_hold, R.id.iv_add_opposite, R.id.iv_add_positive, R.id.tv_confrim, R.id.img_agree})
    public void onClick(View view) {
        // Every bound click arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.img_agree:
                // Flips the tick and swaps the icon to match, so the image always mirrors isCheck.
                isCheck = !isCheck;
                if (isCheck) {
                    imgAgree.setImageResource(R.mipmap.ic_check);
                } else {
                    imgAgree.setImageResource(R.mipmap.ic_check_no);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_add_hold:
                // Each photo slot hides the soft keyboard, records its slot code, then opens the
                // same picker.
                KeyboardUtils.hideSoftInput(ivAddHold);
                type = "3";
                chosePhoto();
                break;
            case R.id.iv_add_opposite:
                KeyboardUtils.hideSoftInput(ivAddOpposite);
                type = "2";
                chosePhoto();
                break;
            case R.id.iv_add_positive:
                KeyboardUtils.hideSoftInput(ivAddPositive);
                type = "1";
                chosePhoto();
                break;
            case R.id.tv_confrim:
                // Checks run in a fixed order: name, ID number, front, reverse, handheld, then the
                // agreement. The first failure shows one toast and returns, so a tap with an empty
                // name and no photos only reports the name.
                if (Utils.isEmpty(etName.getText().toString())) {
                    toast("请输入您的姓名");
                    return;
                } else if (Utils.isEmpty(etIdentityNumber.getText().toString())) {
                    toast("请输入您的身份证号");
                    return;
                } else if (Utils.isEmpty(frontUrl)) {
                    toast("请上传身份证人像面");
                    return;
                } else if (Utils.isEmpty(reverseUrl)) {
                    toast("请上传身份证国徽面");
                    return;
                } else if (Utils.isEmpty(handheldUrl)) {
                    toast("请上传手持身份证");
                    return;
                }
                if (!isCheck) {
                    toast("请阅读并同意《认证协议》");
                    return;
                }
                // Sends the typed text and the three stored URLs; a successful reply comes back
                // through realNameSuccess.
                minePresenter.postRealName(etName.getText().toString(), etIdentityNumber.getText().toString(), frontUrl, reverseUrl, handheldUrl);
                break;
            case R.id.tv_agree:
                getConfig("certification");
                break;
        }
    }

    /**
     * 获取协议
     *
     * @param configName
     */
    private void getConfig(String configName) {
        // Asks the config endpoint for the "protocol" group entry named configName. When the reply
        // and its data are both non-null, that data is opened in a web view titled as the
        // agreement; a null reply does nothing, and a failure shows the server message.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/config/queryByConfigGroupAndConfigName"))
                .addParam("configGroup", "protocol")
                .addParam("configName", configName)
                .build()
                .getAsync(new ICallback<TreatyBean>() {
                    @Override
                    public void onSuccess(TreatyBean data) {
                        if (data != null && data.getData() != null) {
                            BaseGoto.toWebView(mActivity, "认证协议", data.getData(), R.color.white, R.mipmap.ic_back_black, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    // 选择图片
    private void chosePhoto() {
        // Offers gallery or camera. Each choice first runs its permission check and starts the
        // picker only once it is granted; a refusal does nothing. The picked image comes back
        // through onActivityResult.
        SelectPicturePop pop = new SelectPicturePop(this, "选择照片");
        pop.dialog();
        pop.setOnAlertListener(new SelectPicturePop.AlertListener() {
            @Override
            public void picture() {
                PermissionsCheckUtils.check(mActivity, FusionType.PERMISSION_SELECT_PICTURE, new PermissionsCheckUtils.onIsGrantedListener() {
                    @Override
                    public void isGranted() {
                        PhotoSelectUtils.selectPhoto(mActivity);
                    }

                    @Override
                    public void isCancel() {
                    }
                });
            }

            @Override
            public void camer() {
                PermissionsCheckUtils.check(mActivity, FusionType.PERMISSION_TAKE_PICTURE, new PermissionsCheckUtils.onIsGrantedListener() {
                    @Override
                    public void isGranted() {
                        PhotoSelectUtils.cameraPhoto(mActivity, true, true);
                    }

                    @Override
                    public void isCancel() {
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picked from gallery, 909: taken with camera
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            // Shown here and dismissed in both upload callbacks, so it stays up for the whole
            // upload.
            ProgressUtils.showDialog(mActivity, "上传中...");
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            List<String> imgPaths = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Prefers the cropped file: a medium whose cut path is empty falls back to its
                // real path, otherwise the cut path is used.
                imgPaths.add(StringUtils.isEmpty(list.get(i).getCutPath()) ? list.get(i).getRealPath() : list.get(i).getCutPath());
            }
            imageUplad(imgPaths);
        }
    }

    /**
     * 上传图上
     *
     * @param imgPaths
     */
    private void imageUplad(List<String> imgPaths) {
        // All picked paths go in one multipart request under the "files" key.
        HashMap<String, List<String>> map = new HashMap<>();
        map.put("files", imgPaths);
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(map)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // The reply holds one URL string, stored into the slot that type names; a
                        // null data or an unmatched type stores nothing but still closes the
                        // dialog.
                        if (data.data != null) {
                            if ("1".equals(type)) {
                                frontUrl = data.data;
                                ImageLoader.loadNetImage(mActivity, frontUrl, ivAddPositive);
                            } else if ("2".equals(type)) {
                                reverseUrl = data.data;
                                ImageLoader.loadNetImage(mActivity, reverseUrl, ivAddOpposite);
                            } else if ("3".equals(type)) {
                                handheldUrl = data.data;
                                ImageLoader.loadNetImage(mActivity, handheldUrl, ivAddHold);
                            }
                        }
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                        ProgressUtils.dissDialog();
                    }
                });
    }

    /**
     * 提交实名认证成功
     */
    @Override
    public void realNameSuccess() {
        toast("提交认证成功");
        // Opens the submit-status screen with "1", "0" and "" and posts an event with code 122
        // before closing this screen.
        Goto.goSubmitStatus(mActivity, "1", "0", "");
        EventBus.getDefault().post(new GeneralMessageEvent<>(122));
        finish();
    }

    /**
     * 更新信息回显
     *
     * @param data
     */
    @Override
    public void realNameInfoSuccess(RealNameInfoBean.DataDTO data) {
        // Loading the saved URLs into the fields means a resubmission without new photos sends the
        // stored images again. A rejected record (audit status "3") also appends the reject cause
        // to the status label, replacing the text set in initViewsAndEvents.
        etName.setText(data.getRealName());
        etIdentityNumber.setText(data.getIdCard());
        frontUrl = data.getFrontUrl();
        reverseUrl = data.getReverseUrl();
        handheldUrl = data.getHandheldUrl();
        ImageLoader.loadNetImage(this, frontUrl, ivAddPositive);
        ImageLoader.loadNetImage(this, reverseUrl, ivAddOpposite);
        ImageLoader.loadNetImage(this, handheldUrl, ivAddHold);
        if ("3".equals(data.getAuditStatus())) {
            tvStatus.setText("实名认证已驳回：" + data.getRejectCause());
        }
    }
}
