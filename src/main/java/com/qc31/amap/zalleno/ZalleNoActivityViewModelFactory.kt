/*
 * Each call returns ZalleNoVMFactory.getInstance for the repository held by
 * ServiceHelper.instance.
 */
package com.qc31.amap.zalleno

import androidx.lifecycle.ViewModelProvider
import com.qc31.gd_gps.net.ServiceHelper

internal object ZalleNoActivityViewModelFactory : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return ZalleNoVMFactory.getInstance(ServiceHelper.instance.repository)
    }
}
