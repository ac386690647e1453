/*
 * Plays the video attached to an alarm in a GSYVideoPlayer view, beside a horizontal strip of the
 * alarm's media items and the time, speed, reason and address of the selected one. The host calls
 * setVideoData, which shows the empty state for an empty list and otherwise loads the given entity
 * and the strip. A strip tap moves the highlight, the coordinates and the player to that item.
 * Each item change goes through setVideoDesc, which releases the current playback before setting
 * up the new link. Fragment pause, resume and destroy are forwarded to GSYVideoManager, and
 * tapping the address opens LocationDialogActivity with the stored coordinates.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.LazyLoadSirFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.loadVideoImg
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.FragmentAlarmVideoPhotoBinding
import com.qc31.gd_gps.entity.monitor.AlarmMediaEntity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class AlarmVideoFragment : LazyLoadSirFragment<FragmentAlarmVideoPhotoBinding>(FragmentAlarmVideoPhotoBinding::inflate) {

    private val mAdapter by lazy { MediaAdapter() }

    /**
     * Start at 0.0 and change only through setVideoData with a non-empty list or through a strip
     * tap.
     */
    private var lat = 0.0
    private var lng = 0.0

    /**
     * Set in initView and released in onDestroy; bound to the player view so fullscreen can rotate
     * the screen.
     */
    private lateinit var mOrientationUtils: OrientationUtils

    override fun initData() {
    }

    override fun initView(view: View) {
        mOrientationUtils = OrientationUtils(requireActivity(), binding.mControlVideo)
        //是否可以滑动调整
        mOrientationUtils.setEnable(false)
        binding.mControlVideo.titleTextView.visibility = View.GONE
        binding.mControlVideo.backButton.visibility = View.GONE
        //设置返回按键功能
        binding.mControlVideo.backButton.setOnClickListener { onBackPressed() }
        // Rotation comes from this button rather than the sensor, since sensor-driven adjustment
        // was disabled above.
        binding.mControlVideo.fullscreenButton.setOnClickListener {
            //直接横屏
            mOrientationUtils.resolveByClick()
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            binding.mControlVideo.startWindowFullscreen(requireContext(), true, true)
        }

        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.includeRecycler.recyclerView.adapter = mAdapter
        // setIndex followed by a full notifyDataSetChanged redraws every row so the highlight
        // moves to the tapped item. lat and lng follow the tapped item.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            lat = data.glat.toDouble()
            lng = data.glng.toDouble()
            mAdapter.setIndex(position)
            mAdapter.notifyDataSetChanged()
            setVideoDesc(data)
        }
        // Deferred 500 ms through the player view's own handler rather than called right away.
        binding.mControlVideo.postDelayed({
            binding.mControlVideo.hiedView()
        }, 500)
    }

    override fun initEvent() {
        binding.tvAlarmAddress.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val context = requireContext()
                context.startActivity(
                    Intent(context, DataHandle.get().getActivity("LocationDialogActivity")).apply {
                        putExtra("lat", lat)
                        putExtra("lng", lng)
                    }
                )
            }
    }

    fun setVideoData(data: List<AlarmMediaEntity.MediaTypeEntity.MediaInfoEntity>, entity: AlarmMediaEntity.MediaTypeEntity.MediaInfoEntity) {
        // An empty list only switches to the empty layout; the strip, the details and the
        // coordinates keep whatever they showed before.
        if (data.isEmpty()) {
            loadService.showCallback(EmptyCallback::class.java)
            return
        }
        loadService.showSuccess()
        setVideoDesc(entity)
        mAdapter.setIndex(0)
        mAdapter.setList(data)
        lat = entity.glat.toDouble()
        lng = entity.glng.toDouble()
    }

    /**
     * release runs first so the previous clip stops before setUp loads entity.fullLink without
     * caching, using the time as the player title.
     */
    fun setVideoDesc(entity: AlarmMediaEntity.MediaTypeEntity.MediaInfoEntity) {
        binding.mControlVideo.visibility = View.VISIBLE
        binding.mControlVideo.release()
        binding.mControlVideo.setUp(entity.fullLink, false, entity.time)
        binding.lrTvAlarmTime.setRightText(entity.time)
        binding.lrTvAlarmSpeed.setRightText("${entity.speed} ${getString(R.string.unit_speed)}")
        binding.lrTvAlarmReason.setRightText(entity.reason)
        binding.tvAlarmAddress.text = entity.addr
        binding.ivAlarmMedia.loadVideoImg(requireContext(), entity.fullLink, 1000)
    }

    /**
     * Returns true only when the player was in window fullscreen and GSYVideoManager brought it
     * back; the back button listener discards the result.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * Releases every player held by GSYVideoManager, not just this fragment's, and detaches the
     * orientation listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        mOrientationUtils.releaseListener()
    }
}
