/*
 * Passes the add/edit charge screen's input events into the activity's view model, using one
 * handler per mode fixed at construction. Text modes store or clamp typed values, toggle modes
 * flip the mode items, and the date modes seed a shared picker. Saving (mode 3) first checks the
 * dates and numbers and rebuilds the mode letters from the toggles. It then either posts a new
 * charge or, for a loaded charge, fills a dialog comparing old and new values and shows it. Mode
 * 13 ends the screen after a save result.
 */
package app.charge

import android.text.Html
import android.view.Gravity
import android.view.View
import app.api.ApiConfig
import app.AppContext
import app.util2.AppFlags
import app.ext.limitLength
import com.qc31.baselibrary.utils.toast
import app.util2.AppUtils
import app.locale.JsonUtils
import app.locale.Logger
import app.util3.combineSources
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Charge
import com.qc31.gd_gps.ui.main.other.charges.AddModifyChargeActivity
import picker.AnalysisAdapter2

/**
 * invoke casts p1 to the type its mode expects (String, View or Boolean), so any other type throws
 * ClassCastException. Any mode outside 0–15 falls through to the price branch at the end.
 */
class ChargeFieldHandler(private val activity: AddModifyChargeActivity, private val mode: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val model = p1 as String
                activity.viewModel.carModelText = model
            }

            1 -> {
                val color = p1 as String
                activity.viewModel.carColorText = color
            }

            2 -> {
                val view = p1 as View
                val vm = activity.viewModel
                // Starts a fresh pending charge that has only the id and the two session values
                // set, with atime and auser null, and shows it.
                val newCharge = Charge(null, null, vm.carIdText, vm.sessionId, vm.nextSessionId, null, "", null, null, null, "")
                vm.pendingCharge = newCharge
                activity.showCharge(newCharge)
            }

            3 -> {
                val view = p1 as View
                val vm = activity.viewModel
                val startDate = vm.sessionId
                val endDate = vm.nextSessionId
                // A negative duration from sessionId to nextSessionId stops the save with a toast
                // before anything is built.
                if (AppContext.dateUtil().durationBetween(startDate, endDate, vm.includeEnd) < 0L) {
                    vm.showToastRes(R.string.time_tip)
                    return
                }

                // Empty or null inputs count as "0" here. For example, carStatusText empty and
                // carTimeText "5" give 0 < 5, so the price toast shows and nothing is saved. Both
                // values must be plain integers, since toInt throws otherwise.
                val moneyStr = if (vm.carStatusText.isNullOrEmpty()) "0" else vm.carStatusText
                val minStr = if (vm.carTimeText.isNullOrEmpty()) "0" else vm.carTimeText
                if (moneyStr!!.toInt() < minStr!!.toInt()) {
                    vm.showToastRes(R.string.price_tip)
                    return
                }

                // Rebuilt from scratch on each save, with one letter per selected toggle in the
                // fixed order d, e, a, b, c, f, g. For example, modeDItem and modeBItem selected give "db".
                vm.plateNo = ""
                val binding = activity.binding
                if (binding.modeDItem.isSelected) vm.plateNo += "d"
                if (binding.modeEItem.isSelected) vm.plateNo += "e"
                if (binding.modeAItem.isSelected) vm.plateNo += "a"
                if (binding.modeBItem.isSelected) vm.plateNo += "b"
                if (binding.modeCItem.isSelected) vm.plateNo += "c"
                if (binding.modeFItem.isSelected) vm.plateNo += "f"
                if (binding.modeGItem.isSelected) vm.plateNo += "g"

                val originalCharge = vm.charge
                // No loaded charge means adding. The charge goes out through addCharges with null
                // atime and auser, and the return keeps the edit path below from running.
                if (originalCharge == null) {
                    // The eighth argument is "owner" whenever vm.isLoading is true, and the model
                    // text otherwise. The edit branch and ChargeSaveAction use the same rule.
                    val chargeToSave = Charge(
                        null,
                        null,
                        vm.carIdText,
                        vm.sessionId,
                        vm.nextSessionId,
                        vm.carColorText,
                        vm.plateNo,
                        if (vm.isLoading) "owner" else vm.carModelText,
                        vm.carStatusText,
                        vm.carTimeText,
                        vm.carPriceText
                    )
                    val jsonStr = JsonUtils.toJsonString(chargeToSave)
                    // Loading is switched on before the request. QueryChargeCallback mode 0
                    // handles each emitted result and mode 1 handles the error.
                    vm.setLoading(true)
                    val observable = ApiConfig.instance.api.addCharges(jsonStr, vm.plateNo)
                    combineSources(observable, observable)
                        .to(AppUtils.bindLifecycle(vm))
                        .subscribe(QueryChargeCallback(vm, 0), QueryChargeCallback(vm, 1))
                    return
                }

                // An edit keeps atime and auser from the loaded charge, and every other field is
                // read back from the view model.
                val flag = vm.charge!!.atime
                val targetUser = vm.charge!!.auser
                val newCharge = Charge(
                    flag,
                    targetUser,
                    vm.carIdText,
                    vm.sessionId,
                    vm.nextSessionId,
                    vm.carColorText,
                    vm.plateNo,
                    if (vm.isLoading) "owner" else vm.carModelText,
                    vm.carStatusText,
                    vm.carTimeText,
                    vm.carPriceText
                )
                val originStr = vm.charge.toString()
                Logger.log("++++" + newCharge + " " + vm.charge)
                // Change is detected by comparing the string forms of the rebuilt charge and the
                // loaded charge. If they match, only a toast appears, with no dialog or request.
                if (newCharge.toString() == originStr) {
                    activity.toast(activity.getString(R.string.charge_not_changed))
                    return
                }
                vm.pendingCharge = newCharge
                // The dialog from daysLabel is filled with the loaded charge's values first, then
                // with the new ones.
                val dialog = (activity.daysLabel.value as ChargeDialog)
                val oldCharge = vm.charge!!
                val layoutNew = newCharge
                val currentMode = oldCharge.mode
                val viewHolder = dialog.binding
                viewHolder.o.text = oldCharge.sdate
                viewHolder.g.text = oldCharge.edate
                viewHolder.i.text = oldCharge.money?.ifEmpty { "" }
                val ctx = dialog.context
                val confirmChargeMode = StringBuilder()
                // Old mode names go one per line in the order d, e, a, b, c, f, g. Only d is added
                // without a leading newline, so a mode such as "ab" starts with a blank line. f
                // and g appear only while AppFlags.extraModesEnabled is on.
                if (currentMode.contains("d")) confirmChargeMode.append(ctx.getString(R.string.charge_mode_d))
                if (currentMode.contains("e")) confirmChargeMode.append("\n" + ctx.getString(R.string.charge_mode_e))
                if (currentMode.contains("a")) confirmChargeMode.append("\n" + ctx.getString(R.string.charge_mode_a))
                if (currentMode.contains("b")) confirmChargeMode.append("\n" + ctx.getString(R.string.charge_mode_b))
                if (currentMode.contains("c")) confirmChargeMode.append("\n" + ctx.getString(R.string.charge_mode_c))
                if (AppFlags.extraModesEnabled) {
                    if (currentMode.contains("f")) confirmChargeMode.append("\n" + ctx.getString(R.string.charge_mode_f))
                    if (currentMode.contains("g")) confirmChargeMode.append("\n" + ctx.getString(R.string.charge_mode_g))
                }
                viewHolder.c.text = confirmChargeMode.toString()
                // Day and interval each get the unit label and are joined by a comma, with null
                // shown as empty. Day "3" and intvl "7" give "3" + unit + "," + "7" + unit.
                viewHolder.m.text = (oldCharge.day ?: "") + dialog.unitLabels.value + "," + (oldCharge.intvl ?: "") + dialog.unitLabels.value
                val phone = if (oldCharge.phone == "owner") ctx.getString(R.string.contact_the_landowner) else oldCharge.phone
                viewHolder.k.text = phone
                viewHolder.e.text = limitLength(8, oldCharge.des)
                viewHolder.n.text = layoutNew?.sdate
                viewHolder.f.text = layoutNew?.edate
                viewHolder.h.text = (if (layoutNew?.money != null) layoutNew?.money.orEmpty() else "")
                val charge_mode = StringBuilder()
                // Each mode of the new charge as an HTML line, red where the old charge lacks it
                fun appendMode(key: String, resId: Int) {
                    // Example: loaded mode "da" and new mode "db" give d in #FF333333, then
                    // "<br/>", then b in #FF0000. The a that was dropped does not appear on this
                    // side.
                    if (layoutNew.mode.contains(key)) {
                        val color = if (currentMode.contains(key)) "#FF333333" else "#FF0000"
                        if (charge_mode.isNotEmpty()) charge_mode.append("<br/>")
                        charge_mode.append("<font color=").append(color).append(" >").append(ctx.getString(resId)).append("</font>")
                    }
                }
                // Unlike the old side, f and g are listed here whatever AppFlags.extraModesEnabled
                // says.
                appendMode("d", R.string.charge_mode_d)
                appendMode("e", R.string.charge_mode_e)
                appendMode("a", R.string.charge_mode_a)
                appendMode("b", R.string.charge_mode_b)
                appendMode("c", R.string.charge_mode_c)
                appendMode("f", R.string.charge_mode_f)
                appendMode("g", R.string.charge_mode_g)

                viewHolder.b.text = Html.fromHtml(charge_mode.toString())
                viewHolder.l.text = (layoutNew.day ?: "") + dialog.unitLabels.value + "," + (layoutNew.intvl ?: "") + dialog.unitLabels.value
                val phone2 = if (layoutNew.phone == "owner") ctx.getString(R.string.contact_the_landowner) else layoutNew?.phone
                viewHolder.j.text = (phone2)
                viewHolder.d.text = limitLength(8, layoutNew?.des)
                // 设置更新不一致的项为选中状态
                viewHolder.n.isSelected = (oldCharge.sdate != layoutNew?.sdate)
                viewHolder.f.isSelected = (oldCharge.edate != layoutNew.edate)
                viewHolder.h.isSelected = (oldCharge.money != layoutNew.money)
                // Day and interval share one text line, so a change in either one marks it.
                viewHolder.l.isSelected = (oldCharge.day != layoutNew?.day || oldCharge.intvl != layoutNew?.intvl)
                viewHolder.j.isSelected = (oldCharge.phone != layoutNew?.phone)
                viewHolder.d.isSelected = (oldCharge.des != layoutNew?.des)
                dialog.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
            }

            4 -> {
                val view = p1 as View
                // Marks the start date as the one being picked, then seeds the shared picker with
                // the current start text. Mode 5 does the same for the end date with the flag
                // false.
                activity.viewModel.isStartPicking = true
                (activity.intervalLabel.value as AnalysisAdapter2).setSelectedValue(activity.binding.startDateItem.rightText)
            }

            5 -> {
                val view = p1 as View
                activity.viewModel.isStartPicking = false
                (activity.intervalLabel.value as AnalysisAdapter2).setSelectedValue(activity.binding.endDateItem.rightText)
            }

            6 -> {
                val view = p1 as View
                val binding = activity.binding
                // Each toggle mode flips one mode item's selection, and mode 3 reads these states
                // to build plateNo.
                binding.modeDItem.isSelected = !(binding.modeDItem.isSelected ?: false)
            }

            7 -> {
                val view = p1 as View
                val binding = activity.binding
                binding.modeEItem.isSelected = !(binding.modeEItem.isSelected ?: false)
            }

            8 -> {
                val view = p1 as View
                val binding = activity.binding
                binding.modeAItem.isSelected = !(binding.modeAItem.isSelected ?: false)
            }

            9 -> {
                val view = p1 as View
                val binding = activity.binding
                binding.modeBItem.isSelected = !(binding.modeBItem.isSelected ?: false)
            }

            10 -> {
                val view = p1 as View
                val binding = activity.binding
                binding.modeCItem.isSelected = !(binding.modeCItem.isSelected ?: false)
            }

            11 -> {
                val view = p1 as View
                val binding = activity.binding
                binding.modeFItem.isSelected = !(binding.modeFItem.isSelected ?: false)
            }

            12 -> {
                val view = p1 as View
                val binding = activity.binding
                binding.modeGItem.isSelected = !(binding.modeGItem.isSelected ?: false)
            }

            13 -> {
                // true marks the activity modified and dismisses the dialog. The activity finishes
                // either way.
                val isSaved = p1 as Boolean
                if (isSaved) {
                    activity.modified = true
                    (activity.daysLabel.value as ChargeDialog).dismiss()
                }
                activity.finish()
            }

            14 -> {
                val text = p1 as String
                // Values are capped at 365. Typing "400" puts "365" back into dayEdit, moves the
                // cursor to position 3 and stores "365". Empty text stores "", and non-digit text
                // makes toInt throw.
                if (text.isNullOrEmpty()) {
                    activity.viewModel.carStatusText = ""
                } else if (text.toInt() > 365) {
                    val binding = activity.binding
                    binding.dayEdit.setText("365")
                    binding.dayEdit.setSelection(binding.dayEdit.text.length)
                    activity.viewModel.carStatusText = ("365")
                } else {
                    activity.viewModel.carStatusText = text
                }
            }

            15 -> {
                val text = p1 as String
                // Same cap as mode 14, applied to intervalEdit and carTimeText.
                if (text.isNullOrEmpty()) {
                    activity.viewModel.carTimeText = ""
                } else if (text.toInt() > 365) {
                    val binding = activity.binding
                    binding.intervalEdit.setText("365")
                    binding.intervalEdit.setSelection(binding.intervalEdit.text.length)
                    activity.viewModel.carTimeText = ("365")
                } else {
                    activity.viewModel.carTimeText = text
                }
            }

            else -> {
                // Reached by every unmatched mode, including negative ones and values over 15.
                val price = p1 as String
                activity.viewModel.carPriceText = price
            }
        }
    }
}
