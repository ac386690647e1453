/*
 * Supplies ModifyPwdViewModel instances, each built with the same ServiceRepository, to
 * ViewModelProvider; the companion gets the factory through SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.menu.modify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class ModifyPwdVMFactory(
    private val repository: ServiceRepository
) :
    ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so any requested class gets a ModifyPwdViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ModifyPwdViewModel(repository) as T
    }

    companion object :
        SingletonHolder<ModifyPwdVMFactory, ServiceRepository>(::ModifyPwdVMFactory)
}
