/*
 * Shows the live video channels of one chosen vehicle in a two-column grid and runs a push-to-talk
 * audio session with it. On start it opens a car picker, and the picker's result gives the view
 * model its carId and video list, which then go to the adapter. The talk button switches between
 * two actions: opening an AudioPlayer on a talk URL built from host, user, a fresh uuid, car id
 * and audio pass, and closing that player while querying the state endpoint for the same uuid.
 * Video streams are closed when another car is picked, when the app leaves the foreground, and on
 * destroy.
 */
package com.qc31.gd_gps.ui.main.monitor.realvideo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose.autoDisposable
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.rxpermission.RxPermissions
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.audio.TalkHelper
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.ActivityRealVideoBinding
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.RealVideoAdapter
import com.qc31.gd_gps.ui.main.carsingle.real.CarRealVideoVMFactory
import com.qc31.gd_gps.ui.main.carsingle.real.CarRealVideoViewModel
import com.qc31.gd_gps.ui.video.AudioPlayer
import com.qc31.gd_gps.ui.video.RealVideoManager
import com.qc31.gd_gps.utils.ToolsUtil
import java.util.UUID

class RealVideoActivity :
    BaseActivity<ActivityRealVideoBinding>(ActivityRealVideoBinding::inflate) {

    private var isPlay = false
    private var isBackground = false
    /**
     * Wraps the recycler so an empty view with the choose-car hint is shown until a car with
     * videos is loaded.
     */
    private var loadService: LoadService<Any>? = null
    private var mAdapter: RealVideoAdapter? = null
    /**
     * The view model is built through a factory over the shared repository and holds carId,
     * audioPass and the video list.
     */
    private val mViewModel by viewModels<CarRealVideoViewModel> {
        CarRealVideoVMFactory.getInstance(ServiceHelper.instance.repository)
    }

    /**
     * Identifies the current talk session; the value set last, in getPlayParams, is the one passed
     * to TalkHelper and used by closeTalk's state query.
     */
    private var uuid = ""
    /**
     * True means the next permitted press starts a talk and false means it stops one;
     * closeAudioVideo sets it back to true, so a finished or failed talk returns the button to
     * start mode.
     */
    private var isRecord: Boolean = true
    /**
     * Created lazily in initVideo and set to null after each release.
     */
    private var video: AudioPlayer? = null

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.mToolbar).init()
        ToolbarHelper.setToolbar(this, R.string.title_monitor_real_video)
        val intent = Intent(this, ChooseCarActivity::class.java)
        intent.putExtra("isVideo", true)
        // The picker opens at once, and request code 1001 is matched in onActivityResult.
        startActivityForResult(intent, 1001)
        //空布局
        loadService = LoadSir.getDefault().register(
            binding.recyclerVideo
        )
        // Each time the empty view is shown, its text is set to the choose-car hint.
        loadService?.setCallBack(
            EmptyCallback::class.java
        ) { context: Context?, view: View ->
            val tvEmpty =
                view.findViewById<TextView>(R.id.tv_empty)
            tvEmpty.text = getString(R.string.hint_toast_choose_car)
        }
        loadService?.showCallback(
            EmptyCallback::class.java
        )
        initRecyclerView()
    }


    override fun setListener() {
        // Throttled clicks close the current streams first, then clear the car state and show the
        // empty view before the picker reopens.
        binding.lrvChooseCar.queryThrottle()
            .to(autoDisposable<Unit>(scopeProvider))
            .subscribe {
                stopVideos()
                binding.lrvChooseCar.setRightText("")
                mViewModel.audioPass = ""
                mViewModel.carId = ""
                loadService?.showCallback(EmptyCallback::class.java)
                val intent = Intent(this, ChooseCarActivity::class.java)
                intent.putExtra("isVideo", true)
                startActivityForResult(intent, 1001)
            }

        binding.tvRealVideoInfo.setOnClickListener {
            if (mViewModel.carId.isEmpty()) {
                toast(R.string.hint_toast_choose_car, this)
                return@setOnClickListener
            }
            MLog.e("点击详情展示  startActivityTo")
            // The target screen is resolved by name through DataHandle.
            val intent = Intent(this, DataHandle.get().getActivity("PopupActivity"))
            intent.putExtra("carId", mViewModel.carId)
            startActivity(intent)
        }

        binding.tvRealVideoTalk.setOnClickListener {
            if (mViewModel.carId.isEmpty()) {
                toast(R.string.hint_toast_choose_car, this)
                return@setOnClickListener
            }
            // Without an audio pass for the car, talk is refused before any permission is asked.
            if (mViewModel.audioPass.isNullOrEmpty()) {
                toast(R.string.toast_no_audio_pass, this)
                return@setOnClickListener
            }
            getPermissions()
        }
    }


    /**
     * 申请权限
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun getPermissions() {
        // RxPermissions emits true only when all three permissions are granted; if any is denied
        // nothing happens and isRecord is left unchanged.
        RxPermissions(this).request(
            //录音权限
            Manifest.permission.RECORD_AUDIO,
            /**
             * 存储权限
             */
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
            .to(autoDisposable<Boolean>(scopeProvider))
            .subscribe { b: Boolean ->
                if (b) {
                    if (isRecord) {
                        isRecord = false
                        // isRecord is already false at this point, so after an early return here
                        // the next press takes the closeTalk branch.
                        if (mViewModel.audioPass.isNullOrEmpty()) return@subscribe
                        //开启录制中动画
                        binding.tvRealVideoTalk.isSelected = true
                        uuid = UUID.randomUUID().toString()
                        initVideo()
                    } else {
                        isRecord = true
                        closeTalk()
                    }
                }
            }
    }


    private fun initRecyclerView() {
        binding.recyclerVideo.layoutManager = GridLayoutManager(this, 2)
        // The adapter gets carId at construction, which is empty at first; onActivityResult
        // updates it later.
        mAdapter = RealVideoAdapter(
            Constants.userId,
            mViewModel.carId,
        )
        binding.recyclerVideo.adapter = mAdapter
        val footView = LayoutInflater.from(this).inflate(
            R.layout.food_view, binding.recyclerVideo, false
        )
        mAdapter!!.addFooterView(footView)
    }

    /**
     * 关闭视频
     */
    private fun stopVideos() {
        // Order matters: closeVideos reads the adapter's data, so it must run before setList(null)
        // empties the list.
        mViewModel.audioPass = ""
        //清除视频
        RealVideoManager.clearAllVideo()
        //关闭所有视频
        closeVideos()
        mAdapter?.setList(null)
    }
    /**
     * 停止自定义地图上的定位
     */
    private fun stopMapLocation() {
        mViewModel.stopLocation()
    }


    /**
     * 关闭所有视频
     */
    private fun closeVideos() {
        // With no adapter nothing is closed, and entries with an empty uuid are skipped, so a
        // close request goes only to entries that carry a uuid.
        val data = mAdapter?.data ?: return
        for (i in data.indices) {
            if (data[i].uuid.isEmpty()) continue
            mViewModel.closeVideo(data[i].uuid,data[i].videoPass,data[i].videoStream)
        }
    }


    override fun onResume() {
        super.onResume()
        MLog.e("mViewModel.carId===   " + mViewModel.carId)
    }


    override fun onPause() {
        super.onPause()
        isBackground = false
        // The 500 ms delay lets the foreground check run after the pause settles, so streams close
        // only when the whole app has left the foreground; unlike stopVideos, the adapter list is
        // kept.
        binding.recyclerVideo.postDelayed({
            if (!ToolsUtil.isAppOnForeground(this)) {
                isBackground = true
                //清除视频
                RealVideoManager.clearAllVideo()
                //关闭所有视频
                closeVideos()
            }
        }, 500)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Teardown closes the streams, stops the view model's location, stops talk and releases
        // any audio player.
        stopVideos()
        stopMapLocation()
        TalkHelper.instance.stopTalk()
        video?.releaseVideos()
        video?.release()
        video = null
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // While a tile is full screen, backFromWindowFull leaves that mode and the event is
            // consumed; with no adapter an empty key is passed.
            if (RealVideoManager.backFromWindowFull(this, mAdapter?.fullKey ?: "")) {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key gets the same full-screen handling as the toolbar home button.
            if (RealVideoManager.backFromWindowFull(this, mAdapter?.fullKey ?: "")) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Missing extras become empty strings.
                    val carId = data.getStringExtra("carId") ?: ""
                    val carName = data.getStringExtra("carName") ?: ""
                    val videos = data.getStringExtra("videos") ?: ""
                    binding.lrvChooseCar.setRightText(carName)
                    mViewModel.carId = carId
                    mViewModel.setVideos(videos)
                    mAdapter?.carId = mViewModel.carId
                    val list = mViewModel.handleVideos()
                    // The success view is shown only for a non-empty list; for an empty list the
                    // adapter is cleared and the hint stays.
                    if (!list.isNullOrEmpty())   loadService?.showSuccess()
                    mAdapter?.setList(list)
                }
            }
            else -> {}
        }
    }

    private fun getPlayParams() :String{
        uuid = UUID.randomUUID().toString()
        MLog.e("=============   "+Constants.videoHost+"   "+Constants.userId+"    "+mViewModel.carId+"   "+mViewModel.audioPass)
        // With host h, user u, uuid x, car c and pass p, the result is h/talk_open.u.x.c.p.
        return Constants.videoHost + "/talk_open." + Constants.userId + "." + uuid + "." + mViewModel.carId + "." + mViewModel.audioPass
    }

    private fun initVideo() {
        // An existing player is reused; otherwise a new one is created.
        video = video ?: AudioPlayer(this)
        //参数配置
        video!!.setPlayTag("audio")
        video!!.setUp(
            getPlayParams(),
            false, "video"
        )
        // success starts TalkHelper with the session uuid, while finishTalk and failure both go
        // through closeAudioVideo, which resets the button and the player.
        video!!.setAudioCallBack(object : AudioPlayer.AudioCallBack {
            override fun finishTalk() {
                MLog.e("结束对讲")
                closeAudioVideo()
            }

            @SuppressLint("SetTextI18n")
            override fun success() {
                MLog.e("播放成功")
                TalkHelper.instance.startTalk(uuid)
            }

            override fun failure() {
                closeAudioVideo()
                MLog.e("播放失败")
            }

        })
        //开始播放
        video!!.startPlayLogic()
    }


    /**
     * 关闭对讲
     */
    private fun closeTalk() {
        closeAudioVideo()
        // After the local close, the server is asked for the state of this uuid; the reply or
        // error is only logged.
        ServiceHelper.instance.repository.getState(Constants.videoHost + "/state.$uuid")
            .to(autoDisposable<String>(scopeProvider))
            .subscribe({ s: String ->
                Constants.toastMap[s]
                MLog.e("结果========= " + s)
            }) { e: Throwable -> MLog.e("结果===失败===== " + e.toString()) }
    }

    /**
     * 关闭播放器
     */
    private fun closeAudioVideo() {
        // Can be called more than once, because the player is accessed with ?. and set to null
        // after release.
        TalkHelper.instance.stopTalk()
        isRecord = true
        binding.tvRealVideoTalk.setSelected(false)
        video?.releaseVideos()
        video?.release()
        video=null
    }

}
