package com.qc31.gd_gps.ui.main.monitor.simplemonitor

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.loadsir.EmptyStateCallback
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.entity.GpsDetail
import app.util2.AppFlags
import app.binding3.ActivityMonitorBinding
import app.binding3.FormPanelBinding
import app.binding3.MultiLayoutBinding
import app.monitor.list.DrawerStateListener
import app.monitor.simple.GpsDetailAdapter
import app.monitor.simple.MonitorActionHandler
import app.monitor.simple.MonitorClickListener
import app.monitor.simple.MonitorConsumer
import monitor.MonitorInitializer
import monitor.MonitorSettings
import monitor.MonitorViewModel
import app.monitor.simple.TeamSelectResultHandler
import app.locale.ResultCallbackAdapter
import schedulers.UiSchedulers
import scopes.ScopeConverters
import app.dalnobex.ObservableSubscriber
import app.dispatch2.ActionRunnable
import app.util3.createMapper
import views.listener
import views.onSingleClick

import androidx.activity.result.contract.ActivityResultContracts
class SimpleMonitorActivity :
    BaseActivity<ActivityMonitorBinding>(ActivityMonitorBinding::inflate) {

    val adapter by lazy { GpsDetailAdapter(this@SimpleMonitorActivity) }
    val monitorHelper by lazy(MonitorInitializer(this, 1))
    val viewModel: MonitorViewModel by viewModels()
    val clickListener = MonitorClickListener(this, 3)

    lateinit var loadService: LoadService<*>
    lateinit var listBinding: FormPanelBinding
    lateinit var monitorBarBinding: MultiLayoutBinding

    var gpsDetail: GpsDetail? = null
    var popup: SimpleMonitorPopup? = null
    var hasAutoStarted = false


    override fun initViews() {
        loadService = LoadSir.getDefault().register(binding.ryGpsDetail)

        listBinding = FormPanelBinding.bind(binding.rootView)
        monitorBarBinding = MultiLayoutBinding.bind(binding.rootView)
        ImmersionBar.with(this, false).let { bar ->
            bar.titleBar(monitorBarBinding.fourthRow)
            bar.init()
        }
        loadService.showCallback(EmptyStateCallback::class.java)

        monitorBarBinding.titleView.setText(R.string.current_monitor)

        // 车辆数超过 300 时先选择分组，否则直接加载
        if (com.bumptech.glide.c_2.i > 300) {
            // Above 300 the group picker opens instead of loading. Both pickers get isMap=true and
            // report back through startForResultLauncher.
            if (AppFlags.chooseTeamCars) {
                startForResultLauncher.launch(
                    Intent(this@SimpleMonitorActivity, TeamsActivity::class.java).apply {
                        putExtra("isMap", true)
                    },
                )
            } else {
                startForResultLauncher.launch(
                    Intent(this@SimpleMonitorActivity, ChooseTeamActivity::class.java).apply {
                        putExtra("isMap", true)
                    },
                )
            }
            // textTwelve is hidden only on the over-300 path.
            listBinding.textTwelve.visibility = View.GONE
        } else {
            val carTotal = getString(R.string.formal_car_total)
            monitorBarBinding.titleView.text = "$carTotal  (${com.bumptech.glide.c_2.i})"
            // The only load started here; the over-300 path starts none.
            viewModel.loadData()
        }

        // If the stored sort type matches neither string, both radios stay unchecked.
        listBinding.radioSecond.isChecked = (viewModel.getSortType() == "carPlate")
        listBinding.radioFirst.isChecked = (viewModel.getSortType() == "carName")

        MonitorSettings.load().let { settings ->
            listBinding.textSeven.isSelected = settings.showSeven
            listBinding.textSix.isSelected = settings.showSix
            listBinding.textFive.isSelected = settings.showFive
            listBinding.textTwo.isSelected = settings.showTwo
            listBinding.textThree.isSelected = settings.showThree
            listBinding.textFour.isSelected = settings.showFour
            adapter.run {
                // Reads radioSecond, so it must run after the sort radios are set above.
                showPlate = listBinding.radioSecond.isChecked
            }

            listBinding.textNine.isSelected = settings.showNine
            listBinding.textEleven.isSelected = settings.showEleven
            listBinding.textTen.isSelected = settings.showTen
            listBinding.textOne.isSelected = settings.showOne
            listBinding.textEight.isSelected = settings.showEight
        }

        binding.ryGpsDetail.run {
            layoutManager = LinearLayoutManager(this@SimpleMonitorActivity)
            // Qualified because inside run, adapter alone would be the RecyclerView's own
            // property.
            adapter = this@SimpleMonitorActivity.adapter
        }

        // 在主线程订阅，随生命周期自动解除
        val refreshSource = viewModel.refreshObservable().observeOn(UiSchedulers.mainThread())
        // Bound to scopeProvider, so the subscription is disposed with the lifecycle instead of
        // outliving the activity.
        val refreshConverter = ScopeConverters.autoDisposable(scopeProvider)
        ObservableSubscriber(refreshSource, refreshConverter.scope, 1).subscribe(MonitorConsumer(this, 0))
        val listData = viewModel.listData
        val listSource = createMapper(listData, listData).observeOn(UiSchedulers.mainThread())
        val listConverter = ScopeConverters.autoDisposable(scopeProvider)
        ObservableSubscriber(listSource, listConverter.scope, 1).subscribe(MonitorConsumer(this, 1))


        // Posted on rootView with a 300 ms delay, so it runs after this setup and the first layout
        // pass.
        binding.rootView.postDelayed(ActionRunnable(this, 20), 300)
    }





    override fun initData() {
        monitorBarBinding.thirdRow.setOnClickListener(MonitorClickListener(this, 4))
        monitorBarBinding.secondRow.listener(MonitorActionHandler(this, 5))
        monitorBarBinding.firstRow.setOnClickListener(MonitorClickListener(this, 2))
        listBinding.textThirteen.listener(MonitorActionHandler(this, 7))
        listBinding.textFourteen.listener(MonitorActionHandler(this, 8))
        listBinding.textTwelve.listener(MonitorActionHandler(this, 9))
        listBinding.radioSecond.listener(MonitorActionHandler(this, 10))
        listBinding.radioFirst.listener(MonitorActionHandler(this, 11))
        // textSeven is hidden, so it gets no listener.
        listBinding.textSeven.visibility = View.GONE
        listBinding.textSix.listener(MonitorActionHandler(this, 12))
        listBinding.textFive.listener(MonitorActionHandler(this, 13))
        listBinding.textTwo.listener(MonitorActionHandler(this, 14))
        listBinding.textThree.listener(MonitorActionHandler(this, 15))
        listBinding.textFour.listener(MonitorActionHandler(this, 16))
        listBinding.textNine.listener(MonitorActionHandler(this, 0))
        listBinding.textEleven.listener(MonitorActionHandler(this, 1))
        listBinding.textTen.listener(MonitorActionHandler(this, 2))
        listBinding.textOne.listener(MonitorActionHandler(this, 3))
        listBinding.textEight.listener(MonitorActionHandler(this, 4))
        binding.drawerLayout.addDrawerListener(DrawerStateListener(this, 1))
        binding.cancelButton.setOnClickListener(MonitorClickListener(this, 0))
        binding.resetButton.setOnClickListener(MonitorClickListener(this, 1))
        // The confirm button uses onSingleClick, unlike the plain click listeners above.
        binding.confirmButton.onSingleClick(MonitorActionHandler(this, 6))
    }



    /**
     * gpsDetail must be set first; the !! calls throw NullPointerException when it is null.
     */
    fun startDetailActivity(activityClass: Class<*>) {
        startActivity(
            Intent(this, activityClass)
                .putExtra("carId", gpsDetail!!.carId)
                .putExtra("isVideo", gpsDetail!!.videos)
                .putExtra("plate", com.bumptech.glide.d_2.M(gpsDetail!!.carPlate)),
        )
    }


    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity starts, as the Activity Result API requires.
     */
    val startForResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(TeamSelectResultHandler(this), 1))




    override fun onDestroy() {
        super.onDestroy()

        // A popup still showing is dismissed before the window goes away, so it does not leak.
        if (popup?.isShowing == true) {
            popup?.dismiss()
            popup = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 检查 DrawerLayout 的状态
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            // 如果侧滑菜单是打开的，那么关闭它
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            // Any key closes the open drawer. Skipping super keeps back from also reaching the
            // default handling that would leave the screen.
            return false
        }

        // 返回父类的 onKeyDown，不影响正常的返回行为
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val UNUSED_INDEX = 0
    }
}
