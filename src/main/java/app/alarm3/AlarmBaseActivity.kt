package app.alarm3

import android.view.View
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.AppContext
import app.base.ToolbarActivity
import app.binding.MultiViewBinding
import app.binding3.SpinnerFormBinding
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import picker.AnalysisAdapter2

/**
 * 报表--告警/ADAS基类: the alarm report form of one car or team, its alarm types, speed, duration and
 * time range. The query opens the car's alarms (NormalInfoActivity / AdasInfoActivity) or the team's
 * statistics (AlarmStatisActivity).
 */
abstract class AlarmBaseActivity : ToolbarActivity<SpinnerFormBinding>(AlarmNormalBindingInflater) {

    @Suppress("UNCHECKED_CAST")
    val viewModel: ServiceMethod by ViewModelLazy(
        ServiceMethod::class,
        ViewModelStoreGetter(1, this) as () -> ViewModelStore,
        ViewModelStoreGetter(0, this) as () -> ViewModelProvider.Factory,
        ViewModelStoreGetter(2, this) as () -> CreationExtras
    )

    /** True on the ADAS (active safety) report. */
    abstract fun isAddMode(): Boolean

    /** Saves the form once a query ran. */
    abstract fun loadData()

    fun saveSelection() = loadData()

    val carPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(0, this))
    val plateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(1, this))
    val timeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(2, this))

    /** true while the start time is picked. */
    private var pickStart = true
    private val timePicker by lazy {
        AnalysisAdapter2(this, { time: Long ->
            val text = AppContext.getDateTimeUtil().minuteFormat.format(time)
            if (pickStart) binding.thirdRow.setRightText(text) else binding.secondRow.setRightText(text)
        }, "2000-01-01 00:00", viewModel.currentDateString(), true)
    }

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitleRes(if (isAddMode()) R.string.title_report_adas else R.string.title_report_alarm)
        viewModel.observeToast().autoDispose(scopeProvider).subscribe(AlarmInfoOpener(0, this))
        viewModel.startHolder.value.hide().autoDispose(scopeProvider).subscribe(AlarmInfoOpener(1, this))
        viewModel.endHolder.value.hide().autoDispose(scopeProvider).subscribe(AlarmInfoOpener(2, this))
        viewModel.historyAlarmSubject.hide().autoDispose(scopeProvider).subscribe(AlarmInfoOpener(3, this))
        viewModel.oilDayStats.observe(this) { AlarmPageClickHandler(2, this).invoke(it) }

        // A caller that passes "carId" fixes the car: the mode and car can no longer be changed.
        val carId = intent.getStringExtra("carId")
        if (carId != null) {
            val plate = intent.getStringExtra("plate") ?: ""
            viewModel.carId = carId
            viewModel.carName = plate
            binding.tips.text = plate
            binding.tips.isEnabled = false
            binding.spinner.isEnabled = false
        }
    }

    override fun initData() {
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.isCarMode = position == 0
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.tips.setOnClickListener { AlarmPageClickHandler(3, this).invoke(null) }
        binding.typeView.setOnRightClickListener { AlarmPageClickHandler(1, this).invoke(null) }
        binding.thirdRow.setOnRightClickListener {
            pickStart = true
            timePicker.show(binding.thirdRow.rightText)
        }
        binding.secondRow.setOnRightClickListener {
            pickStart = false
            timePicker.show(binding.secondRow.rightText)
        }
        binding.speedView.doAfterTextChanged { AlarmPageClickHandler(5, this).invoke(it.toString()) }
        binding.durationView.doAfterTextChanged { AlarmPageClickHandler(0, this).invoke(it.toString()) }
        MultiViewBinding.bindText(binding.root).sureText.setOnClickListener { AlarmPageClickHandler(4, this).invoke(null) }
    }
}
