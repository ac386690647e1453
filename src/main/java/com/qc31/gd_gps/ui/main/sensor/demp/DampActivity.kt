/*
 * Builds the vibration report query screen, where the user picks a car and a start and end date,
 * or taps a preset time option shown in a 4-column grid. initViews binds the row and grid views,
 * subscribes handlers to the view model's toast, list and option streams for the activity's scope,
 * and fixes the car when the intent names one. initData then wires the row taps and the confirm
 * tap. Both date rows share one picker, so each tap first sets viewModel.isStart to record which
 * row the picker is serving. initData reads mChooseVB, which initViews assigns, so initViews must
 * run first.
 */
package com.qc31.gd_gps.ui.main.sensor.demp

import android.content.Intent
import app.dispatch2.TimePickDispatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.TypedBindingActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import sensor.damp.DampActionHandler
import sensor.damp.DampUiConsumer
import sensor.damp.DampViewModel
import sensor.damp.ReportBindingFactory
import com.qc31.gd_gps.databinding.ActivityReportCarTimeBinding
import app.util2.AppFlags
import app.util2.AppUtils
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import app.rx.ScopedObservable
import app.dispatch.FunctionObserver
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import picker.AnalysisAdapter2
import app.locale.ResultCallbackAdapter
import app.dispatch.DampCarResultCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.di.ViewUtils

import androidx.activity.result.contract.ActivityResultContracts
class DampActivity : TypedBindingActivity<ActivityReportCarTimeBinding>(ReportBindingFactory.inflateRef, 1) {
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mReportVB: MultiViewBinding

    lateinit var mChooseVB: MultiLayoutBinding


    /**
     * Obtained through viewModels(), so the same instance survives configuration changes for this
     * activity.
     */
    val viewModel: DampViewModel by viewModels()
    val timeAdapter by lazy {
        ChooseTimeAdapter()
    }
    val actionDispatcher = TimePickDispatcher(this, 23)
    /** The date picker of the two date rows; picked dates go to actionDispatcher (kind 23). */
    val timePicker = lazy {
        AnalysisAdapter2(this, { millis: Long -> actionDispatcher.u(millis) }, "2000-01-01 00:00", app.AppContext.getDateTimeUtil().formatDateMillis(System.currentTimeMillis()), false)
    }
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity is started; the chosen car is handed to DampCarResultCallback.
     */
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(DampCarResultCallback(this), 1)
    )

    /** The car and date rows, under the names the callbacks use. */
    val chooseVB: MultiLayoutBinding get() = mChooseVB
    /**
     * Reads the same lateinit field as chooseVB, so both throw until initViews has run.
     */
    val chooseBinding: MultiLayoutBinding get() = mChooseVB

    companion object {
        const val deviceBias = 0
    }

    override fun initViews() {
        super.initViews()
        // Both bindings come from binding.root and must be set before any code below touches
        // mReportVB or mChooseVB.
        mReportVB = MultiViewBinding.bindRecycler(binding.root)
        mChooseVB = MultiLayoutBinding.bindRows(binding.root)
        val title = getString(R.string.vibration_report)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)

        // Each stream is disposed together with the activity's scope
        ScopedObservable(
            viewModel.observeToast().observeOn(AndroidSchedulers.mainThread()),
            AppUtils.autoDisposable(scopeProvider).scope,
            1
        ).subscribe(DampUiConsumer(this, 0))

        (mReportVB.contentView as androidx.recyclerview.widget.RecyclerView).layoutManager = GridLayoutManager(this, 4)
        // Seeds the grid with the view model's current time list; later changes reach the grid
        // through the stream handlers below.
        timeAdapter.setNewInstance(viewModel.timeList.value)
        timeAdapter.setOnItemClickListener(app.click.DampTimeClickListener(timeAdapter, this))
        (mReportVB.contentView as androidx.recyclerview.widget.RecyclerView).adapter = timeAdapter

        // hide() hands out the subjects as plain Observables, so subscribers cannot push values
        // back into them.
        ScopedObservable(
            viewModel.listSubject.value.hide(),
            AppUtils.autoDisposable(scopeProvider).scope,
            1
        ).subscribe(DampUiConsumer(this, 1))
        ScopedObservable(
            viewModel.optionSubject.value.hide(),
            AppUtils.autoDisposable(scopeProvider).scope,
            1
        ).subscribe(DampUiConsumer(this, 2))

        // A missing plate or team name becomes "", so the view model and the car row never receive
        // null.
        val carId = intent.getStringExtra("carId")
        var carNo = intent.getStringExtra("plate")
        if (carNo == null) carNo = ""
        var teamName = intent.getStringExtra("teamName")
        if (teamName == null) teamName = ""
        // With a carId in the intent the car is fixed: the view model gets its id, plate and team,
        // and the car row is disabled so the chooser cannot replace it.
        if (carId != null) {
            viewModel.deviceId = carId
            viewModel.title = carNo
            viewModel.teamName = teamName
            mChooseVB.carSelect.setRightText(carNo)
            mChooseVB.carSelect.isEnabled = false
        }


        // LiveData ties this observer to the activity's lifecycle, so results arrive only while it
        // is started and the observer is removed on destroy.
        viewModel.taskResult.observe(this, FunctionObserver(DampActionHandler(this, 0), 21))

    }

    override fun initData() {
        // The car row opens the car chooser (team tree in team mode).
        mChooseVB.carSelect.setOnRightClickListener {
            // Team mode opens the team tree, otherwise the flat car list; either way the result
            // returns through startForResult.
            startForResult.launch(Intent(this, if (AppFlags.isTeamMode) TeamsCarsActivity::class.java else ChooseCarActivity::class.java))
        }
        mChooseVB.timeSelect.setOnRightClickListener {
            // true marks the start row, false below marks the end row; the picker opens on the
            // row's current text.
            viewModel.isStart = true
            timePicker.value.show(mChooseVB.timeSelect.rightText)
        }
        mChooseVB.optionSelect.setOnRightClickListener {
            viewModel.isStart = false
            timePicker.value.show(mChooseVB.optionSelect.rightText)
        }

        // The confirm view runs DampActionHandler kind 1, while kind 0 above handles taskResult.
        ViewUtils.setOnClick(sureBinding.contentView, DampActionHandler(this, 1))
    }
}
