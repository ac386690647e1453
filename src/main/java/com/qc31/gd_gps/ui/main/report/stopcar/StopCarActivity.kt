package com.qc31.gd_gps.ui.main.report.stopcar

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.databinding.ActivityStopCarBinding
import ext.onClick
import ext.onTextChanged
import rx.ObservableHelper
import app.stopcar.StopCarViewModel
import app.storage.MmkvHolder
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding

/**
 * Query screen for the stop-car report. A caller can fix the car through the "carId" and "plate"
 * extras.
 */
class StopCarActivity :
    TypedBindingActivity<ActivityStopCarBinding>(ActivityStopCarBinding::inflate, 1) {

    companion object

    lateinit var mRecyclerVB: DualRecyclerBinding

    /** Set when the car is fixed by the caller through the "carId" extra. */
    var hasCarId = false

    val viewModel by viewModels<StopCarViewModel>()

    val timeAdapter by lazy { ChooseTimeAdapter() }

    private val loadingDialog by lazy { ProgressDialog(this) }

    /** Called with the position of the preset time range picked in the time grid. */
    private val onTimeChosen: (Int) -> Unit = { viewModel.chooseTime(it) }

    private val chooseCarLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.setCarResult(result.data)
            }
        }

    private val chooseTimeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.setTimeResult(result.data)
            }
        }

    override fun initViews() {
        super.initViews()
        // Pans the window instead of resizing it, so a focused input such as park time stays
        // visible above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        MultiViewBinding.bind(binding.layoutReport)
        // The time grid lives in this binding's listView inside layoutReport.
        mRecyclerVB = DualRecyclerBinding.bind(binding.layoutReport)

        val title = getString(R.string.queryReportStopCar)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        mRecyclerVB.listView.layoutManager = GridLayoutManager(this, 4)
        mRecyclerVB.listView.adapter = timeAdapter.apply {
            setNewInstance(viewModel.times)
            setOnItemClickListener { _, _, position ->
                switchCheck(position)
                onTimeChosen(position)
            }
        }

        // The dialog is created lazily on first show and follows loadingLiveData.
        viewModel.loadingLiveData.observe(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }

        viewModel.searchTimesFlow.autoDispose(scopeProvider).subscribe {
            timeAdapter.switchCheck(it)
        }

        viewModel.infoClickFlow.autoDispose(scopeProvider).subscribe {
            startActivity(
                Intent(this, StopCarDetailActivity::class.java)
                    .putExtra("title", it.plate)
                    .putParcelableArrayListExtra("data", ArrayList(it.details))
            )
        }

        // With a carId, the view model is seeded before any search and both the car picker and the
        // type spinner are disabled.
        val carId = intent.getStringExtra("carId")
        // A missing plate becomes "" so the label never shows null.
        val plate = intent.getStringExtra("plate") ?: ""
        if (carId != null) {
            hasCarId = true
            viewModel.carId = carId
            viewModel.plate = plate
            binding.tvSelectCar.text = plate
            binding.tvSelectCar.isEnabled = false
            binding.spType.isEnabled = false
        }

        viewModel.reportedObservable.autoDispose(scopeProvider).subscribe {
            binding.tvSelectCar.text = it.plate
        }

        val tips = viewModel.tipSubject
        // Each tip is shown as a short toast while this screen's scope is active.
        ObservableHelper.toObservable(tips, tips).autoDispose(scopeProvider).subscribe {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.backLiveData.observe(this) {
            if (it) finish()
        }

        // The saved park-time filter is restored only when no car is fixed by the caller.
        if (intent.getStringExtra("carId") == null) {
            // Last park-time filter, saved as "<selected>#<text>"
            val params = MmkvHolder.defaultMMKV.decodeString("ParamsStopCarTime", "") ?: ""
            // An empty saved value gives null, so nothing is restored. "true#30" splits into
            // ["true", "30"], which selects the check and sets the park time to "30".
            val records = if (params.length != 0) params.split("#").toList() else null
            if (!records.isNullOrEmpty()) {
                // toBoolean is true only for "true", ignoring case. Any other text leaves the
                // check cleared.
                binding.ivCheck.isSelected = records[0].toBoolean()
                binding.etParkTime.setText(records[1])
            }
        }
    }

    override fun initData() {
        binding.tvSelectCar.onClick {
            chooseCarLauncher.launch(viewModel.chooseCarIntent(this))
        }
        binding.tvStartTime.setOnTimeChangeListener {
            viewModel.clearTimeCheck()
        }
        binding.tvEndTime.setOnTimeChangeListener {
            viewModel.clearTimeCheck()
        }
        (queryBinding.tvQuery as TextView).onClick { viewModel.search() }
        binding.etParkTime.onTextChanged {
            viewModel.parkTime = it
        }

        binding.llCheck.setOnClickListener {
            // The check state is kept only in ivCheck.isSelected; this click does not pass it to
            // the view model.
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
        }
        binding.spType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // type is the spinner's zero-based position.
                viewModel.type = position
            }

            // If nothing is selected, the previous type is kept.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
