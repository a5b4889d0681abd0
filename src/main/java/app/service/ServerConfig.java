package app.service;

/**
 * Server configuration interface.
 * 服务器配置接口。
 */
public interface ServerConfig {
    /**
     * Supplies endpoints and credentials; the values come from the implementing class.
     */
    String getConfigUrl();      // 配置获取地址
    String getApiKey();         // API 密钥
    String getApiSecret();      // API 密钥 Secret
    String getUploadUrl();      // 日志上传地址
    String getReportUrl();      // 事件上报地址
    String getSignKey();        // 签名密钥
    String getEnvironment();    // 环境
}
