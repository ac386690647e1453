/*
 * Loads log types, adds an all-logs entry at the front, caches the list, registers each entry in
 * DataUtil and pushes the list to subscribers. searchLog filters the cached list through the same
 * subject and does nothing until a load has succeeded.
 */
package com.qc31.gd_gps.ui.main.report.logcmd

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.LogsEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.netlibrary.AppContext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 日志类型选择Model
 */
class LogsViewModel(private val repository: ServiceRepository): AutoDisposeViewModel() {

    private var logs: List<LogsEntity.InfoEntity>? = null

    private val dataSub by lazy {
        PublishSubject.create<List<LogsEntity.InfoEntity>>()
    }

    fun dataObserver(): Observable<List<LogsEntity.InfoEntity>> {
        return dataSub.hide()
    }

    fun getLogData() {
        toastLoading(true)
        repository.getLogData()
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                // This added all-logs entry sits at index 0, so it is cached, mapped and
                // searchable along with the rest.
                val allLog = LogsEntity.InfoEntity("", "0", AppContext.getDescById(R.string.title_all_log), 0)
                (it.data as MutableList).add(0, allLog)
                logs = it.data
                setToMap(it.data)
                dataSub.onNext(it.data)
            }, error)
    }


    /**
     * 根据关键字搜索日志
     * @param input 关键字
     */
    fun searchLog(input: String) {
        if (logs.isNullOrEmpty()) return
        val mutableList = ArrayList<LogsEntity.InfoEntity>()
        logs!!.forEach {
            // An entry matches when either res or action contains the input, case-sensitively, so
            // an empty input matches every entry.
            if (it.res.contains(input) || it.action.contains(input)) {
                mutableList.add(it)
            }
        }
        dataSub.onNext(mutableList)
    }

    fun setToMap(data: List<LogsEntity.InfoEntity>) {
        if (data.isNullOrEmpty()) return
        data.forEach {
            // The label is res followed by action in brackets: for example, res "Login" with
            // action "Add" gives "Login [Add]".
            DataUtil.setLogToMap(it.id, it.res + " [" + it.action + "]")
        }
    }

}
