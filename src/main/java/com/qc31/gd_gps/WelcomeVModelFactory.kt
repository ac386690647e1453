/*
 * Builds WelcomeVModel instances around one shared ServiceRepository.
 */
package com.qc31.gd_gps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class WelcomeVModelFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a WelcomeVModel, cast without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WelcomeVModel(repository) as T
    }

    /**
     * Kotlin中的单例创建方式，companion object相当于模拟的是java中静态方法和静态变量，因此可以直接类名.方法
     */

    companion object : SingletonHolder<WelcomeVModelFactory, ServiceRepository>(::WelcomeVModelFactory)
}
