/*
 * Builds ChooseTeamViewModel instances around a ServiceRepository. The fragment obtains the
 * factory through the companion's getInstance from SingletonHolder, and create returns a
 * ChooseTeamViewModel whatever modelClass is passed.
 */
package com.qc31.gd_gps.choose.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class ChooseTeamVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChooseTeamViewModel(repository) as T
    }

    companion object : SingletonHolder<ChooseTeamVMFactory, ServiceRepository>(::ChooseTeamVMFactory)
}
