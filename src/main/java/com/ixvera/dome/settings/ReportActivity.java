/*
 * Collects a written report against the user whose id arrives in the bundle, with optional
 * pictures capped at six, and posts it to the server. Pictures are picked only after storage and
 * camera permissions are granted. The picks come back through onActivityResult, which appends to
 * two index-aligned lists: the picker entries shown by the grid adapter and the resolved paths
 * used for upload. On submit the text is required. With no pictures the report is sent at once;
 * otherwise the pictures are uploaded first and the returned value is sent as the report's image
 * field.
 */
package com.ixvera.dome.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.adapter.GridImageAdapter;
import com.ixvera.dome.settings.bean.FeedBackTypeData;
import com.ixvera.dome.settings.util.PhotoSelectUtils;
import com.ixvera.dome.settings.util.PhotoUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 举报用户页面
 */
@Route(path = "/settings/report")
public class ReportActivity extends BaseActivity {
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.center_title)
    TextView centerTitle;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R2.id.view_line)
    View viewLine;
    @BindView(R2.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.rv_images)
    RecyclerView rvImages;
    @BindView(R2.id.edit_content)
    EditText editContent;
    /**
     * images holds the local paths to upload and must stay index-aligned with mSelectList, because
     * deletion removes the same position from both.
     */
    private GridImageAdapter imageAdapter;
    private List<String> images = new ArrayList<>();

    /**
     * Set by a successful upload; it keeps its initial value when the report has no pictures.
     */
    private String reportImgs = "";
    private String mId;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // mId is whatever the caller stored under "id", and it is sent unchanged as reportUserId.
        mId = bundle.getString("id");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("举报");
        imgAdapter();
    }

    private void imgAdapter() {
        // Three columns per row in the picture grid.
        rvImages.setLayoutManager(new GridLayoutManager(mActivity, 3));
        imageAdapter = new GridImageAdapter(this, 2, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                String[] permissions = new String[]{
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.CAMERA
                };

                XXPermissions.with(mActivity).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Picking goes ahead only when every requested permission is granted; a
                        // partial grant shows a toast and opens nothing.
                        if (!allGranted) {
                            toast("拒绝该权限则功能不可用");
                            return;
                        }
                        // The limit is the number of remaining slots. For example, with 2 pictures
                        // already chosen, at most 4 more can be picked.
                        PhotoSelectUtils.selectPhoto(mActivity, mSelectList, 6 - mSelectList.size());
                    }
                });
            }

            @Override
            public void onPicClick(int position) {
            }
        });
        // This is computed once, while mSelectList is still empty, so the adapter's cap is 6.
        imageAdapter.setSelectMax(6-mSelectList.size());
        imageAdapter.setOnIvDelClick(new GridImageAdapter.OnIvDelClick() {
            @Override
            public void onIvDelClick(View view, int position) {
                // A separate bounds check on each list keeps a stale position from throwing.
                if (position < mSelectList.size()) {
                    mSelectList.remove(position);
                }
                if (position < images.size()) {
                    images.remove(position);
                }
                //删除成功后刷新图片列表
                imageAdapter.notifyDataSetChanged();
            }
        });
        rvImages.setAdapter(imageAdapter);
    }


    @OnClick({R2.id.rl_back, R2.id.tv_submit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        if (StringUtils.isEmpty(editContent.getText().toString().trim())){
            toast("请输入举报内容");
            return;
        }

        // No pictures means no upload step, so the report goes out directly.
        if (images.size() == 0){
            goReport();
            return;
        }

        // The report itself is sent from the upload callback, so the pictures always reach the
        // server before the text does.
        imageUplad(images);
    }

    private void goReport(){
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/report/add"))
                .addParam("reportContent",editContent.getText().toString().trim())
                .addParam("reportImg",reportImgs)
                .addParam("reportUserId",mId)
                .build()
                .postAsync(new ICallback<FeedBackTypeData>() {
                    @Override
                    public void onSuccess(FeedBackTypeData data) {
                        // Any success callback counts as accepted; the response body is not
                        // inspected.
                        toast("举报成功");
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Although declared down here, the list is created along with the activity, so it is empty,
     * not null, when imgAdapter reads its size.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and request codes other than the picker's are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    // 图片选择
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String image = PhotoUtils.getSinglePhotoUri(mActivity, PictureSelector.obtainMultipleResult(data).get(i));
                        // a damaged picture goes into neither list
                        if (StringUtils.isEmpty(image)) continue;
                        mSelectList.add(PictureSelector.obtainMultipleResult(data).get(i));
                        images.add(image);
                    }
                    // The adapter receives the list and is refreshed once per pick result, after
                    // all new entries have been added.
                    imageAdapter.setList(mSelectList);
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    private void imageUplad(List<String> images) {
        final HashMap<String, List<String>> imagesFile = new HashMap<>();
        // All paths go under the single key "files" in one upload request.
        imagesFile.put("files", images);
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(imagesFile)
                .setLoading(true)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // The report is sent only when the upload response carries data. With null
                        // data, no report is sent and nothing is shown.
                        if (data.data != null){
                            reportImgs = data.data;
                            goReport();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed upload stops the flow here, so the report is never posted.
                        toast(msg);
                    }
                });
    }
}
