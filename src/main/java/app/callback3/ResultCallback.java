package app.callback3;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface ResultCallback  {

    /**
     * @param result 签约结果信息
     *
     * @see signinfo.SignResultInfo
     */
    void onComplete(signinfo.SignResultInfo.Result result);

}
