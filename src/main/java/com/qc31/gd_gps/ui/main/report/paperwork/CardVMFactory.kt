/*
 * Supplies CardViewModel instances built on a ServiceRepository; the companion passes the
 * constructor reference to SingletonHolder, so callers get the factory through it with a
 * repository.
 */
package com.qc31.gd_gps.ui.main.report.paperwork

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class CardVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CardViewModel(repository) as T
    }

    companion object : SingletonHolder<CardVMFactory,ServiceRepository>(::CardVMFactory)
}
