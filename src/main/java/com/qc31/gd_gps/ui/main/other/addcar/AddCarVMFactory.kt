/*
 * Creates AddCarViewModel with a ServiceRepository passed in, which a no-argument factory cannot
 * supply; the companion passes this constructor to SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.other.addcar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

/**
 * 创建带参数的AddCarViewModel
 */
class AddCarVMFactory(private val repository: ServiceRepository)
	: ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Every modelClass receives an AddCarViewModel, so the unchecked cast only holds when that
		// type is requested.
		return AddCarViewModel(repository) as T
	}

	companion object : SingletonHolder<AddCarVMFactory, ServiceRepository>(::AddCarVMFactory)
}
