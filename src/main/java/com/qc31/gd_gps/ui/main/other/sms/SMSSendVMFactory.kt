/*
 * Supplies SMSSendViewModel instances built around one ServiceRepository. The companion passes
 * this class's constructor to SingletonHolder, and callers reach the factory through it.
 */
package com.qc31.gd_gps.ui.main.other.sms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class SMSSendVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SMSSendViewModel(repository) as T
    }

    companion object : SingletonHolder<SMSSendVMFactory, ServiceRepository>(::SMSSendVMFactory)


}
