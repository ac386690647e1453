/*
 * Single-method callback that receives the Exception an operation failed with.
 */
package app.callbacks3;

public interface ErrorCallback {
	void onError(Exception exc);
}
