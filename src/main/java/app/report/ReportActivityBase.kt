/*
 * Base screen for reports over a time range: a subclass supplies the view model and title, and
 * this class wires a grid of preset time options, a plate row and start and end rows to it. The
 * view model's start and end flows fill the first and second rows, and its toasts are shown on the
 * main thread. Every subscription is scoped to scopeProvider. initData uses mChooseVB, which
 * initViews assigns, so initViews must run first; tapping the confirm view queries with the two
 * rows' current texts.
 */
package app.report

import app.base.TypedBindingActivity
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import ext.onClick
import app.locale.ResultCallbackAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.rx.ScopedObservable
import app.util2.AppUtils as CommonUtils
import androidx.media3.exoplayer.analytics.TimeOptionClickListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityReportCarTimeBinding
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter

import androidx.activity.result.contract.ActivityResultContracts
abstract class ReportActivityBase(val isFixedTime: Boolean) :
    TypedBindingActivity<ActivityReportCarTimeBinding>(ActivityReportCarTimeBinding::inflate, 1) {

    abstract fun provideViewModel(): ReportRequestBase
    /**
     * provideViewModel runs on every access, so it must return the same instance each time.
     * Otherwise the carId set in initViews would not reach the object that later runs queryByTime.
     */
    private val viewModel: ReportRequestBase get() = provideViewModel()
    abstract fun getTitleRes(): Int

    lateinit var mReportVB: MultiViewBinding
    lateinit var mChooseVB: MultiLayoutBinding

    /**
     * Must stay code 0, because initViews casts the value to ChooseTimeAdapter.
     */
    val timeAdapterLazy =
        lazy(LazyFactory(0))
    /** The date picker, built on first use (ReportActions kind 0); editingSecond tells which row it edits. */
    val timePicker =
        lazy(ReportActions(this, 0))
    val eventHandler = com.bumptech.glide.ReportTimeTickListener(this)
    var editingSecond = false

    /**
     * Registered as a field because result launchers have to be registered before the activity
     * starts.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(ReportActions(this, 4), 1))

    override fun initViews() {
        super.initViews()
        mReportVB = MultiViewBinding.bindRecycler(binding.root)
        mChooseVB = MultiLayoutBinding.bindRows(binding.root)
        // A subclass returning 0 keeps the toolbar's existing title.
        if(getTitleRes() != 0) {
            findViewById<MToolbar>(R.id.toolbar).setTitle(getString(getTitleRes()))
        }

        val toastSource = (viewModel.observeToast() as Observable<ToastEntity>)
            .observeOn(AndroidSchedulers.mainThread())
        ScopedObservable(toastSource, CommonUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe { t ->
                showToast(t)
            }



        (mReportVB.contentView as RecyclerView).apply {
            // 11 - 7 gives a four-column grid.
            layoutManager = GridLayoutManager(this@ReportActivityBase, 11 - 7)
            val timeAdapter = timeAdapterLazy.value as ChooseTimeAdapter
            // A null option list reaches setNewInstance as null, and null entries are dropped.
            timeAdapter.setNewInstance(viewModel.timeOptions?.filterNotNull()?.toMutableList())
            timeAdapter.setOnItemClickListener(TimeOptionClickListener(timeAdapter, this@ReportActivityBase, 13))
            adapter = timeAdapter
        }

        ScopedObservable(viewModel.getEndFlow() as Observable<String>, CommonUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe { t ->
                (mChooseVB.secondView as LeftRightTextView).setRightText(t)
            }

        ScopedObservable(viewModel.getStartFlow() as Observable<String>, CommonUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe { t ->
                (mChooseVB.firstView as LeftRightTextView).setRightText(t)
            }

        // Without a carId the method stops here: the view model keeps its carId, and the plate row
        // is neither filled nor disabled. A missing plate or teamName becomes an empty string.
        val carId = intent.getStringExtra("carId") ?: return
        val latestTime = intent.getStringExtra("plate").orEmpty()
        val carName = intent.getStringExtra("teamName").orEmpty()
        viewModel.carId = carId
        viewModel.plate = latestTime
        viewModel.teamName = carName
        (mChooseVB.innerBinding as LeftRightTextView).setRightText(latestTime)
        (mChooseVB.innerBinding as LeftRightTextView).isEnabled = false
    }

    override fun initData() {
        (mChooseVB.innerBinding as LeftRightTextView).setOnRightClickListener(ReportActions(this, 1))
        (mChooseVB.secondView as LeftRightTextView).setOnRightClickListener(ReportActions(this, 2))
        (mChooseVB.firstView as LeftRightTextView).setOnRightClickListener(ReportActions(this, 3))
        (sureBinding.contentView as TextView).onClick {
            // Passes the rows' displayed texts, with the first as start and the second as end.
            viewModel.queryByTime((mChooseVB.firstView as LeftRightTextView).rightText,
                (mChooseVB.secondView as LeftRightTextView).rightText)
        }
    }
}
