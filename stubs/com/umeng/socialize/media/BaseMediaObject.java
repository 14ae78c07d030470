package com.umeng.socialize.media;

/**
 * Stand-in for UMeng share's BaseMediaObject (served by no registry): what a share sends, a link
 * with its title, description and thumbnail.
 */
public abstract class BaseMediaObject {
    protected final String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
