/*
 * Drives the artist or expert application form, with the role extra picking the title, the labels
 * and the pair of endpoints used. On start, getApplyInfo asks the server for an existing
 * application and may hand off to the status screen before the form is used. A certificate photo
 * is chosen through a permission check and the picture selector, comes back in onActivityResult,
 * and is uploaded by imageUplad, which stores the returned URL in frontUrl. Submit checks the text
 * fields, frontUrl and the agreement flag in turn, then tobeArtist posts the application, opens
 * the status screen, posts an event and closes the screen.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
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
import com.ixvera.base.utils.ToastUtils;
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
import com.ixvera.paintingandcalligraphy.dialog.SelectArtistTypePop;
import com.ixvera.paintingandcalligraphy.dialog.SelectPicturePop;
import com.ixvera.paintingandcalligraphy.login.bean.TreatyBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.ApplyArtistInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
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
 * Application form for becoming an artist (role "1") or an expert (any other role). On open it
 * checks for an existing application and, unless it was rejected, moves straight to the status
 * screen.
 */
public class TobePainterActivity extends BaseActivity implements MinePresenter.MineView {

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
    @BindView(R.id.tv_artist_type)
    TextView tvArtistType;
    @BindView(R.id.et_certificate_name)
    EditText etCertificateName;
    @BindView(R.id.et_certificate_no)
    EditText etCertificateNo;
    @BindView(R.id.iv_example_front)
    ImageView ivExampleFront;
    @BindView(R.id.iv_add_positive)
    ImageView ivAddPositive;
    @BindView(R.id.tv_add_positive_text)
    TextView tvAddPositiveText;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.sl_real_name)
    NestedScrollView slRealName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_artist_type)
    LinearLayout llArtistType;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;

    /**
     * The role extra from the launching intent: "1" selects the artist form and endpoints, and any
     * other value, null included, selects the expert ones. Every request method reads it, so it
     * must be set in initViewsAndEvents before getApplyInfo runs.
     */
    private String role;

    /**
     * Built once in initViewsAndEvents and reused for each tap on the type field, so its listener
     * keeps writing artistType.
     */
    private SelectArtistTypePop artistTypePop;
    /**
     * Toggled by the check image and false at start, so submit is refused until the box has been
     * tapped an odd number of times.
     */
    private boolean isCheck;//同意协议
    /**
     * The server URL of the uploaded certificate photo, set when the upload succeeds. Submit only
     * checks that it is non-empty.
     */
    private String frontUrl;
    /**
     * The artist type chosen in the type dialog, "1" calligraphy or "2" painter; "1", the dialog's
     * own default, until one is chosen.
     */
    private String artistType = "1";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tobe_painter;
    }

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        // A missing extra leaves role null, which "1".equals treats as the expert case without
        // throwing.
        role = intent.getStringExtra("role");

        // For example, role "1" gives the artist title, and role "2" or null gives the expert
        // title.
        centerTitle.setText("1".equals(role) ? "成为艺术家" : "成为专家");
        if ("1".equals(role)) {
            llArtistType.setVisibility(View.VISIBLE);
            tvLabel.setText("艺术家称号");
            etName.setHint("请输入荣誉称号名称");
        } else {
            llArtistType.setVisibility(View.GONE);
            tvLabel.setText("专家称号");
            etName.setHint("请输入专家称号名称");
        }

        // Maps "1" to the calligraphy label and any other value to the painter label, and keeps
        // the choice for the submit.
        artistTypePop = new SelectArtistTypePop(mActivity, new SelectArtistTypePop.SelectArtistTypeListener() {
            @Override
            public void sure(String type) {
                artistType = type;
                tvArtistType.setText("1".equals(type) ? "书法" : "画家");
            }
        });

        // Called last, so the labels and hints are already set if the server's answer keeps the
        // form open.
        getApplyInfo();
    }

    /**
     * One handler for every bound click, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.rl_back, R.id.iv_add_positive, R.id.tv_artist_type, R.id.tv_confrim, R.id.img_agree,R.id.tv_agree,R.id.iv_example_front})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_add_positive:
                KeyboardUtils.hideSoftInput(ivAddPositive);
                chosePhoto();
                break;
            case R.id.tv_artist_type:
                hideSoftInput(tvArtistType);
                artistTypePop.show(Gravity.CENTER);
                break;
            case R.id.tv_confrim:
                // The checks run in screen order and stop at the first failure, so each tap shows
                // at most one toast.
                if (Utils.isEmpty(etName.getText().toString())) {
                    toast("请输入荣誉称号名称");
                    return;
                }
                if (Utils.isEmpty(etCertificateName.getText().toString())) {
                    toast("请输入证书名称");
                    return;
                }
                if (Utils.isEmpty(etCertificateNo.getText().toString())) {
                    toast("请输入证书编号");
                    return;
                }
                // Only a successful upload sets frontUrl, so this check fails until the photo has
                // reached the server, not just been picked.
                if(Utils.isEmpty(frontUrl)){
                    toast("上传资质证书照片");
                    return;
                }
                if (!isCheck) {
                    toast("请阅读并同意《认证协议》");
                    return;
                }
                // The name sent is the account's realname, not the title typed into etName. The
                // chosen artist type is passed as the type, and tobeArtist sends it only for artists.
                tobeArtist(etCertificateNo.getText().toString(), etCertificateName.getText().toString(),
                        frontUrl, AccountManger.getInstance().getUserInfo().realname, artistType);
                break;
            case R.id.img_agree:
                // Flips the flag and swaps the image together, so the checkbox picture always
                // matches isCheck.
                isCheck = !isCheck;
                int resId = isCheck ? R.mipmap.ic_check : R.mipmap.ic_check_no;
                imgAgree.setImageResource(resId);
                break;
            case R.id.tv_agree:
                //《认证协议》
                getConfig("certification");
                break;
        }
    }

    /**
     * Fetches a protocol text by name from the "protocol" config group and opens it in a web view
     * with a fixed 认证协议 title, whatever name is passed. A null response or null data opens
     * nothing, and a failure is ignored with no message.
     */
    private void getConfig(String configName) {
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

                    }
                });
    }


    /**
     * Offers a choice between gallery and camera, and each path checks its own permission before
     * starting the picker. The picked file returns through onActivityResult, not through this
     * method.
     */
    private void chosePhoto() {
        SelectPicturePop pop = new SelectPicturePop(this, "选择照片");
        pop.dialog();
        pop.setOnAlertListener(new SelectPicturePop.AlertListener() {
            @Override
            public void picture() {
                // isCancel is empty, so a denied permission closes the choice with no photo and no
                // message.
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
        // super runs first, so the base activity still sees every result, including those this
        // screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picked from gallery, 909: taken with camera
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.REQUEST_CAMERA
                || requestCode == PictureConfig.CHOOSE_REQUEST)) {
            // The dialog stays up until the upload callback dismisses it, on success or on
            // failure.
            ProgressUtils.showDialog(mActivity, "上传中...");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> images = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                String url;
                // A cropped path is used when the selector produced one, and the file's real path
                // is used otherwise.
                if (!StringUtils.isEmpty(selectList.get(i).getCutPath())) {
                    url = selectList.get(i).getCutPath();
                } else {
                    url = selectList.get(i).getRealPath();
                }
                images.add(url);
            }
            // Only the first image is used. frontUrl takes its URL only once the upload succeeds.
            imageUplad(images);
        }
    }

    /**
     * Uploads exactly one file under the "files" key. On success frontUrl takes the returned URL,
     * and the preview loads from that URL.
     */
    private void imageUplad(List<String> images) {
        List<String> list = new ArrayList<>();
        // Needs at least one path in images, because only index 0 is read.
        list.add(images.get(0));
        HashMap<String, List<String>> params = new HashMap<>();
        params.put("files", list);
        // Sent as a file upload to the settings API host, while the other requests here go to the
        // login API host.
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(params)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // Null data keeps the earlier frontUrl and preview, and the progress
                        // dialog closes either way.
                        if (data.data != null) {
                            frontUrl = data.data;
                            ImageLoader.loadNetImage(mActivity, frontUrl, ivAddPositive);
                        }
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure frontUrl keeps its earlier value, so a photo uploaded before
                        // still counts for submit.
                        toast(msg);
                        ProgressUtils.dissDialog();
                    }
                });
    }

    /**
     * Posts the application, with a loading indicator, to the artist or expert endpoint that role
     * selects. On success it opens the status screen with type "2" for role "1" or "3" otherwise,
     * state "3" and an empty reject cause, then posts event 122 on EventBus and finishes.
     */
    public void tobeArtist(String certificateNumber, String certificateTitle,
                           String certificateUrl, String name, String type) {
        ProRequest.RequestBuilder builder;
        if ("1".equals(role)) {
            builder = ProRequest.get(mActivity)
                    .setUrl(LoginRequestApi.getUrl("/artist/artistApply"));
        } else {
            builder = ProRequest.get(mActivity)
                    .setUrl(LoginRequestApi.getUrl("/artist/expertsApply"));
        }

        builder
                .addParam("certificateNumber", certificateNumber)
                .addParam("certificateTitle", certificateTitle)
                .addParam("certificateUrl", certificateUrl)
                .addParam("name", name);

        if ("1".equals(role)) {
            builder.addParam("type", type);
        }
        builder
                .setLoading(true)
                .build()
                .postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        Goto.goSubmitStatus(mActivity,
                                "1".equals(role) ? "2" : "3",
                                "3","");
                        EventBus.getDefault().post(new GeneralMessageEvent<>(122));
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only a toast is shown, so the form stays filled for another try.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }


    /**
     * Runs without a loading dialog. Code 1 with data means an application exists, so it forwards
     * with that state and reject cause and finishes. Code 1 with null data or a rejected
     * application leaves the form open.
     * Any other code shows the server message.
     */
    private void getApplyInfo() {
        ProRequest.RequestBuilder builder;
        if ("1".equals(role)) {
            builder = ProRequest.get(mActivity)
                    .setUrl(LoginRequestApi.getUrl("/artist/artistApplyInfo"));
        } else {
            builder = ProRequest.get(mActivity)
                    .setUrl(LoginRequestApi.getUrl("/artist/expertsApplyInfo"));
        }
        // With no loading dialog the form is visible while the check runs, and it closes as soon
        // as a forwarding answer arrives.
        builder
                .setLoading(false)
                .build()
                .getAsync(new ICallback<ApplyArtistInfoBean>() {
                    @Override
                    public void onSuccess(ApplyArtistInfoBean data) {
                        if (data.getCode() == 1) {
                            // A rejected application ("2") is the one the status page's resubmit
                            // leads here for, so only the others forward.
                            if (data.getData() != null && !"2".equals(data.getData().getState())) {
                                // The status screen gets the same type that tobeArtist derives
                                // from role, plus the server's state and reject cause.
                                Goto.goSubmitStatus(mActivity,
                                        "1".equals(role) ? "2" : "3",
                                        data.getData().getState(),data.getData().getRejectCause());
                                finish();
                            }
                        } else {
                            ToastUtils.show(mActivity, data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
