/*
 * Builds a new KeyValuePopup on the fragment's context. Every kind produces the same kind of
 * popup.
 */
package fee

import app.dialog.KeyValuePopup

class PopupFactory(
    private val fragment: OilAddFragment,
    private val kind: Int
) : Function0<KeyValuePopup> {

    override fun invoke(): KeyValuePopup {
        return when (kind) {
            0 -> KeyValuePopup(fragment.requireContext())
            else -> KeyValuePopup(fragment.requireContext())
        }
    }
}
