package com.qc31.gd_gps.ui.main.monitor

import androidx.lifecycle.MutableLiveData
import com.qc31.baselibrary.auto.AutoDisposeViewModel

/**
 * @Desc	车辆监控vm
 */
class CarMonitorViewModel : AutoDisposeViewModel() {
    /**
     * 车辆id
     */
    var carId = MutableLiveData<String>()

    /**
     * 车牌
     */
    var carName = MutableLiveData<String>()

    /**
     * 视频列表
     */
    var videos = MutableLiveData<String>()

    /**
     * 照片刷新
     */
    var photoUpdate = MutableLiveData<Int>()
}
