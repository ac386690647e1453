/*
 * Builds SetHostViewModel from a ServiceRepository. The companion extends SingletonHolder with
 * this constructor, so one factory can be shared.
 */
package com.qc31.gd_gps.ui.main.home.host

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

//单例
class SetHostVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    companion object : SingletonHolder<SetHostVMFactory, ServiceRepository>(::SetHostVMFactory)

    /**
     * The cast is unchecked because create ignores modelClass and returns a SetHostViewModel for
     * every request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SetHostViewModel(repository) as T
    }
}
