/*
 * Builds FeedBackViewModel from a ServiceRepository for viewModels; the companion's getInstance,
 * inherited from SingletonHolder, takes the repository.
 */
package com.qc31.gd_gps.ui.main.menu.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class FeedBackVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so any requested class gets a FeedBackViewModel through an
        // unchecked cast to T.
        return FeedBackViewModel(repository) as T
    }

    companion object : SingletonHolder<FeedBackVMFactory, ServiceRepository>(::FeedBackVMFactory)
}
