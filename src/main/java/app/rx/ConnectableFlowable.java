package app.rx;

import io.reactivex.annotations.BackpressureKind;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableAutoConnect;
import io.reactivex.internal.operators.flowable.FlowableRefCount;
import io.reactivex.internal.util.ConnectConsumer;

import java.util.concurrent.TimeUnit;

import rxcore.Scheduler;
import rxcore.Flowable;

import rxannotations.BackpressureSupport;
import rxannotations.NonNull2;
import rxannotations.Experimental;
import rxannotations.SchedulerSupport;

import rxfunctions.Consumer;

import rxplugins.RxJavaPlugins;

import rxschedulers.Schedulers;

/**
 * Subclasses supply connect. The helpers here build auto-connecting and reference-counted
 * Flowables on top of it.
 */
public abstract class ConnectableFlowable<T> extends Flowable<T> {
    @NonNull2
    public Flowable<T> autoConnect() {
        return autoConnect(1);
    }


    @NonNull2
    public Flowable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    @NonNull2
    public Flowable<T> autoConnect(int numberOfSubscribers, @NonNull2 Consumer<? super Disposable> connection) {
        // without a positive subscriber count, connect right away
        if (numberOfSubscribers <= 0) {
            // A zero or negative count connects at once and returns this flowable itself, so
            // nothing waits for subscribers. The consumer still receives the connection's
            // Disposable.
            connect(connection);
            return RxJavaPlugins.onAssembly(this);
        }
        // Waits until numberOfSubscribers have subscribed; with 2, the second subscription
        // triggers connect.
        return RxJavaPlugins.onAssembly(new FlowableAutoConnect<>(this, numberOfSubscribers, connection));
    }

    public final Disposable connect() {
        ConnectConsumer cs = new ConnectConsumer();
        connect(cs);
        // This is read right after connect returns, so it holds the connection only if connect
        // hands its Disposable to the consumer before returning.
        return cs.disposable;
    }

    /**
     * Returns a Flowable that stays connected to this ConnectableFlowable as long as there
     * is at least one subscription to this ConnectableFlowable.
     *
     * @return a Flowable that stays connected to this ConnectableFlowable as long as there
     * is at least one subscription to this ConnectableFlowable
     */
    @SchedulerSupport("none")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @Experimental
    @NonNull2
    public Flowable<T> refCount() {
        return RxJavaPlugins.onAssembly(new FlowableRefCount<T>(this));
    }

    /**
     * Reference-counted connection that needs the given number of subscribers, without a disconnect delay.
     */
    @SchedulerSupport("none")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @Experimental
    public final Flowable<T> refCount(int subscriberCount) {
        // A zero nanosecond timeout means no disconnect delay, so the trampoline scheduler is
        // never asked to wait.
        return refCount(subscriberCount, 0L, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    /**
     * Reference-counted connection with a disconnect delay timed on the computation scheduler.
     */
    @SchedulerSupport("io.reactivex:computation")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @Experimental
    public final Flowable<T> refCount(int subscriberCount, long timeout, TimeUnit unit) {
        return refCount(subscriberCount, timeout, unit, Schedulers.computation());
    }

    /**
     * Reference-counted connection with a disconnect delay timed on the given scheduler.
     */
    @SchedulerSupport("custom")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @Experimental
    public final Flowable<T> refCount(int subscriberCount, long timeout, TimeUnit unit, Scheduler scheduler) {
        // A non-positive count or a null unit or scheduler throws here, when the Flowable is built
        // rather than on subscribe. The timeout itself is not checked.
        ObjectHelper.verifyPositive(subscriberCount, "subscriberCount");
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new FlowableRefCount<T>(this, subscriberCount, timeout, unit, scheduler));
    }

    /**
     * Reference-counted connection for a single subscriber, with a disconnect delay on the computation scheduler.
     */
    @SchedulerSupport("io.reactivex:computation")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @Experimental
    public final Flowable<T> refCount(long timeout, TimeUnit unit) {
        return refCount(1, timeout, unit, Schedulers.computation());
    }

    /**
     * Reference-counted connection for a single subscriber, with a disconnect delay on the given scheduler.
     */
    @SchedulerSupport("custom")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @Experimental
    public final Flowable<T> refCount(long timeout, TimeUnit unit, Scheduler scheduler) {
        return refCount(1, timeout, unit, scheduler);
    }

    /**
     * Connects to the source and hands the resulting {@link Disposable} to {@code connection}.
     *
     * @param connection receives the {@link Disposable} of the connection
     */
    public abstract void connect(@NonNull2 Consumer<? super Disposable> connection);


}
