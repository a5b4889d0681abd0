/*
 * Fixed build settings: version 1 named 1.0, release build type, debug off, empty flavor and the
 * application identifier.
 */
package app.version;

public final class VersionConstants {
	
	// 版本号
	public static final int versionCode = 1;

	// 当前版本名称
	public static final String versionName = "1.0";
	
	// Build 类型(正式版为release)
	public static final String buildType = "release";
	
	// 是否为debug模式
	public static final boolean debug = false;
	
	// 发布版本flavor
	public static final String flavor = "";
	
	/**
	 * Same value as applicationId.
	 */
	@Deprecated
	public static final String libraryPackage = "com.didi.map.lib";
	public static final String applicationId = "com.didi.map.lib";
}
