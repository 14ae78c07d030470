package com.umeng.socialize.media;

/**
 * Stand-in for UMeng share's UMMin (served by no registry): a WeChat mini-program card to share.
 */
public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
