/*
 * An ObserverWrapper whose e check returns true unconditionally.
 */
package app.listener2;

public final class AlwaysActiveObserver extends ObserverWrapper {
    public AlwaysActiveObserver(LiveData liveData, Observer observer) {
        super(liveData, observer);
    }

    @Override
    public final boolean e() {
        return true;
    }
}
