/*
 * Shows live video channels for a group of cars picked on the previous screen and plays them in a
 * managed player. The groups are copied from DictionaryCache.alertList into the view model, the
 * current group's videos are parsed and its playback is requested, and its plate titles the
 * toolbar. Channel lists from videoLiveData fill a four-column grid, and a tap closes the old
 * stream and starts the new one. Every server URL comes from buildPlayUrl, and each control
 * request is kept in published until destroy.
 */
package com.qc31.gd_gps.ui.main.monitor.teamvideos

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiClient
import app.base.ToolbarActivity
import app.binding3.VideoBinding
import app.di.ViewUtils.onClick
import app.locale.Logger
import app.player.ManagedVideoPlayer
import app.realvideo.RealVideoAction
import app.alvafen.GroupVideoViewModel
import app.alvafen.OnePlayerCallback
import app.alvafen.OneVideoClickHandler
import app.core.VideoHostPool
import app.util2.DictionaryCache
import autodispose2.autoDispose
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupVideoInfo
import com.qc31.gd_gps.entity.RealVideoInfo
import io.reactivex.rxjava3.disposables.Disposable
import java.net.URLEncoder
import java.util.UUID

class OneVideoActivity : ToolbarActivity<VideoBinding>(VideoBinding::inflate){
    val adapter: OneVideoAdapter by lazy {
        OneVideoAdapter()
    }
    val viewModel by viewModels<GroupVideoViewModel>()
    lateinit var mTitle: MToolbar
    var baseUrl = ""
    var clientId = ""

    /** The channel on the player. */
    lateinit var playInfo: RealVideoInfo
    /**
     * Built once per instance: dots in AppSession.account become underscores, the result is URL-encoded as
     * UTF-8, then joined to AppSession.encryptedPassword with '*'.
     */
    private val userKey =
        "${URLEncoder.encode(AppSession.account.replace(".", "_"), "utf-8")}*${AppSession.encryptedPassword}"
    val published = hashMapOf<String, Disposable>()
    var currentVideo: RealVideoInfo? = null
    override fun initViews() {
        @Suppress("UNCHECKED_CAST")
        viewModel.groups.addAll(DictionaryCache.alertList!! as List<GroupVideoInfo>)
        viewModel.parseVideos(viewModel.groups[viewModel.currentIndex].videos)
        viewModel.previousGroup = null
        if (viewModel.groups.size>1) viewModel.nextGroup = viewModel.groups[viewModel.currentIndex+1]
        Logger.d("===========${viewModel.groups.size}")
        // Posted values arrive later on the main thread, after the observers below are registered;
        // 3 marks a single group and 0 marks several.
        if (viewModel.groups.size<=1) {
            viewModel.navStateLiveData.postValue(3)
        }else viewModel.navStateLiveData.postValue(0)
        viewModel.currentGroup = viewModel.groups[viewModel.currentIndex]
        viewModel.parseVideos(viewModel.currentGroup!!.videos)
        viewModel.requestPlayback(viewModel.currentGroup!!.carId)
        val plate = viewModel.currentGroup?.plate?:""
        mTitle=findViewById<MToolbar>(R.id.toolbar).apply { setTitleText(plate) }
        binding.recyclerView.layoutManager=GridLayoutManager(this,4)
        binding.recyclerView.adapter=adapter
        binding.statusText.visibility = View.INVISIBLE
        val player = binding.player
        player.setPlayTag("RealPlayerAdapter")
        player.setNeedLockFull(true)
        player.isLockLand = true
        player.fullscreenButton.setOnClickListener {
            player.startWindowFullscreen(player.context, true, true)
        }

        player.startButton.setOnClickListener {
            currentVideo?.let {
                // PLAY gives the channel a fresh uuid on every restart; with no channel chosen,
                // the player restarts whatever source it holds.
                player.setUp(buildPlayUrl(it, RealVideoAction.PLAY), false, it.videoName)
                player.startPlayLogic()
            } ?: player.startPlayLogic()
        }
        player.setRealListener {
            // STATE reuses the uuid from this channel's last PLAY.
            currentVideo?.let { startPlayback(it, RealVideoAction.STATE) }
        }
        player.setVideoAllCallBack(OnePlayerCallback(player, this))
        // Each channel list shows its channels and plays the first at once with a new uuid.
        viewModel.videoLiveData.observe(this) {
            OneVideoClickHandler(this, 0).invoke(it)
            // playInfo is lateinit, so this read throws unless playInfo was assigned before this
            // observer runs.
            currentVideo = playInfo
        }
        viewModel.loadingLiveData.observe(this) {
            binding.statusText.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
        }
        viewModel.loadingLiveData.observe(this) { OneVideoClickHandler(this, 1).invoke(it) }
        viewModel.navStateLiveData.observe(this) { OneVideoClickHandler(this, 2).invoke(it) }
    }
    override fun initData() {
        onClick(binding.nextLayout) { OneVideoClickHandler(this, 5).invoke(it) }
        onClick(binding.previousLayout) { OneVideoClickHandler(this, 3).invoke(it) }
        // A tapped channel replaces the one on the player.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            // The old stream is closed on the server only when a PLAY gave it a uuid; otherwise
            // the check skips the request.
            currentVideo?.let { if (it.uuid.isNotEmpty()) startPlayback(it, RealVideoAction.CLOSE) }
            playInfo = adapter.data[position]
            currentVideo = playInfo
            // Releasing first stops the old stream before the new PLAY URL, with its fresh uuid,
            // is set up.
            binding.player.release()
            binding.player.setUp(buildPlayUrl(playInfo, RealVideoAction.PLAY), false, playInfo.videoName)
            binding.player.startPlayLogic()
        }
    }
    /**
     * Sends a control URL and only logs the reply or the error. The subscription is filed under
     * videoPass, so a later request on the same channel overwrites the entry.
     */
    fun startPlayback(info: RealVideoInfo, action: RealVideoAction) {
        val flow = ApiClient.fetchUrl(buildPlayUrl(info, action))
        flow.autoDispose(scopeProvider).subscribe({
            Logger.d("$action ${info.videoPass} $it")
        },{
            Logger.d("$action ${it.message}")
        }).apply {
            published[info.videoPass] = this
        }
    }

    /**
     * PLAY stores a new uuid on info. CLOSE, SWITCH and STATE reuse the uuid from the last PLAY
     * on that same object.
     */
    fun buildPlayUrl(info: RealVideoInfo, action: RealVideoAction): String {
        return when (action ) {
            // Builds
            // baseUrl/httpflv.rplay.<uuid>.<userKey>.<clientId>.<videoPass>.0.<videoStream>; for
            // example, pass 2 with stream 1 ends in .2.0.1.
            RealVideoAction.PLAY -> {
                val uuid = UUID.randomUUID().toString()
                info.uuid=uuid
                "$baseUrl/httpflv.rplay.$uuid.${userKey}." + "$clientId.${info.videoPass}.0.${info.videoStream}"
            }

            RealVideoAction.CLOSE -> {
                "${baseUrl}/httpflv.rctr.close.${info.uuid}"
            }
            // Requests the other stream without changing info: videoStream "1" gives 0, and any
            // other value gives 1.
            RealVideoAction.SWITCH -> {
               "${baseUrl}/httpflv.rctr.switch.${info.uuid}.${if (info.videoStream=="1") "0" else "1"}"
            }

            RealVideoAction.STATE -> {
                "${baseUrl}/httpflv.state.${info.uuid}"
            }
        }
    }

    /**
     * Releases every managed player, then disposes each stored request and empties the map.
     */
    override fun onDestroy() {
        super.onDestroy()
        ManagedVideoPlayer.utils.releaseAll()
        published.forEach {
            it.value.dispose()
        }
        published.clear()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
