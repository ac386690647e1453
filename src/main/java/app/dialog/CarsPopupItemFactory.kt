package app.dialog

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.di.ViewUtils
import com.qc31.gd_gps.ui.popup.CarsPopup
import compat.ColorCompat

/**
 * Action 0 returns a LayoutInflater for the popup's context. Any other value builds a recolored
 * item view with an icon.
 */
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
                // The view is inflated against the recycler view so it gets its layout params, but
                // it is not attached to it.
                val itemView = inflater.inflate(2131558916, recyclerView, false)
                val titleView = itemView.findViewById<TextView>(2131364269)
                val context = owner.context
                val color = ColorCompat.getColor(context, 2131100623)
                titleView.setTextColor(color)
                val iconView: ImageView = itemView.findViewById(2131362455)
                ViewUtils.loadResourceImage(iconView, context, 2131689657)
                return itemView
            }
        }
    }
}
