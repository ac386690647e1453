/*
 * Click listener that passes the clicked view to the supplied function and then dismisses the
 * given MorePopupWindow. Every branch of the when on the integer, else included, makes the same
 * two calls in the same order. The callback therefore always runs while the popup is still
 * showing.
 */
package app.realvideo

import android.view.View

internal class DismissClickListener(
    private val videoWrapper: (View) -> Unit,
    private val videoOffsetX0: MorePopupWindow,
    private val watermarkOffsetY0: Int
) : View.OnClickListener {
    override fun onClick(popupView: View) {
        when (watermarkOffsetY0) {
            0 -> {
                videoWrapper(popupView)
                videoOffsetX0.dismiss()
            }
            1 -> {
                videoWrapper(popupView)
                videoOffsetX0.dismiss()
            }
            2 -> {
                videoWrapper(popupView)
                videoOffsetX0.dismiss()
            }
            3 -> {
                videoWrapper(popupView)
                videoOffsetX0.dismiss()
            }
            4 -> {
                videoWrapper(popupView)
                videoOffsetX0.dismiss()
            }
            else -> {
                videoWrapper(popupView)
                videoOffsetX0.dismiss()
            }
        }
    }
}
