/*
 * Copies a finished future's outcome into target. fallback then completes with a null result, with
 * no exception if target accepted the outcome, or with a CancellationException if target had
 * already finished or been cancelled.
 */
package app.task;

import java.util.concurrent.CancellationException;

/**
 * 转发回调
 */
public final class ForwardingCallback implements ResultCallback {
    public final Task target;
    public final Task fallback;

    public ForwardingCallback(Task target, Task fallback) {
        this.target = target;
        this.fallback = fallback;
    }

    @Override
    public final void onResult(Exception exception, Object obj) {
        this.fallback.setResult(this.target.setResult(exception, obj, null) ? null : new CancellationException(), null, null);
    }
}
