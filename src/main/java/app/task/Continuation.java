/*
 * Given a value, returns the Task to continue the chain with.
 */
package app.task;

public interface Continuation {
    Task then(Object obj);
}
