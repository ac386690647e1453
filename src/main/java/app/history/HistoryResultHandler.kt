/*
 * Routes an RxJava result to one of four branches, chosen by the integer kind given at
 * construction: an error, a history line, mileage fees, or a raw JSON video response. Each branch
 * casts both the value and the owner to the types that branch expects. A handler built with a
 * given kind must therefore be subscribed to a stream of that type and owned by the matching view
 * model, or a ClassCastException is thrown. Every branch turns loading off before choosing between
 * an empty-data toast and publishing the data.
 */
package app.history

import app.privira.VideoQueryModel
import app.carline.HistoryLineViewModel
import app.core.ServerUrls
import app.history2.MileQueryViewModel
import app.locale.JsonUtils
import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.Fees
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.entity.HistoryVideo

class HistoryResultHandler(
    private val owner: ToastViewModel,
    private val kind: Int
) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 is the error path; the toast is skipped when the throwable has no
                // message.
                val e = value as Throwable
                owner.setLoading(false)
                e.message?.let { owner.showToast(it) }
            }
            1 -> {
                val it = value as HistoryLine
                val vm = owner as HistoryLineViewModel
                vm.setLoading(false)
                // showEmptyOrToast returns true and posts the toast when locations is null or
                // empty, so the line is forwarded and cached only when it has points.
                if (!vm.showEmptyOrToast(it.locations, R.string.record_history)) {
                    vm.mileFlow.onNext(it)
                    DictionaryCache.historyLineA = it
                }
            }
            2 -> {
                val it = value as Fees
                val vm = owner as MileQueryViewModel
                vm.setLoading(false)
                // Empty or null fees publish true on statusData; otherwise false is published,
                // followed by the fees themselves on stateData.
                if (vm.showEmptyOrToast(it.fees, R.string.no_mile_data)) {
                    vm.statusData.onNext(true)
                } else {
                    vm.statusData.onNext(false)
                    vm.stateData.onNext(it)
                }
            }
            else -> {
                val it = value as String
                val vm = owner as VideoQueryModel
                vm.stateFlow.onNext(ToastEntity(isShowLoading = false))
                val toJson = JsonUtils.gson.fromJson(it, HistoryVideo::class.java)
                // The response counts as successful only when state is exactly "0"; any other
                // state is looked up in the error code names, falling back to an empty toast text.
                val success = toJson.state == "0"
                if (!success) {
                    vm.stateFlow.onNext(ToastEntity(toast = ServerUrls.getErrorCodeNames()[toJson.state] ?: ""))
                } else {
                    val result = toJson.result
                    if (result.isNullOrEmpty()) {
                        vm.stateFlow.onNext(ToastEntity(toastId = R.string.no_mile_data))
                    } else {
                        var channelName: String
                        // map is used only for its side effect: each item's channel is turned into
                        // a string and matched against keyValues by key, and an item with no match
                        // gets an empty name.
                        result.map { find ->
                            val channel = find.channel.toString()
                            channelName = (vm.keyValues.find { key -> key.key == channel }?.value) ?: ""
                            find.channelName = channelName
                        }
                        vm.showResult(toJson.result)
                    }
                }
            }
        }
    }
}
