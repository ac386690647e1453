/*
 * Builds CostCarYearViewModel on a ServiceRepository. The companion SingletonHolder keeps a single
 * factory instance, and create returns that view model whatever class is requested.
 */
package com.qc31.gd_gps.ui.main.other.cost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class CostCarYearVMFactory constructor(private val repository: ServiceRepository): ViewModelProvider.Factory {
    companion object : SingletonHolder<CostCarYearVMFactory, ServiceRepository>(::CostCarYearVMFactory)
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CostCarYearViewModel(repository) as T
    }
}
