/*
 * Shows one fixed remote artwork image that the user can tap, and on Next saves the cropped part
 * of it to a local file and uploads that file. initViewsAndEvents turns tapping on, loads the
 * image and places the rectangle on drawView. onClick only lets Next proceed once a point has been
 * picked, opens a progress dialog, saves imgWork.getCropImage() through ViewSaveImageUtils and
 * hands the resulting path to imageUplad. The upload callbacks close the dialog that onClick
 * opened, on success and on failure alike.
 */
package com.ixvera.paintingandcalligraphy.ui.crop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ProgressUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.util.ViewSaveImageUtils;
import com.ixvera.paintingandcalligraphy.widges.CustomClickImageView;
import com.ixvera.paintingandcalligraphy.widges.CustomClickLayoutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewClickImageActivity extends BaseActivity {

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
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_work)
    CustomClickImageView imgWork;
    @BindView(R.id.draw_view)
    CustomClickLayoutView drawView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_click_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the BindView fields and the OnClick handler to this activity; until it runs,
        // imgWork and drawView are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        imgWork.setCanClick(true);
        // The address is ImageLoader.url with a fixed path appended, so this screen always shows
        // the same work.
        imgWork.setImageSrc(ImageLoader.url + "2022-09-29/1024977510548643840");
        // Puts drawView's rectangle at a fixed starting position of x 100, y 100.
        drawView.setRectLocation(100, 100);
    }


    @OnClick({R.id.rl_back, R.id.tv_next, R.id.tv_previous})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_next:
                // An x of 0 is read as no point picked yet, so the user gets a prompt toast and
                // nothing is saved or uploaded.
                if (imgWork.getInScreenX() == 0) {
                    toast("请先在画作上选点");
                    return;
                }
                // Opened before the save and upload; only the callbacks in imageUplad close it.
                ProgressUtils.showDialog(mActivity, "");
                String imgPath = ViewSaveImageUtils.saveScreenShot(this, imgWork.getCropImage());
                Log.e("TAG", "imgPath:" + imgPath);
                // The upload helper takes a list, so the single saved path is wrapped in one.
                ArrayList<String> images = new ArrayList<>();
                images.add(imgPath);
                imageUplad(images);
                break;
            case R.id.tv_previous:
                break;
        }
    }

    //上传图片
    private void imageUplad(List<String> thumbImages) {

        // Only the first path is sent. An empty list would throw IndexOutOfBoundsException, but
        // onClick always passes exactly one.
        List<String> filePaths = new ArrayList<>();

        filePaths.add(thumbImages.get(0));


        HashMap<String, List<String>> params = new HashMap<>();

        // Each map key pairs with a list of local paths; here the single path goes under the key
        // files.
        params.put("files", filePaths);

        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(params)
                .setLoading(true)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // A non-null data field counts as success; otherwise the response's msg is
                        // shown as the error text.
                        if (null != data.data) {
                            toast("上传成功");
                            Log.e("======", data.data);
                        } else {
                            toast(data.msg);
                        }
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The failure path also closes the dialog, so it does not stay open after
                        // a failed upload.
                        ProgressUtils.dissDialog();
                        toast(msg);
                    }

                });


    }
}
