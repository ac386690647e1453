/*
 * Supplies a ViewModelProvider factory that builds HistoryLineViewModel around a
 * ServiceRepository, exposed through a SingletonHolder companion.
 */
package com.qc31.gd_gps.ui.main.carsingle.line

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class HistoryLineVModelFactory constructor(private val repository: ServiceRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request returns a HistoryLineViewModel cast to T.
        return HistoryLineViewModel(repository) as T
    }

    companion object : SingletonHolder<HistoryLineVModelFactory, ServiceRepository>({ HistoryLineVModelFactory(it) })
}
