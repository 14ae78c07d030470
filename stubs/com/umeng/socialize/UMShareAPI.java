package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for UMeng share's UMShareAPI (served by no registry), a plain sign-in service with no
 * network and no platform app: getPlatformInfo completes, on the main thread, with an
 * {@code openid} made up once per install and platform and kept in the app's preferences.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences prefs = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String key = "openid_" + platform.name();
        String openId = prefs.getString(key, null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, openId).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data));
    }

    /** No platform screen is started here, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
