/*
 * Opens the camera through PictureSelector for a single compressed image, then turns the returned
 * LocalMedia into a usable file path. Both path helpers prefer the compressed file and otherwise
 * pick an Android Q specific path or the plain path. They reject a file whose size rounds down to
 * 0 KB, showing a toast and returning an empty string instead of a path.
 */
package com.ixvera.dome.settings.util;

import android.app.Activity;
import android.os.Build;

import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoUtils {
    public static void cameraPhoto(Activity mContext, int cameraCode) {
        // The result arrives in the calling Activity's onActivityResult under cameraCode.
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .isCamera(true)// 是否显示拍照按钮
                .forResult(cameraCode);
    }

    public static String getPhotoUri(Activity mContext, List<LocalMedia> selectList) {
        String imageUrl = "";
        // Null or empty input yields "" with no toast.
        if (selectList == null || selectList.size() == 0) {
            return imageUrl;
        }

        //循环遍历图片
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            //照片属性
            UpdatePhotoInfo picFileInfo = new UpdatePhotoInfo();
            //判断图片是否压缩
            if (localMedia.isCompressed()) {
                picFileInfo.localPath = localMedia.getCompressPath();
            } else {
                // Only API level exactly Q takes the Q path here, while getSinglePhotoUri uses >=
                // Q.
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
                    picFileInfo.localPath = localMedia.getAndroidQToPath();
                }else {
                    picFileInfo.localPath = localMedia.getPath();
                }
            }
            //获取照片大小(kb)
            long bytes = FileUtil.getInstance().getFileSizeL(mContext, picFileInfo.localPath);
            // Integer division, so 900 bytes gives 0 KB and is treated as damaged, while 2048
            // bytes gives 2.
            picFileInfo.photoSize = (int) (bytes / 1024);
            //照片大小为零视为已损坏
            if (picFileInfo.photoSize == 0) {
                ToastUtils.show(mContext, "所选图片已损坏");
                // Returns the path accepted so far, so a damaged second item after a good first
                // one yields the first item's path, and a damaged first item yields "".
                return imageUrl;
            } else {
                // Each good item overwrites the previous one, so the result is the last item's
                // path.
                imageUrl = picFileInfo.localPath;
            }
        }
        return imageUrl;
    }

    public static String getSinglePhotoUri(Activity mContext, LocalMedia localMedia) {
        //照片属性
        UpdatePhotoInfo picFileInfo = new UpdatePhotoInfo();
        //判断图片是否压缩
        if (localMedia.isCompressed()) {
            picFileInfo.localPath = localMedia.getCompressPath();
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                picFileInfo.localPath = localMedia.getAndroidQToPath();
            }else {
                picFileInfo.localPath = localMedia.getPath();
            }
        }
        //获取照片大小(kb)
        long bytes = FileUtil.getInstance().getFileSizeL(mContext, picFileInfo.localPath);
        picFileInfo.photoSize = (int) (bytes / 1024);
        //照片大小为零视为已损坏
        if (picFileInfo.photoSize == 0) {
            ToastUtils.show(mContext, "所选图片已损坏");
            // Same 1 KB threshold as getPhotoUri.
            return "";
        }

        return picFileInfo.localPath;
    }
}
