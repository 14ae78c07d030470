/*
 * Builds WeChat Open SDK share requests for web page cards, images from a Bitmap or a file, and
 * plain text, and sends them through one lazily created IWXAPI. Each send method first calls
 * getWXApi, then fills a WXMediaMessage and adds a 150-pixel PNG or JPEG thumbnail. It then tags
 * the request with a type prefix plus the current time and maps scene 0 to a chat session and any
 * other value to Moments. A web card with a remote icon downloads the icon on a new thread and
 * sends from there, and a failure toast is shown on the main thread if anything throws.
 */
package com.ixvera.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.share.BuildConfig;
import com.ixvera.share.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class WXHelper {
    /**
     * Created eagerly at class load, so api and mContext are shared by every caller of
     * shareInstance.
     */
    public static WXHelper wxHelper=new WXHelper();
    public static WXHelper shareInstance(){
        return wxHelper;
    }
    private IWXAPI api;
    private static final int THUMB_SIZE = 150;
    private Context mContext;
    /**
     * Keeps only the application context, so a passed Activity is not retained. The IWXAPI is
     * created once with WXAPPID and signature checking on (the true argument), and later calls
     * reuse it whatever context they pass.
     */
    private IWXAPI getWXApi(Context context){
        mContext=context.getApplicationContext();
        if (api==null){
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), BuildConfig.WXAPPID,true);
        }
        return api;
    }
    public void sendWebMessage(final Context context, final String title, final String description, final String icon, final String webpageUrl, final int scene){
        api=getWXApi(context);
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl =webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // A null or empty icon uses the bundled ic_logo at once. Any other value is read as a URL
        // on a worker thread, because Android forbids network reads on the main thread.
        if (TextUtils.isEmpty(icon)){
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_logo);
            // Scaling to 150x150 first means bitmapBytes' square crop keeps the whole image. The
            // original is recycled only when scaling produced a new object.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            if (thumb != thumbBmp) thumb.recycle();
            msg.thumbData = bitmapBytes(thumbBmp,true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The prefix plus the millisecond clock keeps request ids distinct.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message =msg;
            // scene 0 sends to a chat session; any other value sends to Moments.
            if (scene==0){
                req.scene =SendMessageToWX.Req.WXSceneSession;
            }else {
                req.scene =SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        }else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any failure here ends in the catch below, and nothing is sent. That
                        // includes a bad URL, an unreachable host, or an undecodable image, where
                        // decodeStream returns null and createScaledBitmap then throws.
                        URL url = new URL(icon);
                        InputStream in = url.openStream();
                        Bitmap thumb = BitmapFactory.decodeStream(in);
                        in.close();
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                        if (thumb != thumbBmp) thumb.recycle();
                        msg.thumbData=bitmapBytes(thumbBmp,true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message =msg;
                        if (scene==0){
                            req.scene =SendMessageToWX.Req.WXSceneSession;
                        }else{
                            req.scene =SendMessageToWX.Req.WXSceneTimeline;
                        }
                        api.sendReq(req);
                    } catch (Exception e) {
                        // Toasts need the main looper, so the message is posted there from this
                        // worker thread.
                        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showCustom(context,"分享失败", Toast.LENGTH_LONG));
                    }
                }
            }).start();
        }
    }
    /**
     * The caller's bitmap is recycled whenever scaling returns a different object, so it must not
     * be used after this call. The 150x150 thumbnail is encoded as PNG by bmpToByteArray.
     */
    public void sendImgMessage(Context context, Bitmap bitmap, int scene){
        api=getWXApi(context);
        WXImageObject image = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject=image;
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        if (bitmap != thumbBitmap) bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img"+System.currentTimeMillis();
        req.message =msg;
        if (scene==0){
            req.scene =SendMessageToWX.Req.WXSceneSession;
        }else{
            req.scene =SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }
    public void sendImgMessage(Context context, String filePath, int scene){
        // A missing file shows a toast and returns before the API is touched. The whole file is
        // decoded only to make the thumbnail, since the image itself is passed by path.
        if (!new File(filePath).exists()){
            ToastUtils.showCustom(context,"文件不存在", Toast.LENGTH_LONG);
            return;
        }
        api=getWXApi(context);
        WXImageObject image = new WXImageObject();
        image.setImagePath(filePath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject=image;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        if (bitmap != thumbBitmap) bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img"+System.currentTimeMillis();
        req.message =msg;
        if (scene==0){
            req.scene =SendMessageToWX.Req.WXSceneSession;
        }else{
            req.scene =SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }
    public void sendTextMessage(Context context, String textMes, int scene){
        api = getWXApi(context);
        WXTextObject textObject = new WXTextObject();
        textObject.text=textMes;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject=textObject;
        msg.description=textMes;
        msg.mediaTagName="我是mediaTagName啊";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text"+System.currentTimeMillis();
        req.message =msg;
        if (scene==0){
            req.scene =SendMessageToWX.Req.WXSceneSession;
        }else{
            req.scene =SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    /**
     * PNG is lossless, so the quality value 100 does not change the output. Recycling after
     * compress is fine because the bytes are already in the stream.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Copies the top-left square of the shorter side into an RGB_565 bitmap, so a 200x120 input
     * becomes its left 120x120, then encodes it as JPEG at quality 100. The temporary copy is
     * always recycled, and the source only when needRecycle is true.
     */
    public byte[] bitmapBytes(Bitmap bitmap ,boolean needRecycle){
        int w;
        int h;
        // crop to a square of the shorter side
        if (bitmap.getHeight()>bitmap.getWidth()){
            w=bitmap.getWidth();
            h = bitmap.getWidth();
        }else{
            w=bitmap.getHeight();
            h = bitmap.getHeight();
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        Rect rect = new Rect(0, 0, w, h);
        canvas.drawBitmap(bitmap, rect, rect, null);
        if (needRecycle){
            bitmap.recycle();
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        bmp.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        }
        return  result;
    }
}
