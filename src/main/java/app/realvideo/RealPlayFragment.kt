/*
 * Hosts the live video grid. It binds a RealVideoViewData and a FeeReportViewModel and gives each
 * toolbar button its own click handler. It also subscribes to the view model's list, light/wiper
 * and toast streams and to TalkManager's streams, each tied to the fragment's scope. The adapter's
 * players and ManagedVideoPlayer.utils are released when the fragment is hidden, paused outside
 * the foreground, stopped or destroyed. setSource points the adapter at the current device's host
 * and hands the rest to a StatusRunnable.
 */
package app.realvideo

import android.app.ActivityManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseLoadSirFragment
import app.binding3.RealPlayBinding
import app.carinfo.StoreFactory
import app.core.VideoHostPool
import app.di.ViewUtils
import app.gps.detail.StoreSupplier
import app.lazy.LazyMode
import app.util2.AppUtils
import app.rx.ScopedObservable
import app.player.ManagedVideoPlayer
import app.ui.listeners.FeeReportViewModel
import app.ui.loadsir.EmptyStateCallback
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter
import fortify.SeekBarListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RealPlayFragment : BaseLoadSirFragment<RealPlayBinding>(RealPlayBinding::inflate) {

    /**
     * Nothing is created until playViewModel is first read; after that, each read returns the same
     * RealVideoViewData.
     */
    private val playViewModelLazy = run {
        // The store, extras and factory all share one lazily resolved owner
        val ownerLazy = ViewUtils.createExplicitLazy(
            LazyMode.NONE,
            FragmentSource(this, 3)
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
     * FragmentSource kinds 0, 1 and 2 supply the store, the creation extras and the factory; the
     * casts only give them their function types.
     */
    @Suppress("UNCHECKED_CAST")
    private val passViewModelLazy =
        ViewBindings.createViewModelLazy(
            this,
            FeeReportViewModel::class,
            FragmentSource(this, 0) as () -> ViewModelStore,
            FragmentSource(this, 1) as () -> CreationExtras,
            FragmentSource(this, 2) as () -> ViewModelProvider.Factory
        )

    val playViewModel: RealVideoViewData get() = playViewModelLazy.value
    /**
     * Null until bindViews creates it, so every use goes through ?. or an early return.
     */
    var adapter: RealPlayerAdapter? = null

    /**
     * Set back to true by stopPlayback and resetControls; nothing in this class sets it to false.
     */
    var needsRefresh = true

    var ready = true

    override fun initView() {
        // Reading the lazy here creates the FeeReportViewModel before its LiveData are observed.
        val feeViewModel = passViewModelLazy.value

        feeViewModel.carId.observe(
            this,
            RealVideoObserver2(RealPlayAction(this, 0), 1)
        )

        feeViewModel.carChannelData.observe(
            this,
            RealVideoObserver2(RealPlayAction(this, 1), 1)
        )

        // When no device is chosen yet, ReloadTransport kind 1 is registered as the empty page's
        // callback before that page is shown.
        if (playViewModel.deviceId.isEmpty()) {
            loadService.setCallBack(
                EmptyStateCallback::class.java,
                ReloadTransport(this, 1)
            )
            loadService.showCallback(EmptyStateCallback::class.java)
        }
    }

    override fun loadData() {
        val b = requireBinding(this)

        // Full screen goes through ViewUtils.onClick with RealPlayAction kind 5. The other buttons
        // each get their own RealPlayClickListener kind, from 0 to 15.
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

        // Two columns, so four channels fill two rows.
        b.rvVideos.layoutManager =
            GridLayoutManager(
                requireContext(),
                2
            )
        // Kept in the field before being attached, so onPause, onHiddenChanged and stopPlayback
        // can release its players.
        adapter = RealPlayerAdapter(
            com.bumptech.glide.AppSession.account
        )
        requireBinding(this).rvVideos.adapter = adapter

        // These subscriptions are tied to the fragment's scope and end with it. The view model's
        // toasts and TalkManager's toasts are handled on the main thread.
        ScopedObservable(
            playViewModel.observeToast().observeOn(AndroidSchedulers.mainThread()),
            AppUtils.wrapProvider(this).provider,
            1
        ).subscribe(RealPlayConsumer(this, 4))

        // The list posted by parsePass and loadVideoPass arrives here through RealPlayAction kind
        // 2.
        playViewModel.videoListState.observe(
            this,
            RealVideoObserver2(RealPlayAction(this, 2), 1)
        )

        // updateAction posts true on every light or wiper change, and RealPlayAction kind 3
        // receives it.
        playViewModel.lightWiperChanged.observe(
            this,
            RealVideoObserver2(RealPlayAction(this, 3), 1)
        )

        // Strings sent on the app-wide "RealPass" bus channel reach RealPlayAction kind 4 while
        // this fragment is observing.
        AppUtils.liveDataBus().get().with("RealPass", String::class.java)
            .observe(this, RealVideoObserver2(RealPlayAction(this, 4), 1))

        // Unlike the two toast streams, talkState, micImage and talkClosed get no observeOn here,
        // so their consumers run on whatever thread TalkManager emits on.
        ScopedObservable(
            TalkManager.talkState,
            AppUtils.wrapProvider(this).provider,
            1
        ).subscribe(RealPlayConsumer(this, 0))
        ScopedObservable(
            TalkManager.micImage,
            AppUtils.wrapProvider(this).provider,
            1
        ).subscribe(RealPlayConsumer(this, 1))
        ScopedObservable(
            TalkManager.toastMessages.observeOn(AndroidSchedulers.mainThread()),
            AppUtils.wrapProvider(this).provider,
            1
        ).subscribe(RealPlayConsumer(this, 2))

        ScopedObservable(
            TalkManager.talkClosed,
            AppUtils.wrapProvider(this).provider,
            1
        ).subscribe(RealPlayConsumer(this, 3))
    }

    /**
     * Releases every managed player, not just this fragment's, and releases the talk.
     */
    override fun onDestroy() {
        super.onDestroy()
        ManagedVideoPlayer.utils.releaseAll()
        TalkManager.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding tears down the adapter's players and every managed one. Showing again re-parses
        // the last saved pass JSON, which rebuilds videoList and posts it to the grid. If
        // lastPassJson is still empty, parsePass only clears the list and posts nothing.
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
        val localAdapter = adapter ?: return

        val context = requireContext()
        val activityManager = context.applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pkg = context.packageName
        // runningAppProcesses can be null; keepPlaying then stays false and the players are
        // released.
        val appProcesses = activityManager.runningAppProcesses
        // Streams keep running while the app is still in the foreground
        var keepPlaying = false
        if (appProcesses != null) {
            for (proc in appProcesses) {
                // Only a process with this package's name at IMPORTANCE_FOREGROUND counts, so
                // IMPORTANCE_VISIBLE or any lower importance releases the streams.
                if (proc.processName == pkg &&
                    proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ) {
                    keepPlaying = true
                    break
                }
            }
        }
        // Outside the foreground, TalkManager.audioPlayer (if set) is the only managed
        // player kept. The adapter's players are always released here.
        if (!keepPlaying) {
            val singleSource = TalkManager.audioPlayer
            // When audioPlayer is null, ManagedVideoPlayer.utils is left untouched and only the
            // adapter's players are released.
            if (singleSource != null) {
                ManagedVideoPlayer.utils.releaseAllExcept(singleSource.getKey())
            }
            localAdapter.releaseAll()
        }
    }

    fun setSource(carId: String?) {
        // The adapter uses the view model's deviceId, not the carId argument, for both its stream
        // suffix and its host URL; carId only goes to the StatusRunnable.
        adapter?.apply {
            val deviceId = playViewModel.deviceId
            streamSuffix   = deviceId
            baseUrl        = VideoHostPool.buildHostUrl(VideoHostPool.getHostForCar(deviceId))
        }
        val b = requireBinding(this)
        val task = StatusRunnable(this, carId, 1)
        // The StatusRunnable runs about 100 ms later on the root layout's handler, after the
        // adapter fields above are set.
        b.rootLayout.postDelayed(task, 100L)
    }

    fun isPlayable(): Boolean {
        // requireContext would throw once the fragment is detached, so this check comes first and
        // a detached fragment answers false.
        if (isAdded) {
            val utils = ManagedVideoPlayer.utils
            val context = requireContext()
            // With no adapter or no carId, the empty string is passed to handleBackPressed.
            val carId = adapter?.carId ?: ""
            return utils.handleBackPressed(context, carId)
        }
        return false
    }

    /**
     * Releases all players, sets needsRefresh and stops the talk.
     */
    fun stopPlayback() {
        adapter?.releaseAll()
        ManagedVideoPlayer.utils.releaseAll()
        needsRefresh = true
        TalkManager.stopTalk()
    }

    /** StatusRunnable kind 0. */
    fun setLoading(loading: Boolean) = showLoading(loading)

    /**
     * Returns the same loadService that initView uses for the empty page.
     */
    fun getStatusView() = loadService

    companion object {

        /** Releases the fragment's players (see stopPlayback). */
        @JvmStatic
        fun releasePlayer(fragment: RealPlayFragment) = fragment.stopPlayback()

        @JvmStatic
        fun resetControls(fragment: RealPlayFragment) {
            fragment.needsRefresh = true
            val b = requireBinding(fragment)
            b.tvAudio.isSelected = false
            val llAudio = b.llAudio
            llAudio.visibility = View.GONE
            b.tvAudio.setText(R.string.audio_on)
            b.ivAudio.isSelected = false
            b.tvFullScreen.isEnabled = true
            b.tvCloud.isEnabled = true
        }

        @JvmStatic
        fun requireBinding(fragment: RealPlayFragment): RealPlayBinding {
            return fragment.binding
        }
    }
}
