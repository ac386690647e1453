/*
 * Copies the plate number label, " : " and tvKey1's text to the clipboard on a long click. It
 * returns true so that no ordinary click follows.
 */
package app.carinfo

import android.view.View
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.R

class CopyTextLongClickListener(
    private val fragment: CarBaseFragment2
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val text = fragment.getString(R.string.plate_number) +
                " : " + fragment.binding.tvKey1.getText()
        AppHelpers.copyToClipboard(
            fragment.requireContext(),
            text
        )
        return true
    }
}
