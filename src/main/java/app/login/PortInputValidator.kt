/*
 * Writes port values into a PlatformPopup's port field, and kind selects the input. Kind 0 takes
 * the list of ports from an address lookup: several are passed to AlertHelper.showChoices, and a
 * single one is written into the field. Other kinds take the field's text and pull it into the
 * range 1 to 65535 by rewriting the field.
 */
package app.login

import android.widget.EditText
import app.ui.widget.AlertHelper

class PortInputValidator(
    private val owner: PlatformPopup,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument is cast without a check, so it must be a list of strings.
                val items = argument as ArrayList<String>
                if (items.size > 1) {
                    AlertHelper.showChoices(items)
                } else {
                    val editText = owner.binding.portEdit as EditText
                    editText.setText(items[0])
                    (owner.binding.portEdit as EditText).setSelection((owner.binding.portEdit as EditText).text.length)
                }
                return Unit
            }
            else -> {
                val text = argument as String
                // Empty text is left alone, so a cleared field stays empty.
                if (text.isNotEmpty()) {
                    // Throws NumberFormatException on text that is not an integer; very long
                    // numbers such as "99999999999" are narrowed into range first.
                    val portValue = text.toBigInteger().coerceIn(0.toBigInteger(), 65536.toBigInteger()).toInt()
                    // Example: "0" and "-5" both end up as 0 here and become "1". "70000" is held
                    // to 65536 and becomes "65535". A value such as "8080" is left untouched.
                    if (portValue < 1) {
                        val editText = owner.binding.portEdit as EditText
                        editText.setText("1")
                        (owner.binding.portEdit as EditText).setSelection((owner.binding.portEdit as EditText).text.length)
                    } else if (portValue > 65535) {
                        val editText = owner.binding.portEdit as EditText
                        editText.setText("65535")
                        (owner.binding.portEdit as EditText).setSelection((owner.binding.portEdit as EditText).text.length)
                    }
                }
                return Unit
            }
        }
    }
}
