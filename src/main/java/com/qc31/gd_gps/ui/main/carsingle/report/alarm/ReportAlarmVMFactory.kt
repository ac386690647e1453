/*
 * Builds ReportAlarmViewModel around the given ServiceRepository for ViewModelProvider.
 */
package com.qc31.gd_gps.ui.main.carsingle.report.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class ReportAlarmVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Ignores modelClass and always returns ReportAlarmViewModel, cast unchecked to T.
        return ReportAlarmViewModel(repository) as T
    }

    /**
     * The companion hands the constructor reference to SingletonHolder.
     */
    companion object : SingletonHolder<ReportAlarmVMFactory, ServiceRepository>(::ReportAlarmVMFactory)
}
