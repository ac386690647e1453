/*
 * Base screen for live video: a grid of players bound to RealPlayerAdapter, a car picker, and a
 * row of tabs that each open one panel fragment inside R.id.content. A car comes either from
 * intent extras or from the chooser started through chooseCarLauncher. Both paths go through
 * applyIntentExtras, which points the adapter at the car's host, resets the tabs and loads the
 * video passes. Tab clicks set pendingIndex and call onTabSelected, which compares it with
 * selectedIndex to open, switch or close the panel. Players are released in onDestroy, and in
 * onPause unless the app process is still foreground.
 */
package app.realvideo

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.alarm2.BasePresenter
import app.alarm2.ChannelFragment
import app.alarm2.ControllerFragment
import app.alarm2.TalkFragment
import app.alarm2.VideoAlarmFragment
import app.alarm2.VideoTypeFragment
import app.base.BaseActivity
import app.storage.MmkvHolder
import app.bus.LiveDataBus
import app.config.AppSettings
import app.core.VideoHostPool
import app.player.ManagedVideoPlayer
import app.ui.loadsir.EmptyStateCallback
import app.util2.AppFlags
import autodispose2.AutoDispose
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.amap.ui.player.RealPlayerActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.databinding.ActivityRealplayerBinding
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.di.ViewUtils.onClick as vClicks
import com.bumptech.glide.AppSession

abstract class RealPlayerBaseActivity :
    BaseActivity<ActivityRealplayerBinding>(ActivityRealplayerBinding::inflate) {
    var loadService: LoadService<*>? = null

    val viewModel: RealPlayViewModel by viewModels<RealPlayViewModel>()//获取
    val adapter: RealPlayerAdapter by lazy {
        RealPlayerAdapter(AppSession.account)
    }
    /**
     * Fragments are created on first read; fragment0, fragment4, fragment5 and popupWindow cast
     * this to RealPlayerActivity, so any other subclass throws at that point.
     */
    val fragment0: Lazy<TalkFragment> = lazy {
        PlayerViewFactory(this as RealPlayerActivity, 2).invoke() as TalkFragment
    }
    val fragment2: Lazy<VideoAlarmFragment> = lazy {
        VideoAlarmFragment()
    }
    val fragment3: Lazy<ControllerFragment> = lazy {
        ControllerFragment()
    }

    val fragment4: Lazy<ChannelFragment> = lazy {
        PlayerViewFactory(this as RealPlayerActivity, 3).invoke() as ChannelFragment
    }
    private val fragment5: Lazy<VideoTypeFragment> = lazy {
        PlayerViewFactory(this as RealPlayerActivity, 1).invoke() as VideoTypeFragment
    }
    var currentFragment: BasePresenter<*>? = null

    var previousTab: TextView? = null//上一次点击的tab
    /**
     * Both use -1 for no tab; tab numbers are 0 talk, 1 track, 2 alarm, 3 monitor, 4 channel and 5
     * record.
     */
    var pendingIndex: Int = -1 //当前点击index
    var selectedIndex: Int = -1 //选中点击index
    /**
     * Assigned only in onTabSelected when a panel opens, and read only while selectedIndex is not
     * -1, which is set after that assignment.
     */
    lateinit var currentTab: TextView

    //popwindow
    val popupWindow: Lazy<MorePopupWindow> = lazy {
        PlayerViewFactory(this as RealPlayerActivity, 5).invoke() as MorePopupWindow
    }

    lateinit var layoutManager: GridLayoutManager

    final override fun initViews() {

        val bar = ImmersionBar.with(this, false)
        bar.titleBar(binding.toolbar)
        bar.init()

        val it_title: String = getString(R.string.actvity_title_realplayer)


        val titleBar = findViewById<MToolbar>(R.id.tb_realplayer)
        titleBar.setTitle(it_title)
        titleBar.setIconClickListener {

            onBackPressed()


        }


        // The list starts in the empty state; the first videoListState emission switches it to
        // success.
        loadService = LoadSir.getDefault().register(binding.recyclerView)

        loadService?.setCallBack(EmptyStateCallback::class.java) { _, _ ->
        }


        loadService?.showCallback(EmptyStateCallback::class.java)


        layoutManager = GridLayoutManager(this, 1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setAdapter(adapter)

        viewModel.videoListState.observe(this) {
            loadService?.showSuccess()
        }

        // Fills the channel panel and the player grid, and shows the empty state for no channel.
        viewModel.videoListState.observe(this) {
            RealPlayerCallback(this, 6).invoke(it)
        }

        // Any message on the RealPass bus channel redraws the whole grid; the payload is ignored.
        LiveDataBus.get().with("RealPass", String::class.java).observe(this) { _ ->
            adapter.notifyDataSetChanged()
        }

        // Without a carId extra the chooser opens at once: TeamsCarsActivity when
        // AppFlags.isTeamMode is set, else ChooseCarActivity. With a carId, the car comes from
        // this intent, labelled from plate, and the car bar is disabled.
        if (intent.getStringExtra("carId") == null) {
            if (AppFlags.isTeamMode) {
                val carIntent = Intent(this, TeamsCarsActivity::class.java)
                carIntent.putExtra("isVideo", true)
                chooseCarLauncher.launch(carIntent)
            } else {
                val carIntent = Intent(this, ChooseCarActivity::class.java)
                carIntent.putExtra("isVideo", true)
                chooseCarLauncher.launch(carIntent)
            }
        } else {

            // VideoHostPool.releaseClients runs before applyIntentExtras sets the adapter's host
            // for the new car.
            VideoHostPool.releaseClients()
            applyIntentExtras(intent, false)

            binding.carBar.isEnabled = false

        }

        viewModel.run {
            // The stored flag defaults to true, so only the first visit writes false and, 300 ms
            // later, sets isLookNav to false.
            if (MmkvHolder.saveMMKV.decodeBool("isMenuReal", true)) {
                MmkvHolder.save(false, "isMenuReal")
                binding.rootLayout.postDelayed({
                    viewModel.isLookNav.value = false
                }, 300)
            }
        }
        // Floating mode shows floatMenu and hides menuLayout; after that, isLayout drives
        // menuLayout's visibility.
        binding.floatMenu.visibility = if (AppSettings.isMenuFloat) View.VISIBLE else View.GONE
        binding.menuLayout.visibility = if (AppSettings.isMenuFloat) View.GONE else View.VISIBLE
        viewModel.isLayout.observe(this) {
            binding.menuLayout.visibility = if (it) View.VISIBLE else View.GONE
        }


    }

    final override fun initData() {

        binding.floatMenu.setOnLongClickListener {
            false
        }
        binding.floatMenu.setOnClickListener {
            viewModel.run {
                // The else belongs to the inner if, so nothing happens unless floating mode is on;
                // closing the layout also closes the open panel through ivPanelClose.
                if (AppSettings.isMenuFloat) if (isLayout.value == true) {
                    isLayout.value = false
                    binding.ivPanelClose.performClick()
                } else {
                    isLayout.value = true
                }
            }
        }

        popupWindow.value.setOnDismissListener {
            binding.moreButton.visibility = View.VISIBLE
        }
        binding.moreButton.setOnClickListener(RealPlayerClickListener(this, 1))

        // 选择车辆
        vClicks(binding.carBar) {
            // Same chooser choice as in initViews; the result is handled by chooseCarLauncher.
            val carIntent = Intent(
                this,
                if (AppFlags.isTeamMode) TeamsCarsActivity::class.java else ChooseCarActivity::class.java
            )
            carIntent.putExtra("isVideo", true)
            chooseCarLauncher.launch(carIntent)
        }

        //轨迹
        vClicks(binding.tvTrack) {
            pendingIndex = 1
            onTabSelected(binding.tvTrack, pendingIndex)
        }

        vClicks(binding.tvAlarm) {
            pendingIndex = 2
            onTabSelected(binding.tvAlarm, pendingIndex)
        }

        vClicks(binding.tvMonitor) {
            pendingIndex = 3
            onTabSelected(binding.tvMonitor, pendingIndex)
        }


        binding.tvTalk.setOnClickListener {
            pendingIndex = 0
            onTabSelected(binding.tvTalk, pendingIndex)
        }

        vClicks(binding.tvChannel) {
            pendingIndex = 4
            onTabSelected(binding.tvChannel, pendingIndex)
        }

        vClicks(binding.tvRecord) {
            pendingIndex = 5
            onTabSelected(binding.tvRecord, pendingIndex)
        }

        // 再次点击当前tab即收起面板
        binding.ivPanelClose.setOnClickListener {
            // Clicking the current tab again makes pendingIndex equal selectedIndex, which closes
            // the panel; with no panel open there is nothing to close.
            if (selectedIndex != -1) currentTab.performClick()
        }
    }


    /**
     * notifyPassChanged picks the label key: carName for chooser results, plate for the launching
     * intent; a missing extra becomes an empty string. The adapter gets the car id as both carId
     * and streamSuffix, plus a base URL for that car's host. Every tab is then cleared and the
     * panel hidden, and the passes load 100 ms later.
     */
    fun applyIntentExtras(intent: Intent, notifyPassChanged: Boolean) {
        val carId = intent.getStringExtra("carId") ?: ""
        val carLabel = if (notifyPassChanged) intent.getStringExtra("carName")
            ?: "" else intent.getStringExtra(
            "plate"
        ) ?: ""
        val videoPasses = intent.getStringExtra("videos") ?: ""

        viewModel.deviceId = carId
        val currentCarId = viewModel.deviceId
        adapter.carId = currentCarId
        adapter.streamSuffix = currentCarId
        adapter.baseUrl = VideoHostPool.buildHostUrl(VideoHostPool.getHostForCar(currentCarId))

        binding.carBar.setRightText(carLabel)

        selectedIndex = -1
        binding.tvAlarm.isSelected = false
        binding.tvChannel.isSelected = false
        binding.tvMonitor.isSelected = false
        binding.tvTrack.isSelected = false
        binding.tvTalk.isSelected = false
        binding.tvRecord.isSelected = false
        binding.panelLayout.visibility = View.GONE
        binding.ivPanelClose.visibility = View.GONE


        binding.rootLayout.postDelayed({ viewModel.loadVideoPass(videoPasses) }, 100)

    }


    override fun onDestroy() {
        super.onDestroy()
        adapter.releaseAll()
        currentFragment?.refresh()

        ManagedVideoPlayer.utils.releaseAll()


    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the player manager handles back for playingKey, or isHome is set, the method returns
        // false without reaching super.onKeyDown, so the activity's default back handling does not
        // start for this press; otherwise the open panel is refreshed and super handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (ManagedVideoPlayer.utils.handleBackPressed(this, adapter.playingKey)) {
                return false
            } else if (isHome) {
                navigateToLauncher()
                return false
            }

            currentFragment?.refresh()
        }


        return super.onKeyDown(keyCode, event)
    }

    final override fun onPause() {
        super.onPause()

        // Players are kept while a process named after this package is foreground, for example
        // when another screen of the same app takes over; a null process list releases them.
        val manager = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val packageName = this.packageName
        val processes = manager.runningAppProcesses
        if (processes != null) {
            for (appProcess in processes) {
                if (appProcess.processName == packageName && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return
                }
            }
        }
        adapter.releaseAll()


    }


    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. Only RESULT_OK with data switches
     * car, labelling it from carName.
     */
    val chooseCarLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            VideoHostPool.releaseClients()
            applyIntentExtras(data, true)
        }
    }


    /**
     * Hides the previous fragment and shows the target in one transaction, adding it to
     * R.id.content the first time, so fragments are hidden rather than replaced between tab
     * switches.
     */
    private fun showFragment(fragment: BasePresenter<*>) {
        // 如果当前Fragment已经是目标Fragment，直接返回，避免重复显示
        if (currentFragment == fragment) return


        val fm = supportFragmentManager


        val transaction = fm.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
        }

        currentFragment = fragment


        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.content, fragment)

            transaction.show(fragment)
        }
        transaction.commit()
    }

    fun onTabSelected(v: TextView, position: Int) {
        currentFragment?.refresh()
        previousTab?.isSelected = false
        // A second click on the open tab closes the panel. For example, the first tvAlarm click
        // gives pendingIndex 2 against selectedIndex -1, so the panel opens and selectedIndex
        // becomes 2. A second click gives 2 == 2, so selectedIndex returns to -1 and the panel
        // hides. currentFragment stays as it was.
        if (pendingIndex == selectedIndex) {
            selectedIndex = -1
            v.isSelected = false
            binding.panelLayout.visibility = View.GONE
            binding.ivPanelClose.visibility = View.GONE
            return
        } else {
            v.isSelected = true
        }

        currentTab = v

        // Tabs 0 to 3 refresh the grid and load their panel (RealVideoRunnable) 200 ms after
        // switching. Tabs 4 and 5 do not.
        when (position) {

            0 -> {
                // Only the talk tab hides ivPanelClose; its panel still closes on a second tab
                // click.
                binding.ivPanelClose.visibility = View.GONE
                showFragment(fragment0.value)
                binding.rootLayout.postDelayed({
                    adapter.notifyDataSetChanged()
                    RealVideoRunnable(this, 0).run()
                }, 200)
            }

            1 -> {
                binding.ivPanelClose.visibility = View.VISIBLE
                // The track panel comes from RealPlayerActivity.lazyHolder, cast to BasePresenter.
                showFragment((this as RealPlayerActivity).lazyHolder.value as BasePresenter<*>)
                binding.rootLayout.postDelayed({
                    adapter.notifyDataSetChanged()
                    RealVideoRunnable(this, 1).run()
                }, 200)

            }

            2 -> {
                binding.ivPanelClose.visibility = View.VISIBLE
                showFragment(fragment2.value)
                binding.rootLayout.postDelayed({
                    adapter.notifyDataSetChanged()
                    RealVideoRunnable(this, 2).run()
                }, 200)
            }

            3 -> {

                binding.ivPanelClose.visibility = View.VISIBLE
                showFragment(fragment3.value)
                binding.rootLayout.postDelayed({
                    adapter.notifyDataSetChanged()
                    RealVideoRunnable(this, 3).run()
                }, 200)
            }

            4 -> {

                binding.ivPanelClose.visibility = View.VISIBLE
                showFragment(fragment4.value)
            }

            5 -> {

                binding.ivPanelClose.visibility = View.VISIBLE
                showFragment(fragment5.value)
            }


        }

        if (binding.panelLayout.visibility != View.VISIBLE) {
            binding.panelLayout.visibility = View.VISIBLE
        }

        // selectedIndex and previousTab change only once a panel is shown, because the close path
        // above returns before this.
        selectedIndex = pendingIndex
        previousTab = v
    }


}
