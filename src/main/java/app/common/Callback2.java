package app.common;

/**
 * Exactly one of onFailure or onSuccess is expected per operation.
 */
public interface Callback2<T> {
    /**
     * Called when an error occurred.
     *
     * @param reason Error description
     */
    void onFailure(Failure reason);

    /**
     * Called when an operation completed.
     *
     * @param result Result of the operation
     */
    void onSuccess(T result);

    /**
     * 失败的原因
     */
    static interface Failure {

        /**
         * 过程中的异常引起异常的描述
         */
        CharSequence getReason();
    }
}
