/*
 * Single-method callback that receives an Exception; Task.thenApply accepts one.
 */
package app.task;

public interface ExceptionCallback {
    void onException(Exception exception);
}
