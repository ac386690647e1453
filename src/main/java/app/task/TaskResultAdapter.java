/*
 * Completes the wrapped task with the given exception and socket as its result; later calls are
 * ignored, since only the first setResult counts.
 */
package app.task;

import app.async.Socket2;
import app.callbacks3.ExceptionResultCallback;

public final class TaskResultAdapter implements ExceptionResultCallback {
    public final Task task;

    public TaskResultAdapter(Task task) {
        this.task = task;
    }

    @Override
    public final void onExceptionResult(Exception exception, Socket2 socket2) {
        this.task.setResult(exception, socket2, null);
    }
}
