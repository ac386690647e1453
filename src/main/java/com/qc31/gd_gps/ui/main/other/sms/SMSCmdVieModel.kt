/*
 * Fetches SMS command groups and streams them to the view: the whole list, plus the children of
 * the selected group, whose name tmnCs holds. getChildren needs the list that getSMSCmd stored.
 */
package com.qc31.gd_gps.ui.main.other.sms

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.SmsCmdEntity
import com.qc31.gd_gps.net.ServiceRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * tmnCs：终端名称；
 * tmnBus：指令集合；
 */
class SMSCmdVieModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    var tmnCs = ""
    private var smsList: List<SmsCmdEntity.InfoEntity>? = null
    /**
     * Publish subjects replay nothing, so the view must subscribe before getSMSCmd emits.
     */
    private val smsSub: PublishSubject<List<SmsCmdEntity.InfoEntity>> by lazy { PublishSubject.create() }
    private val smsChildrenSub: PublishSubject<List<SmsCmdEntity.InfoEntity.Children>> by lazy { PublishSubject.create() }

    fun smsObserver(): Observable<List<SmsCmdEntity.InfoEntity>> = smsSub.hide()
    fun smsChildrenSubObserver(): Observable<List<SmsCmdEntity.InfoEntity.Children>> = smsChildrenSub.hide()

    fun getSMSCmd() {
        toastLoading(true)
        repository.getSMSCmd()
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ entity ->
                if (entity.list.isNullOrEmpty()) {
                    toast(R.string.desc_no_about_data)
                    toastLoading(false)
                    return@subscribe
                }
                smsList = entity.list
                smsSub.onNext(entity.list)
                // The first group is selected by default, which pushes its children and name.
                smsChildrenSub.onNext(entity.list[0].children)
                tmnCs = entity.list[0].name
                toastLoading(false)
            }, error)
    }

    fun getChildren(position: Int) {
        // Before loading, smsList is null, so nothing is emitted and tmnCs becomes empty; a
        // position outside the list throws.
        val entity = smsList?.get(position)
        entity?.children?.let { smsChildrenSub.onNext(it) }
        tmnCs = entity?.name ?: ""
    }

}
