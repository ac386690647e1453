package app.dialog

import android.view.View

/**
 * Mode 0 reports true and shows primaryView. Any other mode reports false and shows secondaryView,
 * so only one of the two is visible at a time.
 */
class ChoiceClickListener(val host: DirectionPopup, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val popup = host
                popup.listener(true)
                with(popup.binding) {
                    primaryView.visibility = View.VISIBLE
                    secondaryView.visibility = View.GONE
                }
            }
            else -> {
                val popup = host
                popup.listener(false)
                with(popup.binding) {
                    primaryView.visibility = View.GONE
                    secondaryView.visibility = View.VISIBLE
                }
            }
        }

    }
}
