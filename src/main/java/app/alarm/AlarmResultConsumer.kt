/*
 * Handles the replies and errors of the alarm requests, with the action number picking the branch.
 * The load branches fill allAlarms and post to filteredAlarms. The note branches set currentNote
 * and noteLoadFailed. The handling branches post handleResult for batch handling and deleteResult
 * for a single alarm. Every branch turns loading off, so the page's loading state ends however a
 * request finishes.
 */
package app.alarm

import app.listener2.AppContextHolder
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.functions.Consumer as RxConsumer
import com.qc31.gd_gps.entity.AlarmDetail
import com.qc31.gd_gps.entity.AlarmNote
import com.qc31.gd_gps.entity.HBaseBean

/**
 * Result and error callbacks of [AlarmHandleViewModel] requests, selected by [action].
 */
class AlarmResultConsumer(
    private val viewModel: AlarmHandleViewModel,
    private val action: Int
) : RxConsumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any) {
        when (action) {
            0 -> {
                // Actions 0 and 1 behave the same; they serve the load by alarm type and the load
                // by car.
                val data = obj as ArrayList<AlarmDetail>
                viewModel.setLoading(false)
                val empty = data.isEmpty()
                val filteredAlarms = viewModel.filteredAlarms
                // Both paths post the response itself, not a list filtered by searchKey, so a key
                // typed before the reload is not applied until filterAlarms runs again.
                if (empty) {
                    viewModel.showToastRes(R.string.no_car_data)
                    filteredAlarms.postValue(data)
                } else {
                    viewModel.allAlarms.addAll(data)
                    filteredAlarms.postValue(data)
                }
            }
            1 -> {
                val data = obj as ArrayList<AlarmDetail>
                viewModel.setLoading(false)
                val empty = data.isEmpty()
                val filteredAlarms = viewModel.filteredAlarms
                if (empty) {
                    viewModel.showToastRes(R.string.no_car_data)
                    filteredAlarms.postValue(data)
                } else {
                    viewModel.allAlarms.addAll(data)
                    filteredAlarms.postValue(data)
                }
            }
            2 -> {
                val data = obj as ArrayList<*>
                viewModel.setLoading(false)
                if (data.isEmpty()) {
                    viewModel.showToastRes(R.string.no_car_data)
                } else {
                    viewModel.noteList.postValue(data)
                }
            }
            3 -> {
                val note = obj as AlarmNote
                viewModel.setLoading(false)
                viewModel.noteLoadFailed = false
                val sysNote = note.sysNote
                // The note is kept only when sysNote or userNote has text. When both are null or
                // empty, currentNote is cleared and nothing is posted, so loadNotes will ask
                // again.
                if (sysNote == null || sysNote.isEmpty()) {
                    val userNote = note.userNote
                    if (userNote == null || userNote.isEmpty()) {
                        viewModel.currentNote = null
                        return
                    }
                }
                viewModel.currentNote = note
                viewModel.noteData.postValue(note)
            }
            4 -> {
                val th = obj as Throwable
                viewModel.setLoading(false)
                val message = th.message
                if (message != null) {
                    viewModel.showToast(message)
                }
                val message1 = th.message
                // Throws when the app context holder has not been set.
                val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                val string = context.getString(R.string.error_unknown)
                // noteLoadFailed becomes true only when the error message equals the error_unknown
                // string; any other error leaves it false.
                viewModel.noteLoadFailed = message1 == string
            }
            5 -> {
                val bean = obj as HBaseBean
                viewModel.setLoading(false)
                val status = bean.status
                val handleResult = viewModel.handleResult
                // Batch handling succeeds only on status 1; any other status posts false and shows
                // the result text as a toast.
                if (status == 1) {
                    viewModel.showToastRes(R.string.handle_success)
                    handleResult.postValue(true)
                } else {
                    handleResult.postValue(false)
                    viewModel.showToast(bean.result.toString())
                }
            }
            6 -> {
                val th = obj as Throwable
                // A null message gives an empty toast text.
                val message = th.message ?: ""
                viewModel.showToast(message)
                viewModel.setLoading(false)
                viewModel.handleResult.postValue(false)
            }
            7 -> {
                val bean = obj as HBaseBean
                viewModel.setLoading(false)
                val status = bean.status
                val deleteResult = viewModel.deleteResult
                // Single handling fails only on status 0, so status 2 counts as success here even
                // though it would fail a batch.
                if (status == 0) {
                    deleteResult.postValue(false)
                    viewModel.showToast(bean.result.toString())
                } else {
                    deleteResult.postValue(true)
                    viewModel.showToastRes(R.string.handle_success)
                }
            }
            else -> {
                // Every action above 7 lands here, the error path of single handling, which posts
                // false to deleteResult.
                val th = obj as Throwable
                val message = th.message ?: ""
                viewModel.showToast(message)
                viewModel.setLoading(false)
                viewModel.deleteResult.postValue(false)
            }
        }
    }
}
