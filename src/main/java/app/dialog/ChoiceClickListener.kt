package app.dialog

import android.view.View

/**
 * Mode 0 reports true and shows firstText. Any other mode reports false and shows secondText,
 * so only one of the two is visible at a time.
 */
class ChoiceClickListener(val host: DirectionPopup, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val popup = host
                popup.listener(true)
                with(popup.binding) {
                    firstText.visibility = View.VISIBLE
                    secondText.visibility = View.GONE
                }
            }
            else -> {
                val popup = host
                popup.listener(false)
                with(popup.binding) {
                    firstText.visibility = View.GONE
                    secondText.visibility = View.VISIBLE
                }
            }
        }

    }
}
