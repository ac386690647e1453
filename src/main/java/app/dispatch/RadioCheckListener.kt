/*
 * Routes a radio group check change to one of several screens, picked by type, and casts the
 * activity to that screen's class; a mismatch throws ClassCastException. Most branches map the
 * checked id to a radius or a mode and then refresh data. Types 1 and 5 and the default case pass
 * the event to another listener, which is created anew on each call.
 */
package app.dispatch

import android.view.View
import android.widget.RadioGroup
import app.base.BaseActivity
import app.ui.loadsir.EmptyStateCallback
import android.text.Html
import com.qc31.amap.maplib.navigation.NavigationPoiActivity
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.amap.ui.repairs.RepairsActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

// type selects which screen the radio group belongs to
class RadioCheckListener(private val activity: BaseActivity<*>, private val type: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            0 -> {
                val aroundCars = activity as AroundCarsActivity
                // An unlisted id keeps the previous radius, yet the nearby query still reruns:
                // setting the distance runs it.
                val viewModel = aroundCars.getViewModel()
                // For example, i08 gives 500 and i09 gives 3000, and the ids are listed in
                // ascending value, not in id order.
                viewModel.distance = when (checkedId) {
                    R.id.i08 -> 500
                    R.id.i11 -> 1000
                    R.id.i10 -> 1500
                    R.id.i07 -> 2000
                    R.id.i06 -> 2500
                    R.id.i09 -> 3000
                    else -> viewModel.distance
                }
            }
            // A new listener is created for every change and gets the same group and id.
            1 -> CarAroundRadiusListener(activity as CarAroundActivity).onCheckedChanged(group, checkedId)
            2 -> {
                val repairs = activity as RepairsActivity
                // An unlisted id leaves the max range unchanged and triggers no update.
                when (checkedId) {
                    R.id.id_radio_check_listener6 -> repairs.viewModel.updateMaxRange(1000)
                    R.id.id_radio_check_listener9 -> repairs.viewModel.updateMaxRange(5000)
                    R.id.id_radio_check_listener8 -> repairs.viewModel.updateMaxRange(10000)
                    R.id.id_radio_check_listener5 -> repairs.viewModel.updateMaxRange(20000)
                    R.id.id_radio_check_listener4 -> repairs.viewModel.updateMaxRange(30000)
                    // Int.MAX_VALUE is above every other option's range.
                    R.id.id_radio_check_listener7 -> repairs.viewModel.updateMaxRange(Int.MAX_VALUE)
                }
            }
            3 -> {
                val addCar = activity as AddCarActivity
                // The type strings do not follow the option names: optionTwo sets "1", optionThree
                // sets "2" and optionOne sets "3". Only optionOne shows the extra item and marks
                // it with a star.
                when (checkedId) {
                    R.id.optionTwo -> {
                        addCar.viewModel.type = "1"
                        addCar.binding.extraItem.visibility = View.GONE
                        addCar.binding.extraItem.setDesc(addCar.getString(R.string.add_car_simple_desc))
                        addCar.binding.mainItem.setDescStar(addCar.getString(R.string.search_by_sim))
                        addCar.binding.tipText.setText(addCar.getString(R.string.search_by_car_name))
                    }
                    R.id.optionThree -> {
                        addCar.viewModel.type = "2"
                        addCar.binding.extraItem.visibility = View.GONE
                        addCar.binding.extraItem.setDesc(addCar.getString(R.string.add_car_simple_desc))
                        addCar.binding.mainItem.setDesc(addCar.getString(R.string.search_by_sim))
                        // Only this branch parses the tip text as HTML.
                        addCar.binding.tipText.setText(Html.fromHtml(addCar.getString(R.string.search_by_car_name)))
                    }
                    R.id.optionOne -> {
                        addCar.viewModel.type = "3"
                        addCar.binding.extraItem.visibility = View.VISIBLE
                        addCar.binding.extraItem.setDescStar(addCar.getString(R.string.add_car_simple_desc))
                        addCar.binding.mainItem.setDesc(addCar.getString(R.string.search_by_sim))
                        addCar.binding.tipText.setText(addCar.getString(R.string.search_by_car_name))
                    }
                }
                // The extra item's text is cleared for every checked id, including unlisted ones.
                addCar.binding.extraItem.setText("")
            }
            4 -> {
                val smsCmd = activity as SmsCmdActivity
                // Only this id shows the default commands; any other checked id switches to the
                // custom list.
                if (checkedId == R.id.id_radio_check_listener) {
                    val defaultCmds = smsCmd.viewModel.defaultCmds
                    smsCmd.adapter.setList(defaultCmds)
                    // Here the empty view is set after the list, while the custom branch sets it
                    // before the list.
                    if (defaultCmds.isNullOrEmpty()) {
                        smsCmd.adapter.setEmptyView(smsCmd.emptyView.value)
                    }
                    // isCustomMode records which of the two lists the adapter now shows.
                    smsCmd.isCustomMode = false
                } else {
                    val customCmds = smsCmd.viewModel.customCmds
                    if (customCmds.isEmpty()) {
                        smsCmd.adapter.setEmptyView(smsCmd.emptyView.value)
                    }
                    smsCmd.adapter.setList(customCmds)
                    smsCmd.isCustomMode = true
                }
            }
            5 -> TmnTypeCheckListener(activity as AddTmnActivity).onCheckedChanged(group, checkedId)
            6 -> {
                val modifyTmn = activity as ModifyTmnActivity
                // As on the add-car screen, names are crossed: optionTwo calls showModeOne and
                // optionOne calls showModeThree.
                when (checkedId) {
                    R.id.optionTwo -> modifyTmn.showModeOne()
                    R.id.optionThree -> modifyTmn.showModeTwo()
                    R.id.optionOne -> modifyTmn.showModeThree()
                }
                // The key field is cleared on every change, whatever id was checked.
                modifyTmn.binding.itemKey.setText("")
            }
            7 -> {
                val navigationPoi = activity as NavigationPoiActivity
                // An unlisted id keeps the previous mRadius, yet the search below still runs.
                when (checkedId) {
                    R.id.i08 -> navigationPoi.mRadius = 500
                    R.id.i11 -> navigationPoi.mRadius = 1000
                    R.id.i10 -> navigationPoi.mRadius = 1500
                    R.id.i07 -> navigationPoi.mRadius = 2000
                    R.id.i06 -> navigationPoi.mRadius = 2500
                    R.id.i09 -> navigationPoi.mRadius = 3000
                }
                // The search combines the chosen radius with the screen's current keyword,
                // location and city.
                navigationPoi.mViewModel.searchPois(navigationPoi, navigationPoi.mKeyWord, navigationPoi.mLatlng, navigationPoi.mRadius, navigationPoi.mCity)
            }
            else -> RegionPanelCheckListener(activity as ChooseRegionsActivity).onCheckedChanged(group, checkedId)
        }
    }
}
