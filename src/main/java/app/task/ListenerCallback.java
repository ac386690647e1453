/*
 * Completion listener kept in Task's single slot and called with the exception, the result and the
 * dispatch queue.
 */
package app.task;

import app.di.CallbackQueue;

/**
 * 监听器回调
 */
public interface ListenerCallback {
    void onComplete(Exception exception, Object result, CallbackQueue callbackQueue);
}
