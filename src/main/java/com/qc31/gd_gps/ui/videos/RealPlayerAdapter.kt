/*
 * Shows one live video channel per RealVideoInfo in its own RealPlayer and starts playing it on
 * bind. buildUrl makes the URLs for play, switch, state and close from baseUrl, streamSuffix, the
 * encoded user and a uuid kept on each item. Callers set baseUrl and streamSuffix before rows
 * bind. Control requests are sent without waiting for an answer, and releaseAll closes each opened
 * stream before emptying the list.
 */
package com.qc31.gd_gps.ui.videos

import app.api.ApiClient
import app.realvideo.RealVideoAction

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.ui.videos.players.RealPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import io.reactivex.rxjava3.disposables.Disposable

import java.net.URLEncoder
import java.util.UUID

class RealPlayerAdapter(userId: String) : BaseQuickAdapter<RealVideoInfo, BaseViewHolder>(
    R.layout.item_real_player
) {
    /**
     * Dots in the user id become underscores before URL encoding, then '*' and the encrypted
     * password are appended; "a.b" gives "a_b*" followed by the password.
     */
    private val encodedUserId = URLEncoder.encode(
        userId.replace(".", "_"), "utf-8"
    ) + "*" + AppSession.encryptedPassword
    var baseUrl = ""
    var carId = ""
    var streamSuffix = ""
    val playerMap = HashMap<String, RealPlayer>()
    val disposableMap = HashMap<String, Disposable>()

    /** Key of the player last sent to fullscreen, so Back can bring it back. */
    var playingKey = ""

    /**
     * Every position has its own view type, so a row's view, and the RealPlayer in it, is never
     * reused for another channel.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun convert(holder: BaseViewHolder, item: RealVideoInfo) {
        val player = holder.getView<RealPlayer>(R.id.videoPlayer)
        val textView = holder.getView<TextView>(R.id.textView)
        val container = holder.getView<FrameLayout>(R.id.container)
        val layoutParams = container.layoutParams
        // Several channels get 180 dp rows and a single channel gets 360 dp; at density 3 that is
        // 540 or 1080 px.
        if (data.size > 1) {
            textView.textSize = 18f
            layoutParams.height = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 180f, context.resources.displayMetrics
            )).toInt()
        } else {
            textView.textSize = 14f
            layoutParams.height = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 360f, context.resources.displayMetrics
            )).toInt()
        }
        container.layoutParams = layoutParams

        player.setLoadingVisible(false)
        player.setPlayTag("RealPlayerAdapter")
        player.setPlayPosition(holder.layoutPosition)
        player.setNeedLockFull(true)
        player.setLockLand(true)
        player.backButton.visibility = View.GONE
        player.setPass(item.videoPass)
        // Keyed by videoPass; a later bind of the same channel replaces the entry.
        playerMap[item.videoPass] = player

        player.fullscreenButton.setOnClickListener {
            playingKey = player.key
            player.startWindowFullscreen(player.context, true, true)
        }
        // Each press builds a PLAY URL, which also gives the item a new uuid.
        player.startButton.setOnClickListener {
            textView.visibility = View.GONE
            player.setUp(
                buildUrl(item, RealVideoAction.PLAY), false, item.videoName
            )
            player.startPlayLogic()
        }
        player.setRealListener {
            startAction(item, RealVideoAction.SWITCH)
        }
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                textView.visibility = View.VISIBLE
            }
        })
        // Starts only when the player is idle, so rebinding a row that is already playing leaves
        // its stream running.
        if (!player.isInPlayingState()) {
            textView.visibility = View.GONE

            val videoUrl = buildUrl(item, RealVideoAction.PLAY)
            player.setUp(
                videoUrl, false, item.videoName
            )
            player.startPlayLogic()
        }
    }

    fun startAction(
        item: RealVideoInfo, action: RealVideoAction
    ) {
        // Keeps only the latest request per channel, replacing any earlier one in disposableMap.
        val subscribe = ApiClient.fetchUrl(buildUrl(item, action))
            .subscribe({ }, { })
        disposableMap[item.videoPass] = subscribe
    }

    fun buildUrl(
        info: RealVideoInfo, action: RealVideoAction
    ): String {
        return when (action) {
            // PLAY stores a fresh uuid on the item, and SWITCH, STATE and CLOSE reuse it, so they
            // target the last PLAY. With baseUrl B, uuid U, user E, suffix S, pass 3 and stream 1,
            // the URL is B/httpflv.rplay.U.E.S.3.0.1.
            RealVideoAction.PLAY -> {
                info.uuid = UUID.randomUUID()
                    .toString()
                baseUrl + "/httpflv.rplay." +
                    info.uuid + "." + encodedUserId + "." +
                    streamSuffix + "." +
                    info.videoPass + ".0." +
                    info.videoStream
            }

            // Asks for the other stream: "1" switches to "0", and any other value switches to "1".
            RealVideoAction.SWITCH -> baseUrl + "/httpflv.rctr.switch." +
                info.uuid + "." +
                if (info.videoStream == "1") "0" else "1"

            RealVideoAction.STATE -> baseUrl + "/httpflv.state." + info.uuid

            RealVideoAction.CLOSE -> baseUrl + "/httpflv.rctr.close." + info.uuid
        }
    }

    fun releaseAll() {
        data.forEach { info ->
            if (info.uuid.isNotEmpty()) {
                startAction(info, RealVideoAction.CLOSE)
            }
        }
        data.clear()

        playerMap.clear()
    }
}
