/*
 * Creates the SMS command view model for ViewModelProvider, handing it the factory's
 * ServiceRepository.
 */
package com.qc31.gd_gps.ui.main.other.sms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class SMSCmdVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    companion object : SingletonHolder<SMSCmdVMFactory, ServiceRepository>(::SMSCmdVMFactory)

    /**
     * Whatever modelClass is asked for, an SMSCmdVieModel is returned.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SMSCmdVieModel(repository) as T
}
