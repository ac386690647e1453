/*
 * Map fragment built on BasePresenter that owns the MapView lifecycle. onViewCreated records
 * privacy consent, binds and creates the MapView and stores its map before calling super, so the
 * base class sees the map ready. onDestroyView destroys the MapView and marks the fragment for
 * reload. On the next onResume it runs initView and loadData again. The other lifecycle callbacks
 * forward to the same MapView.
 */
package app.map2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.alarm2.BasePresenter
import app.analytics.LoadingDialogHelper
import app.binding.MultiViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer

abstract class MapLifecycleFragment<VB : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BasePresenter<VB>(inflater) {

    lateinit var mapBindingVB: MultiViewBinding
    var map: AMap? = null
    private var needsResume = false



    final override fun onDestroy() {
        // With no binding, this method returns before any of its cleanup or the super call.
        if (binding == null) return
        map?.clear()
        map = null
        if(LoadingDialogHelper.dialog!=null&&LoadingDialogHelper.dialog!!.isShowing){
            LoadingDialogHelper.dialog!!.dismiss()
        }
        super.onDestroy()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        if (binding == null) return
            (mapBindingVB.contentView as MapView).onDestroy()
        // Makes the next onResume reload the recreated view. On the first resume this flag is
        // false, so nothing is reloaded here.
        needsResume = true
    }

    override fun onResume() {
        super.onResume()
        // Reload once the view has been recreated
        if (needsResume) {
            needsResume = false
            initView()
            loadData()
        }
        (mapBindingVB.contentView as MapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        (mapBindingVB.contentView as MapView).onPause()
    }


    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (mapBindingVB.contentView as MapView).onSaveInstanceState(outState)
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MapsInitializer.updatePrivacyShow(requireContext(), true, true)
        MapsInitializer.updatePrivacyAgree(requireContext(), true)
        // binding must already be set when this runs, or the !! throws.
        mapBindingVB = MultiViewBinding.bindMap(binding!!.root)
        (mapBindingVB.contentView as MapView).onCreate(savedInstanceState)
        map = (mapBindingVB.contentView as MapView).map
        super.onViewCreated(view, savedInstanceState)
    }
}
