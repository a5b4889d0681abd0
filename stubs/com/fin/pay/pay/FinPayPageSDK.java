// Stand-in for the fin pay SDK's page registry: the callbacks its web pages report to.
package com.fin.pay.pay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FinPayPageSDK {

    private static final CallBack EMPTY = new CallBack() {
        @Override
        public void onResult(int code, String msg) {
        }
    };

    private static final List<CallBack> CALLBACKS = new CopyOnWriteArrayList<>();

    private FinPayPageSDK() {
    }

    public static void addEmptyCallBack() {
        addCallBack(EMPTY);
    }

    public static void addCallBack(CallBack callBack) {
        if (callBack != null && !CALLBACKS.contains(callBack)) {
            CALLBACKS.add(callBack);
        }
    }

    public interface CallBack {
        void onResult(int code, String msg);
    }
}
