/*
 * Receives an exception and result pair; Task.addCallback and ForwardingCallback use it.
 */
package app.task;

/**
 * 回调 有结果
 */
public interface ResultCallback {
    void onResult(Exception e, Object result);
}
