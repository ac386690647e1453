/*
 * Supplies a value for a CarsPopup on demand, with the behaviour chosen by the action code. Action
 * 0 returns a LayoutInflater for the popup's context. Any other action inflates one lazy-layout
 * row against the popup's recycler view, colours its text and sets its icon.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.popup.CarsPopup
import compat.ColorCompat

class CarsPopupItemFactory(val popup: CarsPopup, val action: Int) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                val owner = popup
                return LayoutInflater.from(owner.context)
            }
            else -> {
                val owner = popup
                val inflater = owner.holder.value
                val popupBinding = owner.binding
                val recyclerView = popupBinding.recyclerView
                // The recycler view is passed as parent with attachToRoot false, so the row gets
                // matching layout parameters without being added to it; the inflater comes from
                // owner.holder.value.
                val itemView = inflater.inflate(R.layout.lazy, recyclerView, false)
                val titleView = itemView.findViewById<TextView>(R.id.lazy_text_view)
                val context = owner.context
                val color = ColorCompat.getColor(context, R.color.cars_popup_title_color)
                titleView.setTextColor(color)
                val iconView: ImageView = itemView.findViewById(R.id.lazy_image_view)
                ViewUtils.loadResourceImage(iconView, context, R.mipmap.ic_alarm_footer_logo)
                return itemView
            }
        }
    }
}
