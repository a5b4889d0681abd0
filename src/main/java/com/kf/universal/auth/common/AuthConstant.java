/*
 * Request codes for activity results, plus negative error codes. UniversalVerifyActivity sends
 * ERROR_CODE_CANCELED under key_error_code when the user presses back.
 */
package com.kf.universal.auth.common;

public class AuthConstant {
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final int REQUEST_CODE_BIND = 127;
  public static final int REQUEST_CODE_AUTH = 128;
  public static final int REQUEST_CODE_LOGIN = 101;
  public static final int REQUEST_CODE_SELECT = 150;
  public static final int REQUEST_CODE_VERIFY = 192;

  public static final int ERROR_CODE_CANCELED = -2;

  public static final int ERROR_CODE_UNKNOWN = -1;
  public static final int ERROR_CODE_PARAM_INVALID = -3;
  public static final int ERROR_CODE_REQUEST_FAILED = -4;
  public static final int ERROR_CODE_TIMEOUT = -5;
}
