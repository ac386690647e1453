/*
 * Shows a car's alarm history report for either ADAS or normal alarms, chosen by isAdas. bindViews
 * seeds a default alarm selection in ReportSetModel when the current mode's id list is empty,
 * fills the filter inputs, creates the view bindings and the load service, and passes the car id
 * from the activity-scoped FeeReportViewModel into AlarmViewModel. initView then routes the view
 * model's result stream into the adapter and switches between list and empty state, while loadData
 * wires the filter fields and buttons that write to ReportSetModel and call loadAlarms. The view
 * model's pending flag holds back loads while the fragment is hidden, and onHiddenChanged reloads
 * when it is shown again.
 */
package app.alarm4

import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.MultiViewBinding
import app.binding.ScreenBinding
import app.bus.LiveDataBus
import app.di.ViewUtils
import app.historyline.map.ObserverDispatcher
import app.util2.AppUtils
import app.listener.AlarmCarClickListener
import app.locale.Logger
import app.rx.ScopedObservable
import app.ui.listeners.FeeReportViewModel
import app.ui.loadsir.EmptyStateCallback
import app.ui.report.ResultConsumer
import app.util2.AlarmSelector
import app.util3.createMapper
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentReportAlarmBinding
import com.qc31.gd_gps.ui.adapter.AlarmHistoryAdapter
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2
import com.qc31.gd_gps.ui.main.carsingle.report.ReportSetModel
import ext.onTextChanged
import app.storage.MmkvHolder

/**
 * isAdas picks which of ReportSetModel's two parameter sets (speed, duration, alarm ids) every
 * read and write in this fragment uses.
 */
class AlarmFragment(val isAdas: Boolean = false) : BaseBindingFragment<FragmentReportAlarmBinding>(FragmentReportAlarmBinding::inflate) {
    private lateinit var mDayChooseVB: ScreenBinding

    private lateinit var mSureVB: MultiViewBinding
    private val historyAdapter by lazy {
        AlarmHistoryAdapter()
    }
    val viewModel by viewModels<AlarmViewModel>()
    private val reportViewModel by activityViewModels<FeeReportViewModel>()


    /**
     * Registered on the recycler view in bindViews, so initView and the car id observer depend on
     * bindViews having run first.
     */
    private lateinit var loadService: LoadService<*>

    override fun initView() {
        if (viewModel.carId.isEmpty()) {
            showToast(R.string.select_car_first)
        }
        // The empty state shows until the first non-empty result arrives.
        loadService.showCallback(EmptyStateCallback::class.java)
        LiveDataBus.get().getChannel("AlarmChoose", String::class.java).observe(this, ObserverDispatcher(this, 5))
        binding.includeRecycler.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        val adapter = historyAdapter
        adapter.setOnItemClickListener(AlarmCarClickListener(this))
        binding.includeRecycler.recyclerView.setAdapter(adapter)
        val alarmObservable = viewModel.observeToast()
        val alarmScope = AppUtils.wrapProvider(scopeProvider)
        // Toast messages from the view model are consumed only while the fragment's scope is
        // active.
        ScopedObservable(alarmObservable, alarmScope.scope, 1).subscribe(ResultConsumer(this, 9))
        val historySubject = viewModel.resultLiveData
        val historyObservable = createMapper(historySubject, historySubject)
        val historyScope = AppUtils.wrapProvider(scopeProvider)
        ScopedObservable(historyObservable, historyScope.scope, 1)
            .subscribe { alarm ->
                val safeList = alarm.list
                // A null or empty list hides the alarm type header and shows the empty state.
                // setList is not called, so earlier rows stay in the adapter behind the callback.
                if (safeList.isNullOrEmpty()) {
                    binding.llAlarmType.setVisibility(View.GONE)
                    loadService.showCallback(EmptyStateCallback::class.java)
                    return@subscribe
                }
                binding.llAlarmType.setVisibility(View.VISIBLE)
                loadService.showSuccess()
                historyAdapter.setList(alarm.list)
            }
    }

    override fun loadData() {
        binding.editRunTime.onTextChanged {
            // A cleared field is stored as "0" rather than as an empty string, so an empty speed
            // counts as zero in the saved parameters.
            if (it.isEmpty()) {
                if (isAdas) {
                    ReportSetModel.instance.setSpeed("0", true)
                    return@onTextChanged Unit
                } else {
                    ReportSetModel.instance.setSpeed("0", false)
                    return@onTextChanged Unit
                }
            }
            if (isAdas) {
                ReportSetModel.instance.setSpeed(it, true)
            } else {
                ReportSetModel.instance.setSpeed(it, false)
            }
        }
        // Same rule as the speed field: an empty duration is stored as "0" for the current mode.
        binding.editLongTime.onTextChanged {
            if (it.isEmpty()) {
                if (isAdas) {
                    ReportSetModel.instance.setContinueTime("0", true)
                    return@onTextChanged Unit
                } else {
                    ReportSetModel.instance.setContinueTime("0", false)
                    return@onTextChanged Unit
                }
            }
            if (isAdas) {
                ReportSetModel.instance.setContinueTime(it, true)
            } else {
                ReportSetModel.instance.setContinueTime(it, false)
                return@onTextChanged Unit
            }
        }
        // Confirm collapses the condition panel and loads only when the fragment is visible and a
        // car is chosen. It then saves the parameters and writes "0" into any empty field so the
        // text matches the stored value.
        mSureVB.contentView.setOnClickListener({
            binding.ivOpenClose.setSelected(false)
            binding.llAlarmCondition.setVisibility(View.GONE)
            if (!viewModel.pending && viewModel.carId.isNotEmpty()) {
                viewModel.loadAlarms()
            }
            ReportSetModel.instance.saveParams()
            if (binding.editRunTime.text.isEmpty()) {
                binding.editRunTime.setText("0")
            }
            if (binding.editLongTime.text.isEmpty()) {
                binding.editLongTime.setText("0")
            }
        })
        // The selected state of ivOpenClose is the only record of whether the panel is open. The
        // panel's visibility is read back from it after each toggle.
        binding.llQueryCondition.setOnClickListener({
            val selected = !binding.ivOpenClose.isSelected()
            binding.ivOpenClose.setSelected(selected)
            binding.llAlarmCondition.setVisibility(if (binding.ivOpenClose.isSelected()) View.VISIBLE else View.GONE)
        })
        // Opens the alarm chooser with the current mode's id list. "other" carries the mode and
        // "type" is always true here.
        binding.lrTvCarSetAlarm.setOnClickListener({
            val alarmIds = if (isAdas) {
                ReportSetModel.instance.getAdasAlarmIds()
            } else {
                ReportSetModel.instance.getNormalAlarmIds()
            }
            Logger.log("---------------------------------$alarmIds")
            val context = requireContext()
            val intent = Intent(context, AlarmChooseActivity2::class.java)
            intent.putExtra("other", isAdas)
            intent.putExtra("data", alarmIds)
            intent.putExtra("type", true)
            context.startActivity(intent)
        })
        // The range codes do not follow view order: primary is 1, tertiary 2, secondary 3 and
        // quaternary 4. These clicks load at once without checking pending or carId.
        mDayChooseVB.primaryView.setOnClickListener({
            viewModel.rangeType = 1
            viewModel.loadAlarms()
        })
        mDayChooseVB.tertiaryView.setOnClickListener({
            viewModel.rangeType = 2
            viewModel.loadAlarms()
        })
        mDayChooseVB.secondaryView.setOnClickListener({
            viewModel.rangeType = 3
            viewModel.loadAlarms()
        })
        mDayChooseVB.quaternaryView.setOnClickListener({
            viewModel.rangeType = 4
            viewModel.loadAlarms()
        })
    }

    override fun bindViews(view: View) {
        // If the id list for the current mode is empty, defaults are seeded. Only the list for the
        // current mode is written, so the other empty list is left to its own fragment.
        if (if (isAdas) ReportSetModel.instance.getAdasAlarmIds().isEmpty() else ReportSetModel.instance.getNormalAlarmIds().isEmpty()) {
            val selector = AlarmSelector.get()
            if (isAdas) {
                selector.setChildrenChosen("adas8Alarm", true, true)
                selector.setChildrenChosen("adas7Alarm", true, true)
            } else {
                selector.setChildrenChosen("importantAlarm", false, true)
                selector.setChildrenChosen("adas7Alarm", false, true)
            }
            // For ADAS the stored size is activeChildCount, but for normal alarms it is
            // childCount. The id string comes from the mode-specific collectCheckedIds.
            val sb = selector.collectCheckedIds(isAdas)
            if (isAdas) {
                ReportSetModel.instance.setAdasSize(selector.activeChildCount)
                ReportSetModel.instance.setAdasAlarmIds(sb)
            } else {
                ReportSetModel.instance.setNormalSize(selector.childCount)
                ReportSetModel.instance.setNormalAlarmIds(sb)
            }
        }

        viewModel.title = getString(R.string.alarm3)
        binding.editRunTime.setText(ReportSetModel.instance.getSpeed(isAdas))
        // Moves the cursor to the end of the restored text.
        binding.editRunTime.setSelection(binding.editRunTime.text.length)
        binding.editLongTime.setText(ReportSetModel.instance.getContinueTime(isAdas))
        binding.editLongTime.setSelection(binding.editLongTime.text.length)
        // The summary string is parsed as HTML, so markup in it shows as formatting in the
        // right-hand text.
        binding.lrTvCarSetAlarm.setRightText(Html.fromHtml(viewModel.getAlarmSummary(isAdas)))
        binding.llAlarmType.setVisibility(View.GONE)
        // Both bindings are looked up from the root here and are used by loadData's listeners.
        mSureVB = MultiViewBinding.bindText(binding.root)
        mDayChooseVB = ScreenBinding.bind(binding.root)
        (mSureVB.contentView as TextView).setText(R.string.sure_report)
        // Set before the car id observer below can trigger loadAlarms, so the first load uses the
        // right mode.
        viewModel.isAdas = isAdas
        loadService = LoadSir.getDefault().register(binding.includeRecycler.recyclerView)
        // The value is only asserted non-null, so a null car name throws here.
        reportViewModel.carName.observe(this){
            viewModel
            it!!
        }
        // An empty or null car id only shows the empty state and leaves the previous carId in the
        // view model. A non-empty id is stored and loaded unless the fragment is hidden.
        reportViewModel.carId.observe(this) {
            if(it.isNullOrEmpty()){
                loadService.showCallback(EmptyStateCallback::class.java)
            } else {
                viewModel.carId = it
                if(!viewModel.pending) {
                    viewModel.loadAlarms()
                }
            }
        }
    }

    /**
     * While hidden, pending blocks the loads from the car id observer and the confirm button. On
     * reveal the fragment loads once if a car is set, which covers car changes made while it was
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewModel.pending = true
        } else {
            viewModel.pending = false
            if (viewModel.carId.isNotEmpty()) {
                viewModel.loadAlarms()
            }
        }
    }

}
