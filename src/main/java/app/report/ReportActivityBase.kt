package app.report

import app.base.TypedBindingActivity
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import ext.onClick
import app.locale.ResultCallbackAdapter
import app.rx.MainScheduler
import app.rx.ScopedObservable
import app.util3.CommonUtils
import androidx.media3.exoplayer.analytics.j_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityReportCarTimeBinding
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter

import androidx.activity.result.contract.ActivityResultContracts
abstract class ReportActivityBase(val isFixedTime: Boolean) :
    TypedBindingActivity<ActivityReportCarTimeBinding>(ActivityReportCarTimeBinding::inflate, 1) {

    abstract val viewModel: ReportRequestBase
    abstract fun getTitleRes(): Int

    lateinit var mReportVB: MultiViewBinding
    lateinit var mChooseVB: MultiLayoutBinding

    private val timeAdapterLazy =
        lazy(LazyFactory(0))
    private val toolbarLazy =
        lazy(ReportActions(this, 0))
    private val eventHandler = com.bumptech.glide.f(this, 7)

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity is started.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(d_2(this, 15), 1))

    override fun initViews() {
        super.initViews()
        mReportVB = MultiViewBinding.bindRecycler(binding.root)
        mChooseVB = MultiLayoutBinding.bindCards(binding.root)
        // A title resource of 0 leaves the toolbar title unchanged.
        if(getTitleRes() != 0) {
            findViewById<MToolbar>(R.id.toolbar).setTitle(getString(getTitleRes()))
        }

        // Toasts are shown on the main thread. This subscription and the text subscriptions below
        // end with scopeProvider's scope.
        val toastSource = viewModel.toastObservable()
            .observeOn(MainScheduler.get())
        ScopedObservable(toastSource, CommonUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe { t ->
                showToast(t)
            }



        (mReportVB.contentView as RecyclerView).apply {
            // 11 - 7 gives a 4-column grid.
            layoutManager = GridLayoutManager(this@ReportActivityBase, 11 - 7)
            val timeAdapter = timeAdapterLazy.value as ChooseTimeAdapter
            timeAdapter.setNewInstance(viewModel.timeList)
            timeAdapter.setOnItemClickListener(j_2(timeAdapter, this@ReportActivityBase, 13))
            adapter = timeAdapter
        }

        ScopedObservable(viewModel.secondText(), CommonUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe { t ->
                (mChooseVB.secondView as LeftRightTextView).setRightText(t)
            }

        ScopedObservable(viewModel.firstText(), CommonUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe { t ->
                (mChooseVB.firstView as LeftRightTextView).setRightText(t)
            }

        // Without a "carId" extra the rest is skipped, so the view model keeps its car fields and
        // the car row is neither filled nor disabled.
        val carId = intent.getStringExtra("carId") ?: return
        // latestTime holds the "plate" extra, which is shown in the disabled car row.
        val latestTime = intent.getStringExtra("plate").orEmpty()
        val carName = intent.getStringExtra("teamName").orEmpty()
        viewModel.carId = carId
        viewModel.plate = latestTime
        viewModel.teamName = carName
        (mChooseVB.innerBinding as LeftRightTextView).setRightText(latestTime)
        (mChooseVB.innerBinding as LeftRightTextView).isEnabled = false
    }

    /**
     * mChooseVB is lateinit, so this must run after initViews has bound it, or the access throws.
     */
    override fun initData() {
        (mChooseVB.innerBinding as LeftRightTextView).setOnRightClickListener(ReportActions(this, 1))
        (mChooseVB.secondView as LeftRightTextView).setOnRightClickListener(ReportActions(this, 2))
        (mChooseVB.firstView as LeftRightTextView).setOnRightClickListener(ReportActions(this, 3))
        (sureBinding.confirmView as TextView).onClick {
            viewModel.query()
        }
    }
}
