/*
 * A stateless LayoutInflater-to-binding function that inflates ActivityMonitorCarsBinding each
 * time it is invoked.
 */
package com.qc31.amap.zalleno

import android.view.LayoutInflater
import com.qc31.amap.databinding.ActivityMonitorCarsBinding

internal object ZalleNoActivityInflater : (LayoutInflater) -> ActivityMonitorCarsBinding{
    override fun invoke(inflater: LayoutInflater): ActivityMonitorCarsBinding {
        return ActivityMonitorCarsBinding.inflate(inflater)
    }
}
