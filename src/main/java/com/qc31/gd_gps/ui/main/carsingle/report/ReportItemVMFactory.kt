/*
 * Creates a ReportItemViewModel over the held ServiceRepository for any requested model class, and
 * its companion builds this factory from a repository through SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.carsingle.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class ReportItemVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    companion object : SingletonHolder<ReportItemVMFactory, ServiceRepository>(::ReportItemVMFactory)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReportItemViewModel(repository) as T
    }

}
