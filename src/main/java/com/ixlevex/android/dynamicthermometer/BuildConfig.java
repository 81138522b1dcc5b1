package com.ixlevex.android.dynamicthermometer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixlevex.android";
  public static final String BUILD_TYPE = "release";
}
