/*
 * Supplies CustomerViewModel instances built on a ServiceRepository. The companion gives access to
 * the factory through SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.menu.customer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class CustomerVMFactory(
    private val repository: ServiceRepository
) : ViewModelProvider.Factory {

    companion object : SingletonHolder<CustomerVMFactory, ServiceRepository>(::CustomerVMFactory)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        /**
         * Whatever modelClass is asked for, the result is always a CustomerViewModel, cast without
         * a check.
         */
        return CustomerViewModel(repository) as T
    }
}
