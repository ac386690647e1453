/*
 * Enum singleton that, given a Subscription, requests Long.MAX_VALUE, which Reactive Streams
 * treats as unbounded demand.
 */
package app.rx;

import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Subscription;

public enum MaxRequestConsumer implements Consumer {
    INSTANCE;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object subscription) {
        ((Subscription) subscription).request(Long.MAX_VALUE);
    }
}
