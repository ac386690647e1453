/*
 * Callback that receives an Exception together with a Socket2 in one call.
 */
package app.callbacks3;

import app.net.Socket2;

public interface ExceptionResultCallback {
	void onExceptionResult(Exception exc, Socket2 socket2);
}
