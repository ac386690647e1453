/*
 * Builds a SubmitRepairViewModel around the held ServiceRepository for any requested model class.
 * The companion hands this constructor to SingletonHolder, which callers go through to get the
 * factory.
 */
package com.qc31.gd_gps.ui.main.other.repair

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class SubmitRepairVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SubmitRepairViewModel(repository) as T
    }

    companion object : SingletonHolder<SubmitRepairVMFactory, ServiceRepository>(::SubmitRepairVMFactory)
}
