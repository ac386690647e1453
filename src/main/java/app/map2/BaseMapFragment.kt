/*
 * Base fragment that hosts an AMap MapView and lazily loads its page. onCreateView inflates the
 * binding and finds the map view. onViewCreated records privacy consent, creates the MapView,
 * stores its map and then calls initView. The first onResume after each view creation runs
 * loadData and then setListeners. onDestroyView clears the map and resets that flag, so a
 * recreated view loads again. The toast and loading-dialog helpers let subclasses report the
 * ToastEntity values they receive.
 */
package app.map2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.analytics.LoadingDialogHelper
import app.binding.MultiViewBinding
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.entity.ToastEntity

abstract class BaseMapFragment<VB : ViewBinding>(val factory: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment(){
    lateinit var binding: VB
    /**
     * Scoped to the fragment's own lifecycle, unlike getLifecycleScope, which is tied to the view
     * lifecycle.
     */
    val lifecycleProvider = lazy { AndroidLifecycleScopeProvider.from(this) }
    lateinit var mapBindingVB: MultiViewBinding
    var map: AMap? = null
    /**
     * True until the first resume after a view is created. onDestroyView sets it back to true.
     */
    private var firstResume = true

    abstract fun initView(view: View)

    fun showToastRes(resId:Int){
        val msg = getString(resId)

        showToast(msg)
    }

    fun showToast(msg: String){
        AppSession.showToast(requireActivity(), msg)

    }
    /**
     * Both the text and the resource message can show for one entity. The loading dialog is shown
     * when isShowLoading is true and dismissed otherwise, but only if it is currently showing.
     */
    fun handleToast(type: ToastEntity){


        if(type.toast.isNotEmpty()){
            AppSession.showToast(requireActivity(), type.toast)

        }
        if(type.toastId!=0){
            AppSession.showToast(requireActivity(), type.toastId)

        }
        if(type.isShowLoading){
            LoadingDialogHelper.showLoadingDialog(requireActivity())
        }else{
            if(LoadingDialogHelper.dialog!=null&&LoadingDialogHelper.dialog!!.isShowing){
                LoadingDialogHelper.dialog!!.dismiss()
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = factory(layoutInflater, container, false)
        // Binding the map view here makes mapBindingVB ready before onViewCreated uses it.
        mapBindingVB = MultiViewBinding.bindMap(binding.root)
        return binding.root
    }

    abstract fun setListeners()

    abstract fun loadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consent is recorded before MapView.onCreate.
        MapsInitializer.updatePrivacyShow(requireContext(), true, true)
        MapsInitializer.updatePrivacyAgree(requireContext(), true)
        (mapBindingVB.contentView as MapView).onCreate(savedInstanceState)
        map = (mapBindingVB.contentView as MapView).map

        // initView runs after map is assigned, so subclasses can use the map there.
        initView(view)

    }

    /** Streams subscribed in loadData live as long as the view it ran for, not until the next pause. */
     fun getLifecycleScope(): AndroidLifecycleScopeProvider {



        return AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
    }

    override fun onDestroy() {
        // map was already cleared in onDestroyView. Dropping the reference here stops later code
        // from using a destroyed map.
        map = null
        if(LoadingDialogHelper.dialog!=null&&LoadingDialogHelper.dialog!!.isShowing){
            LoadingDialogHelper.dialog!!.dismiss()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map?.clear()
        (mapBindingVB.contentView as MapView).onDestroy()
        // The next view created for this fragment loads its data again on its first resume.
        firstResume = true
    }

    override fun onResume() {
        super.onResume()
        // First resume after the view was (re)created loads the page
        if (firstResume) {
            firstResume = false
            // Data loading starts before listeners are attached.
            loadData()
            setListeners()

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
}
