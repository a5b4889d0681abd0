package app.service;

/**
 * User session and authentication state.
 * 用户会话和认证状态接口。
 */
public interface UserSession {
    /**
     * Gives the user identity and token; isLoggedIn reports the session state.
     */
    String getUid();

    String getPhone();

    String getToken();

    boolean isLoggedIn();
}
