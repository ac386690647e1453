/*
 * Supplies ViewModelProvider with SimpleMonitorViewModel instances built around the given
 * ServiceRepository; the companion passes the constructor reference to SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.monitor.simplemonitor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

/**
 *  @类描述: 简单监控的ViewModel工厂生成器类
 */
class SimpleMonitorVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, and the result is always a SimpleMonitorViewModel cast to T.
        return SimpleMonitorViewModel(repository) as T
    }

    companion object: SingletonHolder<SimpleMonitorVMFactory, ServiceRepository>(::SimpleMonitorVMFactory)
}
