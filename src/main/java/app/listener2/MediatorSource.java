/*
 * An Observer that relays values from LiveData a to observer b. It forwards a value only when a's
 * version g differs from the last version it forwarded, starting from -1.
 */
package app.listener2;

public final class MediatorSource implements Observer {
    public int c = -1;
    public final LiveData a;
    public final Observer b;

    public MediatorSource(LiveData liveData, Observer observer) {
        this.a = liveData;
        this.b = observer;
    }

    public final void a() {
        a.i(this);
    }

    @Override
    public final void b(Object value) {
        int version = this.a.g;
        if (this.c != version) {
            this.c = version;
            this.b.b(value);
        }
    }
}
