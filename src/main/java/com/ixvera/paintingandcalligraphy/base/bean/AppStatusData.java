/*
 * Serializable holder for a version string and a shelf status string.
 */
package com.ixvera.paintingandcalligraphy.base.bean;

import java.io.Serializable;

/**
 * des app版本信息
 */
public class AppStatusData implements Serializable {
    public String version;
    public String shelf_status;
}
