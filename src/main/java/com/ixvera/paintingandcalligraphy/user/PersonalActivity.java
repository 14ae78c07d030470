/*
 * Shows the signed-in user's profile for editing and saves the changes. On setup it loads the
 * current profile into the views and builds a birthday picker. Taps on the header, sex, birthday
 * and submit controls drive the edits, and the chosen picture comes back through onActivityResult.
 * The avatar travels through the headImg field: it holds either the server path from the loaded
 * profile or a local file path from the gallery, and upUser uploads a local file before calling
 * goEditUserInfo. A successful save stores the returned user in AccountManger and closes the
 * screen.
 */
package com.ixvera.paintingandcalligraphy.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.UserRequestApi;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.login.bean.LoginResponse;
import com.ixvera.paintingandcalligraphy.user.bean.ImageBean;
import com.ixvera.paintingandcalligraphy.user.bean.UserInfoBean;
import com.ixvera.paintingandcalligraphy.user.dialog.SexDialog;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.llytTitle)
    LinearLayout llytTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_info_header)
    LinearLayout llInfoHeader;
    @BindView(R.id.edt_nickName)
    EditText edtNickName;
    @BindView(R.id.edt_profile)
    EditText edtProfile;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private boolean isState = false;
    /**
     * headImg holds either the avatar path from the server or a local path picked from the
     * gallery, and upUser tells them apart by whether it names a file here. sex starts empty and
     * keeps its last value.
     */
    private String headImg, sex = "";
    /**
     * Built once in initTime, which initViewsAndEvents calls, and shown by the birthday tap.
     */
    private TimePickerView mPvTime;
    @BindView(R.id.ll_info_sex)
    LinearLayout llInfoSex;
    @BindView(R.id.rlStatusBar)
    RelativeLayout rlStatusBar;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views and wires the @OnClick handler.
        ButterKnife.bind(this);
    }


    @Override
    protected void initViewsAndEvents() {
        initTitle("我的资料");
        // The profile request goes out before the picker is built, and its reply later calls
        // setText on the views. Text typed before the reply arrives can therefore be replaced.
        getUserInfo();
        initTime();
        edtProfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Runs when the keyboard action key is pressed and counts the untrimmed text,
                // while the watcher below counts trimmed text. For example, " ab " shows 4/20 here
                // but 2/20 from the watcher. Returning false lets the default action go ahead.
                tvNum.setText(textView.getText().toString().length() + "/20");
                return false;
            }
        });

        edtProfile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count ignores leading and trailing spaces: " hi " shows 2/20, and text made
                // only of spaces shows 0/20. The limit of 20 appears only in the label text.
                if (tvNum != null) {
                    if (s.toString().trim().isEmpty()) {
                        tvNum.setText("0/20");
                    } else {
                        tvNum.setText(s.toString().trim().length() + "/20");

                    }
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.iv_header, R.id.tv_birthday, R.id.tv_submit, R.id.tv_sex, R.id.right_title})
    public void onViewClicked(View view) {
        // The keyboard is closed before any handled tap, so the dialog, the picker and the gallery
        // open without it.
        stInputMethodManager();
        switch (view.getId()) {
            // The right-hand title text and the submit button both save the profile.
            case R.id.right_title:
            case R.id.tv_submit:
                upUser();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_header:
                showImgSelect();
                break;
            case R.id.tv_sex:
                // The dialog only changes the label. upUser works out the numeric sex code from
                // that label when the profile is saved.
                new SexDialog(mActivity, new SexDialog.setClick() {
                    @Override
                    public void onClickListener(String sex) {
                        tvSex.setText(sex);
                    }
                }).show();
                break;
            case R.id.tv_birthday:
                mPvTime.show();
                break;
        }
    }

    private void stInputMethodManager() {
        // Both edit texts are asked to hide the keyboard because either one may hold focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(mActivity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtNickName.getWindowToken(),0);
        imm.hideSoftInputFromWindow(edtProfile.getWindowToken(),0);
    }

    private void upUser() {
        // The values are read at submit time; the two text fields and the birthday label are
        // trimmed.
        String nickName = edtNickName.getText().toString().trim();
        String profile = edtProfile.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        // Maps the label back to the server's code: 男 becomes "1" and 女 becomes "2". Any other
        // label leaves the field unchanged, so an empty label on a first save sends "".
        if (tvSex.getText().toString().equals("男")) {
            sex = "1";
        } else if (tvSex.getText().toString().equals("女")) {
            sex = "2";
        }
        // A blank nickname stops the save, and the field's hint text is shown as the message.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(mActivity, edtNickName.getHint().toString());
            return;
        }
        // A local file is uploaded first, and the returned path replaces headImg. The server's
        // own path, or none, is submitted as it is.
        if (!TextUtils.isEmpty(headImg) && new File(headImg).isFile()) {
            // 本地图片需先上传，再用返回的地址提交资料
            try {
                // The upload takes a map from field name to a list of paths; the single avatar
                // goes under "file[]".
                List<String> list = new ArrayList<>();
                list.add(headImg);
                Map<String, List<String>> map = new HashMap<>();
                map.put("file[]", list);
                // The image is uploaded with module set to user. The reply holds a list of
                // uploaded images, and only the first one's path is used.
                ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                        .upLoadImages(map)
                        .addParam("module", "user")
                        .build()
                        .uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
                            @Override
                            public void onSuccess(MyBaseResponse<List<ImageBean>> data) {
                                // A null reply, or a reply with null data, ends here with no save
                                // and no message.
                                if (data != null && data.data != null) {
                                    // If the list is empty, headImg keeps the local path, and that
                                    // local path is what gets submitted.
                                    if (data.data.size() > 0) {
                                        headImg = data.data.get(0).getPath();
                                    }

                                    // The profile is saved only after the upload reply arrives.
                                    // nickName, birthday and profile were read before the upload, so
                                    // edits made meanwhile are not sent.
                                    goEditUserInfo(headImg, sex, nickName, "", "",
                                            birthday, "", "", "", "", profile);
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // A failed upload leaves headImg as the local path, so the next
                                // submit tries the upload again.
                                ToastUtils.show(mActivity, msg);
                            }
                        });
            } catch (Exception e) {
                // An exception thrown while building or starting the upload is shown as a toast,
                // and the profile is not saved.
                e.printStackTrace();
                ToastUtils.show(mActivity, e.getMessage());
            }
        } else {

            // Age, user name, the address fields and email are sent as empty strings on this path
            // and after an upload alike.
            goEditUserInfo(headImg, sex, nickName, "", "",
                    birthday, "", "", "", "", profile);
        }
    }

    private void showImgSelect() {
        // Opens the gallery for a single image with the camera button and compression on and
        // cropping off. The result returns to onActivityResult under request code 110.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .isCompress(true)// 是否压缩
                .isEnableCrop(false)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(true)//是否可旋转图片
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isGif(false)    //是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .isCamera(true)
                .forResult(110);
    }

    /**
     * 初始化时间
     */
    private void initTime() {
        // Only the year, month and day fields of the start are set, so the range starts in 1950
        // and runs up to the current moment.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1950);
        startDate.set(Calendar.MONTH, 1);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        Calendar endDate = Calendar.getInstance();
        // Only the year, month and day columns are shown, as set by setType. The picker opens on
        // endDate, which is today, and tapping outside closes it.
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label holds text in yyyy-MM-dd form, and upUser sends it unchanged as
                // birthday.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                String result = sdf1.format(date);
                if (tvBirthday != null) {
                    tvBirthday.setText(result);
                }
            }

        }).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(startDate, endDate)    //设置起止时间
                .setDate(endDate).setTextColorOut(getResources().getColor(R.color.color_999999)).setLabel("年", "月", "日", "", "", "")  //设置默认时间
                .setOutSideCancelable(true).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel buttons. Finish
                        // calls returnData, which hands the picked date to onTimeSelect, and then
                        // closes the picker.
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes without calling returnData, so the birthday label
                                // keeps its old text.
                                mPvTime.dismiss();
                            }
                        });

                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF)).build();
    }

    private void getUserInfo() {
        // Fetches the profile of the user stored in AccountManger, with this activity as the
        // request context.
        ProRequest.get(this).setUrl(UserRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build()
                .postAsync(new ICallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        // A reply without data leaves the views as they were and headImg unset.
                        if (data.data != null) {
                            UserInfo userInfo = data.data;
                            // The avatar is loaded from the network with the logo as a
                            // placeholder. Its path is kept so that a submit without a new picture
                            // sends it back unchanged.
                            ImageLoader.loadNetImage(PersonalActivity.this, userInfo.avatar, R.mipmap.ic_logo, ivHeader);
                            headImg = userInfo.avatar;
                            if (edtNickName != null) {
                                edtNickName.setText(userInfo.nickname);
                            }
                            if (tvSex != null) {
                                // "1" displays as 男 and "2" as 女; an unset sex leaves the label
                                // empty.
                                tvSex.setText("1".equals(userInfo.sex) ? "男" : "2".equals(userInfo.sex) ? "女" : "");
                            }
                            if (tvBirthday != null) {
                                // The birthday is filled through getBirthday and is sent back from
                                // this label on submit.
                                tvBirthday.setText(userInfo.getBirthday());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


    public void goEditUserInfo(String headImg, String sex, String nickName, String age,
                               String userName, String birthday, String adresss, String adressCode,
                               String addressCity, String email, String autograph) {
        // The request context is whichever activity is on top, which may not be this one. The user
        // id comes from AccountManger, not from a parameter.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(UserRequestApi.getUrl("/api/v1/5cb54af125f1c"))
                .addParam("head_img", headImg)
                .addParam("sex", sex)
                .addParam("user_nickname", nickName)
                .addParam("age", age)
                .addParam("user_name", userName)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .addParam("birthday", birthday)
                .addParam("address", adresss)
                .addParam("address_code", adressCode)
                .addParam("address_citycode", addressCity)
                .addParam("user_email", email)
                .addParam("autograph", autograph)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        // The returned user replaces the stored account info before the screen
                        // closes, so later reads from AccountManger see the new profile.
                        if (data != null) {
                            AccountManger.getInstance().setUserInfo(data.data.user);
                            ToastUtils.show(mActivity, "修改成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 110, the code that showImgSelect passes, is handled. A
        // cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 110:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list == null || list.size() == 0) {
                        return;
                    }

                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = list.get(i);
                        UpdatePhotoInfo info = new UpdatePhotoInfo();
                        // Picks the path to read. The compressed copy is used if one was made.
                        // Otherwise the real path is used on Android 11 and later, the Android Q
                        // copy path (or else the real path) on Android 10, and the plain path
                        // below that.
                        if (localMedia.isCompressed()) {
                            info.localPath = localMedia.getCompressPath();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                //判断安卓版本，并给localPath赋值
                                info.localPath = localMedia.getRealPath();
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                if (!StringUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                    info.localPath = localMedia.getAndroidQToPath();
                                } else {
                                    info.localPath = localMedia.getRealPath();
                                }
                            } else {
                                info.localPath = localMedia.getPath();
                            }
                        }
                        // The size is in whole kilobytes, rounded down. A 900-byte file gives 900
                        // / 1024 = 0 and is refused with a message, and headImg keeps its previous
                        // value.
                        info.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, info.localPath) / 1024);
                        if (info.photoSize == 0) {
                            ToastUtils.show(mActivity, "所选图片已损坏");
                            return;
                        }
                        // The local path is stored, and upUser uploads it on submit because it
                        // names a file here. With single selection the loop runs once.
                        headImg = info.localPath;
                        // The preview shows the local file straight away; nothing is uploaded
                        // until the user submits.
                        ImageLoader.displayCircle(this, ivHeader, info.localPath);
                    }
                    break;
            }
        }
    }
}
