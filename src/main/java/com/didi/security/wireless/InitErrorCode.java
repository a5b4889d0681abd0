/*
 * Named integer error codes for initialization; ERROR_CODE_DEFAULT is 0 and each other name
 * repeats its value.
 */
package com.didi.security.wireless;

public class InitErrorCode {
	public static int ERROR_CODE_DEFAULT = 0;
	
	public static int ERROR_CODE_123 = 123;
	public static int ERROR_CODE_198 = 198;
	public static int ERROR_CODE_121 = 121;
	public static int ERROR_CODE_122 = 122;
	public static int ERROR_CODE_101 = 101;
}
