/*
 * Supplies ChooseCarViewModel instances built around one ServiceRepository, with the companion
 * object handing out a shared factory through SingletonHolder.
 */
package com.qc31.gd_gps.choose.car

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class ChooseCarVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a ChooseCarViewModel, cast unchecked to whatever T was
     * asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ChooseCarViewModel(repository) as T
    }

    companion object : SingletonHolder<ChooseCarVMFactory, ServiceRepository>(::ChooseCarVMFactory)
}
