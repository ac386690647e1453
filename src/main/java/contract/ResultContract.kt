/*
 * Abstract intent contract: subclasses build the launch Intent and parse its result, and
 * getSynchronousResult returns null unless overridden.
 */
package contract

import android.content.Context
import android.content.Intent

abstract class ResultContract {
    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    open fun getSynchronousResult(context: Context, input: Any?): SynchronousResult? = null
}
