package app.click

import android.view.View
import app.car.picker.TypeChoosePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tapped type of the type list is handed on by its position, then the list closes (SwitchCallback kind 25). */
class TypeChooseItemListener(val target: Any?, val payload: Any?) : OnItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The callback receives the position before the dialog is dismissed.
        (target as (Int) -> Unit).invoke(position)
        (payload as TypeChoosePopup).dismiss()
    }
}
