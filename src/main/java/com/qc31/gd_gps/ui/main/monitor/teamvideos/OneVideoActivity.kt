package com.qc31.gd_gps.ui.main.monitor.teamvideos

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiClient
import app.base.ToolbarActivity
import app.binding3.VideoBinding
import ext.onClick
import app.locale.Logger
import app.player.PlayerManager
import app.realvideo.RealVideoAction
import app.alvafen.GroupVideoViewModel
import app.alvafen.OnePlayerCallback
import app.util2.DictionaryCache
import autodispose2.autoDispose
import com.bumptech.glide.c_2
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RealVideoInfo
import io.reactivex.rxjava3.disposables.Disposable
import java.net.URLEncoder
import java.util.UUID

/**
 * Plays the live channels of one vehicle group. Each control is a single request URL built from
 * baseUrl, the channel's uuid and its videoPass or videoStream.
 */
class OneVideoActivity : ToolbarActivity<VideoBinding>(VideoBinding::inflate){
    private val adapter: OneVideoAdapter by lazy {
        OneVideoAdapter()
    }
    private val viewModel by viewModels<GroupVideoViewModel>()
    private lateinit var toolbar: MToolbar
    private var baseUrl = ""
    private var clientId = ""
    /**
     * Built once per instance: dots in c_2.c become underscores, the result is URL-encoded as
     * UTF-8, then joined to c_2.e with '*'.
     */
    private val userKey =
        "${URLEncoder.encode(c_2.c.replace(".", "_"), "utf-8")}*${c_2.e}"
    /**
     * Keyed by videoPass, so a newer request on a channel replaces the older entry, and only the
     * latest per channel is disposed in onDestroy.
     */
    private val subscriptions = hashMapOf<String, Disposable>()
    var currentVideo: RealVideoInfo? = null
    override fun initViews() {
        viewModel.serverUrl().autoDispose(scopeProvider).subscribe {
            baseUrl = it
        }
        // alertList!! throws if the cache holds no list.
        viewModel.groups.addAll(DictionaryCache.alertList!!)
        viewModel.parseVideos(viewModel.groups[viewModel.currentIndex].videos)
        viewModel.previousGroup = null
        // Reads currentIndex+1, so when there is more than one group, currentIndex must be below
        // the last index.
        if (viewModel.groups.size>1) viewModel.nextGroup = viewModel.groups[viewModel.currentIndex+1]
        Logger.d("===========${viewModel.groups.size}")
        // With one group or none, navState gets 3; with more, it gets 0. The observer below hides
        // both arrows when the state is 3.
        if (viewModel.groups.size<=1) {
            viewModel.navState.postValue(3)
        }else viewModel.navState.postValue(0)
        viewModel.currentGroup = viewModel.groups[viewModel.currentIndex]
        viewModel.parseVideos(viewModel.currentGroup!!.videos)
        // currentGroup was assigned just above, so the !! cannot fail here.
        viewModel.requestPlayback(viewModel.currentGroup!!.carId)
        val plate = viewModel.currentGroup?.plate?:""
        toolbar=findViewById<MToolbar>(R.id.toolbar).apply { setTitleText(plate) }
        binding.recyclerView.layoutManager=GridLayoutManager(this,4)
        binding.recyclerView.adapter=adapter
        binding.tvTip.visibility = View.INVISIBLE
        val player = binding.player
        player.setPlayTag("RealPlayerAdapter")
        player.setNeedLockFull(true)
        player.isLockLand = true
        player.fullscreenButton.setOnClickListener {
            player.startWindowFullscreen(player.context, true, true)
        }

        player.startButton.setOnClickListener {
            // With no video chosen yet, the button falls back to the player's own start logic.
            currentVideo?.let { startPlayback(it, RealVideoAction.START) } ?: player.startPlayLogic()
        }
        player.setRealListener {
            currentVideo?.let { startPlayback(it, RealVideoAction.QUERY) }
        }
        player.setVideoAllCallBack(OnePlayerCallback(player, this))
        // Each emitted video becomes current and starts at once with a new uuid.
        viewModel.videoLiveData.observe(this) {
            currentVideo = it
            startPlayback(it, RealVideoAction.START)
        }
        viewModel.loadingLiveData.observe(this) {
            binding.tvTip.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        viewModel.navStateLiveData.observe(this) {
            binding.ivNext.visibility = if (it == 3) View.INVISIBLE else View.VISIBLE
            binding.ivPrev.visibility = if (it == 3) View.INVISIBLE else View.VISIBLE
        }
    }
    override fun initData() {
        binding.ivNext.onClick { viewModel.nextVideo() }
        binding.ivPrev.onClick { viewModel.prevVideo() }
        binding.ivStreamSwitch.onClick {
            currentVideo?.let { startPlayback(it, RealVideoAction.SWITCH) }
        }
        binding.ivClose.onClick {
            currentVideo?.let { startPlayback(it, RealVideoAction.STOP) }
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
        }
    }
    /**
     * The reply is only logged. Storing the disposable lets onDestroy dispose it.
     */
    fun startPlayback(info: RealVideoInfo, action: RealVideoAction) {
        val flow = ApiClient.service.requestUrl(buildPlayUrl(info, action))
        flow.autoDispose(scopeProvider).subscribe({
            Logger.d("$action ${info.videoPass} $it")
        },{
            Logger.d("$action ${it.message}")
        }).apply {
            subscriptions[info.videoPass] = this
        }
    }

    /**
     * START stores a new uuid on info. STOP, SWITCH and QUERY reuse the uuid from the last START
     * on that same object.
     */
    private fun buildPlayUrl(info: RealVideoInfo, action: RealVideoAction): String {
        return when (action ) {
            RealVideoAction.START -> {
                val uuid = UUID.randomUUID().toString()
                info.uuid=uuid
                "$baseUrl/httpflv.rplay.$uuid.${userKey}." + "$clientId.${info.videoPass}.0.${info.videoStream}"
            }

            RealVideoAction.STOP -> {
                "${baseUrl}/httpflv.rctr.close.${info.uuid}"
            }
            // Requests the other stream: "1" gives "0", and any other value gives "1".
            // info.videoStream itself is left unchanged.
            RealVideoAction.SWITCH -> {
               "${baseUrl}/httpflv.rctr.switch.${info.uuid}.${if (info.videoStream=="1") "0" else "1"}"
            }

            RealVideoAction.QUERY -> {
                "${baseUrl}/httpflv.state.${info.uuid}"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.instance.releaseAll()
        // Disposes every stored request, then empties the map.
        subscriptions.forEach {
            it.value.dispose()
        }
        subscriptions.clear()
    }
}
