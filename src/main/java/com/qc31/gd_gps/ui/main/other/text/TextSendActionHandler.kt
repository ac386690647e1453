/*
 * Runs the text-send screen's actions as one function object: the code fixed at construction picks
 * the branch, and the argument carries any input. Branches can show the car picker or phrase popup
 * with fetched data, store typed content, start car or team pickers, send the text command, or
 * load team cars or stored phrases. Network branches take an observable from the API client, apply
 * schedulers and map the reply. They then subscribe with TextTaskConsumer instances, whose codes
 * route results back into the view model, and are bound to its lifetime through AutoDispose. Every
 * branch returns Unit.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.CmdNote
import com.qc31.gd_gps.entity.SendText
import com.qc31.gd_gps.entity.TextCar
import app.api.EntityMapper2
import app.api.ResponseMapper2
import app.di.ViewUtils
import com.qc31.gd_gps.entity.TeamCars
import app.util2.AppFlags
import app.locale.JsonUtils
import rx.RxHelper.applySchedulers

import autodispose2.AutoDispose
class TextSendActionHandler(
    val activity: TextSendActivity,
    val action: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (action) {
            // Code 0: an empty list leaves the screen untouched; otherwise the lazily built car
            // popup is shown over the decor view and filled with the cars.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<TextCar>
                if (list.isNotEmpty()) {
                    val first: kotlin.Lazy<CarPickerPopup> = activity.carPopup
                    val popup: CarPickerPopup = first.value
                    val window = activity.window
                    val decorView = window.decorView
                    activity.run { popup.showAtLocation(decorView, 0, 0, 0) }
                    val second: kotlin.Lazy<CarPickerPopup> = activity.carPopup
                    val popup2 = second.value
                    (popup2.carAdapter.value as TextCarAdapter).submitList(list.toList())
                    popup2.binding.list.invalidate()
                }
                return Unit
            }
            1          -> {
                // Code 1 stores the typed text; the cast fails if anything but a String arrives.
                activity.viewModel.content = p1 as String
                return Unit
            }
            2          -> {
                // Code 2 opens the quick-phrase editor, whose result comes back through
                // editLauncher.
                activity.editLauncher.launch(
                    Intent(activity, EditFastDialog::class.java)
                )
                return Unit
            }
            3          -> {
                // Code 3 clears the chosen car and team before a new pick, so a cancelled picker
                // leaves nothing selected. Car mode picks a car and team mode picks a team, while
                // AppFlags.mapMode decides which picker screen opens.
                activity.viewModel.teamId = ""
                activity.viewModel.tmnNo = ""
                activity.binding.carName.setText("")
                if (activity.isCarMode) {
                    if (!AppFlags.mapMode) {
                        activity.carLauncher.launch(
                            Intent(activity, ChooseCarActivity::class.java)
                        )
                    } else {
                        activity.carLauncher.launch(
                            Intent(activity, TeamsCarsActivity::class.java)
                        )
                    }
                } else if (!AppFlags.mapMode) {
                    activity.teamLauncher.launch(
                        Intent(activity, ChooseTeamActivity::class.java).apply {
                            putExtra("isMap", true)
                        }
                    )
                } else {
                    activity.teamLauncher.launch(
                        Intent(activity, TeamsActivity::class.java).apply {
                            putExtra("isMap", true)
                        }
                    )
                }
                return Unit
            }
            4          -> {
                // Code 4 in car mode: a press while busy does not send again. It shows progress,
                // resets busy, pushes R.string.sending to subject and posts true to finishedEvent.
                if (activity.isCarMode) {
                    if (activity.viewModel.busy) {
                        activity.showProgress(true)
                        activity.viewModel.run {
                            busy = false
                            subject.onNext(R.string.sending)
                            finishedEvent.postValue(true)
                        }
                    } else if (activity.viewModel.teamId.isEmpty()) {
                        // In car mode teamId holds the picked car's id, set by the car picker
                        // result, so empty means no car was chosen.
                        activity.viewModel.showToastRes(R.string.please_choose_car)
                    } else {
                        activity.viewModel.run {
                            // 四个选项位与固定的 0 位拼成标志串，末尾补足 8 位
                            val flags = StringBuilder().append(yearCode).append("0").append(monthCode).append(dayCode).append(hourCode)
                                .append("000").toString()
                            // Example, with each code one character: yearCode "1" and the rest "0"
                            // give "10000000", which passes; all four "0" give the rejected
                            // "00000000".
                            if (flags == "00000000") {
                                showToastRes(R.string.please_set_send_time)
                            } else if (content.isEmpty()) {
                                showToastRes(R.string.please_input_text)
                            } else {
                                // Busy is set before the request, so a second press lands in the
                                // busy branch above instead of sending twice.
                                finishedEvent.postValue(false)
                                busy = true
                                subject.onNext(R.string.process_wait)
                                // 请求前先转义百分号
                                val text = JsonUtils.toJson(SendText(flags, content)).replace("%", "%25")
                                val observable = ViewUtils.apiClient().api.sendCmd(com.bumptech.glide.AppSession.account, teamId, "501", "", text)
                                val mapped = applySchedulers(observable, observable).map(ResponseMapper2.CMD_REPLY)
                                // Codes 3 and 4 route the command reply and any error to
                                // TextTaskConsumer's handlers.
                                val onNext = TextTaskConsumer(this, 3)
                                val onError = TextTaskConsumer(this, 4)
                                mapped.to(AutoDispose.autoDisposable(this)).subscribe(onNext, onError)
                            }
                        }
                    }
                    return Unit
                } else {
                    // Team mode: stopped is set and cars and listDisposables are cleared before
                    // validation. So the previous list and its subscription are dropped even when
                    // validateInput fails and nothing new is requested.
                    activity.viewModel.run {
                        stopped = true
                        cars.clear()
                        listDisposables.clear()
                        if (!validateInput()) {
                            return@run
                        }
                        setLoading(true)
                        // tmnNo, set by the team picker result, chooses which team's cars are
                        // requested.
                        val observable = ViewUtils.apiClient().api.getTeamCarList(tmnNo, false)
                        // The team's cars as send rows; states 3 and 4 are offline.
                        val mapped = applySchedulers(observable, observable).map(ResponseMapper2.TEAM_CARS)
                            .map { ArrayList((it as TeamCars).carList.map { c -> TextCar(c.id, c.plate, c.name, c.state != 3 && c.state != 4, c.tmnKey) }) }
                        val onNext = TextTaskConsumer(this, 2)
                        val onError = errorConsumer
                        // Only this subscription is kept in listDisposables, which lets the next
                        // team-mode press drop it.
                        listDisposables.add(mapped.to(AutoDispose.autoDisposable(this)).subscribe(onNext, onError))
                    }
                    return Unit
                }
            }
            5          -> {
                activity.viewModel.run {
                    setLoading(true)
                    // Code 5 loads stored phrases; the reply is mapped to a CmdNote for
                    // TextTaskConsumer code 1.
                    val observable = ViewUtils.apiClient().api.getCmdNote()
                    val mapped = applySchedulers(observable, observable).map(EntityMapper2.cmdNote)
                    val onNext = TextTaskConsumer(this, 1)
                    val onError = errorConsumer
                    mapped.to(AutoDispose.autoDisposable(this)).subscribe(onNext, onError)
                }
                return Unit
            }
            6 -> {
                // Code 6 shows the phrase popup for a CmdNote and resets both selections and
                // description, so an earlier pick cannot be confirmed again.
                val note = p1 as CmdNote
                val popup: PhrasePopup = activity.phrasePopup.value
                popup.showAtLocation(activity.window.decorView, 0, 0, 0)
                popup.run {
                    val systemAdapter = sysAdapter()
                    systemAdapter.selectedPosition = -1
                    val userAdapter = userAdapter()
                    userAdapter.selectedPosition = -1
                    val list = note.userList
                    val isEmpty = list == null || list.isEmpty()
                    // With user phrases the custom tab opens first; with none, the system list is
                    // shown instead.
                    if (!isEmpty) {
                        binding.tvDefinePhrase.setVisibility(View.VISIBLE)
                        // In both branches the shared empty view goes to the adapter whose list
                        // starts hidden.
                        sysAdapter().setEmptyView(emptyView)
                        binding.recyclerNormal.setVisibility(View.GONE)
                        binding.recyclerDefine.setVisibility(View.VISIBLE)
                        binding.tvDefinePhrase.setSelected(true)
                        binding.firstRow.setSelected(false)
                        userAdapter().setList(note.userList)
                    } else {
                        userAdapter().setEmptyView(emptyView)
                        userAdapter().setList(note.userList)
                        binding.recyclerDefine.setVisibility(View.GONE)
                        binding.recyclerNormal.setVisibility(View.VISIBLE)
                        binding.firstRow.setSelected(true)
                        binding.tvDefinePhrase.setSelected(false)
                    }
                    sysAdapter().setList(note.sysList)
                    description = ""
                }
                return Unit
            }
            else -> {
                // Any other code toggles the progress display, and its argument must be a Boolean.
                activity.showProgress(p1 as Boolean)
                return Unit
            }
        }
    }
}
