/*
 * Holds the history line entity and a speed value, shared across fragments through the activity
 * scope.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qc31.gd_gps.entity.monitor.HistoryLineEntity

class LineInfoViewModel : ViewModel() {
    val data = MutableLiveData<HistoryLineEntity>()
    val speed = MutableLiveData<Float>()
}
