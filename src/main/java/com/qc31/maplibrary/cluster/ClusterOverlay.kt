/*
 * Groups map points into clusters on a background thread and draws one marker per cluster on the
 * AMap. A camera move, a new item list or a settings change starts a pass: assignClusters cancels
 * the running calculation, queues a marker clear, and schedules a pass on the "calculateCluster"
 * thread. That pass groups the visible items by distance and sends the list to the "addMarker"
 * thread, which creates the markers and records them in mAddMarkers. Icons come from two LRU
 * caches, one for cluster counts and one for single-vehicle views. onDestroy must be called to
 * stop both threads and recycle the cached bitmaps.
 */
package com.qc31.maplibrary.cluster

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.LruCache
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.qc31.maplibrary.MarkerUtil
import com.qc31.maplibrary.R

/**
 * Registers itself as the camera and marker-click listener of the map it is given, so another
 * listener set on that map later takes those events away from it.
 */
class ClusterOverlay(
    amap: AMap,
    clusterItems: MutableList<ClusterItem>?, clusterSize: Int, //上下文
    private val mContext: Context
) : AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    /**
     * Starts with an empty item list; items arrive later through addClusterItems.
     */
    constructor(amap: AMap, clusterSize: Int, context: Context) : this(
        amap,
        null,
        clusterSize,
        context
    )

    //    初始化要检查的项目
    private var mClusterItems: MutableList<ClusterItem>? = clusterItems ?: ArrayList()
    //    聚类集合
    private val mClusters: MutableList<Cluster> = ArrayList()
    //    聚类筛选算法执行的handler线程
    private var mSignClusterHandler: Handler?=null
    //    聚类展示识别的handler线程
    private var mMarkerHandler: Handler?=null
    //    amap对象
    private val mAMap: AMap = amap

    //    添加标记集合
    private val mAddMarkers = mutableListOf<Marker>()
    //    聚类识别点点击监听
    private var mClusterClickListener: ClusterClickListener? = null
    //    聚类item点击监听
    private var mClusterItemClickListener: ClusterItemClickListener? = null

    //    聚类展示识别的handler线程
    private val mMarkerHandlerThread: HandlerThread = HandlerThread("addMarker")
    //    聚类识别展示的handler线程
    private val mSignClusterThread: HandlerThread = HandlerThread("calculateCluster")
    //    每像素代表的地图距离（米）
    private var mPXInMeters: Float

    /**
     * True shows the car name on single markers, false the plate; it is part of the icon cache
     * key, so switching draws new icons.
     */
    private var isCarName = true
    //    聚类范围的像素大小
    private var mClusterSize: Int = clusterSize
    //    聚类的有效距离
    private var mClusterDistance: Double

    /**
     * Set from the caller's thread and read in the calculation loop, so volatile lets a running
     * pass see a cancel without locking.
     */
    @Volatile
    private var mIsCanceled = false

    companion object {
        /**
         * CALCULATE_CLUSTER and ADD_CLUSTER_LIST share 0 but go to different handlers, so their
         * what values never meet in one queue.
         */
        const val CALCULATE_CLUSTER = 0
        const val ADD_CLUSTER_LIST = 0
        const val ADD_SINGLE_CLUSTER = 1
        const val UPDATE_SINGLE_CLUSTER = 2
    }

    //    聚合点标记工具
    private val mLruCache: LruCache<Int, BitmapDescriptor> =
        object : LruCache<Int, BitmapDescriptor>(80) {
            // Count icons are recycled as soon as they leave the cache, including through evictAll
            // in onDestroy.
            override fun entryRemoved(
                evicted: Boolean, key: Int, oldValue: BitmapDescriptor, newValue: BitmapDescriptor?
            ) {
                super.entryRemoved(evicted, key, oldValue, newValue)
                oldValue.recycle()
            }
        }

    //    标记点view（车牌号+logo+汽车方向角）的标注点记忆工具
    private val mLogoCache: LruCache<String?, BitmapDescriptor> =
        object : LruCache<String?, BitmapDescriptor>(80) {
            // A vehicle icon that leaves the cache may still be on a marker, so it is recycled only
            // once no marker of this overlay is on the map (after clearMarkers, as in onDestroy).
            override fun entryRemoved(
                evicted: Boolean,
                key: String?,
                oldValue: BitmapDescriptor,
                newValue: BitmapDescriptor?
            ) {
                super.entryRemoved(evicted, key, oldValue, newValue)
                if (synchronized(mAddMarkers) { mAddMarkers.isEmpty() }) oldValue.recycle()
            }
        }

    private val isShowSpeed: Boolean

    private val textColor: Int

    private val platColor: Int

    private val speedColor: Int

    private val textSize: Int

    init {
        // Example: 2.5 m per pixel and a 100 px cluster size give a 250 m merge distance.
        this.mPXInMeters = mAMap.scalePerPixel
        this.mClusterDistance = mPXInMeters.toDouble() * mClusterSize

        //        地图镜头界面监听
        amap.setOnCameraChangeListener(this)
        //        地图标记点击监听
        amap.setOnMarkerClickListener(this)

        //        初始化两个handler线程
        initThreadHandler()
        //        展示信息
        assignClusters()
        // Display settings are read once here, so later changes in MarkerUtil do not reach this
        // overlay.
        isShowSpeed = MarkerUtil.isShowSpeed()
        textColor = MarkerUtil.textColor()
        platColor = MarkerUtil.plateColor()
        speedColor = MarkerUtil.speedColor()
        textSize = MarkerUtil.textSize()
    }

    //    设置聚类的点击事件监听
    fun setOnClusterClickListener(clusterClickListener: ClusterClickListener?) {
        this.mClusterClickListener = clusterClickListener
    }

    //    聚类item的点击事件
    fun setOnClusterItemClickListener(clusterItemClickListener: ClusterItemClickListener) {
        this.mClusterItemClickListener = clusterItemClickListener
    }

    //    添加聚类识别点
    fun addClusterItems(clusterItems: MutableList<ClusterItem>?) {
        clearMap()
        if (clusterItems == null) return
        mClusterItems?.let { synchronized(it) { it.addAll(clusterItems) } }
        // Cancels any running pass, collapses pending calculations into one, and waits 100 ms so
        // rapid calls lead to a single pass.
        mIsCanceled = true
        mSignClusterHandler?.removeMessages(CALCULATE_CLUSTER)
        mSignClusterHandler?.sendEmptyMessageDelayed(CALCULATE_CLUSTER, 100)
    }

    //    释放资源
    fun onDestroy() {
        mIsCanceled = true
        mSignClusterHandler?.removeCallbacksAndMessages(null)
        mMarkerHandler?.removeCallbacksAndMessages(null)
        // quit drops any messages still queued, so no cluster work runs after this point.
        mSignClusterThread.quit()
        mMarkerHandlerThread.quit()
        clearMarkers()
        mLruCache.evictAll()
        mLogoCache.evictAll()
    }

    //    清空地图标记和聚类元素
    fun clearMap() {
        clearMarkers()
        mClusterItems?.let { synchronized(it) { it.clear() } }
    }

    //    移除entity的Marker
    private fun clearMarkers() {
        synchronized(mAddMarkers) {
            for (m in mAddMarkers) {
                m.remove()
            }
            mAddMarkers.clear()
        }
    }


    /**
     * 初始化handler线程
     */
    private fun initThreadHandler() {
        mMarkerHandlerThread.start()
        mSignClusterThread.start()
        mMarkerHandler = MarkerHandler(mMarkerHandlerThread.looper)
        mSignClusterHandler = SignClusterHandler(mSignClusterThread.looper)
    }

    /**
     * 镜头改变完成之后的操作
     *
     * @param cameraPosition
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        mPXInMeters = mAMap.scalePerPixel
        mClusterDistance = mPXInMeters.toDouble() * mClusterSize
        assignClusters()
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {}

    /**
     * 点击事件
     *
     * @param marker
     * @return
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // With no listener at all, every click is consumed and nothing is reported.
        if (mClusterClickListener == null && mClusterItemClickListener == null) {
            return true
        }
        // Every marker this overlay adds holds its Cluster; the item listener runs for single-item
        // markers when no cluster listener is set, and for markers without a Cluster.
        val clusters = marker.`object` as? Cluster
        if (clusters != null && mClusterClickListener != null) {
            mClusterClickListener?.onClick(marker, clusters.clusterItems)
        } else if (clusters == null || clusters.clusterCount < 2) {
            mClusterItemClickListener?.onClick(marker)
        }
        return true
    }

    /**
     * 添加marker到地图
     *
     * @param cluster
     */
    private fun addClusterToMap(cluster: List<Cluster>) {
        val removeMarkers: MutableList<Marker> = ArrayList()
        removeMarkers.addAll(mAddMarkers)
        for (cluster2 in cluster) {
            addSingleClusterToMap(cluster2)
        }
    }

    private fun addSingleClusterToMap(cluster: Cluster) {
        // Single-vehicle markers are anchored at 20% of the icon's width, while count bubbles are
        // centered on their point.
        val center = cluster.centerLatLng
        val markerOptions = MarkerOptions()
        if (cluster.clusterCount < 2) {
            markerOptions.anchor(0.2f, 0.5f)
        } else {
            markerOptions.anchor(0.5f, 0.5f)
        }
        markerOptions.icon(getBitmapDes(cluster)).position(center)
        val marker = mAMap.addMarker(markerOptions)
        // onMarkerClick reads this object to decide which listener gets the click.
        marker.`object` = cluster
        marker.startAnimation()
        cluster.marker = marker
        synchronized(mAddMarkers) { mAddMarkers.add(marker) }
    }

    /**
     * 对地图进行聚类算法
     *
     * @param clusterItems
     */
    private fun calculateClusters(clusterItems: MutableList<ClusterItem>) {
        // Clears the flag at the start, so only a cancel raised during this pass stops it.
        mIsCanceled = false
        mClusters.clear()
        // Only items inside the current visible bounds are clustered; off-screen items get no
        // marker until the camera moves.
        val visibleBounds = mAMap.projection.visibleRegion.latLngBounds
        // Iterates over a copy taken under the list's lock, so addClusterItems or clearMap on
        // another thread cannot change it mid-loop.
        for (clusterItem in synchronized(clusterItems) { ArrayList(clusterItems) }) {
            if (mIsCanceled) {
                return
            }
            val latlng = clusterItem.position
            if (visibleBounds.contains(latlng)) {
                // Greedy grouping: the item joins the first earlier cluster within range,
                // otherwise it starts a new cluster at its own position.
                var cluster = getCluster(latlng, mClusters)
                if (cluster != null) {
                    cluster.addClusterItem(clusterItem)
                } else {
                    cluster = Cluster(latlng)
                    mClusters.add(cluster)
                    cluster.addClusterItem(clusterItem)
                }
            }
        }

        // A copy goes to the marker thread, so the next pass clearing mClusters cannot change a
        // batch still being drawn.
        var list =  mutableListOf<Cluster>()

        list.addAll(mClusters)

        val message = Message.obtain()
        message.what = ADD_CLUSTER_LIST
        message.obj = list

        // Checked again so a pass cancelled after its loop sends no stale batch.
        if (mIsCanceled) {
            return
        }
        mMarkerHandler?.sendMessage(message)
    }

    //  开始筛选聚合点的算法
    private fun assignClusters() {
        // Cancels the current pass, drops queued marker batches and clears markers on the marker
        // thread. Removing pending messages before sending keeps at most one calculation queued.
        mIsCanceled = true
        mMarkerHandler?.removeMessages(ADD_CLUSTER_LIST)
        // Posted on the marker thread ahead of the new calculation's batch, so the old markers are
        // removed before the new ones are added.
        mMarkerHandler?.post { clearMarkers() }

        mSignClusterHandler?.removeMessages(CALCULATE_CLUSTER)
        mSignClusterHandler?.sendEmptyMessage(CALCULATE_CLUSTER)
    }

    /**
     * 根据一个点获取是否可以依附的聚合点，不能则返回null
     *
     * @param clusterItem 聚合元素
     * @return 聚合对象
     */
    private fun getCluster(clusterItem: LatLng, clusters: MutableList<Cluster>): Cluster? {
        for (cluster in clusters) {
            val clusterCenterPoint = cluster.centerLatLng
            val distance = AMapUtils.calculateLineDistance(clusterItem, clusterCenterPoint)

//            一定距离内返回
            if (distance < mClusterDistance && mAMap.cameraPosition.zoom < 19) {
                return cluster
            }
        }
        return null
    }


    //    是否显示车辆名称（否则显示车牌号）
    fun setCarName(carName: Boolean) {
        isCarName = carName
        assignClusters()
    }


    /**
     * 获取单个聚类元素的标记图标
     *
     * @return
     */
    private fun getBitmapDes(
        carId: String,
        state: String,
        drct: String,
        carName: String,
        carPlate: String,
        iconLink: String,
        speed: String
    ): BitmapDescriptor {
        // Every field listed here goes into the key, joined with a separator so values cannot run
        // together; equal values reuse the already rendered view.
        val key = listOf(iconLink, carId, drct, isCarName, isShowSpeed, speed).joinToString("\u0000")
        var bitmapDes = mLogoCache[key]
        if (bitmapDes == null) {
            val markerView = MarkerView(mContext, textColor, platColor, speedColor)
            if (isCarName) {
                markerView.setMarkerInfo(carName, iconLink, state, drct, speed, isShowSpeed,textSize)
            } else {
                markerView.setMarkerInfo(carPlate, iconLink, state, drct, speed,isShowSpeed,textSize)
            }

            // Renders the view to a bitmap; the descriptor is then shared by every marker whose
            // key matches.
            bitmapDes = BitmapDescriptorFactory.fromView(markerView)
            mLogoCache.put(key, bitmapDes)
        }
        return bitmapDes
    }

    private fun getBitmapDes(cluster: Cluster): BitmapDescriptor {

        val num = cluster.clusterCount
        var bitmapDes: BitmapDescriptor?
        if (num <= 1) {
            // 先获单个聚类元素的state和drct在mlogocache中获取，不存在则重新生成
            val mClusterItem = cluster.clusterItems[0]
            bitmapDes = getBitmapDes(
                mClusterItem.carId,
                mClusterItem.state,
                mClusterItem.carDrct,
                mClusterItem.carName,
                mClusterItem.carPlate,
                mClusterItem.carImg,
                mClusterItem.speed
            )
        } else {
            // Count bubbles are cached by count alone, since only the number differs between them.
            val bit = mLruCache[num]
            if (bit == null) {
                val view = TextView(mContext)
                val str_num = num.toString()
                view.text = str_num
                view.gravity = Gravity.CENTER
                view.setTextColor(Color.WHITE)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                view.setBackgroundResource(R.drawable.bg_blue_yuan)
                bitmapDes = BitmapDescriptorFactory.fromView(view)
                mLruCache.put(num, bitmapDes)
            } else {
                bitmapDes = bit
            }
        }

        // Both branches assign a descriptor, so the assertion holds.
        return bitmapDes!!
    }

    private fun  updateCluster(cluster:Cluster){
        // A cluster without a marker is left unchanged.
        cluster.marker?.setIcon(getBitmapDes(cluster))
    }

    /**
     * 切换是否聚合
     *
     * @param isCluster true-聚合 false-不聚合
     */
    fun updateCluster(isCluster: Boolean) {
        // 100 px turns clustering on; 0 px makes the merge distance 0, so each visible item gets
        // its own marker.
        mClusterSize = if (isCluster) 100 else 0
        mPXInMeters = mAMap.scalePerPixel
        mClusterDistance = (mPXInMeters * mClusterSize).toDouble()
        assignClusters()
    }


    /**
     * 处理market的添加
     */
    internal inner class MarkerHandler(looper: Looper?) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // All marker creation from calculation results happens on this thread, in message
                // order.
                ADD_CLUSTER_LIST -> addClusterToMap(msg.obj as List<Cluster>)
                UPDATE_SINGLE_CLUSTER ->{
                    val cluster = msg.obj as Cluster
                    updateCluster(cluster)
                }
            }
        }
    }

    /**
     * 处理聚类算法的生成
     */
    internal inner class SignClusterHandler(looper: Looper?) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // mClusterItems starts non-null and is only cleared or appended to here, never set
                // to null.
                CALCULATE_CLUSTER -> calculateClusters(mClusterItems!!)
            }
        }
    }

}
