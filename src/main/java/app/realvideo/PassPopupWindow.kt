/*
 * Popup that lists the given KeyValue entries in a vertical RecyclerView and reports the tapped
 * entry to the listener before closing itself. The constructor does all the work: it inflates the
 * layout, finds the list, sets up the window, then binds the adapter and its click handler. If the
 * list view is missing, it throws NullPointerException naming that resource.
 */
package app.realvideo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.videos.PassAdapter

internal class PassPopupWindow(
    context: Context,
    passs: ArrayList<KeyValue>,
    private val listener: StopVideoCallback
) : PopupWindow() {
    private val passAdapter: PassAdapter by lazy { PassAdapter() }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popwindow_pass, null, false)
        val contentView = ViewLookup.findChildView(R.id.rcy_pass, view) as RecyclerView?
        if (contentView != null) {
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            setContentView(view as LinearLayout)
            isClippingEnabled = false
            isFocusable = true
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.width = LinearLayout.LayoutParams.WRAP_CONTENT
            this.height = LinearLayout.LayoutParams.WRAP_CONTENT
            contentView.layoutManager = LinearLayoutManager(context)
            contentView.adapter = passAdapter
            passAdapter.setList(passs)
            // The position indexes passs directly, so the list given to the adapter and this list
            // must stay the same; the listener runs before dismiss.
            passAdapter.setOnItemClickListener { _, _, position ->
                listener.invoke(passs[position])
                dismiss()
            }
        } else {
            val name = view.resources.getResourceName(
                R.id.rcy_pass
            )
            throw NullPointerException("Missing required view with ID: $name")
        }
    }
}
