/*
 * Runs one of the monitor list fragment's filter-panel actions, chosen by mode when the handler is
 * invoked. Most modes toggle a display flag: the matching view's selected state is flipped, copied
 * into the shared monitor settings, saved to MMKV under its own key, and the list adapter is
 * redrawn. The remaining modes handle the search text, team selection and clearing, the sort
 * order, and the initial load. invoke always returns Unit.
 */
package alarm.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import app.binding3.MonitorFilterBinding
import app.di.ViewUtils
import app.ui.loadsir.EmptyStateCallback
import app.storage.MmkvHolder
import app.util2.AppFlags

class MonitorFilterClickHandler(private val owner: MonitorListFragment, private val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val v=owner
        when(mode){
            0->{
                // The view's new selected state is the inverse of the stored flag, and the flag
                // then takes the view's state, so the two end equal; for example, a stored false
                // selects the view and stores true.
                v.mListMonitorVB.textTen.isSelected =
                    !ViewUtils.monitorSettings().isTempShow
                ViewUtils.monitorSettings().isTempShow=v.mListMonitorVB.textTen.isSelected
                // saveBool takes the value first and the key second; each toggle mode uses its own
                // key.
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isTempShow, "isTempShowS")
                v. adapter.notifyDataSetChanged()
            }
            1->{
                v.mListMonitorVB.textOne.isSelected =
                    !ViewUtils.monitorSettings().isDempShow
                ViewUtils.monitorSettings().isDempShow=v.mListMonitorVB.textOne.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isDempShow, "isDempShowS")
                v. adapter.notifyDataSetChanged()
            }
            2->{
                v.mListMonitorVB.textEight.isSelected =
                    !ViewUtils.monitorSettings().isLoadShow
                ViewUtils.monitorSettings().isLoadShow=v.mListMonitorVB.textEight.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isLoadShow, "isLoadShowS")
                v. adapter.notifyDataSetChanged()
            }
            3->{
                // Mode 3 expects the current search text as a String; any other argument type
                // throws ClassCastException.
                val value=p1 as String
                // 搜索内容为空时重新发送全部数据
                if(value.isEmpty()){
                    // Non-empty text only changes the clear button's visibility in this handler.
                    v. viewModel.listData.value.e(v. viewModel.gpsDetails)
                }
                // INVISIBLE keeps the clear button's space, so the layout does not shift as the
                // text empties.
                binding(v).clearButton.visibility =
                    if (value.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
            4->{
                binding(v).drawerLayout.c(Gravity.END)
                // AppFlags.useTeamCars chooses between the two picker screens; both get isMap set
                // to true and go through teamPickerLauncher, so the result returns to the
                // fragment.
                if(AppFlags.useTeamCars) {
                    Intent(v.requireContext(), TeamsActivity::class.java).let {
                        it.putExtra("isMap",true)
                        v.teamPickerLauncher.launch(it)
                    }
                }else{
                    Intent(v.requireContext(),ChooseTeamActivity::class.java).let {
                        it.putExtra("isMap",true)
                        v.teamPickerLauncher.launch(it)
                    }
                }
            }
            5->{
                // Clearing the team resets the keyword, empties the list, sets teamCleared and
                // shows the empty state, all without a reload.
                binding(v)
                    .teamText.setText(R.string.please_select)
                v.viewModel.keyword = ""
                v.adapter.setList(null)
                v.viewModel.teamCleared = true
                v.loadService.showCallback(EmptyStateCallback::class.java)
            }
            6->{
                // Unlike mode 5, this sets teamCleared back to false and reloads the data with an
                // empty keyword.
                binding(v).drawerLayout.c(
                    Gravity.END)
                binding(v).teamText.setText(R.string.search)
                v.viewModel.keyword = ""
                v.viewModel.teamCleared = false
                v.viewModel.loadData()
            }
            7->{
                // Modes 7 and 8 pick the sort order: each checks its radio button, saves the sort
                // type string and sets the adapter's useCarPlate to match before redrawing.
                v.mListMonitorVB.plateRadio.isChecked=true
                v.viewModel.saveSortType("carPlate")
                v.adapter.useCarPlate=true
                v. adapter.notifyDataSetChanged()
            }
            8->{
                v.mListMonitorVB.nameRadio.isChecked=true
                v.viewModel.saveSortType("carName")
                v.adapter.useCarPlate=false
                v. adapter.notifyDataSetChanged()
            }
            9->{
                v.mListMonitorVB.stateText.isSelected =
                    !ViewUtils.monitorSettings().isStateShow
                ViewUtils.monitorSettings().isStateShow=v.mListMonitorVB.stateText.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isStateShow, "isStateShowS")
                v. adapter.notifyDataSetChanged()
            }
            10->{
                v.mListMonitorVB.speedText.isSelected =
                    !ViewUtils.monitorSettings().isSpeedShow
                ViewUtils.monitorSettings().isSpeedShow=v.mListMonitorVB.speedText.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isSpeedShow,
                    "isSpeedShowS"
                )
                v. adapter.notifyDataSetChanged()
            }
            11->{
                v.mListMonitorVB.driverText.isSelected =
                    !ViewUtils.monitorSettings().isDriverShow
                ViewUtils.monitorSettings().isDriverShow=v.mListMonitorVB.driverText.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isDriverShow,
                    "isDriverShowS"
                )
                v. adapter.notifyDataSetChanged()
            }
            12->{
                // Mode 12 starts the data load and marks the fragment as initialized.
                v.viewModel.loadData()
                v.isInitialized=true
            }
            13->{
                v.mListMonitorVB.mileText.isSelected =
                    !ViewUtils.monitorSettings().isMileShow
                ViewUtils.monitorSettings().isMileShow=v.mListMonitorVB.mileText.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isMileShow,"isMileShowS")
                v. adapter.notifyDataSetChanged()
            }
            14->{
                v.mListMonitorVB.runStopText.isSelected =
                    !ViewUtils.monitorSettings().isRunStopShow
                ViewUtils.monitorSettings().isRunStopShow=v.mListMonitorVB.runStopText.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isRunStopShow,"isRunStopShowS")
                v. adapter.notifyDataSetChanged()
            }
            15->{
                v.mListMonitorVB.oilText.isSelected =
                    !ViewUtils.monitorSettings().isOilShow
                ViewUtils.monitorSettings().isOilShow=v.mListMonitorVB.oilText.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isOilShow,"isOilShowS")
                v. adapter.notifyDataSetChanged()
            }
            else->{
                // Any mode not matched above, including values above 15 or below 0, falls through
                // to the water toggle.
                v.mListMonitorVB.waterText.isSelected =
                    !ViewUtils.monitorSettings().isWaterShow
                ViewUtils.monitorSettings().isWaterShow=v.mListMonitorVB.waterText.isSelected
                MmkvHolder.saveBool(ViewUtils.monitorSettings().isWaterShow,
                    "isWaterShowS"
                )
                v. adapter.notifyDataSetChanged()
            }
        }
        return Unit
    }

    /**
     * owner.binding must be non-null, so the modes that use it work only while the fragment's view
     * exists.
     */
    private fun binding(owner: MonitorListFragment): MonitorFilterBinding = owner.binding!!

}
