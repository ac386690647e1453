/*
 * Supplies SignDriverViewModel instances built around one ServiceRepository to the
 * ViewModelProvider; the companion hands the constructor reference to SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.report.signdriver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class SignDriverVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so only SignDriverViewModel may be requested.
        return SignDriverViewModel(repository) as T
    }

    companion object: SingletonHolder<SignDriverVMFactory, ServiceRepository>(::SignDriverVMFactory)

}
