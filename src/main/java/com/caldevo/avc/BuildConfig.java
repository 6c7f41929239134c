package com.caldevo.avc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caldevo.avc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shop";
  public static final int VERSION_CODE = 69;
  public static final String VERSION_NAME = "3.6.20";
  public static final String API_BASE_ENDPOINT = "https://customer-api.example/company-configurator/";
}
