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
import ext.onClick
import databinding.ReportCarTimeBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.temp.chart.SensorDataViewModel
import app.locale.Logger

import androidx.activity.result.contract.ActivityResultContracts
class TempActivity : TypedBindingActivity<ReportCarTimeBinding>(ReportCarTimeBinding::inflate, 1) {

    companion object {
        const val zero = 0
    }

    private lateinit var mReportVB: MultiViewBinding
    private lateinit var mChooseVB: MultiLayoutBinding
    val viewModel by viewModels<SensorDataViewModel>()
    private val chooseTimeAdapter by lazy {
        ChooseTimeAdapter()
    }
    private val tempLazy = lazy {
        TempChoiceListener(this)
    }
    private val loader = MultiTargetListener(this)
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
        mReportVB = MultiViewBinding.bind(binding.root)
        mChooseVB = MultiLayoutBinding.bind(binding.root)
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.t_sensor_temp))

        // The Toast is shown on the main thread, and the subscription is disposed through
        // scopeProvider.
        viewModel.messageObservable().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            }

        // The time choices are laid out four per row.
        mReportVB.contentView.layoutManager = GridLayoutManager(this, 4)
        val timeAdapter = chooseTimeAdapter
        timeAdapter.setNewInstance(viewModel.rangeLive)
        timeAdapter.setOnItemClickListener { _, _, position ->
            timeAdapter.setSelected(position)
        }
        mReportVB.contentView.adapter = timeAdapter

        // The end date goes to secondView and the start date to innerBinding;
        // FullTempChartActivity's "data" extra reads them back in that start ~ end order.
        viewModel.endDate.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                getChooseBinding().secondView.setRightText(it)
            }

        viewModel.startDate.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                getChooseBinding().innerBinding.setRightText(it)
            }

        val carId = intent.getStringExtra("carId")
        val plate = intent.getStringExtra("plate") ?: ""
        val teamName = intent.getStringExtra("teamName") ?: ""
        // A passed carId fixes the vehicle and disables firstView. Without it, the vehicle is
        // chosen through firstView and dispatchChooseCarResult.
        if (carId != null) {
            viewModel.carId = carId
            viewModel.plate = plate
            viewModel.teamName = teamName
            getChooseBinding().firstView.setRightText(plate)
            getChooseBinding().firstView.isEnabled = false
        }

        // Every status emission opens a new chart screen. The keys "type", "title" and "data" must
        // match the ones FullTempChartActivity reads.
        viewModel.status.observe(this) {
            startActivity(Intent(this, FullTempChartActivity::class.java).apply {
                putExtra("type", viewModel.unit)
                putExtra("title", viewModel.chartTitle)
                // Slashes are removed from both date texts, which are then joined as "start ~
                // end".
                putExtra("data", getChooseBinding().innerBinding.rightView.text.toString().replace("/", "") + " ~ " + getChooseBinding().secondView.rightView.text.toString().replace("/", ""))
            })
        }
    }

    override fun initData() {
        //选择车辆
        getChooseBinding().firstView.setOnRightClickListener {
            loader.loadData(resultLauncher)
        }

        getChooseBinding().secondView.setOnRightClickListener {
            // Both date rows share one TempChoiceListener, created on the first tap.
            tempLazy.value.loadData(resultLauncher)
        }

        getChooseBinding().innerBinding.setOnRightClickListener {
            tempLazy.value.loadData(resultLauncher)
        }
        // issuedData runs only after check passes.
        onClick(queryBinding.tvQuery) {
            if (viewModel.check()) {
                viewModel.issuedData()
            }
        }
    }

    private fun getChooseBinding() = mChooseVB

    private fun dispatchChooseCarResult(intent: Intent?) {
        // A missing intent, "data" bundle or "result" skips the update. Otherwise id goes to
        // carId, name to plate and searchType to teamName.
        intent?.getBundleExtra("data")?.getParcelable<Bean>("result")?.run {
            viewModel.carId = id
            viewModel.plate = name
            viewModel.teamName = searchType
            getChooseBinding().firstView.setRightText(name)
            getChooseBinding().firstView.isEnabled = false
        }
    }
}
