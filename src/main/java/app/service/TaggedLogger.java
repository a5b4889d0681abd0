/*
 * Wraps one shared static logger so that each instance prefixes its messages with its own tag in
 * the form "===tag=== ". Instances from create have no tag and pass messages through unchanged.
 */
package app.service;

import android.text.TextUtils;

/**
 * Tagged logger wrapper that prepends a module tag to log messages.
 * 带标签的日志包装器，为日志消息添加模块标签前缀。
 */
public class TaggedLogger {

    public static final String TAG = "NLogger";
    public static logging.Logger logger = com.didi.sdk.logging.LoggerFactory.getLogger("NLogger");
    /**
     * Null or empty means no prefix; the field is public and can change after creation.
     */
    public String tag;

    public static TaggedLogger create() {
        return new TaggedLogger();
    }

    public static TaggedLogger createWithTag(String tag) {
        TaggedLogger result = new TaggedLogger();
        result.tag = tag;
        return result;
    }

    public void warn(String msg) {
        // Example: tag "NLogger" with msg "x" logs "===NLogger=== x"; the other three levels
        // follow the same rule.
        if (TextUtils.isEmpty(tag)) {
            logger.warn(msg);
        } else {
            logger.warn("===" + tag + "=== " + msg);
        }
    }

    public void debug(String msg) {
        if (TextUtils.isEmpty(tag)) {
            logger.debug(msg);
        } else {
            logger.debug("===" + tag + "=== " + msg);
        }
    }

    public void error(String msg) {
        if (TextUtils.isEmpty(tag)) {
            logger.error(msg);
        } else {
            logger.error("===" + tag + "=== " + msg);
        }
    }

    public void info(String msg) {
        if (TextUtils.isEmpty(tag)) {
            logger.info(msg);
        } else {
            logger.info("===" + tag + "=== " + msg);
        }
    }

}
