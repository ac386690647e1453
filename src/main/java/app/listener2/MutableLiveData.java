package app.listener2;

import android.os.Looper;

import executor.HandlerExecutor;
import executor.TaskExecutorHolder;

import task.PendingValueTask;

public class MutableLiveData extends LiveData {
    public MutableLiveData() {
    }

    public MutableLiveData(Object value) {
        super(value);
    }

    /**
     * Sets the value on the calling thread. It checks through a("setValue"), then bumps version g
     * so MediatorSource wrappers forward it, then dispatches to all observers.
     */
    @Override
    public final void j(Object value) {
        LiveData.a("setValue");
        g++;
        e = value;
        c(null);
    }

    /**
     * Can be called from any thread. Only the first call since the last dispatch posts the task;
     * later calls just replace f, so only the newest value is delivered.
     */
    public final void k(Object value) {
        boolean postTask;
        synchronized (a) {
            // f equal to LiveData.k means no value is pending, so this call must post.
            postTask = f == LiveData.k;
            f = value;
        }
        if (!postTask) {
            return;
        }
        // hand the pending value to the main thread, creating its handler on first use
        TaskExecutorHolder holder = TaskExecutorHolder.getInstance();
        PendingValueTask task = j;
        HandlerExecutor executor = holder.delegate;
        // Double-checked so that only one main-thread handler is ever created, even when several
        // threads post at once.
        if (executor.mainHandler == null) {
            synchronized (executor.lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = HandlerExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(task);
    }
}
