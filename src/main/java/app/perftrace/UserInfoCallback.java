package app.perftrace;

/**
 * Hands the address pages the signed-in user's id, token and phone when they build a request.
 */
public interface UserInfoCallback {

    String getUid();

    String getToken();

    String getPhoneNumber();

    /** Same value as {@link #getPhoneNumber()}. */
    default String getPhone() {
        // Implementers need only getPhoneNumber; this default forwards to it.
        return getPhoneNumber();
    }
}
