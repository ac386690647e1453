/*
 * Supplies PhotosViewModel instances built on a ServiceRepository; the companion hands the
 * constructor reference to SingletonHolder, so callers get the factory through it.
 */
package com.qc31.gd_gps.ui.main.report.photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class PhotosVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PhotosViewModel(repository) as T
    }
    companion object : SingletonHolder<PhotosVMFactory, ServiceRepository>(::PhotosVMFactory)
}
