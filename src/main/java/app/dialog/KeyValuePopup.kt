/*
 * Shows a full-screen popup with a title, an action text, a close icon and a selectable list of
 * KeyValue items. The init block inflates the layout and wires both clicks to
 * KeyValueClickListener modes 0 and 1. It also attaches a vertical RecyclerView backed by a
 * KeyValueAdapter. The two show methods fill the title, selected position and items, then show the
 * window at the center.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.ui.KeyValueItemClickListener
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.KeyValueAdapter

class KeyValuePopup(context: Context) : PopupWindow(context) {

    /**
     * Starts as null and is not set in this class; callers assign it.
     */
    @JvmField var listener: KeyValueSelectListener? = null

    val titleView: TextView?

    @JvmField var adapter: KeyValueAdapter? = null

    init {
        val view = android.view.LayoutInflater.from(context).inflate(R.layout.checkroot_overlay, null)
        contentView = view
        isClippingEnabled = false

        titleView = contentView.findViewById<TextView>(R.id.tv_popup_title)
        // titleView is nullable, so a layout without tv_popup_title only skips the title updates
        // here and in both show methods.
        titleView?.setText("")

        view.findViewById<TextView>(R.id.tv_popup_action).setOnClickListener(KeyValueClickListener(this, 0))

        view.findViewById<ImageView>(R.id.iv_popup_close).setOnClickListener(KeyValueClickListener(this, 1))

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_popup_list)
        // If the list view is missing, adapter stays null, and every later adapter call is skipped
        // through the safe calls.
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Inside apply, this is the new adapter, so the item listener receives the adapter
            // rather than the popup.
            adapter = KeyValueAdapter().apply { setOnItemClickListener(KeyValueItemClickListener(this)) }
            recyclerView.adapter = adapter
        }

        // Focusable lets the popup take key and touch focus while it is showing.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-1442840576))
        // -1 is MATCH_PARENT, so the popup fills the whole window in both directions.
        width = -1
        height = -1
    }

    fun showWithTitleRes(anchor: android.view.View, titleResId: Int, items: java.util.ArrayList<KeyValue>, selectedValue: Int) {
        titleView?.setText(titleResId)
        // selectedValue is stored directly as the adapter's selected position before the new items
        // are set.
        adapter?.selectedPosition = selectedValue
        adapter?.setList(items)
        adapter?.notifyDataSetChanged()
        // Gravity 17 is CENTER. The offsets are 0, so the popup is centered on the window that
        // contains the anchor.
        showAtLocation(anchor, 17, 0, 0)
    }

    fun showWithTitle(anchor: android.view.View, title: String, items: java.util.ArrayList<KeyValue>, selectedValue: Int) {
        // Unlike showWithTitleRes, this shows the popup first and then fills the title and list
        // while it is already visible.
        showAtLocation(anchor, 17, 0, 0)
        titleView?.text = title
        adapter?.selectedPosition = selectedValue
        adapter?.setList(items)
        adapter?.notifyDataSetChanged()
    }
}
