/*
 * Relays upstream items to one downstream subscriber on a scheduler worker. Items are buffered
 * either in its own bounded queue or in the upstream's queue when fusion is agreed. The inherited
 * AtomicInteger is the work-in-progress counter: onNext, onError, onComplete and request all call
 * drain. Only the call that raises the counter from 0 schedules run, and run loops until the
 * counter returns to 0. Items are re-requested upstream in batches of limit, and completion is
 * delivered only once the queue is empty; an error is delivered at once, dropping any queued
 * items.
 */
package app.rx;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.exceptions.QueueOverflowException;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
/**
 * Source modes are 0 for a plain source, 1 for synchronous fusion and 2 for asynchronous fusion.
 * When outputFused is set, the downstream polls this object directly.
 */
public final class BufferSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Runnable, QueueSubscription<T> {
    public Subscription upstream;
    public SimpleQueue<T> queue;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    public int sourceMode;
    /**
     * Counts items emitted since the last upstream request, carried between run calls and poll
     * calls.
     */
    public long produced;
    public boolean outputFused;
    public final Scheduler.Worker scheduler;
    public final int prefetch;
    public final AtomicLong requested;
    public final int limit;
    public final Object downstream;

    public BufferSubscriber(FlowableSubscriber<T> actual, Scheduler.Worker worker, int prefetch) {
        this.scheduler = worker;
        this.prefetch = prefetch;
        this.requested = new AtomicLong();
        // Replenishment threshold of three quarters of prefetch; for example, prefetch 128 gives
        // 128 - 32 = 96.
        this.limit = prefetch - (prefetch >> 2);
        this.downstream = actual;
    }

    @Override
    public void onNext(T value) {
        if (this.done) {
            return;
        }
        // In async-fused mode the upstream already holds the item in its own queue, so onNext is
        // only a wake-up signal.
        if (this.sourceMode == 2) {
            drain();
            return;
        }
        // A full queue means upstream sent more than was requested. Upstream is cancelled and the
        // overflow is kept as the terminal error, so drain delivers it.
        if (!this.queue.offer(value)) {
            this.upstream.cancel();
            this.error = new QueueOverflowException();
            this.done = true;
        }
        drain();
    }

    @Override
    public int g() {
        // Agrees to async fusion whatever is asked, so from now on the downstream polls this
        // object and run only signals it.
        this.outputFused = true;
        return 2;
    }

    @Override
    public void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            this.scheduler.dispose();
            // Clears only when no drain is running (the counter was 0). The increment is never
            // undone, so every later drain call sees a non-zero counter and never schedules run
            // again. In fused mode the queue is left to the polling downstream.
            if (!this.outputFused && getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public void run() {
        boolean d;
        boolean empty;
        int missed;
        int c;
        // Fused output: the downstream polls this queue itself, so only signal it.
        if (this.outputFused) {
            missed = 1;
            while (!this.cancelled) {
                // Done is read before signalling, so every item offered before done was set can be
                // polled by the downstream before the terminal event.
                d = this.done;
                ((FlowableSubscriber) this.downstream).onNext(null);
                if (d) {
                    this.cancelled = true;
                    Throwable ex = this.error;
                    if (ex != null) {
                        ((FlowableSubscriber) this.downstream).onError(ex);
                    } else {
                        ((FlowableSubscriber) this.downstream).onComplete();
                    }
                    this.scheduler.dispose();
                    return;
                }
                // Subtracts the wake-ups already handled; anything left over means more signals
                // arrived meanwhile, so the loop repeats.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
            return;
        }
        if (this.sourceMode != 1) {
            FlowableSubscriber<? super T> a = (FlowableSubscriber) this.downstream;
            final SimpleQueue<T> q = this.queue;
            long e = this.produced;
            int missed2 = 1;
            while (true) {
                long r = this.requested.get();
                while (e != r) {
                    // Done is read before polling, so an empty poll with done true proves the
                    // queue is truly drained and not merely racing a late offer.
                    d = this.done;
                    T v;
                    try {
                        v = q.poll();
                        empty = v == null;
                    } catch (Throwable ex2) {
                        com.bumptech.glide.AppSession.throwIfFatal(ex2);
                        this.cancelled = true;
                        this.upstream.cancel();
                        q.clear();
                        a.onError(ex2);
                        this.scheduler.dispose();
                        return;
                    }
                    if (checkTerminated(d, empty, a)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    a.onNext(v);
                    e++;
                    // Replenish upstream once a batch of items has been consumed.
                    if (e == this.limit) {
                        // Unbounded demand (Long.MAX_VALUE) is never decremented, so it stays
                        // unbounded.
                        if (r != Long.MAX_VALUE) {
                            // Example with limit 96: after the 96th item, requested drops by 96,
                            // upstream is asked for 96 more and e restarts at 0.
                            r = this.requested.addAndGet(-e);
                        }
                        this.upstream.request(e);
                        e = 0;
                    }
                }
                // Termination is checked even when demand is used up, so completion or an error
                // still reaches a subscriber that has no outstanding requests.
                if (e != r || !checkTerminated(this.done, q.isEmpty(), a)) {
                    c = get();
                    // If the counter changed during the pass, loop again without decrementing;
                    // otherwise save progress and subtract the handled count.
                    if (missed2 != c) {
                        missed2 = c;
                    } else {
                        this.produced = e;
                        missed2 = addAndGet(-missed2);
                        if (missed2 == 0) {
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
        } else {
            // Synchronous source: an empty poll means the source has completed.
            FlowableSubscriber<? super T> a2 = (FlowableSubscriber) this.downstream;
            final SimpleQueue<T> q2 = this.queue;
            long e2 = this.produced;
            int missed3 = 1;
            while (true) {
                long r2 = this.requested.get();
                while (e2 != r2) {
                    T v2;
                    try {
                        v2 = q2.poll();
                    } catch (Throwable ex3) {
                        com.bumptech.glide.AppSession.throwIfFatal(ex3);
                        this.cancelled = true;
                        this.upstream.cancel();
                        a2.onError(ex3);
                        this.scheduler.dispose();
                        return;
                    }
                    // Cancellation can happen during the downstream's onNext, so it is checked
                    // after every poll.
                    if (this.cancelled) {
                        return;
                    }
                    if (v2 == null) {
                        this.cancelled = true;
                        a2.onComplete();
                        this.scheduler.dispose();
                        return;
                    }
                    a2.onNext(v2);
                    e2++;
                }
                if (this.cancelled) {
                    return;
                }
                // A synchronous source is complete once its queue is empty, so completion is sent
                // even though demand is used up.
                if (q2.isEmpty()) {
                    this.cancelled = true;
                    a2.onComplete();
                    this.scheduler.dispose();
                    return;
                }
                this.produced = e2;
                missed3 = addAndGet(-missed3);
                if (missed3 == 0) {
                    return;
                }
            }
        }
    }

    /**
     * Cancellation wins and empties the queue. An error ends the stream at once, discarding queued
     * items. Completion waits until the queue is empty. Until done is set, this always returns
     * false.
     */
    public boolean checkTerminated(boolean d, boolean empty, FlowableSubscriber<? super T> a) {
        if (this.cancelled) {
            clear();
            return true;
        }
        if (d) {
            Throwable e = this.error;
            if (e != null) {
                this.cancelled = true;
                clear();
                a.onError(e);
                this.scheduler.dispose();
                return true;
            }
            if (empty) {
                this.cancelled = true;
                a.onComplete();
                this.scheduler.dispose();
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onError(Throwable e) {
        if (this.done) {
            // A terminal event has already arrived, so this error is not sent downstream and goes
            // to RxJavaPlugins.onError.
            RxJavaPlugins.onError(e);
            return;
        }
        // Error is written before the volatile done flag, so any drain that sees done also sees
        // the error.
        this.error = e;
        this.done = true;
        drain();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public void request(long n) {
        // validate rejects n of zero or less. The add caps the total at Long.MAX_VALUE instead of
        // overflowing.
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this.requested, n);
            drain();
        }
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    public void drain() {
        // Only the 0 to 1 transition schedules run; later calls just bump the counter so the
        // running loop makes another pass.
        if (getAndIncrement() != 0) {
            return;
        }
        this.scheduler.schedule(this);
    }

    @Override
    public boolean offer(T t) {
        // As a fused queue this object is only polled by its downstream; items arrive through
        // onNext.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        // Guards against a second onComplete or an onComplete after onError.
        if (!this.done) {
            this.done = true;
            drain();
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        boolean proceed = true;
        // A second subscription is cancelled and reported to RxJavaPlugins, keeping the first.
        if (this.upstream != null) {
            s.cancel();
            RxJavaPlugins.onError(new ProtocolViolationException("Subscription already set!"));
            proceed = false;
        }
        if (proceed) {
            this.upstream = s;
            if (s instanceof QueueSubscription) {
                QueueFuseable qs = (QueueSubscription) s;
                int m = qs.g();
                // In sync mode, the upstream queue already holds every item and an empty poll
                // means completion. So done is set at once and nothing is requested upstream.
                if (m == 1) {
                    this.sourceMode = m;
                    this.queue = qs;
                    this.done = true;
                    ((FlowableSubscriber) this.downstream).onSubscribe(this);
                    return;
                }
                // In async mode items land in the upstream's queue, which is filled only against
                // requests, hence the prefetch request.
                if (m == 2) {
                    this.sourceMode = m;
                    this.queue = qs;
                    ((FlowableSubscriber) this.downstream).onSubscribe(this);
                    s.request(this.prefetch);
                    return;
                }
            }
            // Plain source: a single-producer single-consumer array queue. SpscArrayQueue rounds
            // its capacity up to a power of two, so prefetch 100 gets room for 128. The queue is
            // set before downstream onSubscribe, so items that come in response to early requests
            // have a place to go.
            this.queue = new SpscArrayQueue(this.prefetch);
            ((FlowableSubscriber) this.downstream).onSubscribe(this);
            s.request(this.prefetch);
        }
    }

    @Override
    public T poll() throws Throwable {
        // The downstream's polling path keeps the same batch replenishment as run. In sync mode
        // there are no upstream requests to make, so that mode skips it.
        T v = this.queue.poll();
        if (v != null && this.sourceMode != 1) {
            long p = this.produced + 1;
            if (p == this.limit) {
                this.produced = 0L;
                this.upstream.request(p);
            } else {
                this.produced = p;
            }
        }
        return v;
    }
}
