/*
 * Receives the outcome of the alarm-count request for AlarmFragment: mode 0 takes the list and any
 * other mode takes the error.
 */
package alarm.ui

import com.bumptech.glide.AppSession
import com.qc31.gd_gps.entity.AlarmCount
import app.ui.loadsir.EmptyStateCallback

import io.reactivex.rxjava3.functions.Consumer
class AlarmResultConsumer(private val fragment: AlarmFragment,private val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when(mode){
            0->{
                value as ArrayList<AlarmCount>
                fragment.showLoading(false)
                // entityList always mirrors the full response, even when the response is empty.
                fragment.entityList.clear()
                fragment.entityList.addAll(value)
                // An empty response leaves displayList and the adapter as they were and only shows
                // the empty state.
                if (value.isEmpty()) {
                    fragment.loadService.showCallback(EmptyStateCallback::class.java)
                } else{
                    fragment.displayList.clear()
                    fragment.displayList.addAll(value)
                    // 仅仅显示有报警的
                    if(fragment.showAlarm){
                        // Zero-count entries are removed by equality; for example, counts 3, 0 and
                        // 5 leave two rows.
                        val toRemove=value.filter { it.alarmNum == 0 }
                        toRemove.forEach { fragment.displayList.remove(it) }
                    }
                    // 显示数据
                    if (fragment.displayList.isEmpty()) {
                        fragment.loadService.showCallback(EmptyStateCallback::class.java)
                        fragment.displayList.clear()
                    } else{
                        fragment.loadService.showSuccess()
                        // Sorting uses AlarmCount's natural ordering.
                        fragment.displayList.sort()
                    }
                    fragment.adapter.setList(fragment.displayList)
                }
            }
            else->{
                value as Throwable
                fragment.showLoading(false)
                // The error's message is shown in a toast; a null message appears as the text
                // "null".
                AppSession.showToast(value.message.toString(), fragment.requireContext())
            }
        }
    }
}
