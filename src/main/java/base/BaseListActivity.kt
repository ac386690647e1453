package base

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.ToolbarActivity
import com.qc31.gd_gps.R

/**
 * A toolbar screen whose content is one list: the layout holds a RecyclerView with the id
 * "recycler", reached through recyclerBinding once initViews has run. listType is kept for the
 * screens that pass it.
 */
abstract class BaseListActivity<VB : ViewBinding>(inflater: (LayoutInflater) -> VB, val listType: Int) :
    ToolbarActivity<VB>(inflater) {

    class ListBinding(val recycler: RecyclerView)

    lateinit var recyclerBinding: ListBinding

    override fun initViews() {
        recyclerBinding = ListBinding(findViewById(R.id.recycler))
    }

    /** The view shown while the list is empty; a tap on it runs retry. */
    fun buildEmptyView(parent: ViewGroup?, retry: () -> Unit): View =
        TextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(0, 48, 0, 48)
            setText(R.string.no_data)
            setOnClickListener { retry() }
        }
}
