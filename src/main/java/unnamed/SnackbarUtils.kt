package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Builds a styled Snackbar, as in SnackbarUtils.Short(view, message).info().show().
 */
class SnackbarUtils private constructor(private val snackbar: Snackbar) {

    companion object {
        /** A Snackbar shown for the short duration. */
        @JvmStatic
        fun Short(view: View, message: CharSequence): SnackbarUtils =
            SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT))
    }

    /** The information style: a blue background under the default white text. */
    fun info(): SnackbarUtils {
        snackbar.view.setBackgroundColor(0xFF1976D2.toInt())
        return this
    }

    fun show() = snackbar.show()
}
