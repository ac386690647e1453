/*
 * Loads reminder data for one team and pushes results with list data to observers. getRemindData
 * checks teamId, shows a loading toast, requests with teamId and type, then emits through a
 * subject that dataObserver exposes read-only.
 */
package com.qc31.gd_gps.ui.main.report.remind

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.RemindEntity
import com.qc31.gd_gps.net.ServiceRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class RemindViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {
    //车队id，用于请求页面数据
    var teamId = ""

    var type: String = "1"

    private val dataSub: PublishSubject<RemindEntity> by lazy { PublishSubject.create<RemindEntity>() }

    fun dataObserver(): Observable<RemindEntity> = dataSub.hide()

    fun getRemindData() {
        // An empty teamId stops before any loading toast or request, so teamId must be set first.
        if (teamId.isEmpty()) {
            toast(R.string.hint_toast_choose_team)
            return
        }
        toastLoading(true)

        repository.getRemindData(teamId, type)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer { entity ->
                toastLoading(false)
                // The loading toast is already cleared here; when this returns true the entity is
                // dropped.
                if (isHasListData(entity.list, R.string.toast_no_remind_data)) {
                    return@Consumer
                }
                dataSub.onNext(entity)
            }, error)

    }

}
