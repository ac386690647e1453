package com.qc31.gd_gps.ui.main.report.zentetro

import android.view.WindowManager
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.TypedBindingActivity
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import app.di.ViewUtils
import app.dispatch.FunctionObserver
import app.dispatch2.TimePickDispatcher
import app.rx.ScopedObservable
import app.subject.EmptyPlaceholder
import app.util2.AppUtils

import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityZenteTroBinding
import com.qc31.gd_gps.entity.ChooseRegion
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import picker.AnalysisAdapter2

import app.util2.DictionaryCache

import zentetro.ZenteTroAction0
import zentetro.ZenteTroAction1
import zentetro.ZenteTroBindingInflater
import zentetro.ZenteTroConsumer
import zentetro.ZenteTroRecordsFragment
import zentetro.ZenteTroViewModelOwner

/**
 * Run (trip) report query: car, start and end rows, quick time ranges, speed bounds, a minimum
 * duration and the regions to keep; the result opens ZenteTroInfoActivity (ZenteTroConsumer kind 3).
 */
class ZenteTroActivity : TypedBindingActivity<ActivityZenteTroBinding>(ZenteTroBindingInflater, 1) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var mReportVB: MultiViewBinding

    lateinit var mChooseVB: MultiLayoutBinding

    val viewModel by ViewModelLazy(
        ZenteTroRecordsFragment::class,
        { ZenteTroViewModelOwner(this, 1)() as ViewModelStore },
        { ZenteTroViewModelOwner(this, 0)() as ViewModelProvider.Factory },
        { ZenteTroViewModelOwner(this, 2)() as CreationExtras })

    val timeAdapter by lazy { ChooseTimeAdapter() }

    /** Picked times go to app.dispatch2.TimePickDispatcher kind 4, which writes the row being edited. */
    val pickerHost = TimePickDispatcher(this, 4)

    /** The date/time picker, built on first use (ZenteTroAction0 kind 1). */
    val cityAdapter = lazy { ZenteTroAction0(this, 1)() as AnalysisAdapter2 }

    /** The picker under the name the time callback closes it by. */
    val timePicker: Lazy<AnalysisAdapter2> get() = cityAdapter

    /** The region chooser; the chosen regions are read back in onResume. */
    val timeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** The car chooser; the chosen car comes back through ZenteTroCarResultCallback. */
    val regionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.dispatch.ZenteTroCarResultCallback(this))

    override fun initViews() {
        super.initViews()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        mReportVB = MultiViewBinding.bindRecycler(binding.root)
        mChooseVB = MultiLayoutBinding.bindRows(binding.root)

        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.title_run_report))

        (mReportVB.contentView as RecyclerView).layoutManager = GridLayoutManager(this, 4)
        (mReportVB.contentView as RecyclerView).adapter = timeAdapter.apply {
            setNewInstance(viewModel.timeOptions?.filterNotNull()?.toMutableList())
            setOnItemClickListener(app.click.ZenteTroTimeClickListener(this, this@ZenteTroActivity))
        }

        val scope = AppUtils.autoDisposable(scopeProvider).scope
        ScopedObservable(viewModel.observeToast().observeOn(AndroidSchedulers.mainThread()), scope, 1)
            .subscribe(ZenteTroConsumer(this, 0))
        @Suppress("UNCHECKED_CAST")
        ScopedObservable(viewModel.getStartFlow() as Observable<Any>, scope, 1).subscribe(ZenteTroConsumer(this, 1))
        @Suppress("UNCHECKED_CAST")
        ScopedObservable(viewModel.getEndFlow() as Observable<Any>, scope, 1).subscribe(ZenteTroConsumer(this, 2))
        // The runs found (CallbackDispatcher kind 7) open the result screen.
        ScopedObservable((viewModel.viewModel as EmptyPlaceholder<Any>).hide(), scope, 1)
            .subscribe(ZenteTroConsumer(this, 3))

        // The chosen regions' names (set in onResume) fill the region row.
        viewModel.liveData.observe(this, FunctionObserver(ZenteTroAction1(this, 1) as Function1<Any?, Unit>, 3))
    }

    override fun initData() {
        (mChooseVB.innerBinding as com.qc31.gd_gps.custom.LeftRightTextView).setOnRightClickListener { ZenteTroAction0(this, 2)() }
        (mChooseVB.firstView as com.qc31.gd_gps.custom.LeftRightTextView).setOnRightClickListener {
            ZenteTroAction0(this, 3)()
        }
        (mChooseVB.secondView as com.qc31.gd_gps.custom.LeftRightTextView).setOnRightClickListener {
            ZenteTroAction0(this, 4)()
        }
        binding.regionView.setOnRightClickListener { ZenteTroAction0(this, 0)() }

        ViewUtils.onTextChanged(binding.etSpeedMin, ZenteTroAction1(this, 2))
        ViewUtils.onTextChanged(binding.etSpeedMax, ZenteTroAction1(this, 3))
        ViewUtils.onTextChanged(binding.etDuration, ZenteTroAction1(this, 4))

        ViewUtils.setOnClick(sureBinding.contentView as TextView) { ZenteTroAction1(this, 0)(it) }
    }

    /**
     * Clears the shared selections so the next visit doesn't start with stale regions.
     */
    override fun onDestroy() {
        super.onDestroy()
        DictionaryCache.itemCache = null
        DictionaryCache.pendingItems.clear()
        DictionaryCache.pendingRecords.clear()
    }

    /**
     * Rebuilt on every resume, which also covers returning from ChooseRegionsActivity.
     */
    override fun onResume() {
        super.onResume()

        with(viewModel) {
            val names = ArrayList<String>()
            val adminIds = ArrayList<String>()
            val regionIds = ArrayList<String>()
            // With no cached selection, both id lists become "[]" and the region text becomes
            // empty.
            DictionaryCache.itemCache?.filterIsInstance<ChooseRegion>()?.forEach {
                if (it.isAdmin) {
                    adminIds.add(it.id)
                } else {
                    regionIds.add(it.id)
                }
                names.add(it.name)
            }
            // Stores the list's bracketed string form. For example, ids 3 and 7 give "[3, 7]".
            chinas = adminIds.toString()
            regions = regionIds.toString()
            val text = names.toString()
            // Strip the brackets of the list's string form
            liveData.value = text.substring(1, text.length - 1)
        }
    }
}
