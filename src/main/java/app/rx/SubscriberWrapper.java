/*
 * Adapts a FlowableSubscriber to consume an Observable. Every event is passed straight through,
 * and the wrapper itself serves as the downstream's Subscription. Because request does nothing,
 * items flow at the Observable's own pace with no backpressure. Cancel disposes the Observable's
 * Disposable.
 */
package app.rx;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscription;

public final class SubscriberWrapper implements Observer, Subscription {
    public Disposable subscription;
    public final Object downstream;

    public SubscriberWrapper(FlowableSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        ((FlowableSubscriber) this.downstream).onError(th);
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        // The subscription field is set only in onSubscribe, so cancel relies on onSubscribe
        // having run first.
        this.subscription.dispose();
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        // The Disposable is stored before forwarding, so a cancel made inside the downstream's
        // onSubscribe can already reach it.
        this.subscription = disposable;
        ((FlowableSubscriber) this.downstream).onSubscribe(this);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        ((FlowableSubscriber) this.downstream).onNext(obj);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        ((FlowableSubscriber) this.downstream).onComplete();
    }
}
