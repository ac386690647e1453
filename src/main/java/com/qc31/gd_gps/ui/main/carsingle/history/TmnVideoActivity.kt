/*
 * Plays back a recorded terminal video in immersive fullscreen. It links a HistoryTmnVideo player
 * view to TmnVideoViewModel: control clicks and two popups (play control and speed multiple) call
 * view model commands, and the view model answers on streams. videoPlaySub delivers the URL to
 * play, videoSub delivers state codes that adjust the local player, and videoToast delivers error
 * codes. The view model's videoState and the view's currentState decide what each button does.
 * Lifecycle callbacks pass pause and resume to the player and release it, along with
 * CustomVideoManager, when the screen closes.
 */
package com.qc31.gd_gps.ui.main.carsingle.history

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.RadioGroup
import androidx.activity.viewModels
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.databinding.ActivityHistoryTmnVideoBinding
import com.qc31.gd_gps.entity.main.HistoryVideoEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.video.CustomVideoManager
import com.qc31.gd_gps.ui.video.HistoryTmnVideo
import com.qc31.gd_gps.utils.TimeUtil

class TmnVideoActivity :BaseActivity<ActivityHistoryTmnVideoBinding>(ActivityHistoryTmnVideoBinding::inflate) {

    /**
     * The factory receives the shared repository from ServiceHelper, and the view model is scoped
     * to this activity.
     */
    val mViewModel: TmnVideoViewModel by viewModels { TmnVideoVMFactory.getInstance(ServiceHelper.instance.repository) }
    private var playPopup: PopupWindow? = null
    /**
     * Natural size of the play popup, taken in initPlayPopup; only the height is used, to place
     * the popup above its button.
     */
    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0
    private var multiplePopup: PopupWindow? = null
    private var measuredMultipleWidth: Int = 0
    private var measuredMultipleHeight: Int = 0
    /**
     * Holds the last URL that arrived on videoPlaySub.
     */
    var videoUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The immersive flags are set on the decor view before super.onCreate and set again in
        // onWindowFocusChanged.
        val viewChange = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = viewChange
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        // The cast is to a non-null type, so a missing "data" extra, or one of another type,
        // throws here.
        val videoEntity = intent.getSerializableExtra("data") as HistoryVideoEntity.Result
        // A missing carId is passed on as an empty string.
        mViewModel.setCarId(intent.getStringExtra("carId") ?: "")
        mViewModel.videoEntity = videoEntity

        // Both popups are built here, and the clicks in setListener only show them; a null popup
        // makes those clicks do nothing.
        initPlayPopup()

        initMultiplePopup()

        initVideo()

    }

    override fun setListener() {
        binding.hTmnVideo.setDismissControlTime(4000)
        binding.hTmnVideo.tvTmnPlayOperate.setOnClickListener {
            // At videoState 5 (the code on which videoSub restarts the player at normal speed) the
            // button opens the play-control popup; in any other state it resumes.
            if (mViewModel.videoState == 5) {
                val location = IntArray(2)
                binding.hTmnVideo.tvTmnPlayOperate.getLocationOnScreen(location)
                // The y offset puts the popup's bottom edge at the button's top: with the button
                // at y=900 and a popup height of 300, the popup's top lands at 600.
                playPopup?.showAtLocation(
                    binding.hTmnVideo.tvTmnPlayOperate,
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - measuredHeight
                )
            }else{
                mViewModel.resumeVideo()
            }
        }

        // When the player hides its controls, the play popup is closed as well.
        binding.hTmnVideo.setDismissState(object : HistoryTmnVideo.DismissState {
            override fun onDismiss() {
                playPopup?.dismiss()
            }

        })

        binding.hTmnVideo.tvTmnMultiple.setOnClickListener {
            val location = IntArray(2)
            binding.hTmnVideo.tvTmnMultiple.getLocationOnScreen(location)
            multiplePopup?.showAtLocation(
                binding.hTmnVideo.tvTmnMultiple,
                Gravity.NO_GRAVITY,
                location[0],
                location[1] - measuredMultipleHeight
            )
        }
    }

    private fun initVideo() {

        // A null channel is printed as "null" in the title.
        binding.hTmnVideo.setVideoTitle("${intent.getStringExtra("title")}--${getString(R.string.desc_video_pass)}${mViewModel.videoEntity?.channel} ")
        // The seek bar range comes from the gap between the entity's start and end times; a
        // missing time is passed as an empty string.
        binding.hTmnVideo.setSeekBarState(TimeUtil.instance.getDiffLockTime(mViewModel.videoEntity?.startTime ?:"",mViewModel.videoEntity?.endTime ?:""))

        binding.hTmnVideo.startPlay.setOnClickListener {
            // currentState 2 pauses and hides the spinner. Otherwise, videoState 0 starts a new
            // request and shows the spinner until a URL arrives, and any other state resumes.
            if (binding.hTmnVideo.currentState == 2) {
                binding.hTmnVideo.showProgress(false)
                mViewModel.pauseVideo()
            } else {
                if (mViewModel.videoState == 0) {
                    mViewModel.startPlaying()
                    binding.hTmnVideo.showProgress(true)
                } else {
                    mViewModel.resumeVideo()
                }
            }
        }

        // Each progressSub value goes to endTime. AutoDispose ends this and the subscriptions
        // below with the activity's scope.
        binding.hTmnVideo.progressSub.hide().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.endTime(it)
            }

        // The back control stops the remote playback first, then releases the view and every video
        // in the manager before finishing.
        binding.hTmnVideo.tvBack.setOnClickListener {
            mViewModel.stopPlay()
            binding.hTmnVideo.release()
            CustomVideoManager.instance.releaseAllVideos()
            finish()
        }

        mViewModel.toastObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            toast(it,this)
        }

        // Each URL sets up the player and starts it. The spinner shown in the start click is
        // hidden here.
        mViewModel.videoPlaySub.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            videoUrl = it
            binding.hTmnVideo.setUpLazy(it,false,null,null,getString(R.string.desc_video_pass) + (mViewModel.videoEntity?.channel ?: "null"))
            binding.hTmnVideo.startPlayLogic()
            binding.hTmnVideo.showProgress(false)
        }

        // 1 pauses the local player; 2 and 3 show the multiple control; 4 only changes the label.
        // 5 restarts the player and resets the speed to 1 in both the label and the view model.
        // Other codes are ignored.
        mViewModel.videoSub.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            when (it) {
                1 -> {
                    binding.hTmnVideo.setPlayState(R.string.desc_video_resume_playback)
                    binding.hTmnVideo.gsyVideoManager.player.pause()
                }
                2, 3 -> {
                    binding.hTmnVideo.setPlayState(R.string.desc_video_resume_playback)
                    binding.hTmnVideo.setMultipleVisibility(true)
                }
                4 -> {
                    binding.hTmnVideo.setPlayState(R.string.desc_video_resume_playback)
                }
                5 -> {
                    binding.hTmnVideo.gsyVideoManager.player.start()
                    binding.hTmnVideo.setPlayState(R.string.desc_video_play_normal)
                    binding.hTmnVideo.setMultipleVisibility(false)
                    binding.hTmnVideo.setMultipleTitle(R.string.desc_video_multiple_one)
                    mViewModel.setMultiple(1)
                }
            }
        }

        // The error code is looked up in Constants.toastMap, and an unknown code shows empty text.
        // The player is released and the start button hidden, so playback cannot start again from
        // this screen.
        mViewModel.videoToast.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            binding.hTmnVideo.showProgress(false)
            binding.tvTmnVideoToast.text = Constants.toastMap[it] ?: ""
            binding.tvTmnVideoToast.visibility = View.VISIBLE
            binding.hTmnVideo.release()
            binding.hTmnVideo.startPlay.visibility =View.GONE
        }

    }

    /**
     * Remote playback is stopped and the player's callbacks are cleared before the activity goes
     * back.
     */
    override fun onBackPressed() {
        mViewModel.stopPlay()
        binding.hTmnVideo.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    /**
     * Stops the view's timer and frees the player and any videos held by CustomVideoManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.hTmnVideo.stopTime()
        binding.hTmnVideo.release()
        CustomVideoManager.instance.releaseAllVideos()
    }

    /**
     * The back key also triggers stopPlay here, and the event is still passed on to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewModel.stopPlay()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pause and resume are passed to both the view and the shared manager.
     */
    override fun onPause() {
        super.onPause()
        binding.hTmnVideo.onVideoPause()
        CustomVideoManager.instance.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.hTmnVideo.onVideoResume()
        CustomVideoManager.instance.onResume()
    }

    /**
     * The flags are set again whenever focus changes, so fullscreen returns after dialogs or
     * popups.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val viewChange = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = viewChange
    }

    private fun initPlayPopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_play_state, null)
        // measure(0, 0) uses UNSPECIFIED specs, which gives the layout's natural size before it is
        // shown; this size is needed to place the popup.
        view.measure(0, 0)
        measuredWidth = view.measuredWidth
        measuredHeight = view.measuredHeight
        playPopup = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT).apply {
            // Being focusable with a background lets the popup take focus and close on an outside
            // touch.
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        view.findViewById<RadioGroup>(R.id.rdg_play_state).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            if (checkedId == R.id.rdb_play_state_pause) {
                mViewModel.pauseVideo()
            } else if (checkedId == R.id.rdb_play_state_fast) {
                mViewModel.fastVideo()
            } else if (checkedId == R.id.rdb_play_state_slow) {
                mViewModel.slowVideo()
            } else if (checkedId == R.id.rdb_play_state_frame) {
                mViewModel.frameVideo()
            }
            // Closing the popup and clearing the check means the same option can be picked again,
            // because a RadioGroup does not report a button that is already checked.
            playPopup?.dismiss()
            group.clearCheck()
        }
    }

    private fun initMultiplePopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_multiple_state, null)
        view.measure(0, 0)
        measuredMultipleWidth = view.measuredWidth
        measuredMultipleHeight = view.measuredHeight
        multiplePopup = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT).apply {
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        view.findViewById<RadioGroup>(R.id.rdg_multiple).setOnCheckedChangeListener { group, checkId ->
            if (checkId == -1) return@setOnCheckedChangeListener
            // Each option sends its speed (1, 2, 4, 8 or 16) to the view model and sets the
            // matching label.
            if (checkId == R.id.rdb_multiple_one) {
                mViewModel.multipleVideo(1)
                binding.hTmnVideo.setMultipleTitle(R.string.desc_video_multiple_one)
            } else if (checkId == R.id.rdb_multiple_two) {
                mViewModel.multipleVideo(2)
                binding.hTmnVideo.setMultipleTitle(R.string.desc_video_multiple_two)
            } else if (checkId == R.id.rdb_multiple_four) {
                mViewModel.multipleVideo(4)
                binding.hTmnVideo.setMultipleTitle(R.string.desc_video_multiple_four)
            } else if (checkId == R.id.rdb_multiple_eight) {
                mViewModel.multipleVideo(8)
                binding.hTmnVideo.setMultipleTitle(R.string.desc_video_multiple_eight)
            } else if (checkId == R.id.rdb_multiple_sixteen) {
                mViewModel.multipleVideo(16)
                binding.hTmnVideo.setMultipleTitle(R.string.desc_video_multiple_sixteen)
            }
            // Closing and clearing here works the same way as in the play popup, so the same speed
            // can be picked again.
            multiplePopup?.dismiss()
            group.clearCheck()
        }
    }
}
