package com.ixvera.dome.settings.util.bean;

/** Latest app version: version is a version code as text, musted 1 forces the update. */
public class UpdateBean {

    private String version;
    private String name;
    private String url;
    private int musted;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMusted() {
        return musted;
    }

    public void setMusted(int musted) {
        this.musted = musted;
    }
}
