/*
 * Runs one photo step of a painting filing: a back-camera preview shows beside a reference image,
 * and the user captures, uploads and then moves on. getIntentData reads the work id and step,
 * initViewsAndEvents loads the saved WorkInfoBean and leaves if it belongs to another work, and
 * onResume opens the camera and starts the preview through the SurfaceHolder callbacks. Step "1"
 * rotates the capture, saves it and sends it to UCrop, and onActivityResult uploads the cropped
 * file. Any other step saves a snapshot of the preview container, which the next button uploads.
 * After a step-1 upload the user goes to point selection; after any other upload the code gets a
 * location and calls addWorkMicro to submit the filing. mCamera, mHasTakePhoto and the shared
 * mWorkInfoBean carry state between these paths.
 */
package com.ixvera.paintingandcalligraphy.ui.crop.filing;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.ProgressUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.http.MyBaseResponse;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingSuccessActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ImageEntryActivity;
import com.ixvera.paintingandcalligraphy.ui.home.model.EntryPaintingBean;
import com.ixvera.paintingandcalligraphy.util.BitmapUtils;
import com.ixvera.paintingandcalligraphy.util.CameraUtil;
import com.ixvera.paintingandcalligraphy.util.LocationUtils;
import com.ixvera.paintingandcalligraphy.widges.ResizeAbleSurfaceView;
import com.ixvera.utils.BigDecimalUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.luck.picture.lib.manager.UCropManager;
import com.luck.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements SurfaceHolder.Callback so that creating, resizing and destroying the preview surface
 * drive starting, restarting and releasing the camera.
 */
public class TakePictureActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.cl)
    ConstraintLayout cl;
    /**
     * Holder of surfaceView, taken in onResume. Until then it is null, which is why the retake and
     * upload-failure paths check it before starting a preview.
     */
    private SurfaceHolder mHolder;
    /**
     * Must equal the craftsId of the saved WorkInfoBean, or initViewsAndEvents finishes the
     * activity at once.
     */
    private String mCraftsId;
    private String mFilingId;
    /**
     * Loaded once in initViewsAndEvents and shared with the other filing screens through
     * WorkInfoBean.saveWorkInfo. The setters here change only the in-memory copy until the next
     * save.
     */
    private WorkInfoBean mWorkInfoBean;
    /**
     * Holds the processed capture only long enough for getViewSnapshot to draw it into the saved
     * image, then it is cleared again.
     */
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * URL of the uploaded local shot. It starts from the saved bean, so a later step still has it
     * to send as localShoot in addWorkMicro.
     */
    private String mNewLocalImageUrl;
    /**
     * URL of the uploaded micro shot. It is set only by a successful upload in a step other than
     * "1".
     */
    private String mNewMicroImageUrl;
    /**
     * Reference image shown for step "1", also sent as localUrl.
     */
    private String mLocalImageUrl;
    /**
     * Reference image shown for any other step, also sent as microUrl.
     */
    private String mMicroImageUrl;
    /**
     * "1" selects the local-image flow and layout. Every other value, including a missing extra,
     * takes the micro-image branch.
     */
    private String mStep;
    /**
     * Sent unchanged as the "type" parameter of the filing request.
     */
    private String mOptionType;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.surfaceView)
    ResizeAbleSurfaceView surfaceView;
    @BindView(R.id.view_camera)
    View viewCamera;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.img_refer_picture)
    ImageView imgReferPicture;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_take_picture)
    TextView tvTakePicture;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The front and back camera fields stay null or -1 until initCameraInfo finds such a camera.
     * If a phone has several back cameras, the last one enumerated is kept.
     */
    private Camera.CameraInfo mFrontCameraInfo = null;
    private int mFrontCameraId = -1;
    private Camera.CameraInfo mBackCameraInfo = null;
    private int mBackCameraId = -1;
    //建议通过id来获取相机对象，一部手机可能会后置摄像头失败 有前置摄像头
    private Camera mCamera = null;
    /**
     * Scratch Parameters object that doAutoFocus and its callback overwrite on each focus pass.
     */
    private Camera.Parameters parameters;
    /**
     * Saved file of the micro-step snapshot. Empty means nothing has been captured; retake resets
     * it to "".
     */
    private String imgPath;
    /**
     * True from the moment a picture is delivered until retake, resume or upload failure. While
     * true, taps on the preview do not refocus the frozen frame.
     */
    private boolean mHasTakePhoto;

    @Override
    protected void getIntentData(Intent intent) {
        // getContentViewLayoutID reads mStep, so it picks the right layout only if these extras
        // have been read before it runs.
        mCraftsId = intent.getStringExtra("craftsId");
        mStep = intent.getStringExtra("step");
    }

    @Override
    protected int getContentViewLayoutID() {
        // Step "1" uses the tall layout. Anything else, including null, uses the square one.
        return "1".equals(mStep) ? R.layout.activity_take_picture : R.layout.activity_take_picture_square;
    }

    @Override
    protected void initViewsAndEvents() {
        mWorkInfoBean = WorkInfoBean.getWorkInfo(mActivity);
        // Stops the screen from working on saved data that belongs to another work, or when no
        // work info has been saved.
        if (mWorkInfoBean == null || !mWorkInfoBean.getCraftsId().equals(mCraftsId)) {
            finish();
            return;
        }
        mLocalImageUrl = mWorkInfoBean.getLocalUrl();
        mNewLocalImageUrl = mWorkInfoBean.getNewLocalUrl();
        mMicroImageUrl = mWorkInfoBean.getMicroImageUrl();
        mOptionType = mWorkInfoBean.getOptionType();

        centerTitle.setText("拍照");
        // Picks the reference image, the instructions and the upload button label for the current
        // step.
        if ("1".equals(mStep)) {
            ImageLoader.loadNetImage(mActivity, mLocalImageUrl, imgReferPicture);
            tvTips.setText("按照上图指引在字画实物上对准鉴定卡方框位置，（开启鉴定卡方框灯光），再将手机镜头对准鉴定卡方框拍摄清晰照片。");
            tvNext.setText("上传局部图片");
        } else {
            ImageLoader.loadNetImage(mActivity, mMicroImageUrl, imgReferPicture);
            tvTips.setText("参照上图指引范围，在字画实物上选择微观监测点，并点按手机屏幕响应位置，放上鉴定卡，调整手机屏幕图像至无限清晰");
            tvNext.setText("上传微观图片");
        }
        // Fills mBackCameraId, which getCamera needs when onResume opens the camera.
        initCameraInfo();
    }


    @OnClick({R.id.rl_back, R.id.tv_previous, R.id.tv_next, R.id.tv_take_picture, R.id.tv_return, R.id.view_camera, R.id.img_refer_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                goBack();
                break;

            case R.id.img_refer_picture:
                ArrayList<String> mlist = new ArrayList<>();
                if ("1".equals(mStep)) {
                    // The enlarge screen receives the stored relative path prefixed with
                    // ImageLoader.url.
                    mlist.add(ImageLoader.url + mLocalImageUrl);
                } else {
                    mlist.add(ImageLoader.url + mMicroImageUrl);
                }
                Goto.goEnlargePhoto(mActivity, 0, mlist);
                break;

            case R.id.tv_previous:
                finish();
                break;
            case R.id.tv_next:
                // Step "1" never sets imgPath. Its upload starts from onActivityResult after
                // cropping, so in that step this button only shows the prompt.
                if ("1".equals(mStep) && StringUtils.isEmpty(imgPath)) {
                    toast("请参照样例拍摄指定位置的局部图");
                    return;
                }
                if ("2".equals(mStep) && StringUtils.isEmpty(imgPath)) {
                    toast("请参照样例拍摄指定位置的微观图");
                    return;
                }
                // Uploads the single saved snapshot. A successful result continues in imageUplad's
                // callback.
                ArrayList<String> mList = new ArrayList<>();
                mList.add(imgPath);
                imageUplad(mList);
                break;

            case R.id.tv_take_picture:
                // Drops rapid repeated taps so that takePicture is not called twice.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // Any exception from the capture call is shown to the user as a toast.
                try {
                    takePhoto();
                } catch (Exception e) {
                    toast(e.getMessage());
                }
                break;

            case R.id.tv_return:
                // Retake: forget the capture and return to a live preview. The camera is reopened
                // when surfaceDestroyed has already released it.
                mHasTakePhoto = false;
                imgPath = "";
                if (mCamera == null) {
                    //初始化后置相机对象
                    mCamera = getCamera();
                    if (mHolder != null) {
                        if (mCamera != null) {
                            startPreview(mCamera, mHolder);
                        }
                    }
                } else {
                    // After takePicture the camera stops its preview, so it has to be restarted to
                    // show live frames again.
                    mCamera.startPreview();
                }
                // Clears only this step's uploaded URL. The bean is not saved here, so the stored
                // copy keeps the old value until the next saveWorkInfo.
                if ("1".equals(mStep)) {
                    mNewLocalImageUrl = "";
                    mWorkInfoBean.setNewLocalUrl("");
                } else {
                    mNewMicroImageUrl = "";
                    mWorkInfoBean.setNewMicroImageUrl("");
                }
                tvReturn.setVisibility(View.GONE);
                tvTakePicture.setVisibility(View.VISIBLE);
                break;

            case R.id.view_camera:
                // Tap to focus works only on a live preview. Any focus pass still running is
                // cancelled before a new one starts.
                if (!mHasTakePhoto) {
                    mCamera.cancelAutoFocus();//每次移动手机后都取消原来的焦点
                    doAutoFocus();
                }
                break;

        }
    }

    private void goBack() {
        // The left button closes the enlarge screen and this one, dropping the unsaved images. The
        // right button just dismisses the dialog.
        showTwoDialog("提示", "返回后画作备案图像信息不保存", "确认返回", "继续备案",
                new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                        ActivityUtils.finishActivity(EnlargeActivity.class);
                        ActivityUtils.finishActivity(TakePictureActivity.class);
                    }

                    @Override
                    public void rightClick() {
                    }
                });
    }

    private void takePhoto() {
        // The buttons switch before the capture finishes, so retake is offered even while the JPEG
        // is still being produced.
        tvReturn.setVisibility(View.VISIBLE);
        tvTakePicture.setVisibility(View.GONE);
        // Only the JPEG callback is supplied. Shutter and raw data are ignored.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                mHasTakePhoto = true;
                if ("1".equals(mStep)) {
                    // Step "1" writes into the public DCIM/Camera folder under a name made from a
                    // timestamp, so each capture gets a new file.
                    final String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";  //指定文件夹目录
                    final String name = "crop_" + System.currentTimeMillis() + ".jpg"; //指定图片名称
                    final File file = new File(path, name);

                    // Decoding, rotating and compressing a full-size JPEG run off the UI thread.
                    // UCrop is also launched from this worker thread.
                    Thread mThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap orientedBitmap = null;

                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                            // Applies a fixed 90-degree rotation regardless of the camera's
                            // reported orientation. For example, a 4000x3000 decode becomes
                            // 3000x4000.
                            orientedBitmap = rotateBitmapByDegree(bitmap, 90);

                            BufferedOutputStream bos = null;

                            try {
                                bos = new BufferedOutputStream(new FileOutputStream(file));
                                // Quality 100 keeps as much detail as possible before the crop,
                                // which also saves at quality 100.
                                orientedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//向缓冲区之中压缩图片
                                bos.flush();
                                bos.close();
                                // The file is now the only copy of the image, so the bitmap is
                                // recycled to free its memory before the crop screen opens.
                                orientedBitmap.recycle();

                                // Free-style crop with the frame and grid shown and the bottom
                                // controls hidden. The cropped file is expected back in
                                // onActivityResult.
                                UCrop.Options options = new UCrop.Options();
                                options.setShowCropFrame(true);
                                options.setShowCropGrid(true);
                                // 底部控制按钮是否显示  true 隐藏，false 显示
                                options.setHideBottomControls(true);
                                options.setCompressionQuality(100);
                                options.setFreeStyleCropEnabled(true);
                                UCropManager.ofCrop2(mActivity, file.getPath(), options, "image/jpg");

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                runOnUiThread(() -> toast(e.getMessage()));
                            } catch (IOException e) {
                                e.printStackTrace();
                                runOnUiThread(() -> toast(e.getMessage()));
                            }
                        }
                    });
                    mThread.start();
                } else {
                    // Other steps run directly in the callback because they change views. The
                    // processed image goes into iv_bg so that the snapshot of cl shows it in place
                    // of the live preview.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    bitmap = BitmapUtils.createPhotos(bitmap);
                    iv_bg.setImageBitmap(bitmap);
                    // App-specific DCIM folder with a name made from a timestamp. This path is
                    // what the next button uploads.
                    imgPath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpeg";
                    Log.e("TAG", "img_path: ---  " + imgPath);
                    // Captures the whole container as drawn, so the saved file is the photo as
                    // laid out on screen rather than the raw camera frame.
                    Bitmap snapshot = getViewSnapshot(cl);
                    BitmapUtils.saveJPGE_After(getApplicationContext(), snapshot, imgPath, 100);
                    // Removes the still image so that the live preview is visible again after a
                    // retake.
                    iv_bg.setImageBitmap(null);

                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }


            }
        });
    }

    /**
     * Renders the view through its drawing cache and builds the result with Bitmap.createBitmap.
     * Afterwards the cache is turned off and destroyed so the view does not keep it.
     */
    public static Bitmap getViewSnapshot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Returns the image rotated by degree. If allocating the rotated bitmap fails with
     * OutOfMemoryError, the original is returned unrotated. The input is recycled only when a new
     * bitmap was made, so callers must use only the return value afterwards.
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        // Recycling when both are the same object would leave the caller with a dead bitmap.
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;

    }

    /**
     * Sends the given paths as the multipart list "files". The response data is the stored URL of
     * the upload and decides where the flow goes next.
     */
    private void imageUplad(List<String> imgs) {
        HashMap<String, List<String>> params = new HashMap<>();
        params.put("files", imgs);
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(params).setLoading(true).setLoadingMessage("上传中...").build()
                .uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // A response without data does nothing: no message, no state change.
                        if (data.data != null) {
                            if ("1".equals(mStep)) {
                                mNewLocalImageUrl = data.data;
                                mWorkInfoBean.setNewLocalUrl(data.data);
                            } else {
                                mNewMicroImageUrl = data.data;
                                mWorkInfoBean.setNewMicroImageUrl(data.data);
                            }
                            // Saved at once so that point selection and later screens read the new
                            // URL from storage.
                            WorkInfoBean.saveWorkInfo(mActivity, mWorkInfoBean);
                            ImageLoader.loadNetImage(mActivity, data.data, R.mipmap.ic_default_wide, imgReferPicture);

                            if ("1".equals(mStep)) {
                                // After the local shot, point selection opens again with step "2"
                                // for the micro shot.
                                Goto.goSelectPoint(mActivity, mCraftsId, "2");
                            } else {
                                // This progress dialog stays up through the permission request,
                                // the location lookup and the filing request. It is dismissed in
                                // startLocation's failure branches and in both addWorkMicro
                                // callbacks.
                                ProgressUtils.showDialog(mActivity, "");
                                startLocation();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the user returns to a live preview and this step's uploaded
                        // URL is cleared, the same as in the retake handling.
                        toast(msg);
                        mHasTakePhoto = false;
                        if (mCamera == null) {
                            //初始化后置相机对象
                            mCamera = getCamera();
                            if (mHolder != null) {
                                if (mCamera != null) {
                                    startPreview(mCamera, mHolder);
                                }
                            }
                        } else {
                            mCamera.startPreview();
                        }
                        if ("1".equals(mStep)) {
                            mNewLocalImageUrl = "";
                            mWorkInfoBean.setNewLocalUrl("");
                        } else {
                            mNewMicroImageUrl = "";
                            mWorkInfoBean.setNewMicroImageUrl("");
                        }
                    }
                });
    }

    //定位
    private void startLocation() {
        // Both location permissions are asked for. Only a grant leads to a location lookup, whose
        // address becomes the filing's site.
        PermissionUtil.getInstance().requestPermission(mActivity, isGranted -> {
            if (isGranted) {
                try {
                    LocationUtils.getInstance().getLocations(mActivity, new LocationUtils.LocationCallBack() {
                        @Override
                        public void setCurrentLatLng(AMapLocation aMapLocation) {
                            addWorkMicro(aMapLocation.getAddress());
                        }
                    });
                } catch (Exception e) {
                    // The dialog opened in imageUplad is dismissed here because no request will
                    // follow.
                    ProgressUtils.dissDialog();
                    toast(e.getMessage());
                }

            } else {
                ProgressUtils.dissDialog();
                toast("定位权限获取失败，无法继续备案");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Posts the full filing: both uploaded shots, both chosen points as "x,y" strings, both
     * reference URLs, the filing id, price, address and option type. For example, clickX 120 and
     * clickY 45 give localSite "120,45".
     */
    final void addWorkMicro(String address) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/addFiling"))
                .addParam("craftsId", mCraftsId)
                .addParam("localShoot", mNewLocalImageUrl)
                .addParam("localSite", mWorkInfoBean.getClickX() + "," + mWorkInfoBean.getClickY())
                .addParam("localUrl", mLocalImageUrl)
                .addParam("microShoot", mNewMicroImageUrl)
                .addParam("microSite", mWorkInfoBean.getClickX2() + "," + mWorkInfoBean.getClickY2())
                .addParam("microUrl", mMicroImageUrl)
                .addParam("filingId", mWorkInfoBean.getFilingId())
                .addParam("price", mWorkInfoBean.getPrice())
                .addParam("site", address)
                .addParam("type", mOptionType)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<EntryPaintingBean>() {

                    @Override
                    public void onSuccess(EntryPaintingBean bean) {
                        ProgressUtils.dissDialog();
                        // firstFiling 2 means the work needs a second point selection. Accepting
                        // turns optionType "1" into "2", with filingId set to the returned dataId,
                        // and turns "3" into "4". The bean is saved and selection restarts at step
                        // "1". Cancelling closes the entry screen, the enlarge screen and this
                        // one.
                        if (bean.getData().getFirstFiling() == 2) {
                            showTwoDialog("提示", "首次录入系统的画作需要进行二次选点备案", "取消", "二次备案", new QuickActivity.IDialogListener() {
                                @Override
                                public void leftClick() {
                                    ActivityUtils.finishActivity(EntryPaintingActivity.class);
                                    ActivityUtils.finishActivity(EnlargeActivity.class);
                                    ActivityUtils.finishActivity(TakePictureActivity.class);
                                }

                                @Override
                                public void rightClick() {
                                    if ("1".equals(mWorkInfoBean.getOptionType())) {
                                        mWorkInfoBean.setFilingId(bean.getData().getDataId());
                                        mWorkInfoBean.setOptionType("2");
                                    } else if ("3".equals(mWorkInfoBean.getOptionType())) {
                                        mWorkInfoBean.setOptionType("4");
                                    }
                                    WorkInfoBean.saveWorkInfo(mActivity, mWorkInfoBean);
                                    ActivityUtils.finishActivity(EnlargeActivity.class);
                                    Goto.goSelectPoint(mActivity, mWorkInfoBean.getCraftsId(), "1");
                                    ActivityUtils.finishActivity(TakePictureActivity.class);
                                }
                            });
                        } else if (bean.getData().getFirstFiling() == 3) {
                            if ("1".equals(bean.getData().getSeq()) && "3".equals(mWorkInfoBean.getOptionType())) {
                                showTwoDialog("提示", "首次录入系统的画作需要进行二次选点备案", "取消", "二次备案", new QuickActivity.IDialogListener() {
                                    @Override
                                    public void leftClick() {
                                    }

                                    @Override
                                    public void rightClick() {
                                        // Only optionType "3" reaches this dialog, so the move to
                                        // "4" needs no check.
                                        mWorkInfoBean.setOptionType("4");
                                        WorkInfoBean.saveWorkInfo(mActivity, mWorkInfoBean);
                                        ActivityUtils.finishActivity(EnlargeActivity.class);
                                        Goto.goSelectPoint(mActivity, mWorkInfoBean.getCraftsId(), "1");
                                        ActivityUtils.finishActivity(TakePictureActivity.class);

                                    }
                                });
                            } else {
                                Goto.goFilingSuccess(mActivity, bean.getData().getDataId(), "1");
                                finishBeforeActivity();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ProgressUtils.dissDialog();
                        ToastUtils.show(mActivity, msg);
                    }
                });

    }

    //备案成功后关闭上一步页面
    private void finishBeforeActivity() {
        ActivityUtils.finishActivity(EntryPaintingActivity.class);
        ActivityUtils.finishActivity(ImageEntryActivity.class);
        ActivityUtils.finishActivity(EntryPaintingSuccessActivity.class);
        ActivityUtils.finishActivity(EnlargeActivity.class);
        ActivityUtils.finishActivity(TakePictureActivity.class);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(mCamera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size change means the preview is stopped and bound again so that it uses the new
        // surface.
        if (mCamera != null) {
            mCamera.stopPreview();
            startPreview(mCamera, holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    //释放资源
    private void releaseCamera() {
        // The preview callback is cleared and the preview stopped before release. Setting the
        // field to null is what the other paths check before reopening.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    //开始浏览
    private void startPreview(Camera camera, SurfaceHolder holder) {
        // Binds the holder, sets the display rotation for the back camera, and sizes surfaceView
        // and iv_bg from getBestCameraResolution before the preview starts. Any exception is only
        // printed, which leaves the preview off.
        try {
            camera.setPreviewDisplay(holder);
            CameraUtil.getInstance().setCameraDisplayOrientation(this, mBackCameraId, camera);
            Point bestCameraResolution = getBestCameraResolution(mCamera.getParameters());
            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
            layoutParams.width = bestCameraResolution.x;
            layoutParams.height = bestCameraResolution.y;

            surfaceView.setLayoutParams(layoutParams);
            // iv_bg gets the same size as the preview so that the composited capture lines up with
            // what was framed.
            iv_bg.setLayoutParams(layoutParams);
            camera.startPreview();
            doAutoFocus();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //自动聚焦
    private void doAutoFocus() {
        //聚焦模式
        parameters = mCamera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        mCamera.setParameters(parameters);
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    if (!Build.MODEL.equals("KORIDY H30")) {
                        //实现相机的参数初始化
                        parameters = camera.getParameters();
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        camera.setParameters(parameters);
                    } else {
                        //实现相机的参数初始化
                        parameters = camera.getParameters();
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        camera.setParameters(parameters);
                    }
                }
            }
        });
    }

    /**
     * Opens the camera found by initCameraInfo. On failure the user is told to check the
     * permission, the activity finishes, and null is returned.
     */
    private Camera getCamera() {
        Camera camera = null;
        try {
            camera = Camera.open(mBackCameraId);
        } catch (Exception e) {
            Log.e("TAG", "getCamera: " + e);
            toast("打开相机失败，请检查权限");
            finish();
        }
        return camera;
    }

    /**
     * 初始化相机信息
     */
    private void initCameraInfo() {

        int cameraCount = Camera.getNumberOfCameras();//获取摄像头个数
        for (int cameraId = 0; cameraId < cameraCount; cameraId++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            //代表摄像头的方位，CAMERA_FACING_FRONT前置      CAMERA_FACING_BACK后置
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mBackCameraId = cameraId;
                mBackCameraInfo = cameraInfo;
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mFrontCameraId = cameraId;
                mFrontCameraInfo = cameraInfo;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
        if (mCamera == null) {
            //初始化后置相机对象
            mCamera = getCamera();
            if (mHolder != null) {
                if (mCamera != null) {
                    startPreview(mCamera, mHolder);
                    mHasTakePhoto = false;
                    // Returning to this screen drops the unsaved URL for the current step, so an
                    // earlier upload is not reused by mistake.
                    if ("1".equals(mStep)) {
                        mNewLocalImageUrl = "";
                        mWorkInfoBean.setNewLocalUrl("");
                    } else {
                        mNewMicroImageUrl = "";
                        mWorkInfoBean.setNewMicroImageUrl("");
                    }
                    tvReturn.setVisibility(View.GONE);
                    tvTakePicture.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped file, not the original capture, is what gets uploaded.
        if (resultCode == RESULT_OK && requestCode == com.yalantis.ucrop.UCrop.REQUEST_CROP && data != null) {
            List<String> mList = new ArrayList<>();
            String path = UCrop.getOutput(data).getPath();
            Log.e("====", path);
            if (StringUtils.isEmpty(path)) {
                toast("获取裁剪路径失败，请重新拍照");
                return;
            }
            mList.add(path);
            imageUplad(mList);
        }
    }

    /**
     * Returns a preview size that fills the screen width. The ratio of the screen computed here is
     * only written to the log.
     */
    private Point getBestCameraResolution(Camera.Parameters mParam) {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        String screenRatio = BigDecimalUtils.divide(width + "", height + "");
        int preWidth = mParam.getPreviewSize().width;
        int preHeight = mParam.getPreviewSize().height;
        // The ratio is always the short side over the long side, so a 1280x720 and a 720x1280
        // preview both give 720/1280 = 0.5625.
        String previewRatio = BigDecimalUtils.divide(preWidth > preHeight ? preHeight + "" : preWidth + "", preWidth > preHeight ? preWidth + "" : preHeight + "");
        LogUtils.e(screenRatio, previewRatio, width, height, mParam.getPreviewSize().width, mParam.getPreviewSize().height);
        // Preview height for the full screen width at the preview's own aspect ratio. For example,
        // a width of 1080 and a 1920x1080 preview give previewRatio = 1080/1920 = 0.5625, so the height is
        // 1080 / 0.5625 = 1920, subject to the rounding of the divide helper. The result can be
        // taller than the screen.
        int newHeight = BigDecimalUtils.divides(width + "", previewRatio).intValue();
        return new Point(width, newHeight);
    }

}
