package app.dispatch

import android.text.Html
import android.view.View
import android.widget.RadioGroup
import com.qc31.gd_gps.R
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
            R.id.optionTwo -> {
                addTmn.viewModel.keyType = "1"
                addTmn.binding.extraItem.visibility = View.GONE
                addTmn.binding.extraItem.setDesc(addTmn.getString(R.string.add_car_simple_desc))
                addTmn.binding.mainItem.setDescStar(addTmn.getString(R.string.search_by_sim))
                addTmn.binding.tipText.setText(addTmn.getString(R.string.search_by_car_name))
            }
            R.id.optionThree -> {
                addTmn.viewModel.keyType = "2"
                addTmn.binding.extraItem.visibility = View.GONE
                addTmn.binding.extraItem.setDesc(addTmn.getString(R.string.add_car_simple_desc))
                addTmn.binding.mainItem.setDesc(addTmn.getString(R.string.search_by_sim))
                addTmn.binding.tipText.setText(Html.fromHtml(addTmn.getString(R.string.search_by_car_name)))
            }
            R.id.optionOne -> {
                addTmn.viewModel.keyType = "3"
                addTmn.binding.extraItem.visibility = View.VISIBLE
                addTmn.binding.extraItem.setDescStar(addTmn.getString(R.string.add_car_simple_desc))
                addTmn.binding.mainItem.setDesc(addTmn.getString(R.string.search_by_sim))
                addTmn.binding.tipText.setText(addTmn.getString(R.string.search_by_car_name))
            }
        }
        addTmn.binding.extraItem.setText("")
    }
}
