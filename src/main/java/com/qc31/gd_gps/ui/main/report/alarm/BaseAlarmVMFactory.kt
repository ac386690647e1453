/*
 * Supplies BaseAlarmViewModel instances built on one ServiceRepository. create ignores the
 * requested class, and the companion hands the constructor reference to SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class BaseAlarmVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return BaseAlarmViewModel(repository) as T
    }

    companion object : SingletonHolder<BaseAlarmVMFactory, ServiceRepository>(::BaseAlarmVMFactory)
}
