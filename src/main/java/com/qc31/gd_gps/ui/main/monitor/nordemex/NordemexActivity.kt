package com.qc31.gd_gps.ui.main.monitor.nordemex

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.base2.BaseBindingPage
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import databinding.ActivityPlaybackBinding
import app.binding3.MultiVariantBinding
import app.binding3.SevenRowInfoBinding
import app.dialog.KeyValueSelectListener
import dialog.TwoGridSelectListener
import app.util2.DictionaryCache
import helper.PageHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.nordemex.NordemexSelectionListener
import app.privira.VideoQueryModel

import androidx.activity.result.contract.ActivityResultContracts
/**
 * Video query screen whose tab, filter rows and four-column time grid all read from
 * VideoQueryModel.
 */
class NordemexActivity : BaseBindingPage<ActivityPlaybackBinding>(ActivityPlaybackBinding::inflate) {
    lateinit var tabBinding: MultiVariantBinding
    lateinit var carVideoBinding: SevenRowInfoBinding
    val viewModel by viewModels<VideoQueryModel>()

    private val filterLazy = lazy {
        KeyValueSelectListener(this)
    }

    private val callBack = NordemexSelectionListener(this)

    private val timeAdapter by lazy {
        ChooseTimeAdapter()
    }

    private val playerHolder by lazy {
        TwoGridSelectListener(this)
    }

    private val selectionListener = NordemexSelectionListener(this)

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun initViews() {
        super.initViews()
        // Both bindings wrap the same root. They must be set here, before refreshFilterLabels or
        // initData use them, or the lateinit access throws.
        tabBinding = MultiVariantBinding.bind(binding.root)
        carVideoBinding = SevenRowInfoBinding.bind(binding.root)
        PageHelper.onInit()
        val title = getString(R.string.str_video_title)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)

        // These calls come before refreshFilterLabels, which indexes the view model's lists.
        viewModel.fillKeyValues("")
        viewModel.setTimeRange(
            getString(R.string.str_today),
            getString(R.string.str_all_video)
        )
        refreshFilterLabels()
        // autoDispose ends each subscription with the page's lifecycle scope.
        viewModel.stateFlow.hide().autoDispose(scopeProvider).subscribe { }

        // observeOn comes before subscribe, so the subscriber runs on the main thread.
        viewModel.events().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { }

        // 四列网格显示时间选项
        mRecyclerVB.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mRecyclerVB.recyclerView.adapter = timeAdapter.apply {
            setNewInstance(viewModel.timeList)
            setOnItemClickListener { _, _, _ -> }
        }

        viewModel.getStartFlow().autoDispose(scopeProvider).subscribe { }
        viewModel.getEndFlow().autoDispose(scopeProvider).subscribe { }

        carVideoBinding.filterButton.visibility = View.VISIBLE

        // Reading value creates the lazy listener now, so its callback is set before any filter
        // click.
        filterLazy.value.setCallBack(callBack)
    }

    override fun initData() {
        tabBinding.rbLeft.setOnClickListener { }
        tabBinding.rbRight.setOnClickListener { }
        carVideoBinding.filterButton.setOnClickListener { }
        mSureVB.tvSure.setOnClickListener { }
        carVideoBinding.lrCar.setOnClickListener { }
        carVideoBinding.lrStatus.setOnClickListener { }
        carVideoBinding.lrLevel.setOnClickListener { }
        carVideoBinding.lrMode.setOnClickListener { }

        mDateVB.lrStartTime.setClickCallback { }
        mDateVB.lrEndTime.setClickCallback { }
    }

    // 用当前选中下标刷新各筛选行右侧文字
    fun refreshFilterLabels() {
        carVideoBinding.lrCar.setRightText(viewModel.carList[viewModel.carIndex].value)
        carVideoBinding.lrStatus.setRightText(DictionaryCache.getStatusOptions(this)[viewModel.channelNo].value)
        carVideoBinding.lrLevel.setRightText(DictionaryCache.getLevelOptions(this)[viewModel.streamIndex].value)
        carVideoBinding.lrMode.setRightText(DictionaryCache.getModeOptions(this)[viewModel.clipIndex].value)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
