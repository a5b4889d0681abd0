package app.passenger;

/**
 * Interface to provide user info.
 *
 */
public interface UserSession {

    /**
     * Get user id.
     *
     * @return user id.
     */
    String getPassengerId();

    /**
     * Get user phone number.
     *
     * @return user phone number.
     */
    String getPhone();

    /**
     * Get user token.
     *
     * @return user token.
     */
    String getToken();
}
