package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng share's platform names (com.umeng.umsdk:share-core, served by no registry).
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
