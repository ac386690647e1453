/*
 * Feeds results from the text-sending streams into TextViewModel, and kind chooses the branch.
 * Kind 0 posts car list snapshots and kind 1 shows a note or a toast. Kind 2 resets the bound cars
 * to WAITING, validates the input and queues each online car on the view model's pool as a
 * SendTask. Kinds 3 and 4 end a send with a reply or an error, and kind 5 and the rest report
 * sendSuccess. Each branch casts value to the type it expects, so a kind that does not match its
 * stream fails with a ClassCastException.
 */
package com.qc31.gd_gps.ui.main.other.text

import app.listener2.AppContextHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CmdNote
import com.qc31.gd_gps.entity.CmdReply
import com.qc31.gd_gps.entity.SendText
import com.qc31.gd_gps.entity.TextCar
import app.locale.JsonUtils
import app.rx.Consumer2
import app.core.ServerUrls
import tasks.SendTask

/**
 * Handles the results of the text view model's streams; [kind] selects which result is handled.
 */
class TextTaskConsumer(private val viewModel: TextViewModel, private val kind: Int) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cars = value as List<TextCar>
                // postValue is used because TextViewModel observes carSubject on a computation
                // thread, not the main thread.
                viewModel.listResult.postValue(cars)
            }
            1 -> {
                val payload = value as CmdNote
                viewModel.setLoading(false)
                // A note is shown when sysList has entries, or when userList is non-null and
                // non-empty. If both are empty, the no_note_temp toast appears instead.
                var hasData = payload.sysList.isNotEmpty()
                if (!hasData) hasData = !payload.userList.isNullOrEmpty()
                if (hasData) viewModel.noteResult.postValue(payload)
                else viewModel.showToastRes(R.string.no_note_temp)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val cars = value as ArrayList<TextCar>
                viewModel.setLoading(false)
                if (!viewModel.showEmptyOrToast(cars, R.string.bind_car_none)) {
                    // stopped is cleared first so that an earlier stop does not abort this run;
                    // onCleared sets it back to true.
                    viewModel.stopped = false
                    synchronized(viewModel.cars) {
                    viewModel.cars.clear()
                    // The whole list is replaced under the cars lock, so every car starts the run
                    // in WAITING.
                    viewModel.cars.addAll(cars.map { it.copy(state = SendStatus.WAITING) })
                    viewModel.carSubject.onNext(viewModel.cars.toList())
                    }
                    if (viewModel.validateInput()) {
                        // For example, yearCode "1", monthCode "2", dayCode "0" and hourCode "3"
                        // give "1"+"0"+"2"+"0"+"3"+"000" = "10203000".
                        val date = viewModel.yearCode + "0" + viewModel.monthCode + viewModel.dayCode + viewModel.hourCode + "000"
                        // Each % in the JSON becomes %25, which is the URL percent-encoding of a
                        // percent sign.
                        val json =
                            JsonUtils.toJson(SendText(date, viewModel.content))
                                .replace("%", "%25")
                        for ((index, car) in viewModel.cars.withIndex()) {
                            // stopped is checked once per car. Setting it mid-loop stops further
                            // submissions but leaves tasks already in the pool running.
                            if (viewModel.stopped) break
                            // Offline cars are never submitted; they are marked OFFLINE and a
                            // snapshot is published.
                            if (!car.online) {
                                synchronized(viewModel.cars) {
                                    viewModel.cars[index] = car.copy(state = SendStatus.OFFLINE)
                                    viewModel.carSubject.onNext(viewModel.cars.toList())
                                }
                                continue
                            }
                            // Each online car is queued with its index in cars, and the loop does
                            // not wait for the task to finish.
                            viewModel.pool.submit(SendTask(viewModel, car, json, index))
                        }
                    }
                }
            }
            3 -> {
                val payload = value as CmdReply
                // rspCode is looked up in the map from ServerUrls.getSignalLevelNames(). An
                // unknown code falls back to the sending_fail string, which needs
                // AppContextHolder.context and throws if that is null.
                val cnt = ServerUrls.getSignalLevelNames()[payload.rspCode]
                    ?: (AppContextHolder.context ?: throw Exception("appContext  not initialized"))
                        .getString(R.string.sending_fail)
                viewModel.showToast(cnt)
                // The reply path and the error path below both clear busy, emit R.string.finish on
                // subject and post finishedEvent true, in that order.
                viewModel.busy = false
                viewModel.subject.onNext(R.string.finish)
                viewModel.finishedEvent.postValue(true)
            }
            4 -> {
                val throwable = value as Throwable
                viewModel.busy = false
                viewModel.showToast(throwable.message ?: "")
                viewModel.subject.onNext(R.string.finish)
                viewModel.finishedEvent.postValue(true)
            }
            5 -> {
                // The cast only checks the type; the string itself is not used.
                value as String
                viewModel.setLoading(false)
                viewModel.sendSuccess.postValue(true)
            }
            else -> {
                value as Throwable
                viewModel.setLoading(false)
                viewModel.sendSuccess.postValue(false)
            }
        }
    }

}
