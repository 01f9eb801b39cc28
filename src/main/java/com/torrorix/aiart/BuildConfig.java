package com.torrorix.aiart;

@SuppressWarnings("all")
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torrorix.aiart";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 389;

  public static final String VERSION_NAME = "3.15.0";

  public static final Toggle ADS = new Toggle(true);

  public static final class Toggle {
    private final boolean toggle;

    Toggle(boolean toggle) {
      this.toggle = toggle;
    }

    public boolean getToggle() {
      return toggle;
    }
  }
}
