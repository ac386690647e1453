/*
 * Builds a full-screen popup menu from title_popup. It has a title line, a back button that closes
 * it, and six menu entries that all report to one shared click listener. The share-location entry
 * is wired only when showShareAndReport is true and is hidden otherwise.
 */
package app.monitor.list

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.listener.PopupCloseListener
import com.qc31.gd_gps.R

class TitlePopupWindow(context: Context, showShareAndReport: Boolean, clickListener: View.OnClickListener) : PopupWindow() {
    private val view = LayoutInflater.from(context).inflate(R.layout.title_popup, null)
    val titleView: TextView = view.findViewById(R.id.title)

    init {
        contentView = view
        view.findViewById<ImageView>(R.id.back).setOnClickListener(PopupCloseListener(this))

        if (showShareAndReport) {
            view.findViewById<TextView>(R.id.shareLocation).setOnClickListener(clickListener)
        } else {
            view.findViewById<TextView>(R.id.shareLocation).visibility = View.GONE
        }

        view.findViewById<TextView>(R.id.llActivity).setOnClickListener(clickListener)
        view.findViewById<TextView>(R.id.llCar).setOnClickListener(clickListener)
        view.findViewById<TextView>(R.id.llMile).setOnClickListener(clickListener)
        view.findViewById<TextView>(R.id.llAlarm).setOnClickListener(clickListener)
        view.findViewById<TextView>(R.id.llPhoto).setOnClickListener(clickListener)
        view.findViewById<TextView>(R.id.llStop).setOnClickListener(clickListener)

        // With clipping off, the popup can extend past the window bounds. Being focusable lets it
        // take touches and the back key. Together with the MATCH_PARENT size and the background
        // drawable, this lets it cover the whole window.
        isClippingEnabled = false
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * parent only supplies the window to attach to. The title is set after the popup is shown, so
     * each call can reuse the same popup with new text.
     */
    fun showWithTitle(parent: View, title: String) {
        showAtLocation(parent, Gravity.CENTER, 0, 0)
        titleView.text = title
    }
}
