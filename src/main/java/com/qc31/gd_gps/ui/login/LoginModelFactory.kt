/*
 * Builds a LoginViewModel around the given ServiceRepository, whatever class is asked for, through
 * an unchecked cast; the companion's SingletonHolder creates the factory from a repository.
 */
package com.qc31.gd_gps.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class LoginModelFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(repository) as T
    }

    companion object :
        SingletonHolder<LoginModelFactory, ServiceRepository>(
            ::LoginModelFactory
        )
}
