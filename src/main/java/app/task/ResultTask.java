/*
 * Task that consumes another result. Input is ignored once this task is cancelled. Exceptions,
 * whether incoming or thrown by handleResult, go to handleError, which by default completes this
 * task with them.
 */
package app.task;

public abstract class ResultTask extends Task implements ResultCallback {
    public abstract void handleResult(Object obj);

    @Override
    public final void onResult(Exception e, Object obj) {
        if (isCancelled()) {
            return;
        }
        if (e != null) {
            handleError(e);
            return;
        }
        try {
            handleResult(obj);
        } catch (Exception e2) {
            handleError(e2);
        }
    }

    public void handleError(Exception e) {
        setResult(e, null, null);
    }
}
