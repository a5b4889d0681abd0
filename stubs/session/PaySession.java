// Stand-in for the fin pay SDK's session: the context and extInfo of the payment now running.
package session;

import android.content.Context;

import java.util.Map;

public final class PaySession {

    private static final PaySession INSTANCE = new PaySession();

    private Context context;
    private Map<String, String> extInfo;

    private PaySession() {
    }

    public static PaySession getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public void start(Context context, Map<String, String> extInfo) {
        this.context = context;
        this.extInfo = extInfo;
    }
}
