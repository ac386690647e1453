/*
 * Builds a full-screen popup with a 20-colour palette in a five-column grid, where tapping a
 * swatch only marks it as selected. The title and OK views get ColorClickListener in modes 0 and
 * 1, so the title closes the popup and OK applies the marked colour through callback.
 * showWithColor preselects the palette entry that equals the current colour, then shows the popup.
 * colors and the adapter hold the same strings, so a position in one indexes the other.
 */
package colorpicker

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.color.ColorAdapter
import app.dispatch2.ColorPickTarget

class ColorPickerPopup(context: Context, titleResId: Int, val callback: ColorPickTarget) : PopupWindow() {

    val adapter = ColorAdapter()
    val colors: ArrayList<String>

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.ds, null as ViewGroup?, false)
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflate, R.id.recycler_view) as RecyclerView?
        val tvOk = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflate, R.id.tv_ok) as TextView?
        val tvTitle = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflate, R.id.tv_title) as TextView?
        var id: Int
        // Binding fails fast: the exception names the first missing view, checked in the order
        // list, OK, title.
        if (recyclerView == null || tvOk == null || tvTitle == null) {
            id = if (recyclerView == null) {
                R.id.recycler_view
            } else {
                if (tvOk == null) R.id.tv_ok else R.id.tv_title
            }
            val missingId = inflate!!.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        } else {
            val frameLayout = inflate as FrameLayout?
            val arrayList = arrayListOf<String>("#FFFFFF", "#7AC668", "#FFCC00", "#FFA200", "#99D5FE", "#FF0024", "#D7A675", "#D8B5BC", "#73BC84", "#BDDCDE", "#486ACE", "#FEAF64", "#DEE6CE", "#6C736B", "#3AB2D5", "#D7E6AF", "#C2C2C2", "#2461f7", "#42D378", "#333333")

            this.colors = arrayList
            setContentView(frameLayout)
            setClippingEnabled(false)
            setFocusable(true)
            setBackgroundDrawable(ColorDrawable(-1442840576))
            setOutsideTouchable(true)

            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup covers the whole window.
            id = -1
            setWidth(id)
            setHeight(id)

            tvTitle.setText(titleResId)

            // With 5 columns the 20 colours fill 4 rows.
            recyclerView.setLayoutManager(GridLayoutManager(context, 5))
            recyclerView.setAdapter(adapter)

            // The adapter gets its own copy, so changes to its list leave colors untouched.
            adapter.setList(ArrayList(arrayList))
            // A tap checks the tapped colour; OK applies it.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }

            tvTitle.setOnClickListener(ColorClickListener(this, 0))
            tvOk.setOnClickListener(ColorClickListener(this, 1))
        }
    }

    fun showWithColor(view: View, colorHex: String) {
        var index = 0
        // falls back to the first color when none matches
        var matchIndex = 0

        // Linear search by exact string: "#FFCC00" gives index 2, while "#ffcc00" or any colour
        // that is not in the list leaves index 0.
        for (colorOption in colors) {
            val nextIndex = index + 1
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            if (colorOption == colorHex) {
                matchIndex = index
                break
            } else {
                index = nextIndex
            }
        }

        adapter.selectedPosition = matchIndex

        adapter.notifyDataSetChanged()
        // Gravity 0 at offset 0,0 places the popup over the view's window.
        showAtLocation(view, 0, 0, 0)
    }
}
