package com.torrorix.aiart;

@SuppressWarnings("all")
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torrorix.aiart";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 389;

  public static final String VERSION_NAME = "3.15.0";
}
