/*
 * Builds FeeInfoViewModel instances for a ViewModelProvider, all sharing the repository given to
 * the factory.
 */
package com.qc31.gd_gps.ui.main.report.fee

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class FeeInfoVMFactory(private val repository: ServiceRepository): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the result is unchecked-cast to T, so only requests for
        // FeeInfoViewModel fit.
        return FeeInfoViewModel(repository) as T
    }

    companion object : SingletonHolder<FeeInfoVMFactory,ServiceRepository>(::FeeInfoVMFactory)
}
