package app.realvideo

import android.app.ActivityManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseLoadSirFragment
import app.binding3.RealVideoBinding
import app.carinfo.StoreFactory
import app.core.VideoHostPool
import app.di.ViewUtils
import app.gps.detail.StoreSupplier
import app.gps.detail.ValueSupplier
import app.lazy.LazyMode
import app.util2.AppUtils
import app.rx.ScopedObservable
import app.player.ManagedVideoPlayer
import app.schedulers.AppSchedulers
import app.scope.DisposeScope
import app.ui.listeners.FeeReportViewModel
import app.ui.loadsir.EmptyStateCallback
import app.util.ViewBindings
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter
import fortify.SeekBarListener

class RealPlayFragment : BaseLoadSirFragment<RealVideoBinding>(ErrorCallback.instance) {

    /**
     * Resolved on the first read of playViewModel. The store, extras and factory suppliers all
     * receive the same ownerLazy.
     */
    private val playViewModelLazy = run {
        // The store, extras and factory all share one lazily resolved owner
        val ownerLazy = ViewUtils.createExplicitLazy(
            LazyMode.NONE,
            ValueSupplier(FragmentSource(this, 3), 12)
        )
        ViewBindings.createViewModelLazy(
            this,
            RealVideoViewData::class,
            StoreSupplier(ownerLazy, 18),
            StoreSupplier(ownerLazy, 19),
            StoreFactory(this, ownerLazy, 5)
        )
    }

    /**
     * Only resolved in initView, where its two LiveData sources get their observers.
     */
    private val passViewModelLazy =
        ViewBindings.createViewModelLazy(
            this,
            FeeReportViewModel::class,
            FragmentSource(this, 0),
            FragmentSource(this, 1),
            FragmentSource(this, 2)
        )

    val playViewModel: RealVideoViewData get() = playViewModelLazy.value
    var adapter: RealPlayerAdapter? = null

    var needsRefresh = true

    var ready = true

    override fun initView() {
        val feeViewModel = passViewModelLazy.value

        feeViewModel.passInfo.observe(
            this,
            ControlAction(RealPlayAction(this, 0), 1)
        )

        feeViewModel.passResult.observe(
            this,
            ControlAction(RealPlayAction(this, 1), 1)
        )

        // With no device id there is nothing to play, so the empty state is shown and its reload
        // goes to ReloadTransport.
        if (playViewModel.deviceId.isEmpty()) {
            loadService.setCallBack(
                EmptyStateCallback::class.java,
                ReloadTransport(this, 1)
            )
            loadService.showCallback(EmptyStateCallback::class.java)
        }
    }

    override fun loadData() {
        // requireBinding forces a non-null binding, so this must only run while the view binding
        // exists.
        val b = requireBinding(this)

        ViewUtils.onClick(b.tvFullScreen, RealPlayAction(this, 5))

        b.tvStop.setOnClickListener(RealPlayClickListener(this, 4))
        b.tvCloud.setOnClickListener(RealPlayClickListener(this, 5))
        b.tvKeep.setOnClickListener(RealPlayClickListener(this, 6))
        b.tvRefresh.setOnClickListener(RealPlayClickListener(this, 7))
        b.tvAudioPanel.setOnClickListener(RealPlayClickListener(this, 8))
        b.tvRecord.setOnClickListener(RealPlayClickListener(this, 9))
        b.tvPtz.setOnClickListener(RealPlayClickListener(this, 10))
        b.tvSplit.setOnClickListener(RealPlayClickListener(this, 11))
        b.tvSplitRows.setOnClickListener(RealPlayClickListener(this, 12))
        b.tvSplitColumns.setOnClickListener(RealPlayClickListener(this, 13))
        b.tvSingle.setOnClickListener(RealPlayClickListener(this, 14))
        b.tvTalk.setOnClickListener(RealPlayClickListener(this, 15))
        b.llPtz.setOnClickListener(RealPlayClickListener(this, 0))
        b.llSplit.setOnClickListener(RealPlayClickListener(this, 1))
        b.tvColumns.setOnClickListener(RealPlayClickListener(this, 2))
        b.tvRows.setOnClickListener(RealPlayClickListener(this, 3))
        b.sbVolume.setOnSeekBarChangeListener(SeekBarListener(this, 1))
    }

    override fun bindViews(view: View) {
        val b = requireBinding(this)

        // Videos are laid out two per row.
        b.rvVideos.layoutManager =
            GridLayoutManager(
                requireContext(),
                2
            )
        adapter = RealPlayerAdapter(
            com.bumptech.glide.c_2.c
        )
        requireBinding(this).rvVideos.adapter = adapter

        // These subscriptions are tied to the scope owner's DisposeScope and end with it. Account
        // info and the heartbeat are first moved to AppSchedulers.
        ScopedObservable(
            playViewModel.accountInfo.scheduleOn(AppSchedulers.get()),
            AppUtils.wrapProvider(scopeOwner()).provider as DisposeScope,
            1
        ).subscribe(RealPlayConsumer(this, 4))

        playViewModel.videoListState.observe(
            this,
            ControlAction(RealPlayAction(this, 2), 1)
        )

        playViewModel.lightWiperChanged.observe(
            this,
            ControlAction(RealPlayAction(this, 3), 1)
        )

        AppUtils.liveDataBus().with("RealPass", String::class.java)
            .observe(this, ControlAction(RealPlayAction(this, 4), 1))

        ScopedObservable(
            RealVideoHelper.lightSource,
            AppUtils.wrapProvider(scopeOwner()).provider as DisposeScope,
            1
        ).subscribe(RealPlayConsumer(this, 0))
        ScopedObservable(
            RealVideoHelper.wiperSource,
            AppUtils.wrapProvider(scopeOwner()).provider as DisposeScope,
            1
        ).subscribe(RealPlayConsumer(this, 1))
        ScopedObservable(
            RealVideoHelper.ptzSource,
            AppUtils.wrapProvider(scopeOwner()).provider as DisposeScope,
            1
        ).subscribe(RealPlayConsumer(this, 2))

        ScopedObservable(
            RealVideoHelper.heartbeatSource.scheduleOn(AppSchedulers.get()),
            AppUtils.wrapProvider(scopeOwner()).provider as DisposeScope,
            1
        ).subscribe(RealPlayConsumer(this, 3))
    }

    /**
     * Releases every managed player, not just this fragment's, and stops all helper streams.
     */
    override fun onDestroy() {
        super.onDestroy()
        ManagedVideoPlayer.utils.releaseAll()
        RealVideoHelper.stopAll()
    }

    /**
     * Hiding frees the adapter's players and all managed players. Showing again re-parses
     * lastPassJson, which rebuilds the list and posts it to videoListState.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            adapter?.releaseAll()
            ManagedVideoPlayer.utils.releaseAll()
        } else {
            val viewModel = playViewModel
            viewModel.parsePass(viewModel.lastPassJson)
        }
    }

    override fun onPause() {
        super.onPause()
        // Before bindViews creates the adapter there is nothing to release.
        val localAdapter = adapter ?: return

        val context = requireContext()
        val activityManager = context.applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pkg = context.packageName
        val appProcesses = activityManager.runningAppProcesses
        // Streams keep running while the app is still in the foreground
        var keepPlaying = false
        // A null process list leaves keepPlaying false and is treated as background.
        if (appProcesses != null) {
            for (proc in appProcesses) {
                if (proc.processName == pkg &&
                    proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ) {
                    keepPlaying = true
                    break
                }
            }
        }
        // Outside the foreground, RealVideoHelper.currentPlayer (if set) is the only managed
        // player kept. The adapter's players are always released here.
        if (!keepPlaying) {
            val singleSource = RealVideoHelper.currentPlayer
            if (singleSource != null) {
                ManagedVideoPlayer.utils.releaseAllExcept(singleSource.key)
            }
            localAdapter.releaseAll()
        }
    }

    /**
     * The adapter host comes from the view model's deviceId. carId is only used by the task posted
     * to rootLayout, which runs 100 ms later.
     */
    fun setSource(carId: String?) {
        adapter?.apply {
            val deviceId = playViewModel.deviceId
            streamSuffix   = deviceId
            baseUrl        = VideoHostPool.buildHostUrl(VideoHostPool.getHostForCar(deviceId))
        }
        val b = requireBinding(this)
        val task = StatusRunnable(this, carId, 1)
        b.rootLayout.postDelayed(task, 100L)
    }

    /**
     * Returns false when not added. Otherwise handleBackPressed decides, using an empty car id
     * when there is no adapter.
     */
    fun isPlayable(): Boolean {
        if (isAdded) {
            val utils = ManagedVideoPlayer.utils
            val context = requireContext()
            val carId = adapter?.carId ?: ""
            return utils.handleBackPressed(context, carId)
        }
        return false
    }

    /**
     * Releases all players, sets needsRefresh and resets the helper state.
     */
    fun stopPlayback() {
        adapter?.releaseAll()
        ManagedVideoPlayer.utils.releaseAll()
        needsRefresh = true
        RealVideoHelper.reset()
    }

    companion object {

        /** Releases the fragment's players (see stopPlayback). */
        @JvmStatic
        fun releasePlayer(fragment: RealPlayFragment) = fragment.stopPlayback()

        /**
         * Puts the audio panel back to hidden and deselected, re-enables full screen and cloud,
         * and sets needsRefresh.
         */
        @JvmStatic
        fun resetControls(fragment: RealPlayFragment) {
            fragment.needsRefresh = true
            val b = requireBinding(fragment)
            b.tvAudio.isSelected = false
            val llAudio = b.llAudio
            llAudio.visibility = View.GONE
            b.tvAudio.setText(2131887150)
            b.ivAudio.isSelected = false
            b.tvFullScreen.isEnabled = true
            b.tvCloud.isEnabled = true
        }

        /**
         * Throws NullPointerException when binding is null.
         */
        @JvmStatic
        fun requireBinding(fragment: RealPlayFragment): RealVideoBinding {
            return fragment.binding!! as RealVideoBinding
        }
    }
}
