package com.qc31.gd_gps.ui.main.sensor.temp

import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose
import app.base.TypedBindingActivity
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.databinding.ActivityReportCarTimeBinding
import ext.onClick
import app.video.callback.MultiTargetListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.temp.chart.SensorDataViewModel
import app.locale.Logger

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.qc31.gd_gps.custom.LeftRightTextView
class TempActivity : TypedBindingActivity<ActivityReportCarTimeBinding>(ActivityReportCarTimeBinding::inflate, 1) {

    companion object {
        const val zero = 0
    }

    private lateinit var mReportVB: MultiViewBinding
    private lateinit var mChooseVB: MultiLayoutBinding
    /** The car and date rows, under the name the callbacks use. */
    val chooseBinding: MultiLayoutBinding get() = mChooseVB
    val viewModel by viewModels<SensorDataViewModel>()
    private val chooseTimeAdapter by lazy {
        ChooseTimeAdapter()
    }
    private val tempLazy = lazy {
        TempChoiceListener(this)
    }
    private val loader = MultiTargetListener(this)
    /** The picker and the preset list under the names MultiTargetListener mode 5 uses. */
    val timePicker get() = tempLazy.value.picker
    val timeAdapter get() = chooseTimeAdapter
    /**
     * The returned data Intent is handled only when checkAndGet runs its block.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.checkAndGet {
            dispatchChooseCarResult(data)
        }
    }

    override fun initViews() {
        super.initViews()
        Logger.log("+++++++++++++++++++++TempActivity")
        mReportVB = MultiViewBinding.bindRecycler(binding.root)
        mChooseVB = MultiLayoutBinding.bindRows(binding.root)
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.t_sensor_temp))

        // The Toast is shown on the main thread, and the subscription is disposed through
        // scopeProvider.
        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                showToast(it)
            }

        // The time choices are laid out four per row.
        (mReportVB.contentView as androidx.recyclerview.widget.RecyclerView).layoutManager = GridLayoutManager(this, 4)
        timeAdapter.setNewInstance(viewModel.timeList.value)
        timeAdapter.setOnItemClickListener(app.click.TempTimeClickListener(timeAdapter, this))
        (mReportVB.contentView as androidx.recyclerview.widget.RecyclerView).adapter = timeAdapter

        // The start date goes to the start row and the end date to the end row; the chart
        // screen's "data" extra reads them back in that start ~ end order.
        viewModel.endDate.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                getChooseBinding().endTimeView.let { row -> (row as com.qc31.gd_gps.custom.LeftRightTextView).setRightText(it) }
            }

        viewModel.startDate.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                getChooseBinding().startTimeView.let { row -> (row as com.qc31.gd_gps.custom.LeftRightTextView).setRightText(it) }
            }

        val carId = intent.getStringExtra("carId")
        val plate = intent.getStringExtra("plate") ?: ""
        val teamName = intent.getStringExtra("teamName") ?: ""
        // A passed carId fixes the vehicle and disables the car row. Without it, the vehicle is
        // chosen through the car row and the chooser's result.
        if (carId != null) {
            viewModel.carId = carId
            viewModel.plate = plate
            viewModel.teamName = teamName
            getChooseBinding().carSelect.setRightText(plate)
            getChooseBinding().carSelect.isEnabled = false
        }

        // Every status emission opens a new chart screen. The keys "type", "title" and "data" must
        // match the ones TempDampChartActivity reads.
        viewModel.status.observe(this) {
            startActivity(Intent(this, TempDampChartActivity::class.java).apply {
                putExtra("type", viewModel.unit)
                putExtra("title", viewModel.chartTitle)
                // Slashes are removed from both date texts, which are then joined as "start ~
                // end".
                putExtra("data", (getChooseBinding().startTimeView as LeftRightTextView).rightText.replace("/", "") + " ~ " + (getChooseBinding().endTimeView as LeftRightTextView).rightText.replace("/", ""))
            })
        }
    }

    override fun initData() {
        //选择车辆
        getChooseBinding().carSelect.setOnRightClickListener {
            loader.loadData(resultLauncher)
        }

        getChooseBinding().optionSelect.setOnRightClickListener {
            // Both date rows share one TempChoiceListener, created on the first tap.
            viewModel.isStart = false
            tempLazy.value.loadData(resultLauncher)
        }

        getChooseBinding().timeSelect.setOnRightClickListener {
            viewModel.isStart = true
            tempLazy.value.loadData(resultLauncher)
        }
        // issuedData runs only after check passes.
        onClick(queryBinding.tvQuery) {
            if (viewModel.check()) {
                viewModel.issuedData()
            }
        }
    }

    @JvmName("chooseRows") private fun getChooseBinding() = mChooseVB

    private fun dispatchChooseCarResult(intent: Intent?) {
        // A missing intent skips the update. Otherwise the chooser's carId goes to carId, carName
        // to plate and teamName to teamName.
        intent?.run {
            val name = getStringExtra("carName") ?: ""
            viewModel.carId = getStringExtra("carId") ?: ""
            viewModel.plate = name
            viewModel.teamName = getStringExtra("teamName") ?: ""
            getChooseBinding().carSelect.setRightText(name)
            getChooseBinding().carSelect.isEnabled = true
        }
    }
}

/** Runs [block] for a result the chooser returned with RESULT_OK; a cancelled pick runs nothing. */
private inline fun ActivityResult.checkAndGet(block: ActivityResult.() -> Unit) {
    if (resultCode == android.app.Activity.RESULT_OK) block()
}
