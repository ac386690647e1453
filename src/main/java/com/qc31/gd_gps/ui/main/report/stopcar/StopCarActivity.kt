/*
 * Builds the stop report query screen and forwards every input to StopCarViewModel, which runs the
 * query and sends results back through its streams and LiveData. initViews wires the preset time
 * grid, the view model's outputs and the optional fixed car, and then restores the last park-time
 * filter; initData attaches the input listeners. When a carId extra is passed, the car is fixed
 * and the car and type pickers are disabled. A result's stop list opens StopCarDetailActivity,
 * with the name as the title and the stop details as extras.
 */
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
import app.stopcar.StopCarConsumer
import app.stopcar.StopStatisOpener
import app.stopcar.StopCarViewModel
import app.storage.MmkvHolder
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding

class StopCarActivity :
    TypedBindingActivity<ActivityStopCarBinding>(ActivityStopCarBinding::inflate, 1) {

    companion object {
        const val ZERO = 0
    }

    /**
     * Bound in initViews from the root layout; because it is lateinit, reading it earlier throws.
     */
    lateinit var mRecyclerVB: DualRecyclerBinding

    /** Set when the car is fixed by the caller through the "carId" extra. */
    var hasCarId = false

    val viewModel by viewModels<StopCarViewModel>()

    val timeAdapter by lazy { ChooseTimeAdapter() }

    /**
     * Created on first use, which is the first emission of loadingLiveData.
     */
    private val stopLoadingDialog by lazy { ProgressDialog(this) }

    /** Called with the position of the preset time range picked in the time grid. */
    private val onTimeChosen: (Int) -> Unit = { viewModel.chooseTime(it) }

    /**
     * Registered as a property so that registration happens before the activity starts, as the
     * Activity Result API requires; a cancelled pick leaves the view model unchanged.
     */
    private val chooseCarLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.setCarResult(result.data)
            }
        }

    /**
     * Follows the same contract as the car launcher: only an OK result is passed to setTimeResult.
     */
    private val chooseTimeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.setTimeResult(result.data)
            }
        }

    override fun initViews() {
        super.initViews()
        // ADJUST_PAN pans the window to keep the focused field, such as the duration input,
        // visible instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The time grid lives in this binding's listView inside the root layout.
        mRecyclerVB = DualRecyclerBinding.bind(binding.root)

        val title = getString(R.string.queryReportStopCar)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        mRecyclerVB.listView.layoutManager = GridLayoutManager(this, 4)
        mRecyclerVB.listView.adapter = timeAdapter.apply {
            setNewInstance(viewModel.times)
            // A tap first checks the cell in the adapter and then lets the view model apply the
            // preset at that position.
            setOnItemClickListener { _, _, position ->
                switchCheck(position)
                onTimeChosen(position)
            }
        }

        // true shows the progress dialog and false dismisses it.
        viewModel.loadingLiveData.observe(this) {
            if (it) stopLoadingDialog.show() else stopLoadingDialog.dismiss()
        }

        // The view model can also select a grid cell itself, and the adapter mirrors that
        // position.
        viewModel.searchTimesFlow.autoDispose(scopeProvider).subscribe {
            timeAdapter.switchCheck(it)
        }

        // ArrayList copies the list because the extra needs an ArrayList of Parcelables, and a
        // null list becomes an empty one. StopCarDetailActivity reads "title" and "data" back with
        // !!, so both must be set.
        viewModel.infoClickFlow.autoDispose(scopeProvider).subscribe {
            startActivity(
                Intent(this, StopCarDetailActivity::class.java)
                    .putExtra("title", it.name)
                    .putParcelableArrayListExtra("data", ArrayList(it.list.orEmpty()))
            )
        }

        // Only carId decides whether the car is fixed; a missing plate becomes "" and leaves the
        // name row blank.
        val carId = intent.getStringExtra("carId")
        val plate = intent.getStringExtra("plate") ?: ""
        if (carId != null) {
            hasCarId = true
            viewModel.carId = carId
            viewModel.plate = plate
            binding.tvName.text = plate
            // Disabling the name row and the spinner stops the caller's car and the query type
            // from being changed.
            binding.tvName.isEnabled = false
            binding.spinner.isEnabled = false
        }

        // Plates reported by the view model replace the name row's text, including a plate that
        // was set from the extras.
        viewModel.reportedObservable.autoDispose(scopeProvider).subscribe {
            binding.tvName.text = it.plate
        }

        // The chosen time range is shown in the two time rows; a car's stops open StopCarInfoActivity.
        viewModel.getStartFlow().autoDispose(scopeProvider).subscribe { StopCarConsumer(this, 0).accept(it!!) }
        viewModel.getEndFlow().autoDispose(scopeProvider).subscribe { StopCarConsumer(this, 1).accept(it!!) }
        // StopCarConsumer gets the activity and an index (0, 1 or 3). Each value is unwrapped with
        // !!, so these streams must not emit null.
        viewModel.statsPlaceholder.value.autoDispose(scopeProvider).subscribe { StopCarConsumer(this, 3).accept(it!!) }
        // A team's stop counts open StopStatisActivity.
        viewModel.stopsTrigger.observe(this) { StopStatisOpener(this).invoke(it) }

        val tips = viewModel.tipSubject
        // hide() exposes the subject only as an Observable, so this subscriber cannot push tips
        // into it.
        tips.hide().autoDispose(scopeProvider).subscribe {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // The view model closes the screen by posting true; false is ignored.
        viewModel.backLiveData.observe(this) {
            if (it) finish()
        }

        // The saved filter is restored only for an open query, not when a caller fixed the car.
        if (intent.getStringExtra("carId") == null) {
            // Last park-time filter, saved as "<selected>#<text>"
            val params = MmkvHolder.defaultMMKV.decodeString("ParamsStopCarTime", "") ?: ""
            // An empty stored value gives null and skips the restore. Otherwise "true#30" splits
            // into ["true", "30"], which selects the ACC switch and puts 30 into both the duration
            // field and viewModel.duration.
            val records = if (params.length != 0) params.split("#").toList() else null
            if (!records.isNullOrEmpty()) {
                // toBoolean returns true only for "true" in any letter case; any other text clears
                // the switch.
                binding.ivSwitchAcc.isSelected = records[0].toBoolean()
                viewModel.other = binding.ivSwitchAcc.isSelected
                binding.etDuration.setText(records[1])
                viewModel.duration = records[1]
            }
        }
    }

    override fun initData() {
        binding.tvName.onClick {
            chooseCarLauncher.launch(viewModel.chooseCarIntent(this))
        }
        // The picked time is pushed into the start holder before clearTimeCheck runs.
        binding.lrvStartTime.setOnTimeChangeListener {
            // The picked time is the query's start (the view model reads its holder).
            viewModel.startHolder.value.onNext(it)
            viewModel.clearTimeCheck()
        }
        binding.lrvEndTime.setOnTimeChangeListener {
            viewModel.endHolder.value.onNext(it)
            viewModel.clearTimeCheck()
        }
        (sureBinding.contentView as TextView).onClick { viewModel.search() }
        binding.etDuration.onTextChanged {
            viewModel.parkTime = it
        }

        binding.flSwitchACC.setOnClickListener {
            // The check state is kept in ivSwitchAcc.isSelected and handed to the view model's
            // query flag.
            binding.ivSwitchAcc.isSelected = !binding.ivSwitchAcc.isSelected
            viewModel.other = binding.ivSwitchAcc.isSelected
        }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // type is the spinner's zero-based position; the name row's hint names a car or a team.
                viewModel.type = position
                // hasCarId leaves the hint untouched once the plate is shown; position 0 picks the
                // car hint and every other position picks the team hint.
                if (!hasCarId) binding.tvName.setHint(if (position == 0) R.string.select_er_tips else R.string.select_team_tips)
            }

            // Nothing is reset here, so type keeps its last position.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
