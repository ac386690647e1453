/*
 * Builds SignCarViewModel instances that share the ServiceRepository passed to this factory's
 * constructor.
 */
package com.qc31.gd_gps.ui.main.report.signcar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class SignCarVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass: every request yields a SignCarViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SignCarViewModel(repository) as T


    companion object : SingletonHolder<SignCarVMFactory, ServiceRepository>(::SignCarVMFactory)
}
