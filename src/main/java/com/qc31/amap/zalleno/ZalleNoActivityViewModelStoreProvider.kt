/*
 * A function object that returns the wrapped activity's ViewModelStore each time it is invoked.
 */
package com.qc31.amap.zalleno

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ZalleNoActivityViewModelStoreProvider(private val activity : ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
