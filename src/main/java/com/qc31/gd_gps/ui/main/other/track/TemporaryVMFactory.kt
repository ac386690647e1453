/*
 * Builds TemporaryViewModel instances around one ServiceRepository; the companion inherits
 * SingletonHolder, given ::TemporaryVMFactory as its creator.
 */
package com.qc31.gd_gps.ui.main.other.track

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class TemporaryVMFactory(
    private val repository: ServiceRepository
): ViewModelProvider.Factory {

    companion object : SingletonHolder<TemporaryVMFactory, ServiceRepository>(::TemporaryVMFactory)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        /**
         * Ignores modelClass and returns a new TemporaryViewModel for any requested class.
         */
        return TemporaryViewModel(repository) as T
    }
}
