/*
 * View model for the main activity that routes message, logout and QR-scan calls to the repository
 * or MessageModel. Each stream is bound to this view model's AutoDispose scope. getCarInfoByCode
 * pushes each result into a subject that the screen reads through carInfoObserver.
 */
package com.qc31.gd_gps.ui.main.home.home

import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy
import autodispose2.SingleSubscribeProxy

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.base.BaseEntity
import com.qc31.gd_gps.entity.main.MessageEntity
import com.qc31.gd_gps.entity.report.QrCodeEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.home.massage.MessageModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MainActViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    /** 扫描二维码车辆信息 */
    private val carInfoSub by lazy { PublishSubject.create<QrCodeEntity>() }

    // ---------------------- Message ----------------------
    fun getMessage() {
        // Only starts the load; the messages arrive through messageObserver.
        MessageModel.getMessage(repository)
    }

    fun messageObserver(): ObservableSubscribeProxy<List<MessageEntity.ListBean>> {
        return MessageModel.listObserver()
            .to(AutoDispose.autoDisposable(this))
    }

    // ---------------------- Logout ----------------------
    fun logout(sessionId: String): SingleSubscribeProxy<BaseEntity> {
        return repository.logout(sessionId)
            .to(AutoDispose.autoDisposable(this))
    }

    // ---------------------- QrCode -> CarInfo ----------------------
    fun carInfoObserver(): Observable<QrCodeEntity> = carInfoSub.hide()

    fun getCarInfoByCode(url: String) {
        repository.getCarInfo(url)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ carInfoSub.onNext(it) }, getError())
    }

}
