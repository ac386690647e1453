/*
 * Builds the run report query. The user picks a team, a car, a time range from a grid of options
 * or the date picker, regions and speed and duration limits, and all of it goes to the view model.
 * A request result is written to DictionaryCache.zenteTro, and then ZenteTroInfoActivity is
 * started with the plate. Chosen regions come back through DictionaryCache.itemCache and are
 * re-read in onResume. onDestroy clears itemCache and the two pending lists.
 */
package com.qc31.gd_gps.ui.main.report.zentetro

import android.annotation.SuppressLint
import android.content.Intent
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autodispose2.autoDispose

import app.base.TypedBindingActivity
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import app.dispatch.ZenteTroCarResultCallback
import app.dispatch2.TimePickDispatcher
import app.subject.EmptyPlaceholder

import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.ChooseRegion
import com.qc31.gd_gps.entity.ZenteTro
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter

import com.qc31.gd_gps.databinding.ActivityZenteTroBinding

import ext.onClick

import picker.AnalysisAdapter2

import zentetro.ZenteTroAction0
import zentetro.ZenteTroAction1
import zentetro.ZenteTroBindingInflater
import zentetro.ZenteTroRecordsFragment

import app.util2.DictionaryCache
import app.di.ViewUtils

class ZenteTroActivity : TypedBindingActivity<ActivityZenteTroBinding>(ZenteTroBindingInflater, 1) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var mRecyclerVB: MultiViewBinding

    lateinit var mChooseVB: MultiLayoutBinding

    val viewModel by viewModels<ZenteTroRecordsFragment>()

    val chooseTimeAdapter by lazy { ChooseTimeAdapter() }

    /**
     * Reading dateDialog forces cityAdapter, so the picker is built at its first show.
     */
    val dateDialog by lazy { cityAdapter.value }

    /** Picked times go to app.dispatch2.TimePickDispatcher kind 4, which hands them to the view model. */
    val pickerHost = TimePickDispatcher(this, 4)

    /** The date/time picker, built on first use (ZenteTroAction0 kind 1). */
    val cityAdapter = lazy { ZenteTroAction0(this, 1)() as AnalysisAdapter2 }

    private val timeListener: () -> Unit = {
        viewModel.request()
    }

    /**
     * onChooseResult runs first, so teamName already holds the new team when the row is updated.
     */
    private val chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onChooseResult(it)
        mChooseVB.lrtTeam.setRightText(viewModel.teamName)
    }

    /** A picked car goes to ListenerDispatcher kind 5 (moved to ZenteTroCarResultCallback): car row and view model. */
    val carLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ZenteTroCarResultCallback(this))

    // The chosen regions are read back from DictionaryCache in onResume
    val regionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** The region chooser under the name ZenteTroAction0 kind 0 launches it by. */
    val timeLauncher get() = regionLauncher

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()

        // The window pans instead of resizing when the keyboard opens for the speed and duration
        // fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        mRecyclerVB = MultiViewBinding.bindRecycler(binding.root)
        mChooseVB = MultiLayoutBinding.bindRows(binding.root)

        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.title_run_report))

        (mRecyclerVB.contentView as RecyclerView).layoutManager = GridLayoutManager(this, 4)
        (mRecyclerVB.contentView as RecyclerView).adapter = chooseTimeAdapter.apply {
            setNewInstance(viewModel.timeOptions?.filterNotNull()?.toMutableList())
            setOnItemClickListener { _, _, position ->
                viewModel.chooseTime(position)
                notifyDataSetChanged()
            }
        }

        viewModel.observeToast().autoDispose(scopeProvider).subscribe {
            showToast(it)
        }

        // The start and end flows emit strings and write them into the start and end time rows.
        viewModel.getStartFlow().autoDispose(scopeProvider).subscribe {
            (mChooseVB.startTime as LeftRightTextView).rightText = it as String
        }

        viewModel.getEndFlow().autoDispose(scopeProvider).subscribe {
            (mChooseVB.endTime as LeftRightTextView).rightText = it as String
        }

        (viewModel.viewModel as EmptyPlaceholder<Any>).hide().autoDispose(scopeProvider).subscribe {
            // The result goes into the shared cache before the start, because ZenteTroInfoActivity
            // reads DictionaryCache.zenteTro in initViews.
            DictionaryCache.zenteTro = it as ZenteTro
            startActivity(Intent(this, ZenteTroInfoActivity::class.java).putExtra("plate", viewModel.plate))
        }

        // Shows the joined region names that onResume posts.
        viewModel.liveData.observe(this) {
            binding.regionView.setRightText(it as String)
        }

    }

    override fun initData() {
        mChooseVB.lrtTeam.setOnRightClickListener {
            chooseLauncher.launch(Intent(this, ChooseTeamActivity::class.java))
        }

        mChooseVB.lrtCar.setOnRightClickListener {
            carLauncher.launch(Intent(this, ChooseCarActivity::class.java))
        }

        mChooseVB.lrtDate.setOnRightClickListener {
            // The date row opens the picker with an empty starting text.
            dateDialog.show("")
        }

        mChooseVB.startTime.onClick {
            // isStart is set before the picker opens, and the picker is seeded with the current
            // start text. The end row does the same with false.
            viewModel.isStart = true
            dateDialog.show((mChooseVB.startTime as LeftRightTextView).rightText)
        }

        mChooseVB.endTime.onClick {
            viewModel.isStart = false
            dateDialog.show((mChooseVB.endTime as LeftRightTextView).rightText)
        }

        binding.tvClear.onClick {
            viewModel.clearRegion()
        }

        binding.regionView.setOnRightClickListener {
            regionLauncher.launch(Intent(this, ChooseRegionsActivity::class.java))
        }

        (sureBinding.contentView as TextView).onClick {
            viewModel.request()
        }

        // The speed bounds and the minimum duration go to the view model as typed.
        ViewUtils.onTextChanged(binding.etSpeedMin, ZenteTroAction1(this, 2))
        ViewUtils.onTextChanged(binding.etSpeedMax, ZenteTroAction1(this, 3))
        ViewUtils.onTextChanged(binding.etDuration, ZenteTroAction1(this, 4))
    }

    /**
     * The shared cache is cleared so that the next screen does not see this screen's region choice
     * or pending lists.
     */
    override fun onDestroy() {
        super.onDestroy()
        DictionaryCache.itemCache = null
        DictionaryCache.pendingItems.clear()
        DictionaryCache.pendingRecords.clear()
    }

    /**
     * Rebuilt on every resume, which also covers returning from ChooseRegionsActivity. The
     * regionLauncher callback is empty.
     */
    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // Names are cleared first so repeated resumes do not pile up duplicates.
            regionNames.clear()
            val adminIds = ArrayList<String>()
            val regionIds = ArrayList<String>()
            // A null cache leaves all three lists empty, so chinas and regions become "[]".
            // Regions with isAdmin set go to chinas and the rest go to regions, each in the list's
            // string form, such as "[a, b]".
            DictionaryCache.itemCache?.filterIsInstance<ChooseRegion>()?.forEach {
                if (it.isAdmin) {
                    adminIds.add(it.id)
                } else {
                    regionIds.add(it.id)
                }
                regionNames.add(it.name)
            }
            chinas = adminIds.toString()
            regions = regionIds.toString()
            val names = regionNames.toString()
            // Strip the brackets of the list's string form
            liveData.value = names.substring(1, names.length - 1)
        }
    }
}
