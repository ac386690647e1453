/*
 * Supplies PointsViewModel instances built on one ServiceRepository for ViewModelProvider.
 */
package com.qc31.gd_gps.ui.main.report.points

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

/**
 * desc：点名统计界面的ViewModelFactory
 */
class PointsVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    /**
     * SingletonHolder receives the constructor reference and builds this factory from a
     * ServiceRepository.
     */
    companion object : SingletonHolder<PointsVMFactory, ServiceRepository>(::PointsVMFactory)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PointsViewModel(repository) as T
    }

}
