/*
 * Shows a car's positions for one chosen day, one row per hour. The date row opens a picker that
 * writes viewModel.date. The car row launches a car chooser whose result goes to PointsListener,
 * and the confirm button runs PointsQueryAction. The view model pushes toasts and result lists on
 * the main thread, and lists reach PointsListObserver, which fills the shared adapter. The scroll
 * view reports to another PointsListener, and the to-top button scrolls back to the start.
 */
package com.qc31.gd_gps.ui.main.report.points

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import app.binding.MultiViewBinding
import com.qc31.gd_gps.databinding.ActivityPointsBinding
import app.dialog.PointsQueryAction
import ext.onClick
import app.locale.ResultCallbackAdapter
import app.util2.AppFlags
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.report.HourPointEntity
import com.qc31.gd_gps.net.ServiceHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import picker.AnalysisAdapter2
import points.PointsListener
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Hourly points report (menu 213): one car, one day; the confirm button asks for the car's
 * position at each hour (PointsViewModel.getPointsData, PointsQueryAction).
 */
class PointsActivity : TypedBindingActivity<ActivityPointsBinding>(ActivityPointsBinding::inflate, 0) {

    /**
     * Assigned in initViews; initData reads tvSure from it, so initViews must run first or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mSureVB: MultiViewBinding
    val viewModel: PointsViewModel by viewModels { PointsVMFactory.getInstance(ServiceHelper.instance.repository) }
    /**
     * One adapter instance, also reached by PointsListObserver, which replaces its items on every
     * emitted list.
     */
    val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PointsAdapter(this)
    }
    /** The date picker of the date row (dates only, up to today). */
    val lazyHolder = lazy {
        // Built on the first date click, so it starts from the date held at that moment, with the
        // earliest date fixed at "2000-01-01"; the callback stores the formatted day and updates
        // the row text.
        AnalysisAdapter2(this, { millis: Long ->
            viewModel.date = app.AppContext.getDateTimeUtil().formatDateMillis(millis)
            binding.lrTvChooseDate.setRightText(viewModel.date)
        }, "2000-01-01", viewModel.date, false)
    }
    /**
     * Registered as a property so registration happens before the activity starts, as the Activity
     * Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(PointsListener(this), 1)
    )

    override fun initViews() {
        super.initViews()
        // Binds the confirm button inside the root layout; initData depends on it.
        mSureVB = MultiViewBinding.bindSure(binding.root)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(getString(R.string.points_record))
        // Shows the view model's current date before the user picks one.
        binding.lrTvChooseDate.setRightText(viewModel.date)
        recyclerBinding.listView.run {
            layoutManager = LinearLayoutManager(this@PointsActivity)
            adapter = this@PointsActivity.adapter
        }
        // Toasts are observed on the main thread, and the subscription ends with this activity's
        // scope provider.
        viewModel.toastObserver()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                // Text first, then the resource id; a loading-only entity shows nothing.
                if (it.toast.isNotEmpty()) showToast(it.toast) else if (it.toastId != 0) showToast(getString(it.toastId))
            }
        // Each emitted list is handed to PointsListObserver on the main thread.
        viewModel.dataObserver()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(PointsListObserver(this))
    }

    override fun initData() {
        // The picker opens on the currently stored date.
        binding.lrTvChooseDate.setOnRightClickListener { lazyHolder.value.show(viewModel.date) }
        binding.lrvChooseCar.setOnRightClickListener {
            // The chooser is picked by AppFlags.isTeamMode at click time, so a mode change applies
            // to the next click.
            resultLauncher.launch(Intent(this, if (AppFlags.isTeamMode) TeamsCarsActivity::class.java else ChooseCarActivity::class.java))
        }
        mSureVB.tvSure.onClick(PointsQueryAction(this))
        binding.tvToTop.onClick { binding.scrollView.smoothScrollTo(0, 0) }
        // A separate PointsListener instance from the one wrapped by resultLauncher.
        binding.scrollView.setOnScrollChangeListener(PointsListener(this))
    }

    inner class PointsAdapter(context: Context) :
        BaseQuickAdapter<HourPointEntity.InfoEntity, BaseViewHolder>(R.layout.activity_points2) {
        /**
         * The speed unit is read once, when the adapter is created.
         */
        val speedUnit: String = context.getString(R.string.unit_speed)

        override fun convert(holder: BaseViewHolder, item: HourPointEntity.InfoEntity) {
            // Speed shows as the raw value, a space, then speedUnit, e.g. 60 becomes "60 " plus
            // the unit.
            holder.setText(R.id.activity_points2_text_view2, item.time)
                .setText(R.id.activity_points2_text_view, item.data.time)
                .setText(R.id.activity_points2_text_view3, "${item.data.speed} $speedUnit")
        }
    }
}
