package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for UMeng share's UMImage (served by no registry): a thumbnail, by resource id or URL.
 */
public class UMImage {
    private final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }
}
