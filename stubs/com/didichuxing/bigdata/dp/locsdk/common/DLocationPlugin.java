// Stand-in for the location SDK's plug-in contract: a fused-location engine that the SDK starts and stops, with the provider annotation it was registered under and the VDR worker thread.
package com.didichuxing.bigdata.dp.locsdk.common;

import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager;
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher;

import service.ImplementsInterface;

public interface DLocationPlugin {
    void start();

    void stop();

    default void reStart() {
    }

    default void destroy() {
    }

    default ImplementsInterface getServiceProvider() {
        return getClass().getAnnotation(ImplementsInterface.class);
    }

    default void setLocationListener(DLocationListener locationListener) {
    }

    default void removeLocationListener(DLocationListener locationListener) {
    }

    /** The one worker thread that the VDR engine is driven on. */
    default IThreadDispatcher vdrThreadDispatcher() {
        IThreadDispatcher dispatcher = DLocationThreadDispatcherManager.INSTANCE.getDispatcher("vdr");
        return dispatcher != null ? dispatcher : DLocationThreadDispatcherManager.INSTANCE.createDispatcher("vdr");
    }
}
