package com.orange.es.repository;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.orange.es.repository";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final boolean FAKEHOME = false;
  public static final boolean PRODUCTION_ENVIRONMENT = true;
}
