/*
 * Keeps AMap markers for a list of vehicle items, merged into groups when they sit close on
 * screen. Update calls replace `items` under its lock, move the chosen car to the end and call
 * scheduleCluster, which posts a debounced message 3 to calcHandler on its own HandlerThread.
 * addClusterMarker turns each MarkerItem into a map marker with an icon from createIcon, whose
 * drawing depends on `style`. Camera moves recompute the grouping distance from the map scale and
 * schedule a new run. `busy` is set before each run and makes addClusterMarker drop markers while
 * it is true.
 */
package app.map.cluster

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.HandlerThread
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import car.ClusterIconProvider
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import app.zalleno.map.BitmapLruCache
import app.dispatch.StringUtils
import app.map.MarkerStyles
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.qc31.amap.maplib.nclusters.MarkerView
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.amap.ui.region.RegionMapActivity

class ClusterManager : AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    /**
     * Built at the end of the constructor on the "CalculateCluster" thread with last argument 0;
     * addHandler uses the "AddMarker" thread with 1.
     */
    val calcHandler: ClusterHandler?
    val addHandler: ClusterHandler?

    private val context: Context
    val mAMap: AMap
    /**
     * All vehicle items, with the selected car kept last; updateCarMarkers and addCar change it
     * only inside synchronized(items).
     */
    val items = ArrayList<ClusterItem?>()
    val clusters = ArrayList<MarkerItem?>()
    var clickListener: MarkerListener? = null
    /**
     * Every marker this class added, so removeMarkers can take them all off the map.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Grouping radius in pixels, 80 dp rounded: at density 2.0, 2.0*80+0.5 = 160.5 gives 160; it
     * is 0 while clustering is off.
     */
    private var clusterSize: Int = 0
    var currentVehiId: String = ""

    private val iconCache: BitmapLruCache?

    private var mClusterDistance: Double = 0.0
    private var zoomToSpanLevel: Float = 0f
    private var isSpeedStyle = false
     /**
      * Volatile so a write on one thread is seen by the handler threads without extra locking.
      */
     @Volatile
     var busy:Boolean=false
     /**
      * Picks the icon drawing in createIcon: kind selects the branch, target is the group
      * background Drawable and payload is the host screen, cast by kind.
      */
     var style: ClusterIconProvider?=null

    constructor(
        context1: Context,
        aMap: AMap,
    ) {
        context = context1
        mAMap = aMap

        val mThread = HandlerThread("AddMarker")
        val cThread = HandlerThread("CalculateCluster")

        // Same 80 dp formula as setClusterEnabled; the two must stay equal or toggling changes the
        // radius.
        clusterSize = (context1.getResources().getDisplayMetrics().density * 80 + 0.5f).toInt()
        iconCache = BitmapLruCache(100, 9)

        isSpeedStyle = MarkerStyles.currentMarker.showSpeed
        // Seeds the distance from the current scale so a run before the first camera move already
        // groups.
        zoomToSpanLevel = mAMap.getScalePerPixel()
        mClusterDistance = (zoomToSpanLevel * clusterSize).toDouble()

        mAMap.setOnMarkerClickListener(this)
        mAMap.setOnCameraChangeListener(this)
        // The threads must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        mThread.start()
        cThread.start()
        addHandler = ClusterHandler(this, mThread.getLooper(), 1)
        calcHandler = ClusterHandler(this, cThread.getLooper(), 0)
    }

    /**
     * Replaces the whole set: all markers come off the map, items take list's contents, and
     * carId's item is moved to the end. A null list leaves items empty, so takeCarItem finds
     * nothing.
     */
    fun updateCarMarkers(carId: String, list: List<ClusterItem?>?) {
        currentVehiId = carId
        // Set before removing markers so a pending addClusterMarker does not add stale markers.
        busy = true
        removeMarkers()
        // Locked, as the clustering pass copies items under the same lock.
        synchronized(items) {
            items.clear()
            if (list != null) {
                items.addAll(list)
            }
            val currentCar: ClusterItem? = takeCarItem(carId)
            if (currentCar != null) {
                items.add(currentCar)
            }
        }
        scheduleCluster()
    }

    /**
     * Builds one map marker for a group or a single car and records it in `markers` and
     * item.marker.
     */
    fun addClusterMarker(item: MarkerItem) {
        val position = item.position
        val markerOptions = MarkerOptions()
        // Groups are centred on their position; single cars are anchored near their left edge,
        // nearer still in speed style (0.01 against 0.1).
        if (item.items.size > 1) {
            markerOptions.anchor(0.5f, 0.5f)
        } else if (isSpeedStyle) {
            markerOptions.anchor(0.01f, 0.5f)
        } else {
            markerOptions.anchor(0.1f, 0.5f)
        }

        val icon: BitmapDescriptor = createIcon(item)
        markerOptions.icon(icon)

        // When some car is chosen, every other marker is drawn at 60% opacity.
        if (!item.selected && (currentVehiId.length > 0)) markerOptions.alpha(0.6f)
        markerOptions.position(position)
        // Checked after the icon is built, so a dropped marker still costs an icon; nothing is
        // added or tracked while busy.
        if (busy) return
        val marker: Marker = mAMap.addMarker(markerOptions)
        marker.setObject(item)
        item.marker = marker
        markers.add(marker)
    }

    /**
     * Three calls 20 ms apart give one run, 50 ms after the last call.
     */
    fun scheduleCluster() {
        busy = true
        // debounce: drop a pending clustering run and start a new one in 50 ms
        calcHandler?.removeMessages(3)
        calcHandler?.sendEmptyMessageDelayed(3, 50)
    }

    /** Quits both handler threads; the host screen calls it when it is destroyed. */
    fun onDestroy() {
        // After quit, sends to these handlers return false and nothing runs, so scheduleCluster
        // has no effect.
        calcHandler?.looper?.quit()
        addHandler?.looper?.quit()
    }

    fun removeMarkers() {
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
    }

    /**
     * 地图图标聚合开关
     */
    fun setClusterEnabled(isCluster: Boolean) {
        // With 0 the distance becomes 0, and findNearbyCluster's distance < 0 never holds, so it
        // merges nothing.
        clusterSize = if (isCluster) {
            (context.getResources().getDisplayMetrics().density * 80 + 0.5f).toInt()
        } else {
            0
        }
        mClusterDistance = (zoomToSpanLevel * clusterSize).toDouble()
        scheduleCluster()
    }

    /**
     * Groups get a count bubble cached by size; single cars get a style-specific MarkerView bitmap
     * or the default resource.
     */
    fun createIcon(item: MarkerItem): BitmapDescriptor {
        var icon: BitmapDescriptor? = null
        val size: Int = item.items.size
        // The cache key is only the count, so all groups of, say, 5 share one bitmap whatever the
        // style.
        if (size > 1) {

            if (iconCache != null) {
                icon = iconCache.get(size) as BitmapDescriptor?
            }
            if (icon == null) {
                val clusterView = TextView(context)
                clusterView.text = size.toString()
                clusterView.gravity = Gravity.CENTER
                clusterView.setTextColor(Color.WHITE)
                clusterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                if(style != null) {
                    // Each branch yields the same target Drawable; kind does not change the group
                    // background.
                    val d: Drawable = when (style!!.kind) {
                        2 -> {//MultiVehis
                            style!!.target as Drawable
                        }
                        13 -> {//FragMultiVehis
                            style!!.target as Drawable
                        }
                        11 -> {//CarsMode
                            style!!.target as Drawable
                        }
                        else -> {//RegionMap
                            style!!.target as Drawable
                        }
                    }
                    clusterView.background = d
                }
                // With style null the bubble has only white text and no background.
                icon = BitmapDescriptorFactory.fromView(clusterView)
                if (iconCache != null) {
                    iconCache.put(size, icon)
                }
            }
            // Non-null here: it came from the cache or was just created.
            return icon!!
        } else {
            if(style != null) {
                val selected = item.selected
                // Throws if the group holds no item or its first item is null.
                val aItem: ClusterItem? = item.items.get(0) as ClusterItem?

                when (style!!.kind) {
                    2 -> {//MultiVehis
                        var isAlreadyBindMarkerView = false
                        val name: String = aItem!!.name
                        val plate: String = aItem.plate
                        // When name equals plate, the display mode is left out of the key; name
                        // "A1" and plate "A1" give just the buildKey result (plus isSpeedStyle in
                        // this branch).
                        if (name == plate) {
                            isAlreadyBindMarkerView = true
                        }
                        val key: String?
                        val mActivity: MultiVehicleActivity =
                            (style!!.payload as MultiVehicleActivity)

                        val speed: String = aItem.speed
                        val iconLink: String = aItem.iconLink
                        val carId: String = aItem.carId
                        val direction: String = aItem.drct
                        if (isAlreadyBindMarkerView) {
                            // isSpeedStyle is appended so toggling setShowSpeed misses bitmaps
                            // drawn in the other style.
                            key = StringUtils.buildKey(carId, direction, iconLink, speed) + isSpeedStyle
                        } else {
                            key = (StringUtils.buildKey(carId, direction, iconLink, speed)
                                    + mActivity.vehicleViewModel.displayMode + isSpeedStyle)
                        }

                        // The bitmap cache is owned by the host screen, so cached icons are shared
                        // with it.
                        val cache = mActivity.bitmapCache
                        if (cache != null) {
                            icon = cache.get(key) as BitmapDescriptor?
                        }
                        // Selected cars are always drawn fresh with bindSelectedItem and never
                        // stored, even on a cache hit.
                        if (selected) {
                            val markerView = MarkerView(
                                mActivity, MarkerStyles.currentMarker
                            )

                            markerView.bindSelectedItem(
                                aItem, mActivity.vehicleViewModel.displayMode
                            )

                            icon = BitmapDescriptorFactory.fromView(markerView)
                        } else if (icon == null) {
                            val markerView = MarkerView(
                                mActivity, MarkerStyles.currentMarker
                            )

                            markerView.bindClusterItem(
                                aItem, mActivity.vehicleViewModel.displayMode
                            )

                            icon = BitmapDescriptorFactory.fromView(markerView)

                            if (cache != null) {
                                cache.put(key, icon)
                            }
                        }
                        return icon!!
                    }

                    13 -> {//FragMultiVehis
                        var isAlreadyBindMarkerView = false
                        val name: String = aItem!!.name
                        val plate: String = aItem.plate
                        if (name == plate) {
                            isAlreadyBindMarkerView = true
                        }
                        val key: String?
                        val mActivity: MultiVehicleFragment =
                            (style!!.payload as MultiVehicleFragment)

                        val speed: String = aItem.speed
                        val iconLink: String = aItem.iconLink
                        val carId: String = aItem.carId
                        val direction: String = aItem.drct
                        if (isAlreadyBindMarkerView) {
                            // Unlike kind 2, keys here do not carry isSpeedStyle.
                            key = StringUtils.buildKey(carId, direction, iconLink, speed)
                        } else {
                            key = (StringUtils.buildKey(carId, direction, iconLink, speed)
                                    + mActivity.viewModel
                                .displayMode)
                        }

                        val cache = mActivity.mImageCache
                        if (cache != null) {
                            icon = cache.get(key) as BitmapDescriptor?
                        }
                        if (selected) {
                            val markerView = MarkerView(
                                mActivity.requireContext(), MarkerStyles.currentMarker
                            )

                            markerView.bindSelectedItem(
                                aItem, mActivity.viewModel.displayMode
                            )

                            icon = BitmapDescriptorFactory.fromView(markerView)
                        } else if (icon == null) {
                            val markerView = MarkerView(
                                mActivity.requireContext(), MarkerStyles.currentMarker
                            )

                            markerView.bindClusterItem(
                                aItem, mActivity.viewModel.displayMode
                            )

                            icon = BitmapDescriptorFactory.fromView(markerView)

                            if (cache != null) {
                                cache.put(key, icon)
                            }
                        }
                        return icon!!
                    }

                    11 -> {//CarsMode
                        var isAlreadyBindMarkerView = false
                        val name: String = aItem!!.name
                        val plate: String = aItem.plate
                        if (name == plate) {
                            isAlreadyBindMarkerView = true
                        }
                        val key: String?
                        val mActivity: CarsModeActivity = (style!!.payload as CarsModeActivity)

                        val speed: String = aItem.speed
                        val iconLink: String = aItem.iconLink
                        val carId: String = aItem.carId
                        val direction: String = aItem.drct
                        if (isAlreadyBindMarkerView) {
                            // The marker style's hashCode is appended so a style change misses
                            // bitmaps of the old style.
                            key = (StringUtils.buildKey(carId, direction, iconLink, speed)
                                    + MarkerStyles.currentMarker.hashCode())
                        } else {
                            // The display mode is read through getCarsViewModel() here, not a
                            // property.
                            key = (StringUtils.buildKey(carId, direction, iconLink, speed) + mActivity.
                                    getCarsViewModel().displayMode
                                    + MarkerStyles.currentMarker.hashCode())
                        }

                        val cache = mActivity.iconCache
                        if (cache != null) {
                            icon = cache.get(key) as BitmapDescriptor?
                        }
                        if (selected) {
                            val markerView = MarkerView(
                                mActivity, MarkerStyles.currentMarker
                            )

                            markerView.bindSelectedItem(
                                aItem, mActivity.getCarsViewModel().displayMode
                            )

                            icon = BitmapDescriptorFactory.fromView(markerView)
                        } else if (icon == null) {
                            val markerView = MarkerView(
                                mActivity, MarkerStyles.currentMarker
                            )

                            markerView.bindClusterItem(
                                aItem, mActivity.getCarsViewModel().displayMode
                            )

                            icon = BitmapDescriptorFactory.fromView(markerView)

                            if (cache != null) {
                                cache.put(key, icon)
                            }
                        }

                        return icon!!
                    }

                    else -> {//RegionMap
                        var isAlreadyBindMarkerView = false
                        val name: String = aItem!!.name
                        val plate: String = aItem.plate
                        if (name == plate) {
                            isAlreadyBindMarkerView = true
                        }
                        // Every kind other than 2, 13 and 11 lands here, and payload must then be
                        // a RegionMapActivity or the cast throws.
                        val key: String?
                        val mActivity = (style!!.payload as RegionMapActivity)

                            val speed: String = aItem.speed
                            val iconLink: String = aItem.iconLink
                            val carId: String = aItem.carId
                            val direction: String = aItem.drct
                            if (isAlreadyBindMarkerView) {
                                key = StringUtils.buildKey(carId, direction, iconLink, speed)
                            } else {
                                key = (StringUtils.buildKey(carId, direction, iconLink, speed)
                                        + mActivity.viewModel.displayMode)
                            }

                            // Same lookup, build and store steps as the branches above, with
                            // drawableCache as the store.
                            val cache = mActivity.drawableCache
                            if (cache != null) {
                                icon = cache.get(key) as BitmapDescriptor?
                            }
                            if (selected) {
                                val markerView = MarkerView(
                                    mActivity, MarkerStyles.currentMarker
                                )

                                markerView.bindSelectedItem(
                                    aItem, mActivity.viewModel.displayMode
                                )

                                icon = BitmapDescriptorFactory.fromView(markerView)
                            } else if (icon == null) {
                                val markerView = MarkerView(
                                    mActivity, MarkerStyles.currentMarker
                                )

                                markerView.bindClusterItem(
                                    aItem, mActivity.viewModel.displayMode
                                )

                                icon = BitmapDescriptorFactory.fromView(markerView)

                                if (cache != null) {
                                    cache.put(key, icon)
                                }
                            }

                            return icon!!
                    }
                }


            }else{

                // default marker icon resource
                return BitmapDescriptorFactory.fromResource(R.mipmap.ic_cluster_marker)

            }
        }
    }

    /**
     * Returns the first unselected cluster nearer than mClusterDistance metres, or null. Selected
     * clusters are skipped so the chosen car never joins a group, and at zoom 19 or more nothing
     * matches.
     */
    fun findNearbyCluster(latLng: LatLng, clusters: ArrayList<MarkerItem?>): MarkerItem? {
        for (cluster in clusters) {
            if (cluster!!.selected) continue
            val distance = AMapUtils.calculateLineDistance(
                latLng, cluster.position
            ).toDouble()
            // The zoom is read from the map on every loop pass.
            if (distance < mClusterDistance && mAMap.cameraPosition.zoom < 19) {
                return cluster
            }
        }
        return null
    }

    /**
     * Moves carId's item to the end without removing markers; if it is absent, items stay as they
     * are but currentVehiId still changes.
     */
    fun addCar(carId: String) {
        currentVehiId = carId
        synchronized(items) {
            val currentCar: ClusterItem? = takeCarItem(carId)
            if (currentCar != null) {
                items.add(currentCar)
            }
        }
        scheduleCluster()
    }

    /**
     * Removes and returns the first item whose carId matches, or null. The caller must hold the
     * items lock; returning right after remove avoids a ConcurrentModificationException.
     */
    fun takeCarItem(vehiIdStr: String?): ClusterItem? {
        if (items.isNotEmpty()) {
            for (item in items) {
                // A null element in items throws here.
                if (vehiIdStr == item!!.carId) {
                    items.remove(item)
                    return item
                }
            }
        }
        return null
    }

    /**
     * Left empty so panning and zooming schedule nothing until the move ends.
     */
    override fun onCameraChange(p0: CameraPosition?) {
    }

    override fun onCameraChangeFinish(p0: CameraPosition?) {
        // A new zoom changes metres per pixel, so the metre radius is recomputed before the next
        // run.
        zoomToSpanLevel = mAMap.scalePerPixel
        mClusterDistance = (zoomToSpanLevel * clusterSize).toDouble()
        scheduleCluster()
    }

    /**
     * Returning true tells AMap the click was handled; it is returned when no listener is set or a
     * MarkerItem was clicked, and false for markers whose object is not a MarkerItem.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (clickListener == null) return true
        var cluster: MarkerItem? = null
        val obj: Any? = if (marker != null) marker.getObject() else null
        cluster = if (obj is MarkerItem) {
            obj
        } else {
            null
        }
        if (cluster != null) {
            @Suppress("UNCHECKED_CAST")
            val items: ArrayList<ClusterItem?> = cluster.items as ArrayList<ClusterItem?>
            // Groups go to onMarkerBind; a single car goes to onMarkerUpdate with its only item.
            if (items.size > 1) {
                clickListener!!.onMarkerBind(marker, cluster)
            } else {
                clickListener!!.onMarkerUpdate(marker, items[0])
            }
            return true
        }
        return false
    }

    // The names the map screens use for the members above.
    var iconProvider: ClusterIconProvider?
        get() = style
        set(value) {
            style = value
        }
    var clusterClickListener: MarkerListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }
    var clusterId: String
        get() = currentVehiId
        set(value) {
            currentVehiId = value
        }

    /** Whether the single car markers show the speed. */
    fun setShowSpeed(showSpeed: Boolean) {
        // Takes effect only for markers drawn by a later run, since it schedules nothing.
        isSpeedStyle = showSpeed
    }

    /** Puts the cars of list on the map, carId's drawn last (selected). */
    fun updateMarkers(carId: String, list: List<GpsDetail>) {
        val clusterItems = list.filter { it.glat.isNotEmpty() && it.glng.isNotEmpty() }.map {
            ClusterItem(it.carId, LatLng(it.glat.toDouble(), it.glng.toDouble()), it.carName, it.carPlate,
                it.iconLink, it.speed, it.state, it.drct)
        }
        updateCarMarkers(carId, clusterItems)
    }

    /** Selects carId's marker and moves the camera to it. */
    fun focusCar(carId: String) {
        // Looked up before the update, which moves the item; this read does not take the items
        // lock.
        val item = items.firstOrNull { it?.carId == carId }
        // A copy is needed: updateCarMarkers clears items before addAll, so passing items itself
        // would leave it empty.
        updateCarMarkers(carId, ArrayList(items))
        // When carId is not found, markers are still redrawn with it as currentVehiId, but the
        // camera stays put.
        if (item != null) mAMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.newLatLng(item.latLng))
    }
}
