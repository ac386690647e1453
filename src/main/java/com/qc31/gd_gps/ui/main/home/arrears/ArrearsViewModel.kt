/*
 * Holds the car arrears entity as LiveData so observers get the latest value.
 */
package com.qc31.gd_gps.ui.main.home.arrears

import androidx.lifecycle.MutableLiveData

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.entity.main.ArrearsEntity

class ArrearsViewModel  : AutoDisposeViewModel(){
    /** 車輛欠款信息 */
    val arrears = MutableLiveData<ArrearsEntity>()
}
