package app.dispatch

import android.view.View
import android.widget.RadioGroup
import app.base.BaseActivity
import app.ui.loadsir.EmptyStateCallback
import app.util.HtmlText
import com.qc31.amap.maplib.navigation.NavigationPoiActivity
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.amap.ui.repairs.RepairsActivity
import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

// type selects which screen the radio group belongs to
class RadioCheckListener(private val activity: BaseActivity<*>, private val type: Int) : RadioGroup.OnCheckedChangeListener {
    /**
     * Each type is bound to one activity class; a mismatch throws ClassCastException at the cast.
     * Button ids a branch does not list change nothing except the steps that run after the inner
     * when.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            0 -> {
                val aroundCars = activity as AroundCarsActivity
                // An unlisted id keeps the previous radius, yet the nearby query below still
                // reruns.
                when (checkedId) {
                    2131363331 -> aroundCars.viewModel.radius = 500
                    2131363334 -> aroundCars.viewModel.radius = 1000
                    2131363333 -> aroundCars.viewModel.radius = 1500
                    2131363330 -> aroundCars.viewModel.radius = 2000
                    2131363329 -> aroundCars.viewModel.radius = 2500
                    2131363332 -> aroundCars.viewModel.radius = 3000
                }
                aroundCars.viewModel.loadNearby()
            }
            1 -> {
                val carAround = activity as CarAroundActivity
                // Same buttons as type 0, passed as strings; this branch starts no reload itself.
                when (checkedId) {
                    2131363331 -> carAround.viewModel.changeRadius("500")
                    2131363334 -> carAround.viewModel.changeRadius("1000")
                    2131363333 -> carAround.viewModel.changeRadius("1500")
                    2131363330 -> carAround.viewModel.changeRadius("2000")
                    2131363329 -> carAround.viewModel.changeRadius("2500")
                    2131363332 -> carAround.viewModel.changeRadius("3000")
                }
            }
            2 -> {
                val repairs = activity as RepairsActivity
                when (checkedId) {
                    // The last option passes Int.MAX_VALUE, the widest range an Int can hold.
                    2131363473 -> repairs.viewModel.changeRange(1000)
                    2131363477 -> repairs.viewModel.changeRange(5000)
                    2131363475 -> repairs.viewModel.changeRange(10000)
                    2131363472 -> repairs.viewModel.changeRange(20000)
                    2131363471 -> repairs.viewModel.changeRange(30000)
                    2131363474 -> repairs.viewModel.changeRange(Int.MAX_VALUE)
                }
            }
            3 -> {
                val addCar = activity as AddCarActivity
                // Each option sets viewModel.type to "1", "2" or "3"; only "3" shows the extra
                // item and gives it the starred description.
                when (checkedId) {
                    2131363440 -> {
                        addCar.viewModel.type = "1"
                        addCar.binding.extraItem.visibility = View.GONE
                        addCar.binding.extraItem.setDesc(addCar.getString(2131886356))
                        addCar.binding.mainItem.setDescStar(addCar.getString(2131886974))
                        addCar.binding.tipText.setText(addCar.getString(2131887071))
                    }
                    2131363452 -> {
                        addCar.viewModel.type = "2"
                        addCar.binding.extraItem.visibility = View.GONE
                        addCar.binding.extraItem.setText(addCar.getString(2131886356))
                        addCar.binding.mainItem.setDesc(addCar.getString(2131886974))
                        // Option 2 alone renders the tip as HTML; the others set the raw string.
                        addCar.binding.tipText.setText(HtmlText.fromHtml(addCar.getString(2131887071)))
                    }
                    2131363391 -> {
                        addCar.viewModel.type = "3"
                        addCar.binding.extraItem.visibility = View.VISIBLE
                        addCar.binding.extraItem.setDescStar(addCar.getString(2131886356))
                        addCar.binding.mainItem.setDesc(addCar.getString(2131886974))
                        addCar.binding.tipText.setText(addCar.getString(2131887071))
                    }
                }
                // Runs after whichever branch ran, so the extra input is empty after every switch.
                addCar.binding.extraItem.setText("")
            }
            4 -> {
                val smsCmd = activity as SmsCmdActivity
                // Only this id selects the default list; every other id is treated as the custom
                // one.
                if (checkedId == 2131363369) {
                    val defaultCmds = smsCmd.viewModel.defaultCmds
                    smsCmd.adapter.setList(defaultCmds)
                    // Default commands may be null, so both null and empty get the empty view.
                    if (defaultCmds.isNullOrEmpty()) {
                        smsCmd.adapter.setEmptyView(smsCmd.emptyView.value)
                    }
                    smsCmd.isCustomMode = false
                } else {
                    val customCmds = smsCmd.viewModel.customCmds
                    // Custom commands are checked with isEmpty, so this list must be non-null.
                    if (customCmds.isEmpty()) {
                        smsCmd.adapter.setEmptyView(smsCmd.emptyView.value)
                    }
                    smsCmd.adapter.setList(customCmds)
                    smsCmd.isCustomMode = true
                }
            }
            5 -> {
                val addTmn = activity as AddTmnActivity
                // Same three options and texts as the add-car branch, applied to this screen.
                when (checkedId) {
                    2131363440 -> {
                        addTmn.viewModel.type = "1"
                        addTmn.binding.extraItem.visibility = View.GONE
                        addTmn.binding.extraItem.setDesc(addTmn.getString(2131886356))
                        addTmn.binding.mainItem.setDescStar(addTmn.getString(2131886974))
                        addTmn.binding.tipText.setText(addTmn.getString(2131887071))
                    }
                    2131363452 -> {
                        addTmn.viewModel.type = "2"
                        addTmn.binding.extraItem.visibility = View.GONE
                        addTmn.binding.extraItem.setText(addTmn.getString(2131886356))
                        addTmn.binding.mainItem.setDesc(addTmn.getString(2131886974))
                        addTmn.binding.tipText.setText(HtmlText.fromHtml(addTmn.getString(2131887071)))
                    }
                    2131363391 -> {
                        addTmn.viewModel.type = "3"
                        addTmn.binding.extraItem.visibility = View.VISIBLE
                        addTmn.binding.extraItem.setDescStar(addTmn.getString(2131886356))
                        addTmn.binding.mainItem.setDesc(addTmn.getString(2131886974))
                        addTmn.binding.tipText.setText(addTmn.getString(2131887071))
                    }
                }
                addTmn.binding.extraItem.setText("")
            }
            6 -> {
                val modifyTmn = activity as ModifyTmnActivity
                when (checkedId) {
                    2131363440 -> modifyTmn.selectFirstType()
                    2131363452 -> modifyTmn.selectSecondType()
                    2131363391 -> modifyTmn.selectThirdType()
                }
                // Cleared after the type handler, so every switch starts with an empty input.
                modifyTmn.binding.extraItem.setText("")
            }
            7 -> {
                val navigationPoi = activity as NavigationPoiActivity
                when (checkedId) {
                    2131363331 -> navigationPoi.mRadius = 500
                    2131363334 -> navigationPoi.mRadius = 1000
                    2131363333 -> navigationPoi.mRadius = 1500
                    2131363330 -> navigationPoi.mRadius = 2000
                    2131363329 -> navigationPoi.mRadius = 2500
                    2131363332 -> navigationPoi.mRadius = 3000
                }
                // Searches with the current keyword, location and city; an unlisted id reuses the
                // previous radius.
                navigationPoi.mViewModel.searchPoi(navigationPoi, navigationPoi.mKeyWord, navigationPoi.mLatlng, navigationPoi.mRadius, navigationPoi.mCity)
            }
            else -> {
                val chooseRegions = activity as ChooseRegionsActivity
                // Each panel is visible only for its own id; any other id hides both.
                chooseRegions.binding.llDefined.visibility = if (checkedId == 2131363392) View.VISIBLE else View.GONE
                chooseRegions.binding.llAdmin.visibility = if (checkedId == 2131363378) View.VISIBLE else View.GONE
                // The defined panel shows the empty state when dataState is 2, the other choice
                // when it is 4; otherwise content is shown.
                if (checkedId == 2131363392) {
                    if (chooseRegions.dataState == 2) {
                        chooseRegions.loadDService.showCallback(EmptyStateCallback::class.java)
                    } else {
                        chooseRegions.loadDService.showSuccess()
                    }
                } else if (chooseRegions.dataState == 4) {
                    chooseRegions.loadDService.showCallback(EmptyStateCallback::class.java)
                } else {
                    chooseRegions.loadDService.showSuccess()
                }
            }
        }
    }
}
