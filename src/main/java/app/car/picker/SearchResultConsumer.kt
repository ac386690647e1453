/*
 * Receives search-page emissions and acts by `index`: 0 rebuilds the tag row from a list of words,
 * and any other index passes a ToastEntity to the fragment.
 */
package app.car.picker

import android.view.ViewGroup
import android.widget.TextView
import app.ui.listeners.ClickHandler
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.SearchFragment

/**选择车辆界面*/
class SearchResultConsumer(private val fragment: SearchFragment, private val index: Int) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (index) {
            0 -> {
                val words = value as List<String>
                // Clears the old tags first, so each emission replaces the row instead of adding
                // to it.
                fragment.binding.flowLayout.removeAllViews()
                // One params object is shared by all the tags.
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                /*设置View显示完以后，到下一个TextView之间的间距*/
                val right = 10
                val left = 10
                val top = 3
                val bottom = 3
                // Margins are raw pixels: 10 on each side and 3 above and below.
                layoutParams.setMargins(left, top, right, bottom)
                for (word in words) {
                    val textView = TextView(fragment.activity)
                    textView.text = word
                    textView.setTextColor(android.graphics.Color.BLACK)
                    textView.setBackgroundResource(R.drawable.tag_bg)
                    // Each tag's click handler gets that tag's own word.
                    textView.setOnClickListener(ClickHandler(fragment, word, 11))
                    fragment.binding.flowLayout.addView(textView, layoutParams)
                }
            }

            // Index 1 and all other indices do the same thing.
            1 -> fragment.handleToast(value as ToastEntity)
            else -> fragment.handleToast(value as ToastEntity)
        }
    }
}
