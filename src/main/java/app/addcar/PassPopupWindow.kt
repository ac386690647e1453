/*
 * Builds a popup that lists channels vertically through PassAdapter, using the popup_pass layout.
 * Each tapped row's position is forwarded to the PassSelectListener given at construction. The
 * popup sizes itself to its content, takes focus, slides with the bottom animation and has
 * clipping turned off.
 */
package app.addcar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.newaddcar.PassAdapter

class PassPopupWindow(context: Context, listener: PassSelectListener) : PopupWindow() {
    /**
     * Lazy, but the first .value read in init creates the adapter, and every later read returns
     * that same instance.
     */
    val adapter = lazy { PassAdapter() }
    val listener: PassSelectListener = listener

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.popup_pass,null,false)
        val mRecyclerView=view.findViewById<RecyclerView ?>(R.id.recyclerView_)
        // Fails at once with the resource name if the layout has no recyclerView_, instead of
        // failing later on a null view.
        if (mRecyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recyclerView_)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The root of popup_pass must be a FrameLayout; any other root type makes this cast throw.
        contentView=view as FrameLayout
        isClippingEnabled=false
        mRecyclerView.layoutManager=LinearLayoutManager(context)
        mRecyclerView.adapter=adapter.value
        adapter.value.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The listener receives the row position as its argument, and its own id decides
                // what that position means.
                listener(position)
            }
        })
        width=ViewGroup.LayoutParams.WRAP_CONTENT
        height=ViewGroup.LayoutParams.WRAP_CONTENT //高度
        // Focusable, so the popup receives key events while it is shown.
        isFocusable=true //可获取焦点
        animationStyle=R.style.PopupAnimBottom
        isClippingEnabled=false
    }
}
