package app.alarm4

import android.content.Intent
import android.text.Html
import android.view.View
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
import app.listener.MultiListener
import app.locale.Logger
import app.dalnobex.ObservableSubscriber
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
import app.scheduler.Scheduler
import app.storage.MmkvHolder

/**
 * isAdas picks which set of report fields this fragment reads and writes: the *_adas ones when
 * true, the normal ones when false.
 */
class AlarmFragment(val isAdas: Boolean = false) : BaseBindingFragment<FragmentReportAlarmBinding>(FragmentReportAlarmBinding::inflate) {
    private lateinit var mDayChooseVB: ScreenBinding

    private lateinit var mSureVB: MultiViewBinding
    private val historyAdapter by lazy {
        AlarmHistoryAdapter()
    }
    val viewModel by viewModels<AlarmViewModel>()
    private val reportViewModel by activityViewModels<FeeReportViewModel>()


    private lateinit var loadService: LoadService<*>

    /**
     * loadService is assigned in bindViews, so bindViews must run before this method, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    override fun initView() {
        if (viewModel.carId.isEmpty()) {
            showToast(R.string.select_car_first)
        }
        // Starts on the empty state until the first history result arrives.
        loadService.showCallback(EmptyStateCallback::class.java)
        LiveDataBus.get().getChannel("AlarmChoose", String::class.java).observe(this, ObserverDispatcher(this, 5))
        binding.actionBar.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        val adapter = historyAdapter
        adapter.setOnItemClickListener(MultiListener(this, 2))
        binding.actionBar.recyclerView.setAdapter(adapter)
        val alarmObservable = viewModel.alarmObservable()
        val alarmScope = AppUtils.autoDispose(scopeProvider)
        ObservableSubscriber(alarmObservable, alarmScope.scope as Scheduler, 1).subscribe(ResultConsumer(this, 9))
        val historySubject = viewModel.historySubject
        val historyObservable = createMapper(historySubject, historySubject)
        val historyScope = AppUtils.autoDispose(scopeProvider)
        ObservableSubscriber(historyObservable, historyScope.scope as Scheduler, 1)
            .subscribe { alarm ->
                val safeList = alarm.list
                // A null or empty list does not clear the adapter. The empty callback is shown
                // over whatever list it held before.
                if (safeList.isNullOrEmpty()) {
                    binding.footerRow.setVisibility(View.GONE)
                    loadService.showCallback(EmptyStateCallback::class.java)
                    return@subscribe
                }
                binding.footerRow.setVisibility(View.VISIBLE)
                loadService.showSuccess()
                historyAdapter.setList(alarm.list)
            }
    }

    override fun loadData() {
        binding.speedField.onTextChanged {
            // Empty input is stored as "0", so the saved entity never holds an empty speed or
            // duration.
            if (it.isEmpty()) {
                if (isAdas) {
                    ViewUtils.getReportHolder().reportEntity().setRun_speed_adas("0")
                    return@onTextChanged
                } else {
                    ViewUtils.getReportHolder().reportEntity().setRun_speed("0")
                    return@onTextChanged
                }
            }
            if (isAdas) {
                ViewUtils.getReportHolder().reportEntity().setRun_speed_adas(it)
            } else {
                ViewUtils.getReportHolder().reportEntity().setRun_speed(it)
            }
        }
        binding.inputField.onTextChanged {
            if (it.isEmpty()) {
                if (isAdas) {
                    ViewUtils.getReportHolder().reportEntity().setContinue_time_adas("0")
                    return@onTextChanged
                } else {
                    ViewUtils.getReportHolder().reportEntity().setContinue_time("0")
                    return@onTextChanged
                }
            }
            if (isAdas) {
                ViewUtils.getReportHolder().reportEntity().setContinue_time_adas(it)
            } else {
                ViewUtils.getReportHolder().reportEntity().setContinue_time(it)
                return@onTextChanged
            }
        }
        // mSureVB and mDayChooseVB are lateinit and bound in bindViews, so those listeners can
        // only be set after it has run.
        mSureVB.contentView.setOnClickListener({
            binding.icon.setSelected(false)
            binding.llAlarmCondition.setVisibility(View.GONE)
            // Loads only while the fragment is visible (pending is false) and a car is set. The
            // entity is saved to MMKV either way.
            if (!viewModel.pending && viewModel.carId.isNotEmpty()) {
                viewModel.loadAlarms2()
            }
            MmkvHolder.defaultMMKV.encode("SetReportEntity", ViewUtils.getReportHolder().reportEntity())
            // Emptied fields are shown as "0" again after saving, which matches the "0" already
            // stored by the text listeners.
            if (binding.speedField.text.isEmpty()) {
                binding.speedField.setText("0")
            }
            if (binding.inputField.text.isEmpty()) {
                binding.inputField.setText("0")
            }
        })
        binding.buttonRow.setOnClickListener({
            val z = !binding.icon.isSelected()
            binding.icon.setSelected(z)
            binding.llAlarmCondition.setVisibility(if (binding.icon.isSelected()) View.VISIBLE else View.GONE)
        })
        binding.summaryRow.setOnClickListener({
            val alarmIds = if (isAdas) {
                ViewUtils.getReportHolder().reportEntity().alarm_adas_ids
            } else {
                ViewUtils.getReportHolder().reportEntity().alarm_normal_ids
            }
            Logger.log("---------------------------------$alarmIds")
            val context = requireContext()
            val intent = Intent(context, AlarmChooseActivity2::class.java)
            intent.putExtra("other", isAdas)
            intent.putExtra("data", alarmIds)
            intent.putExtra("type", true)
            context.startActivity(intent)
        })
        // The views map to rangeType this way: primary 1, tertiary 2, secondary 3, quaternary 4.
        // Unlike the other paths, these do not check pending or carId.
        mDayChooseVB.primaryView.setOnClickListener({
            viewModel.rangeType = 1
            viewModel.loadAlarms2()
        })
        mDayChooseVB.tertiaryView.setOnClickListener({
            viewModel.rangeType = 2
            viewModel.loadAlarms2()
        })
        mDayChooseVB.secondaryView.setOnClickListener({
            viewModel.rangeType = 3
            viewModel.loadAlarms2()
        })
        mDayChooseVB.quaternaryView.setOnClickListener({
            viewModel.rangeType = 4
            viewModel.loadAlarms2()
        })
    }

    override fun bindViews(view: View?) {
        // If either id list is empty, defaults are seeded. Only the list for the current mode is
        // written, so the other empty list is left to its own fragment.
        if (ViewUtils.getReportHolder().reportEntity().alarm_normal_ids.isEmpty() || ViewUtils.getReportHolder().reportEntity().alarm_adas_ids.isEmpty()) {
            val selector = AlarmSelector.get()
            if (isAdas) {
                selector.setChildrenChosen("adas8Alarm", true, true)
                selector.setChildrenChosen("adas7Alarm", true, true)
            } else {
                selector.setChildrenChosen("importantAlarm", false, true)
                selector.setChildrenChosen("adas7Alarm", false, true)
            }
            val sb = selector.collectCheckedIds(isAdas)
            if (isAdas) {
                ViewUtils.getReportHolder().reportEntity().setAlarm_adas_size(selector.adasChildCount)
                ViewUtils.getReportHolder().saveAdasAlarmIds(sb)
            } else {
                ViewUtils.getReportHolder().reportEntity().setAlarm_normal_size(selector.normalChildCount)
                ViewUtils.getReportHolder().saveNormalAlarmIds(sb)
            }
        }

        viewModel.title = getString(R.string.alarm3)
        binding.speedField.setText(if(isAdas) ViewUtils.getReportHolder().reportEntity().run_speed_adas else ViewUtils.getReportHolder().reportEntity().run_speed)
        // Moves the cursor to the end of the restored text.
        binding.speedField.setSelection(binding.speedField.text.length)
        binding.inputField.setText(if(isAdas) ViewUtils.getReportHolder().reportEntity().continue_time_adas else ViewUtils.getReportHolder().reportEntity().continue_time)
        binding.inputField.setSelection(binding.inputField.text.length)
        binding.summaryRow.setRightText(Html.fromHtml(viewModel.getAlarmSummary(isAdas)))
        binding.footerRow.setVisibility(View.GONE)
        mSureVB = MultiViewBinding.bindText(binding.root)
        mDayChooseVB = ScreenBinding.bind(binding.root)
        mSureVB.contentView.setText(R.string.sure_report)
        // Set before any load is triggered from the carId observer below.
        viewModel.isAdas = isAdas
        loadService = LoadSir.getDefault().register(binding.actionBar.recyclerView)
        reportViewModel.carName.observe(this){
            viewModel
            it!!
        }
        reportViewModel.carId.observe(this) {
            if(it.isNullOrEmpty()){
                loadService.showCallback(EmptyStateCallback::class.java)
            } else {
                viewModel.carId = it
                // While hidden, pending is true and the load is skipped. onHiddenChanged reloads
                // when the fragment is shown again.
                if(!viewModel.pending) {
                    viewModel.loadAlarms2()
                }
            }
        }
    }

    /**
     * z is true when the fragment becomes hidden. Showing it again reloads with the current carId
     * and rangeType.
     */
    override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)
        if (z) {
            viewModel.pending = true
        } else {
            viewModel.pending = false
            if (viewModel.carId.isNotEmpty()) {
                viewModel.loadAlarms2()
            }
        }
    }

}
