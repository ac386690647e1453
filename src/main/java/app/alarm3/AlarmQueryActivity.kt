/*
 * Base screen for alarm queries: it shows a spinner form and a four-column time-choice grid, and
 * leaves loadData and isAddMode to subclasses. initViews sets the title from isAddMode and binds
 * the grid to viewModel.chooseTimeData. When the intent carries a carId, initViews also locks the
 * vehicle fields to that car. It subscribes to the alarm-type, photo-state, order and history
 * streams, each of which triggers sendReqCount, and copies the chosen time from
 * choosetimeLiveData. initData adds listeners that open the plate and time pickers through the
 * launchers, forward speed input and filter choices to the view model, and call loadData from the
 * query button.
 */
package app.alarm3

import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.QuerFunAbsActivity
import app.binding.DualRecyclerBinding
import app.binding.QueryTitleBinding
import app.binding3.SpinnerFormBinding
import app.listener.SpinnerListener
import app.rx.ObservableUtils
import app.util.EmptyPlaceholder
import app.util3.onSingleClick
import app.util3.onTextChange
import autodispose2.AutoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter

/**报警查询抽象类*/
abstract class AlarmQueryActivity : QuerFunAbsActivity<SpinnerFormBinding>(SpinnerFormBinding::inflate, 1)
{
    val viewModel by viewModels<ServiceMethod>()
    /**
     * Set only in initViews, when the launching intent carries a carId; otherwise it stays false.
     */
    var hasCarId=false
    lateinit var mRecyclerVB:DualRecyclerBinding
    /**加载数据*/
    abstract fun loadData()
    abstract fun isAddMode():Boolean

    /**
     * Each launcher below acts only on RESULT_OK and drops other result codes; this one hands the
     * returned intent to updateVehicleId.
     */
    val carPickLauncher = com.bumptech.glide.AppHelpers.registerResultLauncher(this) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                viewModel.updateVehicleId(result.data)
            }
        }
    }
    val plateLauncher = com.bumptech.glide.AppHelpers.registerResultLauncher(this) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                val plateNumber = result.data?.getStringExtra("plate")
                binding.plateEdit.setText(plateNumber)
            }
        }
    }
    val timeLauncher = com.bumptech.glide.AppHelpers.registerResultLauncher(this) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                viewModel.updateTimeText(result.data)
            }
        }
    }
    val chooseTimeAdapter by lazy { ChooseTimeAdapter() }
    val lazyHolder by lazy { EmptyPlaceholder(this) }
    val activityCallback = com.bumptech.glide.f(this, 10)

    override fun initViews() {
        super.initViews()
        // Pan mode shifts the window instead of resizing it, so the focused field stays visible
        // when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        QueryTitleBinding.bind(binding.root)
        mRecyclerVB=DualRecyclerBinding.bind(binding.root)
        val title=if (isAddMode()) getString(R.string.alarm_query_add) else getString(R.string.alarm_query)
        findViewById<MToolbar>(R.id.container_title).setTitleText(title)
        val manager=GridLayoutManager(this,4)
        mRecyclerVB.listView.layoutManager=manager
        chooseTimeAdapter.setNewInstance(viewModel.chooseTimeData)
        chooseTimeAdapter.setOnItemClickListener{ _, _, position ->
            viewModel.updateCheckState(chooseTimeAdapter.getItem(position))
        }
        mRecyclerVB.listView.adapter=chooseTimeAdapter

        val carId=intent.getStringExtra("carId")
        val plate=intent.getStringExtra("plate") ?: ""
        if (carId!=null){
            hasCarId=true
            viewModel.selCarId=carId
            viewModel.selPlateText=plate
            // With a fixed carId from the intent, vehicle choice is disabled: the spinner and
            // plate field can't be changed, and the field shows the given plate.
            binding.spinner.isEnabled=false
            binding.plateEdit.isEnabled=false
            binding.plateEdit.setHint(R.string.enter_car_id)
            binding.plateEdit.setText(plate)
        }
        viewModel.alarmTypeList.to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            viewModel.sendReqCount()
        }
        viewModel.photoQueryStateList.to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            viewModel.sendReqCount()
        }
        viewModel.orderList.to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            viewModel.sendReqCount()
        }
        val historyAlarmSubject=viewModel.historyAlarmSubject
        // historyAlarmSubject is passed as both arguments to fromSubject, and each emission
        // triggers sendReqCount like the three streams above.
        ObservableUtils.fromSubject(historyAlarmSubject,historyAlarmSubject)
            .to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                viewModel.sendReqCount()
            }
        // Each emission is a triple: the display text for the time field, then the start time and
        // end time kept on the view model.
        viewModel.choosetimeLiveData.observe(this) {
            binding.timeText.text = it.first
            viewModel.startTime = it.second
            viewModel.endTime = it.third
        }
    }

    /**
     * Declared final, so subclasses cannot replace this listener wiring.
     */
    final override fun initData() {
        binding.plateEdit.onSingleClick{
            viewModel.openPlatePicker(plateLauncher)
        }
        binding.orderTypeView.setOnSelectListener {
            viewModel.sendReqCount()
        }
        binding.alarmTypeView.setOnSelectListener {
            viewModel.sendReqCount()
        }
        (queryBinding.queryButton as TextView).onSingleClick{
            loadData()
        }
        binding.minSpeedEdit.onTextChange { text->
            viewModel.updateMinSpeed(text)
        }
        binding.maxSpeedEdit.onTextChange { text->
            viewModel.updateMaxSpeed(text)
        }
        binding.timeText.onSingleClick {
            viewModel.openTimePicker(timeLauncher)
        }
        binding.spinner.onItemSelectedListener=SpinnerListener(this,5)
    }
}
