/*
 * Shows the file list of a vehicle's history video query and lets the user upload, download or
 * play one file. initViews reads the vehicle id, terminal flag, title and an optional JSON channel
 * list from the intent. It then attaches two observers to the "key_history_video" bus: the
 * observeStick one copies a posted List into viewModel.fileList and pushes it to queryStatus, and
 * the observe one dismisses playTip and opens the player on viewModel.localPath. The adapter is
 * filled from queryStatusView, and upload and download status text appears in tip dialogs.
 * initData binds the channel picker and the two row buttons, each of which stores the tapped row
 * in viewModel.result before calling the view model.
 */
package com.qc31.gd_gps.ui.main.carsingle.video

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.bus.LiveDataBus
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue
import app.binding3.VideoInfoBinding as ActivityHistoryVideoInfoBinding
import app.dialog.KeyValuePopup
import app.dialog.KeyValueSelectListener
import app.dialog.ProgressDialog
import app.dialog.TimeRangeDialog
import dialog.TipDialog
import app.locale.JsonUtils
import app.privira.ChooseTimeCallback
import app.privira.HistoryVideoInfoViewModel
import com.qc31.gd_gps.entity.HistoryVideo

/**
 * 历史视频详情
 * [HistoryVideoInfoActivity]
 * @property videoAdapter HistoryVideoInfoAdapter
 * @property passList MutableList<KeyValue>?
 * @property isTmn Boolean
 * @property carId String
 * @property viewModel HistoryVideoInfoViewModel
 * @property exportHelper KeyValuePopup
 * @property dataHelper ProgressDialog
 */
class HistoryVideoInfoActivity :
    ToolbarActivity<ActivityHistoryVideoInfoBinding>(ActivityHistoryVideoInfoBinding::inflate) {
    /**
     * Built with true, so every row also shows the AV, stream and storage type fields.
     */
    val videoAdapter: HistoryVideoInfoAdapter by lazy {
        HistoryVideoInfoAdapter(true)
    }
    /**
     * Channel options parsed from the "passJson" extra; stays null when the extra is missing or
     * empty, and the channel picker is hidden in that case.
     */
    private var passList: MutableList<KeyValue>? = null
    /**
     * Defaults to true when the extra is absent; passed unchanged to both view model calls.
     */
    var isTmn = true
    var carId = ""
    val viewModel: HistoryVideoInfoViewModel by viewModels()

    /**
     * Lists passList for the channel choice; its selection listener is set in initData.
     */
    val exportHelper by lazy {
        KeyValuePopup(this)
    }
    private val uploadTip by lazy {
        TipDialog(this)
    }
    /**
     * Both ProgressDialog callbacks only dismiss it; it is shown just before a download starts.
     */
    val dataHelper: ProgressDialog by lazy {
        ProgressDialog(this, { dataHelper.dismiss() }, { dataHelper.dismiss() })
    }
    /**
     * Declared as Lazy objects rather than with by, so the dialog is built only when .value is
     * first read.
     */
    val timeRangeDialog = lazy {
        TimeRangeDialog(this, ChooseTimeCallback(this))
    }
    val loadingTip = lazy {
        TipDialog(this)
    }
    private val downloadTip by lazy {
        TipDialog(this)
    }
    private val playTip by lazy {
        TipDialog(this)
    }

    override fun initViews() {
        isTmn = intent.getBooleanExtra("isTmn", true)
        carId = intent.getStringExtra("carId") ?: ""
        viewModel.title = intent.getStringExtra("title") ?: ""
        val passJson = intent.getStringExtra("passJson")
        if (passJson.isNullOrEmpty()) {
            binding.passView.visibility = View.GONE
        } else {
            val list: MutableList<KeyValue> = JsonUtils.fromJsonList(passJson, KeyValue::class.java)
            // Copied into an ArrayList so passList owns a mutable list of its own.
            passList = ArrayList(list)
            binding.passView.visibility = View.VISIBLE
        }
        findViewById<MToolbar>(R.id.toolbar).setTitleText(viewModel.title)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = videoAdapter

        LiveDataBus.get().with("key_history_video", Any::class.java)
            .observe(this) {
                playTip.dismiss()
                playVideo()
            }
        // The query's file list is on the same channel before the screen opens; a later value there
        // is a fetched file to play (above).
        LiveDataBus.get().with("key_history_video", Any::class.java)
            .observeStick(this) {
                if (it is List<*>) {
                    // Every file of the query; the channel picked (viewModel.pass) filters what is shown.
                    viewModel.fileList.clear()
                    @Suppress("UNCHECKED_CAST")
                    viewModel.fileList.addAll(it as List<Any>)
                    viewModel.queryStatus.value = viewModel.fileList
                }
            }
        viewModel.queryStatusView.observe(this) {
            @Suppress("UNCHECKED_CAST")
            videoAdapter.setList(it as List<HistoryVideo.Result>)
        }
        viewModel.uploadStatusView.observe(this) {
            uploadTip.show(it)
        }
        viewModel.downloadStatusView.observe(this) {
            downloadTip.show(it)
        }
    }

    override fun initData() {
        binding.passView.setOnClickListener {
            // indexOf gives -1 when viewModel.pass is null or not in the list, and
            // coerceAtLeast(0) turns that into the first item; with pass equal to the third option
            // the popup opens on index 2.
            exportHelper.showWithTitle(binding.passView, getString(R.string.choose_channel), ArrayList(passList.orEmpty()), passList.orEmpty().indexOf(viewModel.pass).coerceAtLeast(0))
        }
        // A pick stores the chosen channel in the view model and shows its value text on the
        // picker row.
        exportHelper.listener = KeyValueSelectListener { item: KeyValue, _ ->
            viewModel.pass = item
            binding.passView.setRightText(item.value)
        }
        // Only the two child ids registered by the adapter reach this listener; any other id falls
        // through to the empty branch.
        videoAdapter.setOnItemChildClickListener { _, view, position ->
            val hisVideo = videoAdapter.data[position]
            when (view.id) {
                // Upload request: unlike textDown, no progress dialog is shown first.
                R.id.textClick -> {
                    viewModel.result = hisVideo
                    viewModel.videoDownUpload(carId, isTmn)
                }
                R.id.textDown -> {
                    dataHelper.show()
                    viewModel.result = hisVideo
                    viewModel.videoDownload(carId, isTmn)
                }
                else -> {}
            }
        }
    }

    /**
     * 播放已下载的视频，标题取路径的文件名
     */
    private fun playVideo() {
        val path = viewModel.localPath
        // Takes the text after the last "/", e.g. "/sdcard/v/a.mp4" gives "a.mp4"; a path with no
        // "/" is used whole.
        val title = path.split("/").last()
        // The "title" and "data" extras are the keys PlayDownActivity reads.
        val intent = Intent(this, PlayDownActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("data", path)
        startActivity(intent)
    }

    companion object {
        private const val DEFAULT_INDEX = 0

    }
}
