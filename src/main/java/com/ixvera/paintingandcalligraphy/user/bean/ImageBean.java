/*
 * Holds one path string, null until setPath is called.
 */
package com.ixvera.paintingandcalligraphy.user.bean;

public class ImageBean {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
