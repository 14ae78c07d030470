/*
 * Runs one point-selection step of a filing. It reloads the WorkInfoBean saved for this work,
 * shows either the work picture or the new local photo, and waits for a tap on
 * CustomClickImageView. Next writes a crop around the tap to a file and uploads it. On success the
 * tap coordinates and the returned path go into the bean's fields for this step, and the bean is
 * saved before TakePictureActivity starts with the same craftsId and step.
 */
package com.ixvera.paintingandcalligraphy.ui.crop.filing;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.util.ViewSaveImageUtils;
import com.ixvera.paintingandcalligraphy.widges.CustomClickImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Point selection of a filing: step "1" picks the local point on the work's picture, step "2" the
 * micro point on the local photo just taken. The tapped point and the crop around it (uploaded as
 * the reference picture) go into the saved WorkInfoBean, then TakePictureActivity photographs
 * that spot.
 */
public class EnlargeActivity extends BaseActivity {
    /**
     * Comes from the intent and is compared with the saved bean's craftsId before any view is set
     * up.
     */
    private String mCraftsId;
    private String mStep;
    private WorkInfoBean mWorkInfoBean;
    private CustomClickImageView imgWork;

    @Override
    protected void getIntentData(Intent intent) {
        mCraftsId = intent.getStringExtra("craftsId");
        // Any step other than "1" is treated as the micro step throughout this screen.
        mStep = intent.getStringExtra("step");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_click_image;
    }

    @Override
    protected void initViewsAndEvents() {
        mWorkInfoBean = WorkInfoBean.getWorkInfo(mActivity);
        // As in TakePictureActivity, only the saved work info of this work may be continued.
        if (mWorkInfoBean == null || !mCraftsId.equals(mWorkInfoBean.getCraftsId())) {
            finish();
            return;
        }
        // Set on the bean in memory now, but stored only when an upload succeeds.
        mWorkInfoBean.setStep(mStep);
        imgWork = findViewById(R.id.img_work);
        imgWork.setCanClick(true);
        TextView tvTips = findViewById(R.id.tv_tips);
        if ("1".equals(mStep)) {
            tvTips.setText("点击作品图片，选择局部监测点");
            // The bean holds paths that are appended to ImageLoader.url to form the picture
            // address.
            imgWork.setImageSrc(ImageLoader.url + mWorkInfoBean.getImageUrl());
        } else {
            tvTips.setText("点击局部图片，选择微观监测点");
            imgWork.setImageSrc(ImageLoader.url + mWorkInfoBean.getNewLocalUrl());
        }
        // Back and Previous both just finish, so the stored bean keeps whatever it held before
        // this screen opened.
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_previous).setOnClickListener(back);
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            // An X of 0 stands for no point chosen yet.
            if (imgWork.getInScreenX() == 0) {
                toast("请先在画作上选点");
                return;
            }
            List<String> files = new ArrayList<>();
            // The crop is written to a local file first, because the upload takes file paths.
            files.add(ViewSaveImageUtils.saveScreenShot(mActivity, imgWork.getCropImage()));
            imageUplad(files);
        });
    }

    /**
     * Uploads the crop around the point; its path becomes the reference picture of this step.
     */
    private void imageUplad(List<String> files) {
        HashMap<String, List<String>> params = new HashMap<>();
        params.put("files", files);
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(params).setLoading(true).setLoadingMessage("上传中...").build()
                .uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // A reply without a path leaves the bean and the screen unchanged, and
                        // shows no message.
                        if (data.data == null) {
                            return;
                        }
                        // Step 1 fills clickX, clickY and localUrl; step 2 fills the second pair
                        // and microImageUrl. The coordinates are read when the reply arrives, from
                        // the view's latest tap.
                        if ("1".equals(mStep)) {
                            mWorkInfoBean.setClickX(imgWork.getTouchX());
                            mWorkInfoBean.setClickY(imgWork.getTouchY());
                            mWorkInfoBean.setLocalUrl(data.data);
                        } else {
                            mWorkInfoBean.setClickX2(imgWork.getTouchX());
                            mWorkInfoBean.setClickY2(imgWork.getTouchY());
                            mWorkInfoBean.setMicroImageUrl(data.data);
                        }
                        // Saved before the next screen starts, so the bean is stored when
                        // TakePictureActivity opens.
                        WorkInfoBean.saveWorkInfo(mActivity, mWorkInfoBean);
                        startActivity(new Intent(mActivity, TakePictureActivity.class)
                                .putExtra("craftsId", mCraftsId).putExtra("step", mStep));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed upload only shows the message; nothing is saved, so Next can be
                        // pressed again.
                        toast(msg);
                    }
                });
    }
}
