/*
 * Base screen for querying statistics of one analog sensor type. Subclasses pass the analog code
 * and titles, and the activity wires a car row, two time rows, a grid of preset time options, a
 * grid of sensor types and a confirm button to SensorQueryViewModel. initViews binds the views and
 * subscribes AnalogUiConsumer cases 0 to 4 to the view model's toast, second-time, first-time,
 * sensor-list and detail streams, each tied to scopeProvider. initData then attaches
 * AnalogActions, AnalogQueryAction and AnalogListeners as click handlers. Because it reads
 * mChooseVB, it relies on initViews having run first.
 */
package app.analog

import android.widget.TextView
import androidx.media3.exoplayer.analytics.TimeOptionClickListener
import androidx.recyclerview.widget.GridLayoutManager
import app.base.TypedBindingActivity
import app.binding.DualRecyclerBinding
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import app.dialog.AnalogQueryAction
import app.di.ViewUtils
import app.dispose.ScopeHandle
import app.report.LazyFactory
import app.locale.ResultCallbackAdapter
import app.observable.ObservableOp
import app.schedulers.RxTransforms
import app.scope.Scopes
import app.viewmodel.ViewModelDelegate
import com.bumptech.glide.AnalogTimeListener
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityAnalogStatsBinding
import com.qc31.gd_gps.ui.adapter.AnalogTypeAdapter
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter

import androidx.activity.result.contract.ActivityResultContracts
abstract class AnalogBaseActivity(
    val analogCode: String,
    adapterTitleRes: Int
) : TypedBindingActivity<ActivityAnalogStatsBinding>(AnalogStatsInflater.inflater, 1) {

    /* ---------- 视图绑定 ---------- */
    lateinit var mRecyclerVB: DualRecyclerBinding
    lateinit var mChooseVB: MultiLayoutBinding

    /* ---------- 视图相关 ---------- */
    val typeAdapter: AnalogTypeAdapter by lazy(AnalogTypeAdapterFactory(this, adapterTitleRes))
    /**
     * The three ViewModelSource arguments supply the store (index 1), the default factory (index
     * 0) and the default creation extras (index 2), in that order.
     */
    val viewModel: SensorQueryViewModel by ViewModelDelegate(SensorQueryViewModel::class, ViewModelSource(this, 1), ViewModelSource(
        this, 0), ViewModelSource(this, 2))
    val timeAdapter = lazy(LazyFactory(10))
    /**
     * Built by AnalogActions index 0 only when first read, which happens on the first tap of a
     * time row.
     */
    val timePicker = lazy(AnalogActions(this, 0))
    val imageLoader = AnalogTimeListener(this)

    /**
     * Registered as a field so that it exists before the activity starts, as the Activity Result
     * API requires; it wraps an AnalogListeners in a ResultCallbackAdapter.
     */
    val carPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(AnalogListeners(this), 1))

    /* ---------- 抽象 ---------- */
    abstract val titleRes: Int

    final override fun initViews() {
        super.initViews()

        MultiViewBinding.bindRecycler(binding.root)
        mRecyclerVB = DualRecyclerBinding.bindSecondList(binding.root)
        mChooseVB = MultiLayoutBinding.bindRows(binding.root)

        // A titleRes of 0 leaves the toolbar's title untouched.
        if (titleRes != 0) {
            val title = getString(titleRes)
            findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        }

        val toastStream = viewModel.toastEvents()
        val toastHandle = Scopes.from(scopeProvider).handle as ScopeHandle
        ObservableOp(toastStream, toastHandle, 1).subscribe(AnalogUiConsumer(this, 0))

        val gridLayoutManager = GridLayoutManager(this@AnalogBaseActivity, 4)
        mRecyclerVB.listView.layoutManager = gridLayoutManager
        val adapter = (timeAdapter.value as ChooseTimeAdapter).apply {
            // The preset time options come from the view model and are laid out four per row.
            setNewInstance(this@AnalogBaseActivity.viewModel.timeItems)
            setOnItemClickListener(TimeOptionClickListener(this, this@AnalogBaseActivity, 15))
        }
        mRecyclerVB.listView.adapter = adapter

        val secondStream = viewModel.secondTextEvents()
        val secondHandle = Scopes.from(scopeProvider).handle as ScopeHandle
        ObservableOp(secondStream, secondHandle, 1).subscribe(AnalogUiConsumer(this, 1))

        val firstStream = viewModel.firstTextEvents()
        val firstHandle = Scopes.from(scopeProvider).handle as ScopeHandle
        ObservableOp(firstStream, firstHandle, 1).subscribe(AnalogUiConsumer(this, 2))

        // When the screen is launched with a carId extra, the car is fixed: its plate is shown and
        // the car row is disabled so the picker cannot change it. A missing plate shows as an
        // empty string.
        val carId = intent.getStringExtra("carId")
        val plate = intent.getStringExtra("plate") ?: ""

        if (carId != null) {
            viewModel.carId = carId
            viewModel.plate = plate
            (mChooseVB.innerBinding as LeftRightTextView).rightText = plate
            (mChooseVB.innerBinding as LeftRightTextView).isEnabled = false
        }

        // Set before any query, because AnalogListeners reads analogCode when it requests the
        // sensor list.
        viewModel.analogCode = analogCode
        val gridLayoutManager1 = GridLayoutManager(this, 2)
        binding.list.layoutManager = gridLayoutManager1
        binding.list.adapter = typeAdapter

        // The sensor list feeds AnalogUiConsumer index 3, which fills typeAdapter. The detail
        // result below feeds index 4, which opens the detail screen.
        val sensorList = viewModel.sensorListSubject.value
        val sensorStream = RxTransforms.scheduleObservable(sensorList, sensorList)
        val sensorHandle = Scopes.from(scopeProvider).handle as ScopeHandle
        ObservableOp(sensorStream, sensorHandle, 1).subscribe(AnalogUiConsumer(this, 3))

        val detail = viewModel.detailSubject.value
        val detailStream = RxTransforms.scheduleObservable(detail, detail)
        val detailHandle = Scopes.from(scopeProvider).handle as ScopeHandle
        ObservableOp(detailStream, detailHandle, 1).subscribe(AnalogUiConsumer(this, 4))
    }

    final override fun initData() {
        (mChooseVB.innerBinding as LeftRightTextView).setOnRightClickListener(AnalogActions(this, 1))
        (mChooseVB.secondView as LeftRightTextView).setOnRightClickListener(AnalogActions(this, 2))
        (mChooseVB.firstView as LeftRightTextView).setOnRightClickListener(AnalogActions(this, 3))
        ViewUtils.onThrottledClick(sureBinding.sureView as TextView, AnalogQueryAction(this))
        // Tapping a sensor type stores that sensor's mnIndex in the view model through
        // AnalogListeners.onItemClick.
        typeAdapter.setOnItemClickListener(AnalogListeners(this))
    }
}
