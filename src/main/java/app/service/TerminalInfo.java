package app.service;

/**
 * Terminal information.
 * 终端信息接口。
 */
public interface TerminalInfo {
    /**
     * Describes the terminal by its type and identifier.
     */
    String getTerminalType();   // 终端类型
    String getTerminalId();     // 终端ID
}
