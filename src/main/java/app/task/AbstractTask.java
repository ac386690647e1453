/*
 * Base two-flag state machine for one-shot work. done and cancelled are set under the object's
 * lock, and at most one of them ever becomes true. An attached Cancelable receives the cancel and
 * is consulted by isCancelled, which lets chained tasks share cancellation.
 */
package app.task;

public class AbstractTask implements Cancelable {
    public boolean done;
    public boolean cancelled;
    public Cancelable cancellable;

    static {
        new SentinelTask().markRunning();
        new SentinelTask().cancel();
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return cancel();
    }

    @Override
    public boolean cancel() {
        Cancelable cancelable;
        synchronized (this) {
            if (this.done) {
                return false;
            }
            if (this.cancelled) {
                return true;
            }
            this.cancelled = true;
            cancelable = this.cancellable;
            this.cancellable = null;
        }
        // Called after leaving the lock, so the other object's cancel code never runs while this
        // monitor is held.
        if (cancelable != null) {
            cancelable.cancel();
        }
        onCancelled();
        return true;
    }

    public void onCancelled() {
    }

    public void onFinished() {
    }

    public boolean markRunning() {
        synchronized (this) {
            if (this.cancelled) {
                return false;
            }
            if (this.done) {
                return false;
            }
            // Records completion, not a running state. It succeeds once, and the dropped
            // cancellable is no longer cancelled or consulted.
            this.done = true;
            this.cancellable = null;
            return true;
        }
    }

    public boolean attachCancelable(Cancelable cancelable) {
        synchronized (this) {
            if (this.done) {
                return false;
            }
            // Replaces any earlier cancellable. It is accepted even after cancel, but is then
            // never cancelled, because cancel has already run.
            this.cancellable = cancelable;
            return true;
        }
    }

    @Override
    public final boolean isCancelled() {
        synchronized (this) {
            if (this.cancelled) {
                return true;
            }
            Cancelable cancelable = this.cancellable;
            if (cancelable == null) {
                return false;
            }
            return cancelable.isCancelled();
        }
    }

    public final boolean isDone() {
        return this.done;
    }
}
