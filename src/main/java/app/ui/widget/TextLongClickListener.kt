package app.ui.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.custom.CarBaseTextView
import com.qc31.gd_gps.custom.CarInfoTextView

/**
 * Long press on an info row: copies "left : right" to the clipboard and consumes the press.
 * kind 0: owner is a CarBaseTextView; kind 1: a CarInfoTextView.
 */
class TextLongClickListener(private val owner: View, private val context: Context, private val kind: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val text = when (kind) {
            0 -> {
                val binding = (owner as CarBaseTextView).binding
                binding.tvLeft.text.toString() + " : " + binding.tvRight.text
            }
            else -> {
                val binding = (owner as CarInfoTextView).binding
                binding.tvLeft.text.toString() + " : " + (binding.tvRight as TextView).text
            }
        }
        AppHelpers.copyToClipboard(context, text)
        return true
    }
}
