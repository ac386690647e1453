/*
 * Emits periodic ticks after an initial delay, using the scheduler's periodic direct scheduling
 * and an IntervalSubscriber. The subscriber receives onSubscribe before the task is scheduled. The
 * task's Disposable is then placed into the subscriber's resource field with setOnce.
 */
package app.rx;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
public final class IntervalFlowable extends Flowable {
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public IntervalFlowable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override // io.reactivex.rxjava3.core.Flowable
    public final void subscribeActual(FlowableSubscriber s) {
        IntervalSubscriber subscriber = new IntervalSubscriber(s);
        // Calling onSubscribe first lets the subscriber request or cancel before any tick can be
        // scheduled.
        s.onSubscribe(subscriber);

        Scheduler scheduler = this.scheduler;
        AtomicReference resource = subscriber.resource;

        TimeUnit unit = this.unit;

        Disposable schedulePeriodically = scheduler.schedulePeriodicallyDirect(subscriber, this.initialDelay, this.period, unit);

        // If resource already holds a value (for example DISPOSED after an early cancel), setOnce
        // disposes the new periodic task instead of storing it.
        DisposableHelper.setOnce(resource, schedulePeriodically);
    }
}
