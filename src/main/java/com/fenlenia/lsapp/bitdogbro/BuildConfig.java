package com.fenlenia.lsapp.bitdogbro;

/**
 * Build-time configuration values.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.xc.sv360";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "SV360CHINA";

  public static final int VERSION_CODE = 230;

  public static final String VERSION_NAME = "2.13.11.20260318";

  public static final boolean isGooglePushVersion = false;

  public static final String BASE64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRicmK3GmTlc+iHE2UEn6599D1FWQHhwBDGrSXKYOH7wTlv1gOSRs7kKqGUtM1kcQkkmt/TItGC8duIvZfVbp4m5pq1VVR0W8WUj/VsdNlgnh6dVSHuL2/uXw+f6krAn8Pt0QryIy9A8keEsiskCXYjQ4uqF6n7QAupe/qlYWPq5yQTotgz26eyDUAGpM56cHcPMb82YYql4fxNotY5xHZh47YYo7VrDc4GiG6wuEy/G1gHTI2Z+/bkPjjPWsqNs/dhSgiujQ/39Zxa1lUtt9cGPSuoFn/f+a3cX0fFAEX4uRwtrw6h/DOYZxIbVBgd5tXernyY3+e2AYela08ER2wIDAQAB";

  public static final String BUILD_COUNTRY = "CHINA";

  public static final String FLAVOR_env = "CHINA";

  public static final String FLAVOR_project = "SV360";
}
