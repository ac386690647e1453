/*
 * Backs the car-user screen with message queries, logout and a car's info. Message work is
 * delegated to MessageModel, whose stream is returned wrapped in AutoDispose. Logout also returns
 * an AutoDispose-wrapped Single. Car info is fetched here and published through LiveData.
 */
package com.qc31.amap.caruser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.base.BaseEntity
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.entity.choose.CarInfoEntity
import com.qc31.gd_gps.entity.main.MessageEntity
import com.qc31.gd_gps.net.NetHelper
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.home.massage.MessageModel
import io.reactivex.rxjava3.functions.Consumer

class CarUserViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {
    /**
     * Only starts the query in MessageModel; results arrive through messageObserver, not as a
     * return value.
     */
    fun getMessage(){
        MessageModel.getMessage(repository)
        MLog.e("查询消息")
    }
    /**
     * The subscription is tied to this ViewModel's AutoDispose scope, so callers subscribe without
     * disposing by hand.
     */
    fun messageObserver(): ObservableSubscribeProxy<List<MessageEntity.ListBean>> = MessageModel.listObserver()
        .to(AutoDispose.autoDisposable(this))
    /**
     * 退出登录
     */
    fun logout(sessionId : String): SingleSubscribeProxy<BaseEntity> = repository.logout(sessionId).to(AutoDispose.autoDisposable(this))

    /**
     * Only this class writes it; observers read through the read-only carInfo view.
     */
    private val carInfoLive = MutableLiveData<CarInfoEntity.InfoEntity>()
    val carInfo : LiveData<CarInfoEntity.InfoEntity> = carInfoLive

    /**
     * Calls getCarList with an empty first argument, the carId and true, on NetHelper's
     * schedulers; failures go to getError().
     */
    fun getCarInfo(carId : String){
        repository.getCarList("",carId,true)
            .compose(NetHelper.applySingleSchedulers())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                // When isHasListData(it.list) is true nothing is posted; only otherwise is the
                // first element published.
                if (isHasListData(it.list)){
                    return@Consumer
                }
                // postValue is used because LiveData allows it from any thread.
                carInfoLive.postValue(it.list[0])
            },getError())
    }
}
