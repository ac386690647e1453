package fee

import android.view.View
import android.widget.EditText

/**
 * Completes a trailing dot of a fee amount when its field loses focus, so "12." becomes "12.0"
 * (kind 0 of this package's merged focus listener hands on here).
 */
class DecimalFocusListener(private val editText: EditText) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val text = editText.text.toString()
            if (text.endsWith(".")) {
                editText.setText(text + "0")
            }
        }
    }
}
