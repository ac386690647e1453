package app.dispatch

import android.text.Html
import android.view.View
import android.widget.RadioGroup
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity

/**
 * Terminal type switch of the add-terminal screen (RadioCheckListener kind 5): stores the key type
 * and shows the key field and texts of that type.
 */
class TmnTypeCheckListener(val activity: AddTmnActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val addTmn = activity
        // Same three options and texts as the add-car branch, applied to this screen.
        when (checkedId) {
            2131363440 -> {
                addTmn.viewModel.keyType = "1"
                addTmn.binding.extraItem.visibility = View.GONE
                addTmn.binding.extraItem.setDesc(addTmn.getString(2131886356))
                addTmn.binding.mainItem.setDescStar(addTmn.getString(2131886974))
                addTmn.binding.tipText.setText(addTmn.getString(2131887071))
            }
            2131363452 -> {
                addTmn.viewModel.keyType = "2"
                addTmn.binding.extraItem.visibility = View.GONE
                addTmn.binding.extraItem.setDesc(addTmn.getString(2131886356))
                addTmn.binding.mainItem.setDesc(addTmn.getString(2131886974))
                addTmn.binding.tipText.setText(Html.fromHtml(addTmn.getString(2131887071)))
            }
            2131363391 -> {
                addTmn.viewModel.keyType = "3"
                addTmn.binding.extraItem.visibility = View.VISIBLE
                addTmn.binding.extraItem.setDescStar(addTmn.getString(2131886356))
                addTmn.binding.mainItem.setDesc(addTmn.getString(2131886974))
                addTmn.binding.tipText.setText(addTmn.getString(2131887071))
            }
        }
        addTmn.binding.extraItem.setText("")
    }
}
