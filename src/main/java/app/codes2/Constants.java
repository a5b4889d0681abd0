/*
 * Holds string constants, a channel-id key plus unknown-value and error labels, for other code to
 * share.
 */
package app.codes2;

public class Constants {

    public static final String CHANNEL_ID = "channelId";
    public static final String UNKNOWN = "unKnow";
    public static final String GATHER_DIDI_PAY = "gather_didi_pay";
    public static final String REQUEST_ERROR = "requestError";
    public static final String NETWORK_ERROR = "networkError";
    public static final String RPC_SERVICE_INIT_ERROR = "rpcServiceInitError";

}
