/*
 * A ViewModelProvider factory that builds TmnVideoViewModel with the ServiceRepository it is
 * given. The companion object returns one shared instance through SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.carsingle.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class TmnVideoVMFactory(private val repository: ServiceRepository): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory must only be asked for TmnVideoViewModel.
        return TmnVideoViewModel(repository) as T
    }

    companion object: SingletonHolder<TmnVideoVMFactory, ServiceRepository>(::TmnVideoVMFactory)
}
