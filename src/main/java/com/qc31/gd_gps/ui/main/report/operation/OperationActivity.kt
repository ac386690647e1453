/*
 * Drives the operation statistics screen. It shows a four-column grid of preset time options, a
 * date-range field, a team chooser and a confirm button. initViews binds the chooser and the
 * second list from the root view, fills the time grid from a string array and subscribes consumers
 * to the team, summary and data streams of the view model. initData then adds the click handlers,
 * so it relies on initViews having already set the lateinit bindings. When a custom date is
 * picked, timeSelectListener clears the preset highlight and passes the date to the view model.
 */
package com.qc31.gd_gps.ui.main.report.operation

import android.widget.TextView
import androidx.activity.viewModels
import androidx.media3.exoplayer.analytics.TimeOptionClickListener
import androidx.recyclerview.widget.GridLayoutManager
import arrays.ArrayUtils
import app.base.TypedBindingActivity
import app.binding.DualRecyclerBinding
import app.listener.TeamPickResultCallback
import choose.team.OperationTimePickerFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import pelvetra.OperationTimeAdapterFactory
import app.util2.AppUtils
import app.ui.listener.ClickRouter
import operationstats.OperationBindingInflater
import operationstats.OperationClickListener
import operationstats.OperationConsumer
import operationstats.OperationViewModel
import app.locale.ResultCallbackAdapter
import app.rx.ScopedObservable as ObservableSubscriber
import app.scheduler.Scheduler
import app.util3.createMapper
import com.qc31.gd_gps.databinding.ActivityOperationBinding as ActivityRecyclerBinding
import app.binding3.ChooseBinding
import ext.onClick

import androidx.activity.result.contract.ActivityResultContracts
class OperationActivity :
    TypedBindingActivity<ActivityRecyclerBinding>(
        OperationBindingInflater.INSTANCE,
        1
    ) {
    /**
     * Both bindings are set in initViews and read in initData; using them earlier throws.
     */
    lateinit var mTeamVB: ChooseBinding
    lateinit var mRecyclerVB: DualRecyclerBinding

    val viewModel by viewModels<OperationViewModel>()

    /**
     * Created on first access from the factory, and used both in timeSelectListener and in
     * initViews.
     */
    val timeAdapter by lazy(OperationTimeAdapterFactory())
    val teamAdapter by lazy(OperationTimePickerFactory(this))
    val pickerHelper = OperationPickerHelper(this)

    /** A picked range end clears the option highlight and sets the range. */
    val timeSelectListener = { time: Long ->
        (timeAdapter as ChooseTimeAdapter).checkedPosition = -1
        viewModel.chooseDate(java.util.Date(time))
    }

    /**
     * Registered as a property so it exists before the activity starts; team picks return through
     * TeamPickResultCallback.
     */
    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(TeamPickResultCallback(this, 5), 1)
    )

    override fun initViews() {
        super.initViews()

        mTeamVB = ChooseBinding.bind(binding.root)
        mRecyclerVB = DualRecyclerBinding.bindSecondList(binding.root)

        val title = getString(R.string.rf_tire)
        val toolbar:MToolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(title)

        // Four options per row; for example six options fill one row of four and a second row of
        // two.
        val manager = GridLayoutManager(this, 4)
        mRecyclerVB.listView.setLayoutManager(manager)
        // The cast requires OperationTimeAdapterFactory to create a ChooseTimeAdapter.
        val timeAdapter = this.timeAdapter as ChooseTimeAdapter
        val timeArray = resources.getStringArray(R.array.report_time_options)
        val list = ArrayUtils.toList(timeArray)
        // The options come in the order of the string array, so the highlighted position is an
        // index into that array.
        timeAdapter.setNewInstance(list)
        timeAdapter.setOnItemClickListener(TimeOptionClickListener(timeAdapter, this, 29))
        mRecyclerVB.listView.setAdapter(timeAdapter)

        val team = viewModel.teamLiveData
        val teamObservable = createMapper(team, team)
        val teamConverter = AppUtils.bindScope(scopeProvider)
        // Team updates go to consumer index 0 here, and the same live data feeds index 2 below.
        ObservableSubscriber(teamObservable, teamConverter.scope, 1)
            .subscribe(OperationConsumer(this, 0))

        // Read once from the view model's current range text at setup.
        binding.lrTvOverDate.setRightText(viewModel.rangeText)

        val summary = viewModel.summaryObservable()
        val summaryConverter = AppUtils.bindScope(scopeProvider)
        ObservableSubscriber(summary, summaryConverter.scope, 1)
            .subscribe(OperationConsumer(this, 1))

        val carTeam = viewModel.teamLiveData
        val carObservable = createMapper(carTeam, carTeam)
        val carConverter = AppUtils.bindScope(scopeProvider)
        ObservableSubscriber(carObservable, carConverter.scope, 1)
            .subscribe(OperationConsumer(this, 2))

        val data = viewModel.dataLiveData
        val dataObservable = createMapper(data, data)
        val dataConverter = AppUtils.bindScope(scopeProvider)
        ObservableSubscriber(dataObservable, dataConverter.scope, 1)
            .subscribe(OperationConsumer(this, 3))
    }

    /**
     * Runs after initViews, which assigns the mTeamVB binding used here.
     */
    override fun initData() {
        binding.lrTvOverDate.setOnClickListener(ClickRouter(this, 11))
        onClick(
            mTeamVB.chooseItem,
            OperationClickListener(this, 0)
        )
        onClick(
            sureBinding.sureText,
            OperationClickListener(this, 1)
        )
    }

    /**
     * Tracks the highlighted preset in checkedPosition. The default of 0 highlights the first
     * option, and -1 matches no row, so nothing is highlighted.
     */
    class ChooseTimeAdapter(layoutResId: Int, data: MutableList<String>? = null) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        // Position of the highlighted time option
        var checkedPosition = 0

        override fun convert(holder: BaseViewHolder, item: String) {
            val view = holder.getView<TextView>(R.id.item_choose_time_text_view)
            view.text = item
            // Marks a row as selected only when its layout position equals checkedPosition.
            view.isSelected = checkedPosition == holder.layoutPosition
        }
    }
}
