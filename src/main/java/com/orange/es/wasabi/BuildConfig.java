package com.orange.es.wasabi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.orange.es.wasabi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final boolean FAKEHOME = false;
  public static final boolean PRODUCTION_ENVIRONMENT = true;
  public static final String API_RIGHTV = "https://stb.tvservice.example/stb/api/rtv/v1/";
  public static final String API_SM = "https://stb.tvservice.example/stb/api/sm/v1/";
}
