package app.security;

/**
 * 不会变化的BuildConfig配置项
 */
public final class SecurityConstants {
	
	// Build 类型(正式版为release)
	public static final String buildType = "release";
	
	// 是否为debug模式
	public static final boolean debug = false;
	
	// 库包名
	public static final String modelPackage = "com.didichuxing.security.model.diface";

}
