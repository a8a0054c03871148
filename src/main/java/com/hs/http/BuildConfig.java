package com.hs.http;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String API_HOST = "https://api.sample-host.example/";

  public static final String  APP_ID = "CHINA";
  public static final String  APP_CLIENT = "166";
  public static final String LIBRARY_PACKAGE_NAME = "com.hs.http";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "SV360CHINA";
  public static final String FLAVOR_project = "SV360";
  public static final String FLAVOR_env = "CHINA";
}
