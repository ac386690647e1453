package com.qc31.gd_gps.ui.main.report.zentetro

import android.annotation.SuppressLint
import android.content.Intent
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import autodispose2.autoDispose

import app.base.TypedBindingActivity

import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter

import databinding.ActivityRunCarBinding

import ext.onClick
import app.di.singleClick

import zentetro.ZenteTroRecordsFragment

import app.util2.DictionaryCache

import viewbinding.DoubleLayoutBinding
import viewbinding.DoubleRecyclerBinding
import viewbinding.NestedRecyclerBinding

class ZenteTroActivity : TypedBindingActivity<ActivityRunCarBinding>(ActivityRunCarBinding::inflate, 1) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var mRecyclerVB: DoubleRecyclerBinding

    lateinit var mChooseVB: DoubleLayoutBinding

    private val viewModel by viewModels<ZenteTroRecordsFragment>()

    private val chooseTimeAdapter by lazy { ChooseTimeAdapter() }

    /**
     * Lazy because timeListener is declared below. An eager initializer would pass it while it is
     * still null.
     */
    private val dateDialog by lazy { DateDialog(this, timeListener) }

    private val timeListener: () -> Unit = {
        viewModel.request()
    }

    private val chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onChooseResult(it)
    }

    // The chosen regions are read back from DictionaryCache in onResume
    private val regionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        NestedRecyclerBinding.bind(binding.root)
        mRecyclerVB = DoubleRecyclerBinding.bind(binding.root)
        mChooseVB = DoubleLayoutBinding.bind(binding.root)

        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.title_run_report))

        mRecyclerVB.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mRecyclerVB.recyclerView.adapter = chooseTimeAdapter.apply {
            setNewInstance(viewModel.timeChoices)
            // The whole grid is redrawn because choosing one cell can change the state of the
            // previously chosen cell.
            setOnItemClickListener { _, _, position ->
                viewModel.chooseTime(position)
                notifyDataSetChanged()
            }
        }

        viewModel.toastObserver().autoDispose(scopeProvider).subscribe {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.startFlow().autoDispose(scopeProvider).subscribe {
            binding.tvStartTime.text = it
        }

        viewModel.endFlow().autoDispose(scopeProvider).subscribe {
            binding.tvEndTime.text = it
        }

        viewModel.resultSubject.hide().autoDispose(scopeProvider).subscribe {
            // The result goes into the shared cache before the start, because ZenteTroInfoActivity
            // reads DictionaryCache.zenteTro in initViews.
            DictionaryCache.zenteTro = it
            startActivity(Intent(this, ZenteTroInfoActivity::class.java).putExtra("plate", viewModel.plate))
        }

        viewModel.regionLiveData.observe(this) {
            binding.lrtRegion.setRightText(it)
        }

    }

    override fun setListener() {
        mChooseVB.lrtTeam.rightListener = {
            chooseLauncher.launch(Intent(this, ChooseTeamActivity::class.java))
        }

        mChooseVB.lrtCar.rightListener = {
            chooseLauncher.launch(Intent(this, ChooseCarActivity::class.java))
        }

        mChooseVB.lrtDate.rightListener = {
            dateDialog.show()
        }

        binding.tvStartTime.onClick {
            // The flag is set before the dialog opens so the picked date is tied to the start
            // field rather than the end.
            viewModel.isStartTime = true
            dateDialog.show()
        }

        binding.tvEndTime.onClick {
            viewModel.isStartTime = false
            dateDialog.show()
        }

        binding.tvClear.onClick {
            viewModel.clearRegion()
        }

        binding.lrtRegion.rightListener = {
            regionLauncher.launch(Intent(this, ChooseRegionActivity::class.java))
        }

        sureBinding.tvSure.singleClick {
            viewModel.request()
        }
    }

    /**
     * Clears the shared selections so the next visit doesn't start with stale regions or records.
     */
    override fun onDestroy() {
        super.onDestroy()
        DictionaryCache.chooseRegions = null
        DictionaryCache.datas.clear()
        DictionaryCache.recordBanks.clear()
    }

    /**
     * Rebuilt on every resume, which also covers returning from ChooseRegionActivity. The
     * regionLauncher callback is empty.
     */
    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // Cleared first so repeated resumes don't append duplicate names.
            regionNames.clear()
            val adminIds = ArrayList<String>()
            val regionIds = ArrayList<String>()
            // With no cached selection, both id lists become "[]" and the region text becomes
            // empty.
            DictionaryCache.chooseRegions?.forEach {
                if (it.isAdmin) {
                    adminIds.add(it.id)
                } else {
                    regionIds.add(it.id)
                }
                regionNames.add(it.name)
            }
            // Stores the list's bracketed string form. For example, ids 3 and 7 give "[3, 7]".
            adminList = adminIds.toString()
            regionIdList = regionIds.toString()
            val names = regionNames.toString()
            // Strip the brackets of the list's string form
            regionLiveData.value = names.substring(1, names.length - 1)
        }
    }
}
