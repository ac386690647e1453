/*
 * Builds a video-query screen that binds the tab pair, the start/end time rows and a seven-row
 * filter block onto one layout, seeds the view model's key values and time range, then shows the
 * current filter labels. View-model state, start and end time flows and events feed consumers tied
 * to scopeProvider through autoDispose. Each tab, row and time row gets its own
 * NordemexClickListener code. A car picked in the launched screen updates channelCode, queryTag
 * and the carList entry, and then refreshes the labels.
 */
package com.qc31.gd_gps.ui.main.monitor.nordemex

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.base2.BaseBindingPage
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.databinding.ActivityNordemexBinding as ActivityPlaybackBinding
import com.qc31.gd_gps.entity.KeyValue
import app.binding3.MultiVariantBinding
import app.binding3.SevenRowInfoBinding
import app.dialog.KeyValuePopup as TwoGridSelectListener
import app.util2.DictionaryCache
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.nordemex.HistoryVideoConsumer
import app.nordemex.NordemexClickListener
import app.nordemex.NordemexSelectionListener
import app.nordemex.NordemexUpdateConsumer
import app.privira.VideoQueryModel
import picker.AnalysisAdapter2

import androidx.activity.result.contract.ActivityResultContracts
class NordemexActivity : BaseBindingPage<ActivityPlaybackBinding>(ActivityPlaybackBinding::inflate) {
    /**
     * The two tab texts, whose clicks are wired in initData.
     */
    lateinit var tabBinding: MultiVariantBinding
    /** Start and end time rows. */
    lateinit var timeBinding: MultiVariantBinding
    /**
     * The filter rows whose right-hand text refreshFilterLabels sets; each row also has a click
     * code in initData.
     */
    lateinit var carVideoBinding: SevenRowInfoBinding
    val viewModel by viewModels<VideoQueryModel>()

    /**
     * Lazy, so the adapter is built on first access, which is where initViews attaches it to the
     * grid.
     */
    val timeAdapter by lazy {
        ChooseTimeAdapter()
    }

    /**
     * One instance serves both timePicker and the playerHolder popup, so both deliver picks to the
     * same listener.
     */
    private val selectionListener = NordemexSelectionListener(this)

    /** Date-time picker of the start and end rows; the picked time goes to selectionListener.onTick. */
    val timePicker by lazy {
        // The bounds are fixed on first access: the lower is the literal string, the upper is
        // whatever endTimeString() returns at that moment.
        AnalysisAdapter2(this, selectionListener, "2000-01-01 00:00", viewModel.endTimeString(), true)
    }

    /**
     * Held as a Lazy rather than a delegate, so callers reach the popup through value and can
     * check isInitialized.
     */
    val playerHolder = lazy {
        TwoGridSelectListener(this).apply { listener = selectionListener }
    }

    /** The chosen car comes back as "carId", "carName" and its channels as "videos". */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled result or a missing intent leaves the view model unchanged.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra becomes an empty string rather than null.
            viewModel.channelCode = data.getStringExtra("carId") ?: ""
            viewModel.queryTag = data.getStringExtra("carName") ?: ""
            // Overwrites the slot at carIndex, so carIndex must already be a valid index;
            // refreshFilterLabels then shows this queryTag on fifthRow.
            viewModel.carList[viewModel.carIndex] = KeyValue(viewModel.channelCode, viewModel.queryTag)
            // Runs before the refresh so that firstRow reads the new keyValues; dataOffset must
            // still fall inside that list.
            viewModel.fillKeyValues(data.getStringExtra("videos") ?: "")
            refreshFilterLabels()
        }
    }

    /**
     * Assigns the lateinit bindings, so initData, which uses them, must run after this.
     */
    override fun initViews() {
        super.initViews()
        tabBinding = MultiVariantBinding.bindRadioPair(binding.root)
        timeBinding = MultiVariantBinding.bindLeftRightPair(binding.root)
        carVideoBinding = SevenRowInfoBinding.bind(binding.root)
        val title = getString(R.string.str_video_title)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)

        // Runs before refreshFilterLabels, which indexes keyValues with dataOffset.
        viewModel.fillKeyValues("")
        viewModel.setTimeRange(
            getString(R.string.str_today),
            getString(R.string.str_all_video)
        )
        refreshFilterLabels()
        // Unlike events below, this stream gets no observeOn, so the consumer runs on whatever
        // thread emits the state.
        viewModel.stateFlow.hide().autoDispose(scopeProvider).subscribe(NordemexUpdateConsumer(this, 0))

        // Events are switched to the Android main thread before HistoryVideoConsumer receives
        // them.
        viewModel.events().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe(HistoryVideoConsumer(this))

        // 四列网格显示时间选项
        mainBinding.listView.layoutManager = GridLayoutManager(this, 4)
        mainBinding.listView.adapter = timeAdapter.apply {
            // The grid rows come from timeList.
            setNewInstance(viewModel.timeList)
            // A preset marks its entry and sets both rows through startFlow / endFlow.
            setOnItemClickListener { _, _, position ->
                switchCheck(position)
                // The grid's check mark is moved first, then the view model applies the preset at
                // that position.
                viewModel.chooseTime(position)
            }
        }

        // Codes 1 and 2 keep the start and end consumers apart from the state consumer's 0.
        viewModel.getStartFlow().autoDispose(scopeProvider).subscribe(NordemexUpdateConsumer(this, 1))
        viewModel.getEndFlow().autoDispose(scopeProvider).subscribe(NordemexUpdateConsumer(this, 2))

        // Made visible here because refreshFilterLabels has already filled its label from
        // keyValues.
        carVideoBinding.firstRow.visibility = View.VISIBLE
    }

    override fun initData() {
        // Terminal files (with the resource, storage and stream rows) or platform files.
        tabBinding.firstText.setOnClickListener(NordemexClickListener(this, 2))
        tabBinding.secondText.setOnClickListener(NordemexClickListener(this, 3))
        carVideoBinding.firstRow.setOnClickListener(NordemexClickListener(this, 6))
        contentBinding.contentView.setOnClickListener(NordemexClickListener(this, 5))
        carVideoBinding.fifthRow.setOnClickListener(NordemexClickListener(this, 4))
        carVideoBinding.secondRow.setOnClickListener(NordemexClickListener(this, 7))
        carVideoBinding.fourthRow.setOnClickListener(NordemexClickListener(this, 0))
        carVideoBinding.thirdRow.setOnClickListener(NordemexClickListener(this, 1))
        timeBinding.firstText.setOnClickListener(NordemexClickListener(this, 8))
        timeBinding.secondText.setOnClickListener(NordemexClickListener(this, 9))
    }

    // 用当前选中下标刷新各筛选行右侧文字
    fun refreshFilterLabels() {
        // Every label is a list lookup by a view-model index; an index outside its list throws.
        // For example, carIndex 0 shows carList[0].value.
        carVideoBinding.fifthRow.setRightText(viewModel.carList[viewModel.carIndex].value)
        carVideoBinding.firstRow.setRightText(viewModel.keyValues[viewModel.dataOffset].value)
        // The three option lists come from DictionaryCache using this activity as the context.
        carVideoBinding.secondRow.setRightText(DictionaryCache.getStatusOptions(this)[viewModel.channelNo].value)
        carVideoBinding.fourthRow.setRightText(DictionaryCache.getLevelOptions(this)[viewModel.streamIndex].value)
        carVideoBinding.thirdRow.setRightText(DictionaryCache.getModeOptions(this)[viewModel.clipIndex].value)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
