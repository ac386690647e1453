/*
 * Exposes an Observable as a Flowable. Each Flowable subscriber gets its own SubscriberWrapper and
 * therefore its own subscription to the source.
 */
package app.rx;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Observable;

public final class WrappingFlowable extends Flowable {
    public final Observable source;

    public WrappingFlowable(Observable publisher) {
        this.source = publisher;
    }

    @Override // io.reactivex.rxjava3.core.Flowable
    public final void subscribeActual(FlowableSubscriber s) {
        SubscriberWrapper wrapper = new SubscriberWrapper(s);
        this.source.subscribe(wrapper);
    }
}
