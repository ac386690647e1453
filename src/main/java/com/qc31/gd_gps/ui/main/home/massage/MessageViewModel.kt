/*
 * Holds one observable Boolean flag that UI code can set and watch.
 */
package com.qc31.gd_gps.ui.main.home.massage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel() {

    val messageLive: MutableLiveData<Boolean> = MutableLiveData()
}
