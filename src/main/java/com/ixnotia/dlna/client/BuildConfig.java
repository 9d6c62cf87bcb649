package com.ixnotia.dlna.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.efercro.fifteenos";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String MEIQIA_KEY = "YOUR_MEIQIA_KEY";
}
