/*
 * Future that can also be cancelled without arguments and can take a completion callback.
 */
package app.task;

import java.util.concurrent.Future;

/**
 * 可取消的
 */
public interface CancellableFuture extends Cancelable, Future{
    void addCallback(ResultCallback resultCallback);
}
