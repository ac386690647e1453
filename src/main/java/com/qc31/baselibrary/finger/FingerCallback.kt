/*
 * Callback contract with four outcomes: an error carrying a code and message, success, failure and
 * cancellation.
 */
package com.qc31.baselibrary.finger

interface FingerCallback {
    fun onError(errorCode: Int, errString: CharSequence)
    fun onSucceed();
    fun onFailed();
    fun onCancel()
}
