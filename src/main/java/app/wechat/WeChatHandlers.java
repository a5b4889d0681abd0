/*
 * Keeps one shared WeChatHandler in a static field, which reads null until setHandler assigns one.
 */
package app.wechat;

public class WeChatHandlers {

    public static WeChatHandler handler;

    public static WeChatHandler getHandler() {
        return handler;
    }

    public static void setHandler(WeChatHandler handler) {
        WeChatHandlers.handler = handler;
    }

}
