/*
 * Routes the page's clicks and LiveData updates to one branch picked by the action number, so one
 * class serves as every listener and observer. The choose branches flip isChoose on
 * viewModel.allAlarms and re-run filterAlarms with the stored key so the list redraws. The
 * handling branches build requests whose results go to AlarmResultConsumer, which posts
 * handleResult or deleteResult; the success branches then close a dialog and reload. Each branch
 * casts obj, unchecked, to the input type it expects.
 */
package app.alarm

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.ApiConfig
import app.rx.ScopedObservable
import autodispose2.Scopes
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTextPopup
import app.util3.CommonUtils
import app.locale.JsonUtils
import com.qc31.gd_gps.entity.AlarmDetail
import com.qc31.gd_gps.entity.AlarmHandle
import com.qc31.gd_gps.entity.AlarmNote
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity

/**
 * Click and observer callbacks of [HandleAlarmInfoActivity], selected by [action].
 */
class AlarmInfoActionHandler(
    private val activity: HandleAlarmInfoActivity,
    private val action: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (action) {
            0 -> {
                // Unselect all alarms
                val viewModel = activity.viewModel
                // Clears the choice on all alarms, not only on those the current filter shows.
                for (detail in viewModel.allAlarms) {
                    detail.isChoose = false
                }
                // Re-filtering with the stored key posts the visible list again, so the adapter
                // shows the cleared checks.
                viewModel.filterAlarms(viewModel.searchKey)
                activity.binding.tvAllChoose.isSelected = false
                activity.binding.tvNoChoose.isSelected = true
            }
            1 -> {
                // Batch handling of the chosen alarms
                val viewModel = activity.viewModel
                val alarmList = ArrayList<AlarmDetail>()
                for (detail in viewModel.allAlarms) {
                    if (detail.isChoose) {
                        alarmList.add(detail)
                    }
                }
                // The batch request in action 3 sends selectedAlarms, so the reason entered later
                // applies to these alarms.
                viewModel.selectedAlarms.addAll(alarmList)
                // Which toast appears depends only on the search mode.
                if (alarmList.isEmpty()) {
                    if (viewModel.searchByAlarmName) {
                        viewModel.showToastRes(R.string.no_alarm_by_name)
                    } else {
                        viewModel.showToastRes(R.string.no_alarm_found)
                    }
                } else {
                    // The popup is not shown again while it is already open or while the activity
                    // is finishing. Its title row and reason field are reset in both cases.
                    if (!activity.getSecondDialog().isShowing && !activity.isFinishing) {
                        // Shown over the decor view with gravity 0, meaning no gravity, at offset
                        // 0,0.
                        activity.getSecondDialog().showAtLocation(activity.window.decorView, 0, 0, 0)
                    }
                    val secondDialog = activity.getSecondDialog()
                    val typeName = activity.typeName
                    val popupBinding = secondDialog.binding
                    // From the car tab the title names the car, else the alarm type: only its row shows.
                    val typeRow = popupBinding.firstView as TextView
                    val carRow = popupBinding.secondView as TextView
                    (if (activity.isOther) carRow else typeRow).text = typeName
                    (typeRow.parent as View).visibility = if (activity.isOther) View.GONE else View.VISIBLE
                    (carRow.parent as View).visibility = if (activity.isOther) View.VISIBLE else View.GONE
                    (popupBinding.innerBinding as EditText).setText("")
                }
            }
            2 -> {
                val key = obj as String
                activity.viewModel.filterAlarms(key)
                // The clear icon shows only while the search box holds text.
                activity.binding.ivClear.visibility = if (key.length != 0) View.VISIBLE else View.GONE
            }
            3 -> {
                // Reason entered in the batch dialog
                val remark = obj as String
                val viewModel = activity.viewModel
                viewModel.setLoading(true)
                val requestList = ArrayList<AlarmHandle>()
                for (detail in viewModel.selectedAlarms) {
                    // Each chosen alarm is sent as its time, car id, alarm type and src; the whole
                    // list goes as one JSON string together with the single remark.
                    requestList.add(AlarmHandle(detail.time, detail.carId, detail.alarmType, detail.src))
                }
                val jsonString = JsonUtils.toJsonString(requestList)
                val rawRespObservable = ApiConfig.repository().timedApi.batchProcessAlarm(jsonString, remark)
                val request = CommonUtils.combineSources(rawRespObservable, rawRespObservable)
                val onResult = AlarmResultConsumer(viewModel, 5)
                val onError = AlarmResultConsumer(viewModel, 6)
                // Results go to consumer action 5 and errors to action 6, and both post
                // handleResult; the subscription is bound to the view model's scope.
                ScopedObservable(request, Scopes.completableOf(viewModel), 5).subscribe(onResult, onError)
            }
            4 -> {
                val note = obj as AlarmNote?
                if (note != null) {
                    val textPopup = activity.textPopup.value as AlarmTextPopup
                    val decorView = activity.window.decorView
                    // AlarmResultConsumer sets currentNote before it posts noteData, so
                    // currentNote is non-null for notes delivered that way; the popup shows
                    // currentNote, not obj.
                    val currentNote = activity.viewModel.currentNote!!
                    textPopup.showNotes(decorView, currentNote)
                }
            }
            5 -> {
                val list = obj as ArrayList<AlarmDetail>
                // The select-all row shows only in multi-choice mode and only when there is at
                // least one item.
                activity.binding.llAllChoose.visibility =
                    if (activity.isFromOther && list.size != 0) View.VISIBLE else View.GONE
                activity.binding.ivChoose.visibility = if (list.size != 0) View.VISIBLE else View.GONE
                // The title shows the type name with the filtered count: name T with 3 items gives
                // T(3).
                activity.binding.tvTitle.text = activity.typeName + "(" + list.size + ")"
                if (list.isEmpty()) {
                    // The empty view is set only for an empty list; setList then replaces the
                    // adapter's data in either case.
                    activity.getAlarmAdapter().setEmptyView(activity.emptyView)
                }
                activity.getAlarmAdapter().setList(list)
                // Selected when no alarm is chosen
                activity.binding.tvNoChoose.isSelected = activity.viewModel.allAlarms.none { it.isChoose }
                // Selected when every alarm is chosen
                activity.binding.tvAllChoose.isSelected = activity.viewModel.allAlarms.all { it.isChoose }
            }
            6 -> {
                val success = obj as Boolean
                if (success) {
                    // On success the dialog closes and the search box empties. The list then
                    // reloads by car on the car tab, or by alarm type otherwise, and that reload
                    // replaces allAlarms.
                    activity.getFirstDialog().dismiss()
                    activity.binding.etSearch.setText("")
                    if (activity.isOther) {
                        val carId = activity.carId
                        // Nothing reloads when the car id is null or empty.
                        if (carId != null && carId.length != 0) {
                            activity.viewModel.loadAlarmsByCar(activity.carId!!)
                        }
                    } else if (activity.alarmId.length != 0) {
                        activity.viewModel.loadNoteByType(activity.alarmId)
                    }
                }
            }
            7 -> {
                val success = obj as Boolean
                if (success) {
                    // Works like action 6 but closes the second dialog, the batch popup that
                    // action 1 opens.
                    activity.getSecondDialog().dismiss()
                    activity.binding.etSearch.setText("")
                    if (activity.isOther) {
                        val carId = activity.carId
                        if (carId != null && carId.length != 0) {
                            activity.viewModel.loadAlarmsByCar(activity.carId!!)
                        }
                    } else if (activity.alarmId.length != 0) {
                        activity.viewModel.loadNoteByType(activity.alarmId)
                    }
                }
            }
            8 -> {
                val list = obj as ArrayList<Parcelable>
                val intent = Intent(activity, MediaInfoActivity::class.java)
                // Passes the list under the key data, with the view model's title and carId rather
                // than the activity's.
                intent.putExtra("title", activity.viewModel.title)
                intent.putExtra("carId", activity.viewModel.carId)
                intent.putParcelableArrayListExtra("data", list)
                activity.startActivity(intent)
            }
            9 -> {
                // Reason entered for a single alarm
                val remark = obj as String
                val alarm = activity.detail
                // No request is made when the activity holds no single alarm.
                if (alarm != null) {
                    val viewModel = activity.viewModel
                    val carId = alarm.carId
                    val alarmType = alarm.alarmType
                    val time = alarm.time
                    viewModel.setLoading(true)
                    val processRequest = ApiConfig.repository().timedApi.processAlarm(carId, alarmType, time, remark)
                    val rawRespObservable = CommonUtils.combineSources(processRequest, processRequest)
                    // Results go to consumer action 7 and errors to action 8, and both post
                    // deleteResult.
                    val onResult = AlarmResultConsumer(viewModel, 7)
                    val onError = AlarmResultConsumer(viewModel, 8)
                    ScopedObservable(rawRespObservable, Scopes.completableOf(viewModel), 5)
                        .subscribe(onResult, onError)
                }
            }
            10 -> {
                activity.finish()
            }
            11 -> {
                // Toggle multi-choice mode
                if (activity.getAlarmAdapter().data.size > 0) {
                    activity.isFromOther = !activity.isFromOther
                    activity.binding.ivChoose.isSelected = activity.isFromOther
                    activity.binding.llAllChoose.visibility = if (activity.isFromOther) View.VISIBLE else View.GONE
                    activity.getAlarmAdapter().editMode = activity.isFromOther
                    activity.getAlarmAdapter().notifyDataSetChanged()
                }
            }
            else -> {
                // Select all alarms
                val viewModel = activity.viewModel
                // Marks every alarm as chosen, including alarms the current filter hides.
                for (detail in viewModel.allAlarms) {
                    detail.isChoose = true
                }
                viewModel.filterAlarms(viewModel.searchKey)
                activity.binding.tvAllChoose.isSelected = true
                activity.binding.tvNoChoose.isSelected = false
            }
        }
    }
}
