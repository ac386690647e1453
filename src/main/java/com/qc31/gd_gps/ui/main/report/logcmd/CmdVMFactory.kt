/*
 * Supplies CmdViewModel instances bound to one ServiceRepository, with a companion built on
 * SingletonHolder from this constructor.
 */
package com.qc31.gd_gps.ui.main.report.logcmd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class CmdVMFactory(private val repository: ServiceRepository): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CmdViewModel(repository) as T
    }

    companion object : SingletonHolder<CmdVMFactory, ServiceRepository>(::CmdVMFactory)
}
