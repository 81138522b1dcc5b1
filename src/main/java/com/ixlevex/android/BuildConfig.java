package com.ixlevex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean SIDELOAD_ENABLED = false;
  public static final String APPLICATION_ID = "com.ixlevex.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 211;
  public static final String VERSION_NAME = "6.5";
  public static final boolean DEV_MENU = false;
  public static final String BUILD_NUMBER = "0";
}
