package app.ui.widget

import android.view.View

/**
 * A click that runs [action]. [kind] is the listener kind its callers pass (1 for a popup's
 * optional action button); every kind runs the action.
 */
class CallbackClickListener(private val action: Function0<*>, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        action.invoke()
    }
}
