/*
 * Each call returns the wrapped activity's defaultViewModelProviderFactory, as a function object
 * where a factory producer is expected.
 */
package com.qc31.amap.zalleno

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ZalleNoActivityDefaultFactory(private val activity: ComponentActivity) : ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
