/*
 * Lets the user attach a photo of a work, either picked and uploaded or, in edit mode, fetched
 * from the server and shown for viewing. id and isEdit come from the intent extras read in
 * getIntentData. In edit mode getFilingImage loads the stored picture into mImageUrl, or drops
 * back to add mode if the picture is empty. In add mode a click opens chosePhoto, onActivityResult
 * passes the chosen file path to imageUplad, and the path the server returns becomes mImageUrl.
 * The upload button then either posts mImageUrl through addWorkImage and opens the success screen,
 * or in edit mode saves it into WorkInfoBean and moves on to point selection.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.app.FusionType;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.base.utils.PermissionsCheckUtils;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.SelectPicturePop;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.ImageEntryBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;
import com.ixvera.paintingandcalligraphy.util.PhotoSelectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageEntryActivity extends BaseActivity {
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_upload_picture)
    TextView tvUploadPicture;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.img_add_pic)
    ImageView imgAddPic;
    @BindView(R.id.img_work_pic)
    ImageView imgWorkPic;
    @BindView(R.id.center_title)
    TextView centerTitle;

    /**
     * Work record id from the "id" extra; it is sent to both craft calls and to point selection.
     */
    private String id;
    /**
     * Server-side image path, unset until the fetch or an upload succeeds; while
     * StringUtils.isEmpty reports it empty, the upload button only shows a prompt.
     */
    private String mImageUrl;
    /**
     * True when the screen is opened for an existing work; getFilingImage resets it to false when
     * the server has no picture, which turns the screen back into add mode.
     */
    private Boolean isEdit = false;

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
        // A missing extra defaults to add mode.
        isEdit = intent.getBooleanExtra("isEdit",false);
    }

    @Override
    protected void initViewsAndEvents() {
        // Only edit mode needs the stored image; add mode waits for the user to pick one.
        if (isEdit){
            getFilingImage();
        }
    }

    @OnClick({R.id.tv_add_pic,R.id.img_add_pic,R.id.img_back,R.id.img_work_pic,R.id.tv_upload_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_pic:
            case R.id.img_add_pic:
            case R.id.img_work_pic:
                // In add mode any of the three image views opens the picker; in edit mode they
                // open the enlarged view instead, with ImageLoader.url put before the stored path.
                if (!isEdit ){
                    chosePhoto();
                }else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(ImageLoader.url+mImageUrl);
                    Goto.goEnlargePhoto(mActivity, 0, list);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_upload_picture:
                // Nothing has been fetched or uploaded yet, so the user is prompted to add a
                // photo.
                if (StringUtils.isEmpty(mImageUrl)) {
                    toast("请添加作品照片");
                } else {
                    if (isEdit){
                        // Edit mode makes no server call here: the path is passed to
                        // WorkInfoBean.saveWorkInfo, on a new bean carrying this id if none is
                        // saved, and point selection opens with "1".
                        WorkInfoBean workInfo = WorkInfoBean.getWorkInfo(mActivity);
                        if (workInfo==null){
                            workInfo=new WorkInfoBean();
                            workInfo.setCraftsId(id);
                        }
                        workInfo.setImageUrl(mImageUrl);
                        WorkInfoBean.saveWorkInfo(mActivity,workInfo);
                        Goto.goSelectPoint(mActivity,id,"1");
                        finish();
                    }else {
                        // Add mode posts the id and the uploaded path.
                        addWorkImage();
                    }

                }
                break;
        }
    }

    /**
     * 图片备案
     */
    private void getFilingImage(){
        // GET with the work id. A non-empty picture switches the screen to browsing by hiding the
        // add prompts and changing the button and title text. An empty picture clears isEdit, so
        // later clicks pick and upload a new photo.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/getCraftsInfo"))
                .addParam("id",id)
                .setLoading(true)
                .build()
                .getAsync(new ICallback<WorkDetailBean>() {
                    @Override
                    public void onSuccess(WorkDetailBean bean) {
                        mImageUrl = bean.getData().getPicture();
                        if (!StringUtils.isEmpty(mImageUrl)){
                            ImageLoader.loadNetImage(mActivity,bean.getData().getPicture(), imgWorkPic);
                            imgWorkPic.setFocusable(false);
                            imgAddPic.setFocusable(false);
                            tvAddPic.setFocusable(false);
                            imgAddPic.setVisibility(View.GONE);
                            tvAddPic.setVisibility(View.GONE);
                            tvUploadPicture.setText("开始局部图像备案");
                            centerTitle.setText("作品浏览");
                        }else {
                            isEdit = false;
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        // On failure isEdit stays true and mImageUrl stays unset, so the upload
                        // button only prompts for a photo.
                        ToastUtils.show(mActivity, error);
                    }
                });
    }

    /**
     * 作品添加信息
     */
    private void addWorkImage(){
        // POST of id and imageUrl. Success forwards the response data and the path to
        // EntryPaintingSuccessActivity and closes this screen. Failure shows the error and keeps
        // the screen open for another try.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/step2"))
                .addParam("id",id)
                .addParam("imageUrl",mImageUrl)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<ImageEntryBean>() {
                    @Override
                    public void onSuccess(ImageEntryBean bean) {
                        Intent intent = new Intent(mActivity,EntryPaintingSuccessActivity.class);
                        intent.putExtra("bean",bean.getData());
                        intent.putExtra("url",mImageUrl);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        ToastUtils.show(mActivity, error);
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imge_entry;
    }



    /**
     * 选择图片
     */
    private void chosePhoto() {

        // Shows a choice dialog. Each branch first checks its own permission and opens the gallery
        // or the camera only when that permission is granted, and the result comes back through
        // onActivityResult. Cancelling the permission does nothing.
        SelectPicturePop selectPicturePop = new SelectPicturePop(this, "选择照片");
        selectPicturePop.dialog();
        selectPicturePop.setOnAlertListener(new SelectPicturePop.AlertListener() {
            @Override
            public void picture() {
                PermissionsCheckUtils.check(
                        mActivity,
                        FusionType.PERMISSION_SELECT_PICTURE,
                        new PermissionsCheckUtils.onIsGrantedListener() {
                            @Override
                            public void isGranted() {
                                PhotoSelectUtils.selectOriginalPhoto(mActivity);
                            }

                            @Override
                            public void isCancel() {

                            }
                        });
            }

            @Override
            public void camer() {
                PermissionsCheckUtils.check(
                        mActivity,
                        FusionType.PERMISSION_TAKE_PICTURE,
                        new PermissionsCheckUtils.onIsGrantedListener() {
                            @Override
                            public void isGranted() {
                                PhotoSelectUtils.cameraPhoto(mActivity);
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
        // A cancelled pick leaves mImageUrl and the preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // gallery pick and camera capture
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // 图片选择结果回调
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    List<String> imagesList = new ArrayList<>();
                    for (int i = 0; i < picList.size(); i++) {
                        // The cropped path is preferred, and the real file path is used when
                        // cropping produced none; for example, an uncropped gallery pick yields
                        // its real path.
                        String compressPath = picList.get(i).getCutPath();
                        if (StringUtils.isEmpty((compressPath))) {
                            compressPath = picList.get(i).getRealPath();
                        }
                        imagesList.add(compressPath);
                    }
                    // Only the first selected image is used. No path is kept until the upload
                    // callback sets the server's, so a failed upload submits no local path.
                    mImageUrl = null;
                    imageUplad(imagesList);
                    break;
            }
        }
    }

    /**
     * 图片上传
     *
     * @param imageUrlList 图片路径
     */
    private void imageUplad(List<String> imageUrlList) {
        List<String> pictures = new ArrayList<>();
        // Only index 0 is sent, under the form key "files".
        pictures.add(imageUrlList.get(0));
        HashMap<String, List<String>> filesMap = new HashMap<>();
        filesMap.put("files", pictures);
        // The upload goes to SettingsRequestApi's URL, while the two craft calls use
        // LoginRequestApi.
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(filesMap)
                .setLoading(true)
                .setLoadingMessage("上传中...")
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        if (data.data != null) {
                            // The server's returned string is what later gets submitted. With
                            // null data, no path and the add prompts stay.
                            mImageUrl = data.data;
                            ImageLoader.loadNetImage2(mActivity, mImageUrl, imgWorkPic);
                            imgAddPic.setVisibility(View.GONE);
                            tvAddPic.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        // mImageUrl was cleared before this call, so after a failed upload the
                        // submit button prompts again.
                        toast(error);
                    }
                });
    }
}
