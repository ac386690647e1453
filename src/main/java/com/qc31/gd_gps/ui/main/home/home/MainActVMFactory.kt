/*
 * Builds MainActViewModel with the shared ServiceRepository, exposed through a SingletonHolder
 * companion, whatever ViewModel class is requested.
 */
package com.qc31.gd_gps.ui.main.home.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class MainActVMFactory(private val repository: ServiceRepository): ViewModelProvider.Factory{
    companion object : SingletonHolder<MainActVMFactory, ServiceRepository>(::MainActVMFactory)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        /**
         * modelClass is ignored, so asking this factory for any other type fails with a
         * ClassCastException where the result is used.
         */
        return MainActViewModel(repository) as T
    }
}
