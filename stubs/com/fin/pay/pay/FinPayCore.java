// Stand-in for the fin pay SDK's core: the view params of the pay page now shown.
package com.fin.pay.pay;

import com.fin.pay.pay.model.pay.FinPayViewParams;

public final class FinPayCore {

    private static final FinPayCore INSTANCE = new FinPayCore();

    private FinPayViewParams viewParams;

    private FinPayCore() {
    }

    public static FinPayCore getInstance() {
        return INSTANCE;
    }

    public FinPayViewParams getViewParams() {
        return viewParams;
    }

    public void setViewParams(FinPayViewParams viewParams) {
        this.viewParams = viewParams;
    }
}
