/*
 * Callback that receives a CallbackEvent together with a Callback2 when a task completes.
 */
package app.callbacks3;

import app.net.Callback2;
import app.net.CallbackEvent;

public interface TaskResultCallback {
	void onTaskCompleted(CallbackEvent callbackEvent, Callback2 callback2);
}
