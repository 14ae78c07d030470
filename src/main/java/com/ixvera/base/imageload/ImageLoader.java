/*
 * Builds Glide requests for ImageViews. Each loader sets cache behaviour, then a placeholder, an
 * error image or a shape transform, before into() starts the load. Several loaders assign the
 * shared static glide field and overwrite it on each call; the rest call Glide.with directly.
 * Video frames use an inline transform that center-crops and then rounds. loadLocalImage, both
 * display forms without a try, loadVideoScreenshot and loadImgWithCorner let exceptions reach the
 * caller.
 */
package com.ixvera.base.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.R;
import com.ixvera.base.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

/**
 * Static Glide helpers. String and int paths are appended to the url prefix, so callers pass a
 * path relative to it; loadLocalImage's int is a drawable resource id and loads as it is. Most
 * loaders swallow exceptions, so a failed call leaves the view as it was.
 */
public class ImageLoader {
    /**
     * Holds the RequestManager of the latest loadNetImage-style call; each of those calls assigns
     * it and uses it at once.
     */
    private static RequestManager glide;
    public static String url = "https://images.example/";//图片访问路径

    /**
     * 适用于横向的图片，防止图片压缩时以高为准剪切，使图片显示不完整
     *
     * @param context
     * @param kImgPath
     * @param img
     */
    public static void loadNetImage2(Context context, String kImgPath, ImageView img) {
        // A null context returns early and leaves the view untouched.
        if (context == null) {
            return;
        }
        try {
            glide = Glide.with(context);
            // fitCenter scales the whole image into the view without cropping. RESOURCE keeps only
            // the decoded, transformed result in the disk cache.
            glide.load(url + kImgPath)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.ic_default_wide).into(img);

        } catch (Exception e) {
        }
    }

    /**
     * 加载网络图片,压缩图片，宽度填充
     *
     * @param context
     * @param kImgPath
     * @param img
     */
    public static void loadNetImage(Context context, String kImgPath, ImageView img) {
        if (context == null) {
            return;
        }
        try {
            glide = Glide.with(context);
            // Same request as loadNetImage2 plus a placeholder, so the wide default image shows
            // while loading as well as on failure.
            glide.load(url + kImgPath)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.ic_default_wide)
                    .placeholder(R.mipmap.ic_default_wide)
                    .into(img);
        } catch (Exception e) {

        }
    }

    /**
     * 加载网络图片,跳过内存缓存
     *
     * @param context
     * @param kImgPath
     * @param img
     */
    public static void loadNetImageNoFitCenter(Context context, String kImgPath, ImageView img) {
        if (context == null) {
            return;
        }
        try {
            glide = Glide.with(context);
            RequestOptions options = new RequestOptions();
            // Disk caching keeps both the source and the result, but memory cache is skipped, so
            // each display decodes again from disk.
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            glide.load(url + kImgPath)
                    .apply(options)
                    .error(R.mipmap.ic_default_wide)
                    .placeholder(R.mipmap.ic_default_wide)
                    .into(img);
        } catch (Exception e) {

        }
    }

    /**
     * 加载网络图片,压缩图片，宽度填充
     *
     * @param context
     * @param kImgPath
     * @param img
     */
    public static void loadNetImage(Context context, String kImgPath, int defultImage, ImageView img) {
        // There is no early null-context return here, so any failure from Glide.with is caught
        // below.
        try {
            glide = Glide.with(context);
            glide.load(url + kImgPath)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(defultImage)
                    .into(img);

        } catch (Exception e) {

        }
    }

    /**
     * 加载网络图片，带占位图和错误图
     *
     * @param context
     * @param kImgPath
     * @param defultImage
     * @param errorImg
     * @param img
     */
    public static void loadNetImage(Context context, String kImgPath, int defultImage, int errorImg, ImageView img) {
        try {
            glide = Glide.with(context);
            // 0 for placeholder or errorImg is passed to Glide as it is, unlike the five-argument
            // display, which skips zeros.
            glide.load(url + kImgPath)
                    .placeholder(defultImage)
                    .error(errorImg)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(img);
        } catch (Exception e) {

        }
    }

    /**
     * 加载网络图片，不使用缓存
     *
     * @param context
     * @param kImgPath
     * @param errorImg
     * @param img
     */
    public static void loadNetImageNoCache(Context context, String kImgPath, int defultImage, int errorImg, ImageView img) {
        try {
            glide = Glide.with(context);
            // With no disk cache and memory cache skipped, every call fetches and decodes again,
            // so changed content at the same path shows up.
            glide.load(url + kImgPath)
                    .placeholder(defultImage)
                    .error(errorImg)
                    .fitCenter()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(img);
        } catch (Exception e) {

        }
    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param img
     * @param kImgPath
     * @throws IllegalArgumentException
     *             参数异常
     */
    public static void loadLocalImage(Context context, ImageView img, int kImgPath, int defultImage) {
        // This method checks the view rather than the context, and it has no try, so bad arguments
        // reach the caller.
        if (img == null)
            throw new IllegalArgumentException("argument error");
        RequestOptions options = new RequestOptions();
        options.error(defultImage);
        options.placeholder(defultImage);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(false);
        // Glide takes an int model as a resource id. Both listener callbacks return false, which
        // lets Glide apply the error image or the loaded drawable as usual.
        Glide.with(context).load(kImgPath).apply(options).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(img);
    }

    /**
     * 加载网络图片,压缩图片，宽度填充
     *
     * @param context
     * @param img
     * @param url
     * @throws IllegalArgumentException
     *             参数异常
     */
    public static void display(Context context, ImageView img, int url) {
        // The int is appended to the prefix as text, so 42 loads url + "42".
        if (img == null)
            throw new IllegalArgumentException("argument error");
        RequestOptions options = new RequestOptions();
        options.error(R.color.gray_98);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.skipMemoryCache(false);
        // thumbnail(0.3f) first shows the same image decoded at 30% of the target size while the
        // full one loads. No placeholder is set.
        Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
    }

    /**
     * 带圆角的……加载网络图片,压缩图片，宽度填充
     *
     * @param context
     * @param img
     * @param url
     */
    public static void displayRound(Context context, ImageView img, String url, int defaultImg, int round) {
        try {
            RequestOptions options = new RequestOptions();
            options.error(defaultImg);
            options.placeholder(defaultImg);
            // round is passed as it is to GlideRoundTransform.
            options.transform(new GlideRoundTransform(round));
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(false);
            Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
        } catch (Exception e) {
        }
    }

    /**
     * 带圆角的……加载网络图片,压缩图片，宽度填充
     *
     * @param context
     * @param img
     * @param url
     */
    public static void displayRound(Context context, ImageView img, String url, int round) {
        try {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(round));
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(false);
            // Same as the five-argument form but with no placeholder or error image.
            Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
        } catch (Exception e) {
        }
    }

    /**
     * 加载显示视频截图
     *
     * @param context
     * @param videoUrl
     * @param img
     * @param frameTimeUs 截取开始位置
     */
    public static void loadVideoScreenshot(Context context, String videoUrl, ImageView img, long frameTimeUs, int round) {
        // Picks the frame at frameTimeUs microseconds. OPTION_CLOSEST asks for the frame nearest
        // that time rather than the nearest sync frame.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeUs);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transform center-crops to the target size and then draws the result through a shader
        // into a rounded rectangle.
        requestOptions.transform(new BitmapTransformation() {
            // round is scaled by the system display density, so round 8 at density 3 gives a
            // radius of 24.0 px.
            private float radius = Resources.getSystem().getDisplayMetrics().density * round;

            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The disk cache key includes the rounded radius, so different radii get
                    // separate entries; a radius of 24.0 adds "24". An encoding failure is caught
                    // and printed.
                    messageDigest.update((context.getPackageName() + "RotateTransform" + Math.round(radius)).getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public String getId() {
                return getClass().getName() + Math.round(radius);
            }

            private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
                // A null source is returned as null.
                if (source == null) return null;

                // Takes a same-size ARGB_8888 bitmap from Glide's pool and allocates one only if
                // the pool yields null. The alpha channel lets the corners outside the round rect
                // stay unpainted.
                Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                if (result == null) {
                    result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                // CLAMP would repeat edge pixels, but the rect matches the source size exactly, so
                // only the rounded outline decides which pixels are drawn.
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
                canvas.drawRoundRect(rectF, radius, radius, paint);
                return result;
            }
        });

        // videoUrl is loaded as given, without the url prefix, so it must be a complete location.
        Glide.with(context).load(videoUrl).apply(requestOptions).into(img);
    }


    public static void destroyGlide() {
    }

    /**
     * 带圆角的……加载网络图片,压缩图片，宽度填充
     *
     * @param context
     * @param img
     * @param url
     */
    public static void displayRoundError(Context context, ImageView img, String url, int round, int errorImg) {
        try {
            RequestOptions options = new RequestOptions();
            options.error(errorImg);
            options.transform(new GlideRoundTransform(round));
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(false);
            Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
        } catch (Exception e) {

        }
    }

    /**
     * 带圆角的……加载网络图片,压缩图片，宽度填充
     *
     * @param context
     * @param img
     * @param url
     */
    public static void displayRoundError(Context context, ImageView img, String url, int errorImg) {
        try {
            RequestOptions options = new RequestOptions();
            options.error(errorImg);
            // The radius is fixed at 5; apart from that this matches the five-argument rounded
            // loader with an error image.
            options.transform(new GlideRoundTransform(5));
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(false);
            Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
        } catch (Exception e) {

        }
    }

    /**
     * 加载圆形头像
     *
     * @param context
     * @param img
     * @param url
     * @param defaultImg
     */
    public static void displayCircle(Context context, ImageView img, String url, int defaultImg, int errorImg) {
        try {
            // A null or empty url sets errorImg directly and starts no Glide request. On the Glide
            // path, an errorImg of 0 is not set.
            if (url == null || TextUtils.isEmpty(url)) {
                img.setImageResource(errorImg);
            } else {
                RequestOptions options = new RequestOptions();
                if (errorImg != 0) {
                    options.error(errorImg);
                }
                options.placeholder(defaultImg);
                options.transform(new GlideCircleWithBorder(0, R.color.transparent));
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.skipMemoryCache(false);
                Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 加载圆形头像
     *
     * @param context
     * @param img
     * @param url
     */
    public static void displayCircle(Context context, ImageView img, String url) {
        try {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleWithBorder(0, R.color.transparent));
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(false);
            // There is no url check here, so a null url becomes url + "null" and is requested.
            Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
        } catch (Exception e) {

        }
    }

    /**
     * 加载显示圆形网络头像
     *
     * @param context
     * @param img
     * @param url
     * @param defaultImg
     */
    public static void displayCircle(Context context, ImageView img, String url, int defaultImg) {
        try {
            RequestOptions options = new RequestOptions();
            options.placeholder(defaultImg);
            options.error(defaultImg);
            options.transform(new GlideCircleWithBorder(0, R.color.transparent));
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(false);
            // defaultImg serves as both placeholder and error image, and an empty url is not
            // checked.
            Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
        } catch (Exception e) {

        }
    }

    /**
     * 加载显示圆形网络头像
     *
     * @param context
     * @param img
     * @param url
     * @param defaultImg
     */
    public static void displayCircle(Context context, ImageView img, int url, int defaultImg) {
        try {
            RequestOptions options = new RequestOptions();
            options.placeholder(defaultImg);
            options.error(defaultImg);
            options.transform(new GlideCircleWithBorder(0, R.color.transparent));
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(false);
            // The int becomes text in the path, so 7 requests url + "7", unlike loadLocalImage,
            // where an int is a resource id.
            Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(img);
        } catch (Exception e) {

        }
    }

    public static void loadImgWithCorner(Context context, ImageView imageView, String url, int holderImg, int errorImg, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom, int radius) {
        // radius goes through DensityUtil's dip2px before it reaches CornerTransform.
        CornerTransform cornerTransform = new CornerTransform(context, DensityUtil.getInstance().dip2px(context, radius));

        // The four flags are passed in the order left-top, right-top, left-bottom, right-bottom;
        // callers must match that parameter order.
        cornerTransform.setExceptCorner(leftTop, rightTop, leftBottom, rightBottom);

        // Memory cache is skipped while the disk cache keeps both source and result. There is no
        // try, so failures reach the caller.
        RequestOptions options = new RequestOptions().transform(cornerTransform).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);

        // Placeholder and error are set on the request after apply, and they add to the transform
        // options.
        Glide.with(context).load(ImageLoader.url + url).apply(options).placeholder(holderImg).error(errorImg).into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param imageView
     * @param url
     * @throws IllegalArgumentException
     *             参数异常
     */
    public static void display(Context context, ImageView imageView, String url, int errorImg) {
        if (imageView == null)
            throw new IllegalArgumentException("argument error");
        // Passes placeholder 0, which the five-argument form reads as no placeholder.
        display(context, imageView, url, 0, errorImg);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param imageView
     * @param url
     * @throws IllegalArgumentException
     *             参数异常
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder, int errorImg) {
        if (imageView == null)
            throw new IllegalArgumentException("argument error");
        // A null or empty url shows errorImg without Glide. On the Glide path, a 0 for placeholder
        // or errorImg means that image is not set.
        if (url == null || TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorImg);
        } else {
            RequestOptions options = new RequestOptions();
            if (placeholder != 0) {
                options.placeholder(placeholder);
            }
            if (errorImg != 0) {
                options.error(errorImg);
            }
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(false);
            // centerCrop fills the view and trims the overflow, unlike the fitCenter used by the
            // loadNetImage forms.
            options.centerCrop();
            Glide.with(context).load(ImageLoader.url + url).apply(options).thumbnail(0.3f).into(imageView);
        }
    }
}
