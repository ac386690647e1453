/*
 * Base activity that hosts an AMap MapView and forwards the activity lifecycle to it. The view is
 * found through MultiViewBinding.bindMap on the activity's binding root. onCreate binds the map
 * view, records privacy consent, creates the MapView, stores its AMap and then calls onMapReady.
 * Every later lifecycle callback first calls super and then passes the call to the same MapView.
 * Subclasses reach the map through mAMap or any of its aliases, which all return the same
 * instance.
 */
package app.map2

import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.binding.MultiViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer

abstract class BaseMapActivity<VB : ViewBinding>(
    viewBindingFactory: Function1<LayoutInflater, VB>
) : BaseActivity<VB>(viewBindingFactory) {

    /**
     * Set in onCreate from binding.root, so it can only be used after super.onCreate has run.
     */
    lateinit var mapBindingVB: MultiViewBinding
    /**
     * Assigned in onCreate before onMapReady, so subclasses can use it from onMapReady onward.
     */
    lateinit var mAMap: AMap

    /** The map (mAMap) under the names the screens and their helpers use. */
    @get:JvmName("map2Value")
    val map2: AMap get() = mAMap
    fun getMap2(): AMap = mAMap
    fun getMap(): AMap = mAMap
    @get:JvmName("mapValue")
    val map: AMap get() = mAMap

    /** Shows the map's scale bar. */
    fun showMapControls() {
        mAMap.uiSettings.isScaleControlsEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapBindingVB = MultiViewBinding.bindMap(binding.root)
        // The privacy consent calls come before MapView.onCreate, so the map is created with
        // consent already recorded.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        (mapBindingVB.contentView as MapView).onCreate(savedInstanceState)
        mAMap = (mapBindingVB.contentView as MapView).map
        // Runs inside this onCreate, so in a subclass it runs before any code placed after its own
        // super.onCreate call.
        onMapReady()
    }

    override fun onResume() {
        super.onResume()
        (mapBindingVB.contentView as MapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        (mapBindingVB.contentView as MapView).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (mapBindingVB.contentView as MapView).onSaveInstanceState(outState)
    }

    /**
     * final, so subclasses cannot override it. The persistent overload also saves the map state,
     * into outState only.
     */
    final override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        (mapBindingVB.contentView as MapView).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the map's overlays before the MapView itself is destroyed.
        mAMap.clear()
        (mapBindingVB.contentView as MapView).onDestroy()
    }

    abstract fun onMapReady()
}
