/*
 * Holds fixed SDK build metadata: a version name and code, a build type, a tag, package-name
 * strings and a debug flag set to false.
 */
package risk.rpc;

/**
 * SDK 构建常量类
 * 
 * 定义 Security OCR SDK 的版本信息、构建类型和包名等常量。
 */
public final class SdkConstants {
    
    public static final boolean debugEnabled = false;

    
    public static final String sdkVersionName = "1.7.0";

    
    public static final int sdkVersionCode = 1;

    
    public static final String buildType = "release";

    
    public static final String appTag = "acme";

    
    /**
     * Holds the same string as securityPackage and is marked deprecated.
     */
    @Deprecated
    public static final String packageName = "com.didichuxing.security.ocr";

    
    public static final String securityPackage = "com.didichuxing.security.ocr";
}
