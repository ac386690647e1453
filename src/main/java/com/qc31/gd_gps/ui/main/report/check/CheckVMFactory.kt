/*
 * Supplies CheckHistoryViewModel instances built from one ServiceRepository, with the companion
 * creating the factory through SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.report.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class CheckVMFactory(private val repository: ServiceRepository): ViewModelProvider.Factory {
    companion object : SingletonHolder<CheckVMFactory, ServiceRepository>(::CheckVMFactory)

    /**
     * Always returns a CheckHistoryViewModel with isSimple left at false, whatever class was
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = CheckHistoryViewModel(repository) as T
}
