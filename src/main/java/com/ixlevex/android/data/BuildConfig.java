package com.ixlevex.android.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixlevex.android.data";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEV_MENU = false;
}
