/*
 * Runs a camera screen that takes a close-up photo of an artwork, uploads it, and then submits an
 * identification record for the filing passed in the intent. onResume opens the back camera found
 * by initCameraInfo and registers the activity as the surface callback, and the surface callbacks
 * start, restart and release the preview. A shot is decoded and drawn behind the layout, the whole
 * ConstraintLayout is saved as a JPEG snapshot, and that file is uploaded, with the returned URL
 * kept in mNewMicroImageUrl unless step is "1". The next button asks for location permission,
 * looks up the address and posts the record, then opens the success screen and closes both this
 * screen and the enlarge screen. mHasTakePhoto separates the live-preview state from the
 * frozen-photo state.
 */
package com.ixvera.paintingandcalligraphy.ui.crop.identify;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingRecordBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.IdentifySuccessBean;
import com.ixvera.paintingandcalligraphy.util.BitmapUtils;
import com.ixvera.paintingandcalligraphy.util.CameraUtil;
import com.ixvera.paintingandcalligraphy.util.LocationUtils;
import com.ixvera.utils.BigDecimalUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements SurfaceHolder.Callback so that the preview surface's lifecycle decides when the
 * camera preview starts, restarts and is released.
 */
public class IdentifyTakePictureActivity extends BaseActivity implements SurfaceHolder.Callback {


    @BindView(R.id.img_back)
    ImageView imgBack;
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
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.view_camera)
    View viewCamera;
    private SurfaceHolder mHolder;
    /**
     * Null whenever the camera has been released; onResume and the retake button reopen it.
     */
    private Camera mCamera;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    private String imgPath;
    /**
     * Shared by doAutoFocus and its focus callback, each of which overwrites it with fresh
     * parameters before changing the focus mode.
     */
    private Camera.Parameters parameters;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.img_refer_picture)
    ImageView imgReferPicture;
    @BindView(R.id.tv_take_picture)
    TextView tvTakePicture;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * Must be non-null with data, because initViewsAndEvents, the enlarge click and addIdentify
     * all dereference getData().
     */
    private FilingRecordBean mRecordBean;
    /**
     * "1" means an uploaded URL is not kept; "2" means a photo must be uploaded before
     * identification can start.
     */
    private String mStep;
    //1 画作备案
    private String mOptionType;
    /**
     * True after a shot, while the preview is stopped; tap-to-focus is ignored in that state.
     */
    private boolean mHasTakePhoto;
    /**
     * Reset to an empty string on retake and on resume (except in step "1"), and sent as
     * microPhotos.
     */
    private String mNewMicroImageUrl;
    private Camera.CameraInfo mFrontCameraInfo = null;
    /**
     * Camera ids stay -1 if no camera with that facing exists.
     */
    private int mFrontCameraId = -1;
    private Camera.CameraInfo mBackCameraInfo = null;
    private int mBackCameraId = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_take_picture_square;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mStep = intent.getStringExtra("step");
        mOptionType = intent.getStringExtra("optionType");
        mRecordBean = (FilingRecordBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("拍照");
        ImageLoader.loadNetImage(mActivity, mRecordBean.getData().getMicroShoot(), imgReferPicture);
        tvTips.setText("参照上图指引范围，在字画实物上选择微观监测点，并点按手机屏幕响应位置，放上鉴定卡，调整手机屏幕图像至无限清晰");
        tvNext.setText("开始鉴真");
        // Fills mBackCameraId, which getCamera opens and startPreview uses for orientation.
        initCameraInfo();
    }

    @OnClick({R.id.img_refer_picture, R.id.tv_previous, R.id.tv_take_picture, R.id.tv_return, R.id.tv_next, R.id.view_camera,
            R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_refer_picture:
                ArrayList<String> list = new ArrayList<>();
                // The enlarge screen gets the stored path prefixed with ImageLoader.url, while the
                // thumbnail above is loaded from the raw path.
                list.add(ImageLoader.url + mRecordBean.getData().getMicroShoot());
                Goto.goEnlargePhoto(mActivity, 0, list);
                break;
            case R.id.rl_back:
                goBack();
                break;
            case R.id.tv_next:
                // Only step "2" insists on an uploaded photo; other steps can proceed with an
                // empty microPhotos value.
                if ("2".equals(mStep) && StringUtils.isEmpty(mNewMicroImageUrl)) {
                    toast("请参照样例拍摄指定位置的微观图");
                    return;
                }
                // The dialog stays up until a failure path here or a callback in addIdentify
                // dismisses it.
                ProgressUtils.showDialog(mActivity, "");
                startLocation();
                break;
            case R.id.tv_previous:
                finish();
                break;
            case R.id.tv_return:
                mHasTakePhoto = false;
                // The camera is null if the surface was destroyed and released it, so it is
                // reopened and bound again; otherwise only the preview, which stops after
                // takePicture, is restarted.
                if (mCamera == null) {
                    mCamera = getCamera();
                    if (mHolder != null && mCamera != null) {
                        startPreview(mCamera, mHolder);
                    }
                } else {
                    mCamera.startPreview();
                }
                mNewMicroImageUrl = "";
                tvReturn.setVisibility(View.GONE);
                tvTakePicture.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_take_picture:
                // The fast-click check keeps a second takePicture from starting while the first is
                // still pending.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                try {
                    takePhoto();
                } catch (Exception e) {
                    // On failure the buttons switch to retake, so the user can get back to a live
                    // preview.
                    tvReturn.setVisibility(View.VISIBLE);
                    tvTakePicture.setVisibility(View.GONE);
                    toast(e.getMessage());
                }
                break;
            case R.id.view_camera:
                //点击屏幕对焦
                try {
                    // Focus is restarted only on a live preview; cancelling first drops any focus
                    // run that is still in progress.
                    if (!mHasTakePhoto) {
                        mCamera.cancelAutoFocus();
                        doAutoFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void startLocation() {
        // Both location permissions are requested together, and the callback gets a single granted
        // flag.
        PermissionUtil.getInstance().requestPermission(mActivity, isGranted -> {
            if (isGranted) {
                try {
                    LocationUtils.getInstance().getLocations(mActivity, new LocationUtils.LocationCallBack() {
                        @Override
                        public void setCurrentLatLng(AMapLocation aMapLocation) {
                            // The AMapLocation address becomes the record's address parameter.
                            addIdentify(aMapLocation.getAddress());
                        }
                    });
                } catch (Exception e) {
                    ProgressUtils.dissDialog();
                    toast(e.getMessage());
                }
            } else {
                ProgressUtils.dissDialog();
                toast("定位权限获取失败，无法继续鉴真");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /***
     * 鉴真
     */
    final void addIdentify(String address) {
        // 由 mOptionType 换算来源参数
        String source = "";
        // Worked mapping: optionType "2" sends source "1", "3" sends "2", and any other value,
        // including "1", sends an empty source.
        if ("2".equals(mOptionType)) {
            source = "1";
        } else if ("3".equals(mOptionType)) {
            source = "2";
        }
        ProRequest.get(mActivity).
                setUrl(LoginRequestApi.getUrl("/crafts/identifyRecord/add"))
                .addParam("address", address)
                .addParam("filingId", mRecordBean.getData().getId())
                .addParam("microPhotos", mNewMicroImageUrl)
                .addParam("seq", mRecordBean.getData().getSeq())
                .addParam("source", source)
                .setLoading(true)
                .build().postAsync(new ICallback<IdentifySuccessBean>() {
            @Override
            public void onSuccess(IdentifySuccessBean bean) {
                ProgressUtils.dissDialog();
                // Passes the new record id with type "2" to the success screen.
                Goto.goFilingSuccess(mActivity, bean.getData().getDataId(), "2");
                // Also closes IdentifyEnlargeActivity, so going back from the success screen does
                // not land on it.
                ActivityUtils.finishActivity(IdentifyEnlargeActivity.class);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ProgressUtils.dissDialog();
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    private void goBack() {
        String title = "返回后鉴真信息不保存";
        String cancel = "确认返回";
        String ok = "继续鉴真";
        // optionType "1" switches the wording from identification to artwork filing.
        if ("1".equals(mOptionType)) {
            title = "返回后画作备案图像信息不保存";
            ok = "继续备案";
        }
        showTwoDialog("提示", title, cancel, ok, new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
                // The left button confirms leaving and closes both capture-related screens; the
                // right button does nothing, so the dialog just closes and the user stays.
                ActivityUtils.finishActivity(IdentifyEnlargeActivity.class);
                ActivityUtils.finishActivity(IdentifyTakePictureActivity.class);
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void takePhoto() {
        // Only the JPEG callback is given, so data holds the encoded JPEG bytes.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                tvReturn.setVisibility(View.VISIBLE);
                tvTakePicture.setVisibility(View.GONE);
                mHasTakePhoto = true;
                // The photo is drawn in iv_bg so that the snapshot of cl includes it along with
                // the overlays on top of it.
                Bitmap bitmap = BitmapUtils.createPhotos(BitmapFactory.decodeByteArray(data, 0, data.length));
                iv_bg.setImageBitmap(bitmap);
                // The file name is a millisecond timestamp inside the app's own DCIM folder under
                // external files.
                imgPath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpeg";
                Log.e("TAG", "img_path: ---  " + imgPath);
                //获取当前页面截图
                Bitmap snapshot = getViewSnapshot(cl);
                //保存图片
                BitmapUtils.saveJPGE_After(getApplicationContext(), snapshot, imgPath, 100);
                //设置背景null
                iv_bg.setImageBitmap(null);
                // The bitmap is recycled only after iv_bg has been cleared, so the view never
                // draws a recycled bitmap.
                if (null != bitmap) {
                    bitmap.recycle();
                }
                ArrayList<String> photos = new ArrayList<>();
                photos.add(imgPath);
                // Uploads the saved snapshot, not the raw camera bytes.
                imageUplad(photos);
            }
        });
    }

    /**
     * Turns the drawing cache on only long enough to render the view, copies it with
     * Bitmap.createBitmap, and then destroys the cache so it does not stay held by the view.
     */
    public static Bitmap getViewSnapshot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    // 上传图片
    private void imageUplad(List<String> photos) {
        // Only the first path is sent, under the form key "files".
        List<String> file = new ArrayList<>();
        file.add(photos.get(0));
        HashMap<String, List<String>> filesMap = new HashMap<String, List<String>>();
        filesMap.put("files" , file);
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/common/uploadImagesAli"))
                .upLoadImages(filesMap)
                .setLoading(true).setLoadingMessage("上传中...")
                .build().uploadFiles(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                // A null payload gives no message; in step "1" the upload still runs but its URL
                // is discarded.
                if (data.data != null) {
                    if (!"1".equals(mStep)) {
                        mNewMicroImageUrl = data.data;
                    }
                    toast("拍照已上传,点击开始鉴真吧");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Binds the preview once the surface exists, because a preview started in onResume may
        // come before the surface is ready.
        startPreview(mCamera, surfaceHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Restarts the preview when the surface changes size, as happens after startPreview
        // resizes surfaceView.
        if (null != mCamera) {
            mCamera.stopPreview();
            startPreview(mCamera, surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Releasing here sets mCamera to null, so the next onResume opens the camera again.
        releaseCamera();
    }

    /*
     * 释放当前摄像头
     * */
    private void releaseCamera() {
        if (mCamera != null) {
            // The preview callback is cleared before stopping and releasing, so no frame is
            // delivered to a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /*
     * 开启Camera的预览
     * camera 摄像头
     * holder 目标SurfaceView
     * */
    private void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            // Orientation is always computed for the back camera id, which is the only camera this
            // screen opens.
            CameraUtil.getInstance().setCameraDisplayOrientation(this, mBackCameraId, camera);// 自动获取最佳角度
            // surfaceView and iv_bg get the same size, so the captured photo lines up exactly with
            // the preview it replaces.
            Point bestCameraResolution = getBestCameraResolution(mCamera.getParameters());
            ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
            params.width = bestCameraResolution.x;
            params.height = bestCameraResolution.y;
            surfaceView.setLayoutParams(params);
            iv_bg.setLayoutParams(params);
            camera.startPreview();
            // Autofocus runs only after startPreview, since the camera focuses on a running
            // preview.
            doAutoFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doAutoFocus() {
        // Focuses once in AUTO mode; on success it switches to continuous-picture focus, except on
        // one device model, where it stays in AUTO.
        parameters = mCamera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        mCamera.setParameters(parameters);
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    if (!Build.MODEL.equals("KORIDY H30")) {
                        parameters = camera.getParameters();
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        camera.setParameters(parameters);
                    } else {
                        parameters = camera.getParameters();
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        camera.setParameters(parameters);
                    }
                }
            }
        });
    }

    /**
     * Returns the full screen width and a height that keeps the preview's aspect ratio.
     */
    private Point getBestCameraResolution(Camera.Parameters parameters) {
        /* 屏幕宽度（像素） */
        int width = ScreenUtils.getScreenWidth();
        /* 屏幕高度（像素） */
        int height = ScreenUtils.getScreenHeight();

        /*拿到底层的所有尺寸，上下（w小于h）指的其实是图片的方向，和屏幕方向是垂直的，不过我们要保存的是竖着的图片，
         *所以我们拿到的时候是  宽小于高的（竖的），所以我们就要调换布局文件中高宽的占比 */
        int w = parameters.getPreviewSize().width;
        int h = parameters.getPreviewSize().height;

        String screenRatio = BigDecimalUtils.divide(width + "", height + "");
        // Preview sizes may be reported in either orientation, so the ratio is always short side
        // over long side. For example, a 1920x1080 preview gives 0.5625, and a 1080-pixel-wide
        // screen then gets a height of about 1080 / 0.5625 = 1920. screenRatio is only logged.
        String previewRatio = BigDecimalUtils.divide((w > h ? h : w) + "", (w > h ? w : h) + "");
        LogUtils.e(screenRatio, previewRatio, width, height, w, h);
        int defaultWidth = width;
        // intValue truncates the quotient, so the height is rounded down to whole pixels.
        int defaultHeight = BigDecimalUtils.divides(defaultWidth + "", previewRatio).intValue();
        return new Point(defaultWidth, defaultHeight);
    }

    private Camera getCamera() {
        Camera camera = null;
        try {
            // With no back camera the id is -1 and opening fails; the catch shows a message,
            // finishes the screen and returns null, which callers check for.
            camera = Camera.open(mBackCameraId);
        } catch (Exception e) {
            Log.e("TAG", "getCamera: " + e);
            toast("打开相机失败，请检查权限");
            finish();
        }
        return camera;
    }

    private void initCameraInfo() {
        int cameras = Camera.getNumberOfCameras();
        // If several cameras share the same facing, the one with the highest id is the one kept.
        for (int id = 0; id < cameras; ++id) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mBackCameraId = id;
                mBackCameraInfo = info;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mFrontCameraId = id;
                mFrontCameraInfo = info;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The holder is fetched again and the callback registered on every resume, so the surface
        // callbacks keep driving this activity.
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
        // Only when the camera was released does the screen go back to its capture state and clear
        // the uploaded URL; step "1" keeps it.
        if (mCamera == null) {
            mCamera = getCamera();
            if (mHolder != null && mCamera != null) {
                startPreview(mCamera, mHolder);
                mHasTakePhoto = false;
                tvReturn.setVisibility(View.GONE);
                tvTakePicture.setVisibility(View.VISIBLE);
                if (!"1".equals(mStep)) {
                    mNewMicroImageUrl = "";
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same confirmation dialog as the back button, and returning true
        // stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
