package com.ixvera.paintingandcalligraphy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixvera.paintingandcalligraphy";
  public static final String BUILD_TYPE = "release";
  public static final String BUGGLYID = "YOUR_BUGLY_APP_ID";
  public static final int VERSION_CODE = 20230426;
  public static final String VERSION_NAME = "1.0.1";
}
