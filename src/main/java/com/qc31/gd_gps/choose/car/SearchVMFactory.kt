/*
 * Builds SearchViewModel instances bound to one ServiceRepository, and SingletonHolder keeps the
 * factory itself as a single shared instance.
 */
package com.qc31.gd_gps.choose.car

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class SearchVMFactory(
    private val repository: ServiceRepository
): ViewModelProvider.Factory {

    companion object : SingletonHolder<SearchVMFactory, ServiceRepository>(::SearchVMFactory)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        /**
         * Ignores modelClass and returns a SearchViewModel, cast unchecked to T.
         */
        return SearchViewModel(repository) as T
    }
}
