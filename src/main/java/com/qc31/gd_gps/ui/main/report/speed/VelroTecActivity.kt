package com.qc31.gd_gps.ui.main.report.speed

import android.app.ProgressDialog
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import app.binding3.VelroTecBinding
import ext.onClick
import ext.onTextChanged
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.velrotec.VelroTecViewModel
import app.binding.MultiViewBinding

/**
 * Query screen for the speed statistics report. Inputs are pushed into viewModel as they change,
 * and an info click opens VelroTecInfoActivity.
 */
class VelroTecActivity :
    TypedBindingActivity<VelroTecBinding>(VelroTecBinding::inflate, 1) {

    companion object {
        const val ZERO = 0
    }

    val viewModel by viewModels<VelroTecViewModel>()

    lateinit var mReportVB: MultiViewBinding

    val timeAdapter by lazy { ChooseTimeAdapter() }

    private val velroLoadingDialog by lazy { ProgressDialog(this) }

    /** Called with the position of the preset time range picked in the time grid. */
    private val onTimeChosen: (Int) -> Unit = { viewModel.chooseTime(it) }

    /**
     * Registered as a property so it exists before the activity is started; registering a result
     * launcher after STARTED throws.
     */
    val chooseCarLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result changes the car; a cancelled pick keeps the previous
                // selection.
                viewModel.setCarResult(result.data)
            }
        }

    override fun initViews() {
        super.initViews()

        mReportVB = MultiViewBinding.bindRecycler(binding.layoutReport)
        val title = getString(R.string.queryReportVelroTec)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        (mReportVB.contentView as RecyclerView).layoutManager = GridLayoutManager(this, 4)
        (mReportVB.contentView as RecyclerView).adapter = timeAdapter.apply {
            setNewInstance(viewModel.times)
            // The tapped cell is checked locally first so the grid shows the tap at once, then the
            // view model applies that preset range.
            setOnItemClickListener { _, _, position ->
                switchCheck(position)
                onTimeChosen(position)
            }
        }

        // The plate is written into a view, so emissions are moved to the main thread first.
        viewModel.reportedObservable.observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider).subscribe {
                binding.tvSelectCar.setRightText(it.plate)
            }

        // The time rows follow the view model's range.
        viewModel.getStartFlow().autoDispose(scopeProvider).subscribe { binding.tvStartTime.setRightText(it.toString()) }
        viewModel.getEndFlow().autoDispose(scopeProvider).subscribe { binding.tvEndTime.setRightText(it.toString()) }
        // Toasts and the loading state of the query.
        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { showToast(it) }

        // Keeps the grid's check in step with the range the view model picked.
        viewModel.searchTimesFlow.autoDispose(scopeProvider).subscribe {
            timeAdapter.switchCheck(it)
        }

        viewModel.infoClickFlow.autoDispose(scopeProvider).subscribe {
            // VelroTecInfoActivity reads these four keys with getStringExtra, so they must stay
            // String extras with the same names, or it gets empty values.
            startActivity(
                Intent(this, VelroTecInfoActivity::class.java)
                    .putExtra("start_time", viewModel.startTime)
                    .putExtra("end_time", viewModel.endTime)
                    .putExtra("speed", viewModel.speed)
                    .putExtra("duration", viewModel.duration)
            )
        }

        viewModel.backLiveData.observe(this) {
            if (it) finish()
        }
    }

    override fun initData() {
        binding.etSpeed.onTextChanged {
            viewModel.speed = it
        }
        binding.etDuration.onTextChanged {
            viewModel.duration = it
        }

        // Editing either time by hand drops the preset check, since the range may no longer match
        // a preset.
        binding.tvStartTime.setOnTimeChangeListener {
            // The picked time is the query's start (the view model reads its holder).
            viewModel.startHolder.value.onNext(it)
            viewModel.clearTimeCheck()
        }
        binding.tvEndTime.setOnTimeChangeListener {
            viewModel.endHolder.value.onNext(it)
            viewModel.clearTimeCheck()
        }
        binding.tvSelectCar.onClick {
            chooseCarLauncher.launch(viewModel.chooseCarIntent(this))
        }
        (sureBinding.contentView as TextView).onClick { viewModel.search() }
    }
}
