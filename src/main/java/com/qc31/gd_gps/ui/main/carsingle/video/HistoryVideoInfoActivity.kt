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
import databinding.ActivityHistoryVideoInfoBinding
import app.dialog.KeyValuePopup
import app.dialog.ProgressDialog
import dialog.TipDialog
import app.locale.JsonUtils
import app.privira.HistoryVideoInfoViewModel

/**
 * 历史视频详情
 * [HistoryVideoInfoActivity]
 * @property videoAdapter HistoryVideoInfoAdapter
 * @property passList MutableList<KeyValue>?
 * @property isTmn Boolean
 * @property carId String
 * @property viewModel HistoryVideoInfoViewModel
 * @property exportHelper KeyValuePopup
 * @property hude ProgressDialog
 */
class HistoryVideoInfoActivity :
    ToolbarActivity<ActivityHistoryVideoInfoBinding>(ActivityHistoryVideoInfoBinding::inflate) {
    private val videoAdapter: HistoryVideoInfoAdapter by lazy {
        HistoryVideoInfoAdapter(true)
    }
    private var passList: MutableList<KeyValue>? = null
    private var isTmn = true
    private var carId = ""
    private val viewModel: HistoryVideoInfoViewModel by viewModels()

    private val exportHelper by lazy {
        KeyValuePopup(this)
    }
    private val uploadTip by lazy {
        TipDialog(this)
    }
    private val hude by lazy {
        ProgressDialog(this)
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
            passList = ArrayList(list)
            binding.passView.visibility = View.VISIBLE
        }
        findViewById<MToolbar>(2131363102).setTitleText(viewModel.title)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = videoAdapter

        LiveDataBus.get().with("key_history_video", Any::class.java)
            .observeEvent(this) {
                playTip.dismiss()
                playVideo()
            }
        viewModel.queryStatusView.observe(this) {
            videoAdapter.setList(it)
        }
        viewModel.uploadStatusView.observe(this) {
            uploadTip.show(it)
        }
        viewModel.downloadStatusView.observe(this) {
            downloadTip.show(it)
        }
    }

    override fun initData() {
        binding.passView.setClick {
            exportHelper.show(passList)
        }
        exportHelper.listener = { item: KeyValue ->
            viewModel.pass = item
        }
        videoAdapter.setOnItemChildClickListener { _, view, position ->
            val hisVideo = videoAdapter.data[position]
            when (view.id) {
                R.id.textClick -> {
                    viewModel.history = hisVideo
                    viewModel.videoDownUpload(carId, isTmn)
                }
                R.id.textDown -> {
                    hude.show()
                    viewModel.history = hisVideo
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
        val path = viewModel.downloadPath
        val title = path.split("/").last()
        val intent = Intent(this, PlayDownActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("data", path)
        startActivity(intent)
    }

    companion object {
        private const val DEFAULT_INDEX = 0

    }
}
