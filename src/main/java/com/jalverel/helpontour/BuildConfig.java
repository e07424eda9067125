package com.jalverel.helpontour;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.jalverel.metric";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "flavorTemplate";

  public static final int VERSION_CODE = 12;

  public static final String VERSION_NAME = "1.5.0";
}
