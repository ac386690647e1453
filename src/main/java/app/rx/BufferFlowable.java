/*
 * Moves a Flowable's items onto a Scheduler worker through a bounded buffer of prefetch items.
 * Each subscription gets its own worker and a BufferSubscriber, which subscribes to the source and
 * relays to the caller's subscriber.
 */
package app.rx;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.Objects;

public final class BufferFlowable<T> extends Flowable<T> {
    public final Flowable source;
    public final Scheduler scheduler;
    public final int prefetch;

    public BufferFlowable(Flowable upstream, Scheduler scheduler, int prefetch) {
        Objects.requireNonNull(upstream, "source is null");
        this.source = upstream;
        this.scheduler = scheduler;
        this.prefetch = prefetch;
    }

    @Override // io.reactivex.rxjava3.core.Flowable
    public final void subscribeActual(FlowableSubscriber<? super T> s) {
        // A fresh worker per subscriber gives that subscriber its own serialized delivery,
        // independent of other subscribers.
        Scheduler.Worker w = this.scheduler.createWorker();
        BufferSubscriber bufferSubscriber = new BufferSubscriber(s, w, this.prefetch);
        this.source.subscribe(bufferSubscriber);
    }
}
