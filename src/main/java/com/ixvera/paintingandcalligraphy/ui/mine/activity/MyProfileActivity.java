/*
 * Shows the signed-in user's profile and lets the user edit the avatar, nickname, sex, birthday
 * and profile text, then saves them through MinePresenter. On start it builds the birthday picker
 * and asks the presenter for the user's info. getUserInfoSuccess fills the views and seeds the
 * fields headImg, sex and birthday, and later edits on this screen overwrite them. A new avatar
 * comes back through onActivityResult, imageUplad uploads it, and the returned URL replaces
 * headImg. Saving sends the current field and view values to the presenter; editUserInfoSuccess
 * copies them into the cached UserInfo, posts event 109 on EventBus and closes the screen, and an
 * incoming event with code 122 reloads the profile.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.ProgressUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.app.FusionType;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.PermissionsCheckUtils;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.ChoseSexPop;
import com.ixvera.paintingandcalligraphy.dialog.SelectPicturePop;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyUserInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.MinePresenter;
import com.ixvera.paintingandcalligraphy.util.PhotoSelectUtils;
import com.ixvera.paintingandcalligraphy.util.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProfileActivity extends BaseActivity implements MinePresenter.MineView {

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
    @BindView(R.id.riv_selector)
    RoundedImageView rivSelector;
    @BindView(R.id.tvId)
    TextView tvId;

    @BindView(R.id.ly_nickName)
    LinearLayout lyNickName;
    @BindView(R.id.ly_sex)
    LinearLayout lySex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.ll_verified)
    LinearLayout llVerified;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.sml)
    ScrollView sml;
    @BindView(R.id.edit_personal_profile)
    EditText editPersonalProfile;
    /**
     * Avatar URL sent on save; taken from the loaded profile and replaced by the URL an upload
     * returns.
     */
    private String headImg;
    /**
     * Sex code sent on save, either the string form of the loaded int or the code chosen in
     * ChoseSexPop; it stays empty until one of these sets it.
     */
    private String sex = "";
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    /**
     * Birthday copied into UserInfo after a save, as the loaded value or the picker's yyyy-MM-dd
     * output; the save request itself reads tvBirthday, which is set from the same two sources.
     */
    private String birthday;
    /**
     * Built once in initTime and shown each time the birthday row is tapped.
     */
    private TimePickerView mPvTime;

    MinePresenter minePresenter;
    /**
     * Last profile delivered by the presenter; null until the first load succeeds, which the
     * verification row checks before use.
     */
    MyUserInfoBean.DataDTO mUserDetail;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myprofile;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("个人资料");
        initTime();
        minePresenter = new MinePresenter(this, this);
        minePresenter.getUserInfo(AccountManger.getInstance().getUserId());

        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done only warns when the nickname is empty, but it returns true either way, so
                // the default Done handling is skipped; any other action returns false and keeps
                // the default.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (Utils.isEmpty(etNickName.getText().toString())) {
                        toast("请输入昵称");
                    }
                    return true;
                }
                return false;
            }
        });

    }
    /**
     * Builds a year-month-day picker limited to 1 January 1950 through the current moment and
     * opening on today.
     */
    private void initTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 可选范围从 1950 年起，到今天为止
        selectedDate.set(Calendar.YEAR, 1950);
        selectedDate.set(Calendar.MONTH, Calendar.JANUARY);
        selectedDate.set(Calendar.DATE, 1);

        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                birthday = format.format(date);
                // tvBirthday becomes null once unbind clears the bindings, so a selection that
                // arrives after that only updates birthday.
                if (tvBirthday != null) {
                    tvBirthday.setText(birthday);
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(selectedDate, endDate)
                .setDate(endDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mPvTime.returnData();
                                mPvTime.dismiss();

                            }
                        });
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.dismiss();
                            }
                        });
                    }
                }).setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .build();

    }

    @OnClick({R.id.ll_birthday,R.id.ll_phone,
            R.id.ll_verified, R.id.ly_sex,
            R.id.riv_selector, R.id.rl_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_birthday:
                mPvTime.show();
                break;
            case R.id.ll_phone:
                Bundle bundleUser = new Bundle();
                bundleUser.putInt("ModifyType", 3);
                routeActivity("/settings/modifyPwd", bundleUser);
                break;
            case R.id.ll_verified:
                // The row has nothing to show until the profile has loaded.
                if (mUserDetail == null) {
                    break;
                }
                //实名状态：0未认证 1待审核 2已认证 3驳回
                if ("1".equals(mUserDetail.getAutonymFlag())) {
                    Goto.goSubmitStatus(mActivity, "1", "2", "");
                } else {
                    if (mUserDetail.getCertification() != null) {
                        if (!"0".equals(mUserDetail.getCertification().getAuditStatus())) {
                            Goto.goSubmitStatus(mActivity, "1", mUserDetail.getCertification().getAuditStatus(), "");
                        } else {
                            // The left button only closes the dialog; the right button opens
                            // real-name verification.
                            showTwoDialog("提示", "您还未实名认证", "暂不认证", "立即认证", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    //实名认证
                                    Goto.goRealNameActivity(mActivity, "");
                                }

                                @Override
                                public void leftClick() {
                                }
                            });
                        }

                    } else {
                        //未认证
                        showTwoDialog("提示", "您还未实名认证", "暂不认证", "立即认证", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                //实名认证
                                Goto.goRealNameActivity(mActivity, "");
                            }

                            @Override
                            public void leftClick() {
                            }
                        });

                    }
                }
                break;
            case R.id.ly_sex:
                // The popup reports the chosen code; "0" shows as female and any other value as
                // male, and the raw code is kept in sex for saving.
                ChoseSexPop mAlert = new ChoseSexPop(this);
                mAlert.dialog();
                mAlert.setOnAlertListener(new ChoseSexPop.AlertListener() {
                    @Override
                    public void getSex(String sexS) {
                        tvSex.setText("0".equals(sexS)?"女":"男");
                        sex = sexS;
                    }
                });
                break;

            case R.id.riv_selector:
                // Both avatar choices check permissions first; the picked or captured image comes
                // back through onActivityResult, not through this listener.
                SelectPicturePop pictureAlert = new SelectPicturePop(this, "选择头像");
                pictureAlert.dialog();
                pictureAlert.setOnAlertListener(new SelectPicturePop.AlertListener() {
                    @Override
                    public void picture() {
                        PermissionsCheckUtils.check(mActivity, FusionType.PERMISSION_SELECT_PICTURE, new PermissionsCheckUtils.onIsGrantedListener() {
                            @Override
                            public void isGranted() {
                                PhotoSelectUtils.selectHeadPhoto(mActivity);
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
                                PhotoSelectUtils.cameraPhoto(mActivity, true, false);
                            }

                            @Override
                            public void isCancel() {

                            }
                        });
                    }
                });
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:
                // Sends headImg and sex as they stand, plus the trimmed text of the fields; the
                // birthday is read from tvBirthday, so it is the loaded value unless the picker
                // changed it.
                String nickname = etNickName.getText().toString().trim();
                String synopsis = editPersonalProfile.getText().toString().trim();
                String tvBirthdayStr = tvBirthday.getText().toString().trim();
                minePresenter.editUserInfo(headImg, tvBirthdayStr, nickname, sex, synopsis);

                break;

        }
    }

    @Override
    public void getUserInfoSuccess(MyUserInfoBean.DataDTO userDetail) {
        mUserDetail = userDetail;
        //头像
        ImageLoader.loadNetImage(this, userDetail.getAvatar(), rivSelector);
        //id
        tvId.setText(userDetail.getAccount());
        //手机号
        tvPhone.setText(CommonUtil.phoneSecret(userDetail.getMobile()));
        //名称
        etNickName.setText(userDetail.getNickname());
        // Example: a sex of 1 is stored as "1" and shows as male; 0 is stored as "0" and shows as
        // female.
        sex = userDetail.getSex() + "";
        tvSex.setText(userDetail.getSex()==0?"女":"男");
        headImg = userDetail.getAvatar();
        birthday = userDetail.getBirthday();
        tvBirthday.setText(userDetail.getBirthday());
        editPersonalProfile.setText(userDetail.getSynopsis());
        //实名状态：0未认证 1待审核 2已认证 3驳回

        if ("1".equals(userDetail.getAutonymFlag())) {
            tvVerified.setText("已认证");
        } else {
            if (userDetail.getCertification() != null) {
                if ("1".equals(userDetail.getCertification().getAuditStatus())) {
                    tvVerified.setText("待审核");
                } else if ("2".equals(userDetail.getCertification().getAuditStatus())) {
                    tvVerified.setText("已认证");
                } else if ("3".equals(userDetail.getCertification().getAuditStatus())) {
                    tvVerified.setText("已驳回");
                } else {
                    tvVerified.setText("未认证");
                }
            } else {
                tvVerified.setText("未认证");
            }
        }

    }

    /**
     * Uploads only the first path under the form key "files", so extra selections are dropped and
     * an empty list throws from get(0). When the response carries a URL it is shown in the avatar
     * view and stored in headImg, but nothing is saved until save is tapped; success and failure
     * both close the progress dialog opened in onActivityResult.
     */
    private void imageUplad(List<String> paths) {
        List<String> list = new ArrayList<>();
        list.add(paths.get(0));
        HashMap<String, List<String>> objectMap = new HashMap<>();
        objectMap.put("files", list);
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(objectMap)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<String>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        if (data.data != null) {
                            if (!Utils.isEmpty(mUserDetail + "")) {
                                ImageLoader.loadNetImage(mActivity, data.data, rivSelector);
                                headImg = data.data;
                            }
                        }
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int i, String msg) {
                        toast(msg);
                        ProgressUtils.dissDialog();
                    }
                });
    }

    @Override
    public void editUserInfoSuccess() {
        ToastUtils.show(this,"修改成功");
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        userInfo.setAvatar(headImg);
        userInfo.setBirthday(birthday);
        userInfo.setSex(sex);
        userInfo.setNickname(etNickName.getText().toString().trim());
        AccountManger.getInstance().setUserInfo(userInfo);

        EventBus.getDefault().post(new GeneralMessageEvent<>(109));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择 / 拍照裁剪结果
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    ProgressUtils.showDialog(this,"上传中...");
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> paths = new ArrayList<>();
                    // For each selection the cropped file is used when one exists and the real
                    // path otherwise, so a cropped avatar uploads the cropped image.
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = "";
                        //如果图片进行了裁剪，就传裁剪之后的图片
                        if (!StringUtils.isEmpty(selectList.get(i).getCutPath())) {
                            path = selectList.get(i).getCutPath();
                        } else {
                            path = selectList.get(i).getRealPath();
                        }

                        paths.add(path);
                    }

                    imageUplad(paths);
                    break;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        switch (event.getCode()) {
            case 122:
                minePresenter.getUserInfo(AccountManger.getInstance().getUserId());
                break;

        }
    }

}
