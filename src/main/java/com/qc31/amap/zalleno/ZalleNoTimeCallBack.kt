/*
 * Stores the interval picked in MapTimePopup on the activity's ViewModel. It restarts the timer
 * only after the map has finished loading.
 */
package com.qc31.amap.zalleno

import com.qc31.gd_gps.ui.popup.MapTimePopup

class ZalleNoTimeCallBack(private val activity: ZalleNoActivity) : MapTimePopup.OnTimeCallBack{
    override fun onBack(time: Int) {
        activity.mViewModel.setRefreshTime(time)
        if (activity.isLoaded){//地图初始化加载完成
            // The timer is stopped before it is started, so it restarts with the interval just
            // set.
            activity.mViewModel.stopTime()
            activity.mViewModel.startTime()
        }
    }

}
