/*
 * Single-method callback that signals an operation has finished, with no result.
 */
package app.callbacks3;

public interface CompletionCallback {
	void onDone();
}
