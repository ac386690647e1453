package com.qc31.amap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qc31.gps_gd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "AZdyy";
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "1.0.9.0";
  public static final Boolean isCompany = false;
  public static final String IP = "www.server.example";
  public static final String PORT = "9999";
  public static final Boolean isHide = true;
  public static final String language = "zh_CN";
}
