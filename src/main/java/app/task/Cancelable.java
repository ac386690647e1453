/*
 * Cancellation contract: request a cancel, and ask whether one happened.
 */
package app.task;

/**
 * 可取消接口
 */
public interface Cancelable {
    boolean cancel();
    boolean isCancelled();
}
