package com.qc31.gd_gps.ui.main.report.points

import android.content.Context
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import app.binding.SureBinding
import com.qc31.gd_gps.databinding.ActivityPointsBinding
import app.callback.ActivityCallback
import app.consumer.ActivityConsumer
import app.dialog.ClickLambda
import ext.onClick
import app.locale.ResultCallbackAdapter
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HourPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import points.PointsClickListener
import points.PointsInitializer
import points.PointsListener
import points.PointsViewModel
import androidx.activity.result.contract.ActivityResultContracts
class PointsActivity : TypedBindingActivity<ActivityPointsBinding>(ActivityPointsBinding::inflate, 0) {

    lateinit var mSureVB: SureBinding
    val viewModel: PointsViewModel by viewModels()
    val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PointsAdapter(this)
    }
    val lazyHolder = lazy(PointsInitializer(this, 1))
    val activityCallback = ActivityCallback(this, 27)
    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires; registering after that throws.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(PointsListener(this), 1)
    )

    override fun initViews() {
        super.initViews()
        // mSureVB is lateinit and only assigned here, so initData's use of tvSure depends on
        // initViews having run first.
        mSureVB = SureBinding.bind(binding.includeSure)
        findViewById<MToolbar>(2131363102).setTitleText(getString(R.string.points_record))
        binding.lrSelect.setRightText(viewModel.selectedText)
        bindingList.recyclerView.run {
            layoutManager = LinearLayoutManager(this@PointsActivity)
            adapter = this@PointsActivity.adapter
        }
        // Both subscribers touch views, so results are moved to the main thread, and autoDispose
        // ends each subscription with scopeProvider's lifecycle.
        viewModel.stateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(ActivityConsumer(this, 20))
        // hide() hands the observer a plain Observable, so it cannot push items back into the
        // subject.
        viewModel.pointsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(PointsListObserver(this))
    }

    override fun initData() {
        binding.selectView.setOnSelectListener(PointsInitializer(this, 2))
        binding.lrSelect.setOnClickListener(PointsClickListener(this, 0))
        mSureVB.tvSure.onClick(ClickLambda(this, 29))
        binding.queryButton.setOnClickListener(PointsClickListener(this, 1))
        binding.scrollView.setOnScrollChangeListener(PointsListener(this))
    }

    inner class PointsAdapter(context: Context) :
        BaseQuickAdapter<HourPoint, BaseViewHolder>(2131558815) {
        /**
         * Read once per adapter and appended to every speed, so a speed of 60 shows as "60"
         * followed by this text.
         */
        val speedUnit: String = context.getString(2131888063)

        override fun convert(holder: BaseViewHolder, item: HourPoint) {
            holder.setText(2131364277, item.time)
                .setText(2131364276, item.detail.time)
                .setText(2131364278, "${item.detail.speed} $speedUnit")
        }
    }
}
