/*
 * Combines a list of futures into one future whose value is a list of their results in input
 * order. The constructor fills values with nulls, sets remaining to the input count and gives each
 * input a FutureCompletionListener carrying its index, so each result can land in its own slot.
 * The combined outcome lives in delegate, which get, isDone, isCancelled and addListener all read.
 * cancel first cancels every input and then delegate.
 */
package app.dispatch2;

import app.concurrent.ActionKey;
import app.concurrent.MonitorViewModel;

import app.di.RouteRunnable;
import app.di.SharedHolder;
import app.di.ViewUtils;
import app.listener2.AppContextHolder;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture implements ListenableFuture {
    public final MonitorViewModel delegate;
    public ArrayList futures;
    /**
     * When true, the untimed get stops waiting on further inputs after the first one fails.
     */
    public final boolean failFast;
    public final AtomicInteger remaining;
    public ArrayList values;
    public ActionKey resultSetter;

    public CombinedFuture(ArrayList futures, final boolean allMustSucceed, SharedHolder listenerExecutor) {
        this.futures = futures;
        this.values = new ArrayList<>(futures.size());
        this.failFast = allMustSucceed;
        // Counts inputs still outstanding, starting at the list size; for example, three inputs
        // start it at 3.
        this.remaining = new AtomicInteger(futures.size());
        delegate = AppContextHolder.createFuture(new AppSchedulers(this, 2));
        delegate.addListener(new RouteRunnable(this, 3), ViewUtils.getInstance());
        // With no inputs, resultSetter receives an empty list at once and no listeners are
        // attached.
        if (this.futures.isEmpty()) {
            resultSetter.set(new ArrayList(this.values));
            return;
        }
        for (int i = 0; i < this.futures.size(); i++) {
            this.values.add(null);
        }
        ArrayList localFutures = this.futures;
        for (int i2 = 0; i2 < localFutures.size(); i2++) {
            ListenableFuture listenable = (ListenableFuture) localFutures.get(i2);
            listenable.addListener(new FutureCompletionListener(this, i2, listenable, 0), listenerExecutor);
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        // The timed get waits only on delegate; unlike the untimed get, it does not walk the
        // inputs first.
        return (List) this.delegate.inner.get(j, timeUnit);
    }

    @Override
    public final Object get() {
        try {
            ArrayList arrayList = this.futures;
            // Each unfinished input is waited on in turn. An input's failure is swallowed here,
            // and the real outcome always comes from delegate below.
            if (arrayList != null && !isDone()) {
                Iterator it = arrayList.iterator();
                loop0: while (it.hasNext()) {
                    Future future = (ListenableFuture) it.next();
                    while (!future.isDone()) {
                        try {
                            future.get();
                        } catch (Error e) {
                            throw e;
                        } catch (InterruptedException e2) {
                            throw e2;
                        } catch (Throwable unused) {
                            if (this.failFast) {
                                break loop0;
                            }
                        }
                    }
                }
            }
            return (List) this.delegate.inner.get();
        } catch (Throwable th2) {
            // rethrow lets checked exceptions such as ExecutionException leave a method that
            // declares none.
            throw rethrow(th2);
        }
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        ArrayList arrayList = this.futures;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ListenableFuture) it.next()).cancel(z);
            }
        }
        return this.delegate.cancel(z);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.inner.isDone();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through unchanged. The RuntimeException
        // return type only lets callers write throw rethrow(...); the method never returns.
        throw (T) thrown;
    }
}
