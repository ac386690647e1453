/*
 * Takes a list of login-history records, hides the progress indicator, then shows either the
 * activity's empty state or the filled history adapter and the count label.
 */
package com.qc31.gd_gps.ui.main.menu

import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLogin
import app.rx.Consumer2

class LoginHistoryConsumer(private val activity: LoginHistoryActivity) : Consumer2<Any?> {
    override fun accept(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val recordList = result as ArrayList<HistoryLogin>
        activity.showProgress ( false )
        // On an empty list the adapter and the count text keep whatever they held before.
        if ( recordList.isEmpty() ) {
            activity.loadService?.showCallback(EmptyStateCallback::class.java)
            return
        }
        activity.loadService?.showSuccess()

        activity.historyAdapter.setList(recordList)
        activity.binding.historyCountView.text = activity.getString(R.string.history_s, recordList.size)
    }
}
