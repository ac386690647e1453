/*
 * Creates TextSendViewModel instances that share the repository given to the constructor. The
 * companion hands the constructor reference to SingletonHolder, through which callers obtain this
 * factory.
 */
package com.qc31.gd_gps.ui.main.other.text

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class TextSendVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TextSendViewModel(repository) as T
    }

    companion object : SingletonHolder<TextSendVMFactory, ServiceRepository>(::TextSendVMFactory)


}
