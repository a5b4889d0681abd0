// Stand-in for the fin pay SDK's init manager: keeps the init params the host set.
package init;

import com.fin.pay.pay.IFinPayInitParam;

public final class PayInitManager {

    private static IFinPayInitParam initParam;

    private PayInitManager() {
    }

    public static IFinPayInitParam getInitParam() {
        return initParam;
    }

    public static void setInitParam(IFinPayInitParam param) {
        initParam = param;
    }
}
