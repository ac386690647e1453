package app.ui.widget

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionClickListener
import app.callbacks.CallbackAdapter
import app.di.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import java.lang.ref.WeakReference

/**
 * The host screen's choice dialog: several saved hosts or ports are offered, the picked one goes
 * to [listener]. Also the small view helpers other screens share with it.
 */
object AlertHelper {
    var activityRef: WeakReference<Activity>? = null
    var dialog: AlertDialog? = null
    var listener: SearchListener? = null

    /** The handler of the popup that was built last (host settings). */
    @JvmField var callback: Any? = null

    /** The choices shown; [adapter] marks the picked one. */
    val items = ArrayList<Any>()
    val adapter = ChoiceAdapter()

    /** The activity the dialog opens on. */
    fun init(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /** Offers the items; OK hands the marked one to [listener]. */
    fun showSelection(list: List<Any>) {
        val activity = activityRef?.get() ?: return
        items.clear()
        items.addAll(list)
        adapter.selectedIndex = 0
        adapter.setList(items)
        dismiss()
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@AlertHelper.adapter
        }
        this.adapter.setOnItemClickListener(CallbackAdapter(1))
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(recycler)
        }
        dialog = AlertDialog.Builder(activity).setView(content)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, null)
            .create().apply {
                show()
                getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(ActionClickListener(4))
                getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ActionClickListener(5))
            }
    }

    fun showChoices(list: List<Any>) = showSelection(list)

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
    }

    fun setOnClick(view: View, listener: (View) -> Any?) = ViewUtils.onClick(view, listener)

    fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** One text row per choice; the marked row is selected. */
    class ChoiceAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_edit) {
        var selectedIndex = 0

        override fun convert(holder: BaseViewHolder, item: Any) {
            holder.setText(R.id.tvSearchEdit, item.toString())
            holder.itemView.isSelected = holder.layoutPosition == selectedIndex
        }
    }
}
