package card;

/** A request for the home cards. */
public final class CardRequest {
    private CardRequest() {
    }

    public interface Callback {
        /**
         * errno -1 with a null errmsg means no response came back at all.
         */
        void onError(int errno, String errmsg);

        void onSuccess();
    }
}
