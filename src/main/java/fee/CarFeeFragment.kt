/*
 * Hosts the six fee pages in a ViewPager2 whose page is only set from code. It shares two view
 * models with its activity and feeds car and month choices from them into the pages. The base
 * class hooks build the pages in bindViews, observe the car id and name in initView and attach the
 * click and page listeners in loadData. Page order matters because the page-change listener treats
 * index 2 specially.
 */
package fee

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.video.callback.MultiTargetListener
import app.base.BaseBindingFragment
import app.binding3.FragmentCarFeeBinding
import app.alarm.EventRouter
import app.dialog.KeyValuePopup
import app.realvideo.RealVideoObserver2
import app.ui.listeners.FeeReportViewModel
import app.locale.ResultCallbackAdapter

import androidx.activity.result.contract.ActivityResultContracts
class CarFeeFragment : BaseBindingFragment<FragmentCarFeeBinding>(CarFeeInflater) {

    /**
     * Built from providers 0 to 2, so it lives in the activity's ViewModelStore and is the same
     * instance for any fragment of that activity asking for FilterViewModel.
     */
    val carViewModel by createViewModelLazy(
        FilterViewModel::class,
        ActivityStoreProvider(this, 0) as () -> ViewModelStore,
        ActivityStoreProvider(this, 1) as () -> CreationExtras,
        ActivityStoreProvider(this, 2) as () -> ViewModelProvider.Factory
    )
    /**
     * Built from providers 3 to 5, so it is likewise activity-scoped and shared across fragments
     * of that activity.
     */
    private val pickerViewModel by createViewModelLazy(
        FeeReportViewModel::class,
        ActivityStoreProvider(this, 3) as () -> ViewModelStore,
        ActivityStoreProvider(this, 4) as () -> CreationExtras,
        ActivityStoreProvider(this, 5) as () -> ViewModelProvider.Factory
    )
    private lateinit var pagerAdapter: FeePagerAdapter
    private val pages = ArrayList<Fragment>()
    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(EventRouter(this, 8), 0)
    )
    /**
     * Lazy, so requireActivity is only called on first use, after the fragment is attached.
     */
    val feeTypePopup by lazy { KeyValuePopup(requireActivity()) }

    override fun initView() {
        pickerViewModel.carId.observe(this, RealVideoObserver2(StringSetterLambda(this, 0), 8))
        pickerViewModel.carName.observe(this, RealVideoObserver2(StringSetterLambda(this, 1), 8))
        // A car picked here (carSelect) becomes the fees' car like one handed in by the host.
        carViewModel.carIdData.observe(this, RealVideoObserver2(StringSetterLambda(this, 0), 8))
    }

    override fun loadData() {
        binding.carSelect.setOnClickListener(CarSelectClickListener(this, 0))
        binding.monthSelect.setOnClickListener(CarSelectClickListener(this, 1))
        feeTypePopup.listener = MultiTargetListener(this, 25)
        binding.pager.registerOnPageChangeCallback(FeePageChangeListener(this))
    }

    override fun bindViews(view: View) {
        // Add order fixes page indices; the summary (OilAddFragment) must stay at index 2, which
        // FeePageChangeListener checks. A recreated view gets new pages.
        pages.clear()
        pages.add(RepairFeeFragment())
        pages.add(TrafficFeeFragment())
        pages.add(OilAddFragment())
        pages.add(InsureFeeFragment())
        pages.add(CarYearFeeFragment())
        pages.add(FeeOtherFragment())
        pagerAdapter = FeePagerAdapter(this, pages)
        // Swiping is off, so pages change only when currentItem is set from code.
        binding.pager.isUserInputEnabled = false
        // Six pages are kept on each side of the current one, so all six fee pages stay created at
        // once.
        binding.pager.offscreenPageLimit = 6
        binding.pager.adapter = pagerAdapter
        binding.pager.currentItem = 0

        // The month choice is reset to the first option whenever the view is rebuilt. options must
        // not be empty, or the lookup below throws.
        carViewModel.selectedIndex = 0
        binding.monthSelect.setRightText(carViewModel.options[carViewModel.selectedIndex].value)
    }

}
