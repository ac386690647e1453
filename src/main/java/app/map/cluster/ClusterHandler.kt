/*
 * Groups vehicle items into map clusters and turns the groups into markers, with two handlers that
 * split the work by mode. A mode 0 handler recomputes clusters on request 3 or adds one item on
 * request 4. It then posts results to owner.addHandler. Any other mode applies those results as
 * markers: 0 rebuilds every marker, 1 adds one and 2 swaps a marker's icon. Both sides share
 * owner.clusters, owner.items and the owner.busy flag through the ClusterManager.
 */
package app.map.cluster

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.amap.api.maps.model.Marker
import app.locale.Logger

/**
 * The mode is fixed per instance, so each handler only acts on the message codes of its side, on
 * whatever looper it was given.
 */
class ClusterHandler(clusterManager: ClusterManager, looper: Looper, private val mode: Int) : Handler(looper) {

    private val owner: ClusterManager;

    init {
        owner = clusterManager;
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            0 -> {
                // 计算聚合点
                if (msg.what == 3) { // 刷新群集
                    // Cleared at the start of a pass; if busy is set again while the loop runs,
                    // this pass stops and posts nothing.
                    owner.busy = false;
                    owner.clusters.clear();
                    val latLngBounds = owner.mAMap.projection.visibleRegion.latLngBounds;
                    // A copy, as the main thread refreshes owner.items while this pass runs.
                    for (clusterItem in synchronized(owner.items) { ArrayList(owner.items) }) {
                        if (owner.busy) {
                            return;
                        }
                        val latLng = clusterItem!!.latLng;
                        // The selected vehicle always gets a cluster of its own, added even when
                        // it lies outside the visible bounds.
                        if (clusterItem.carId == owner.currentVehiId) {
                            val markerItem = MarkerItem(latLng);
                            markerItem.selected = true;
                            owner.clusters.add(markerItem);
                            markerItem.items.add(clusterItem);
                        } else if (latLngBounds.contains(latLng)) {
                            var markerItem = owner.findNearbyCluster(latLng, owner.clusters);
                            if (markerItem == null) {
                                markerItem = MarkerItem(latLng);
                                owner.clusters.add(markerItem);
                            }
                            markerItem.items.add(clusterItem);
                        }
                    }
                    // A separate list goes to the other handler, because owner.clusters is cleared
                    // and refilled by the next pass.
                    val list = ArrayList<MarkerItem?>();
                    list.addAll(owner.clusters);
                    val bindMsg = Message.obtain();
                    bindMsg.what = 0;
                    bindMsg.obj = list;
                    if (!owner.busy) {
                        owner.addHandler?.sendMessage(bindMsg)
                    } else {
                        return;
                    }
                }
                // 添加点标记
                else if (msg.what == 4) {
                    // Adds one item without a full pass and without any bounds check.
                    val clusterItem = msg.obj as ClusterItem;
                    owner.items.add(clusterItem);
                    val markerItem: MarkerItem? = owner.findNearbyCluster(clusterItem.latLng, owner.clusters);
                    val clusterMsg = Message.obtain();
                    // If a nearby cluster exists it grows and only its icon is refreshed (code 2);
                    // otherwise a new cluster gets a new marker (code 1).
                    if (markerItem != null) {
                        // 相当于修改
                        markerItem.items.add(clusterItem);
                        clusterMsg.what = 2;
                        clusterMsg.obj = markerItem;
                        // Drops any queued icon update for this cluster, so additions arriving
                        // within 10 ms collapse into the latest one.
                        owner.addHandler?.removeMessages(2, markerItem)
                        owner.addHandler?.sendMessageDelayed(clusterMsg, 10)
                    } else {
                        // 相当于新增
                        val newCluster = MarkerItem(clusterItem.latLng);
                        owner.clusters.add(newCluster);
                        newCluster.items.add(clusterItem);
                        clusterMsg.what = 1;
                        clusterMsg.obj = newCluster;
                        owner.addHandler?.sendMessage(clusterMsg)
                    }
                }
            }
            else -> {
                when (msg.what) {
                    0 -> {
                        // Code 0 replaces the whole marker set: all old markers go first, then one
                        // marker per cluster in the list.
                        val list = msg.obj as List<MarkerItem>;
                        owner.removeMarkers()
                        for (markerItem in list) {
                            owner.addClusterMarker(markerItem);
                        }
                    }
                    1 -> {
                        val markerItem = msg.obj as MarkerItem;
                        owner.addClusterMarker(markerItem);
                    }
                    2 -> {
                        val markerItem = msg.obj as MarkerItem;
                        val marker: Marker? = markerItem.marker;
                        Logger.info("修改数据================" + markerItem)
                        // A cluster whose marker was never created keeps no marker and nothing
                        // changes.
                        marker?.let {
                            it.setIcon(owner.createIcon(markerItem))
                        }
                    }
                }
            }
        }
    }
}
