/*
 * Holds three string constants naming a host key, an organization and an app.
 */
package speech.detect;

/**
 * 分配的密钥。
 */
@SuppressWarnings("WeakerAccess")
public interface AuthKeys {
    @SuppressWarnings("SpellCheckingInspection")
    String HOST_KEY = "host_key";
    String ORG_NAME = "exampleorg";
    String APP_NAME = "your_app_name";
}
