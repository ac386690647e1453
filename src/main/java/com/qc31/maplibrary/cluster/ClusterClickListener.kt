package com.qc31.maplibrary.cluster

import com.amap.api.maps.model.Marker

/**
 * @ClassName ClusterClickListener
 **/
interface ClusterClickListener {
    /**
     * 点击 Cluster 回调
     */
    fun onClick(marker: Marker, clusterItems: MutableList<ClusterItem>)
}
