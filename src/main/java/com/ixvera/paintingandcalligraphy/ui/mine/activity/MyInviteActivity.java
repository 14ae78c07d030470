/*
 * Shows the logged-in user's invite card, with avatar, QR code, nickname and account read from
 * AccountManger, and fetches a share link in the background. The save button renders the rlParent
 * layout to a bitmap and stores it in the photo album, but only once write-storage permission is
 * held. The share button opens a share popup with the fetched link, and if the link has not
 * arrived yet it requests it again and shares nothing on that tap. mShareUrl is the only state
 * shared between the fetch and the share button.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.ixvera.paintingandcalligraphy.util.ViewSaveImageUtils;
import com.ixvera.share.pop.SharePop;
import com.luck.picture.lib.permissions.PermissionChecker;

public class MyInviteActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_no)
    TextView tvUserNo;
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Stays null until the link request succeeds; the share button reads it and triggers a new
     * request while it is empty.
     */
    private String mShareUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void initViewsAndEvents() {
        //透明状态栏
        StatusBarUtils.translucentStatusBar(mActivity, true, false);
        // Both images load from URLs kept in the stored user info, and the QR code lands in
        // imgCode, which sits inside the area the save button captures.
        ImageLoader.loadNetImage(mActivity, AccountManger.getInstance().getUserInfo().avatar, imgHeader);
        ImageLoader.loadNetImage(mActivity, AccountManger.getInstance().getUserInfo().qrCode, imgCode);
        tvName.setText(AccountManger.getInstance().getUserInfo().nickname);
        tvUserNo.setText(AccountManger.getInstance().getUserInfo().account);

        // The link is requested as soon as the screen opens, so it is usually ready before the
        // first share tap.
        getShareUrl();
    }

    private void getShareUrl() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/common/getH5PageUrl"))
                .build()
                .getAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        mShareUrl = data.getData();
                    }

                    // Failures are silent and leave mShareUrl empty, so the next share tap tries
                    // again.
                    @Override
                    public void onFail(int code, String error) {

                    }
                });
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_share})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.tv_save) {
        	//存储权限
            if (PermissionChecker.checkSelfPermission
                    (mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // The bitmap is drawn from rlParent as it currently looks, so the picture shows
                // whatever that layout displays at the moment of the tap.
                Bitmap bitmap = ViewSaveImageUtils.loadBitmapFromView(rlParent);
                ViewSaveImageUtils.saveToPhotoAlbum(this, bitmap);
                toast("保存成功");
            }else {
                // Without permission this tap only asks for write and read storage under request
                // code 3; nothing is saved until the button is pressed again with permission
                // granted.
                PermissionChecker.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"}, 3);
            }
           
        } else if (view.getId() == R.id.tv_share) {
            // With no link yet the tap only starts a new request, so the user has to tap share
            // again after it succeeds.
            if (StringUtils.isEmpty(mShareUrl)) {
                getShareUrl();
                return;
            }
            SharePop pop = new SharePop(mActivity, false);
            pop.setShareConfig("示例应用", "跟我一起下载吧", "", mShareUrl);
            pop.show();
        }
    }
}
