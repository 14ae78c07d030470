package com.ixvera.share;

/**
 * Each key mirrors a BuildConfig field. As compile-time constants they are inlined into every
 * caller, so changing one means recompiling those callers.
 */
public class Constants {

    /**
     * UM密钥
     */
    public static final String UM_KEY = BuildConfig.UMAPPKEY;

    /**
     * 微信App ID
     */
    public static final String WX_APP_ID = BuildConfig.WXAPPID;
    /**
     * 微信APP Secret
     */
    public static final String WX_APP_SECRET = BuildConfig.WXAPPSECRET;

    /**
     * QQApp ID
     */
    public static final String QQ_APP_ID = BuildConfig.QQAppID;

    /**
     * QQAPP Secret
     */
    public static final String QQ_APP_SECRET = BuildConfig.QQAppSecret;

    /**
     * 新浪APP ID
     */
    public static final String SINA_APP_ID = BuildConfig.SINAAPPID;

    /**
     * 新浪 APP Secret
     */
    public static final String SINA_APP_SECRET = BuildConfig.SINAAPPSECRET;
}
