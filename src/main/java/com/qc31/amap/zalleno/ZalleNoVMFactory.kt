/*
 * Creates ZalleNoViewModel objects around a ServiceRepository. ZalleNoActivityViewModelFactory
 * gets this factory through the companion's getInstance.
 */
package com.qc31.amap.zalleno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class ZalleNoVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; only ZalleNoViewModel can be requested through this factory.
        return ZalleNoViewModel(repository) as T
    }
    /**
     * The companion extends SingletonHolder with this constructor, so getInstance(repository) is
     * how the activity side gets the factory.
     */
    companion object : SingletonHolder<ZalleNoVMFactory, ServiceRepository>(::ZalleNoVMFactory)
}
