package com.qc31.maplibrary.cluster

import com.amap.api.maps.model.Marker

/**
 * @ClassName ClusterItemClickListener
 **/
interface ClusterItemClickListener {
    /**
     * 点击 clusterItem 回调
     */
    fun onClick(marker: Marker)
}
