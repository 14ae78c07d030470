package com.umeng.socialize.media;

/**
 * Stand-in for UMeng share's UMWeb (served by no registry): a web page to share.
 */
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
