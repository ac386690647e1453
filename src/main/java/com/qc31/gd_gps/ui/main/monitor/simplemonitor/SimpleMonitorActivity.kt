/*
 * Hosts a vehicle monitoring list: a RecyclerView of GPS details, an end-side drawer of sort and
 * field-visibility toggles, a title bar and a search box. initViews binds the views, restores
 * toggle states from MonitorSettings, chooses between loading the list and launching team
 * selection, and subscribes to the view model's toast and list streams. initData then attaches
 * numbered click and text handlers that receive this activity. The handlers read and write the
 * public fields here, such as gpsDetail, popup and the bindings.
 */
package com.qc31.gd_gps.ui.main.monitor.simplemonitor

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.loadsir.EmptyStateCallback
import autodispose2.autoDispose
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.databinding.ActivityMonitorListSimpleBinding
import com.qc31.gd_gps.entity.GpsDetail
import app.util2.AppFlags
import app.binding3.FormPanelBinding
import app.binding3.MultiLayoutBinding
import app.monitor.list.DrawerStateListener
import app.monitor.simple.GpsDetailAdapter
import app.monitor.simple.MonitorActionHandler
import app.monitor.simple.MonitorBindingInflater
import app.monitor.simple.MonitorClickListener
import app.monitor.simple.MonitorConsumer
import app.monitor.simple.MonitorSettings
import app.monitor.simple.MonitorViewModel
import app.monitor.simple.TeamSelectResultHandler
import app.dispatch2.SimpleMonitorTipTask
import app.di.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import androidx.activity.result.contract.ActivityResultContracts

class SimpleMonitorActivity :
    BaseActivity<ActivityMonitorListSimpleBinding>(MonitorBindingInflater) {

    /**
     * Created on first access; initViews sets showPlate on it before attaching it to the
     * RecyclerView.
     */
    val adapter by lazy { GpsDetailAdapter(this@SimpleMonitorActivity) }
    val viewModel: MonitorViewModel by viewModels()
    val clickListener = MonitorClickListener(this, 3)

    /**
     * The three lateinit bindings are assigned only in initViews, and initData reads them, so
     * initData depends on initViews having run first.
     */
    lateinit var loadService: LoadService<*>
    lateinit var listBinding: FormPanelBinding
    lateinit var monitorBarBinding: MultiLayoutBinding
    /** The drawer's filter panel and the title bar, under the names the handlers use. */
    val mListMonitorVB: FormPanelBinding get() = listBinding
    val mMonitorBarVB: MultiLayoutBinding get() = monitorBarBinding

    /**
     * Must be non-null before startDetailActivity is called, which dereferences it with !!.
     */
    var gpsDetail: GpsDetail? = null
    /**
     * Dismissed and cleared in onDestroy only if it is still showing.
     */
    var popup: SimpleMonitorPopup? = null
    var hasAutoStarted = false


    override fun initViews() {
        // Registering the list with LoadSir lets the activity swap state layouts over it; it shows
        // the empty state until data arrives.
        loadService = LoadSir.getDefault().register(binding.ryGpsDetail)

        listBinding = FormPanelBinding.bind(binding.root)
        monitorBarBinding = MultiLayoutBinding.bind(binding.root)
        ImmersionBar.with(this, false).let { bar ->
            bar.titleBar(monitorBarBinding.fourthRow)
            bar.init()
        }
        loadService.showCallback(EmptyStateCallback::class.java)

        monitorBarBinding.titleView.setText(R.string.current_monitor)

        // 车辆数超过 300 时先选择分组，否则直接加载
        if (com.bumptech.glide.AppSession.carCount > 300) {
            // The flag picks which picker opens; both receive isMap = true.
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
            listBinding.textTwelve.visibility = View.GONE
        } else {
            val carTotal = getString(R.string.formal_car_total)
            monitorBarBinding.titleView.text = "$carTotal  (${com.bumptech.glide.AppSession.carCount})"
            viewModel.loadData()
        }

        // A sort type other than "carPlate" or "carName" leaves both radio buttons unchecked.
        listBinding.radioSecond.isChecked = (viewModel.getSortType() == "carPlate")
        listBinding.radioFirst.isChecked = (viewModel.getSortType() == "carName")

        MonitorSettings.get().let { settings ->
            listBinding.textSix.isSelected = settings.stateShow
            listBinding.textFive.isSelected = settings.speedShow
            listBinding.textTwo.isSelected = settings.driverShow
            listBinding.textThree.isSelected = settings.mileShow
            listBinding.textFour.isSelected = settings.runStopShow
            adapter.run {
                // Plate display follows radioSecond, so plates show only when the stored sort type
                // is "carPlate".
                showPlate = listBinding.radioSecond.isChecked
            }

            listBinding.textNine.isSelected = settings.oilShow
            listBinding.textEleven.isSelected = settings.waterShow
            listBinding.textTen.isSelected = settings.tempShow
            listBinding.textOne.isSelected = settings.dempShow
            listBinding.textEight.isSelected = settings.loadShow
        }

        binding.ryGpsDetail.run {
            layoutManager = LinearLayoutManager(this@SimpleMonitorActivity)
            adapter = this@SimpleMonitorActivity.adapter
        }

        // 在主线程订阅，随生命周期自动解除
        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider).subscribe(MonitorConsumer(this, 0))
        // Subscribes to the stream held as the current value of listData. A later replacement of
        // that value would not be observed by this subscription.
        viewModel.listData.value.observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider).subscribe(MonitorConsumer(this, 1))


        // The tip runs 300 ms after layout setup, once the root view has had time to be laid out.
        binding.rootView.postDelayed(SimpleMonitorTipTask(this), 300)
    }





    override fun initData() {
        // Each handler gets this activity and an integer code. The same code is reused across the
        // two handler types, such as 4, 3 and 2 on both.
        monitorBarBinding.thirdRow.setOnClickListener(MonitorClickListener(this, 4))
        ViewUtils.onClick(monitorBarBinding.secondRow, MonitorActionHandler(this, 5))
        monitorBarBinding.firstRow.setOnClickListener(MonitorClickListener(this, 2))
        ViewUtils.onClick(listBinding.textThirteen, MonitorActionHandler(this, 7))
        ViewUtils.onClick(listBinding.textFourteen, MonitorActionHandler(this, 8))
        ViewUtils.onClick(listBinding.textTwelve, MonitorActionHandler(this, 9))
        ViewUtils.onClick(listBinding.radioSecond, MonitorActionHandler(this, 10))
        ViewUtils.onClick(listBinding.radioFirst, MonitorActionHandler(this, 11))
        // textSeven is hidden before any handler is attached to it, and it gets none.
        listBinding.textSeven.visibility = View.GONE
        ViewUtils.onClick(listBinding.textSix, MonitorActionHandler(this, 12))
        ViewUtils.onClick(listBinding.textFive, MonitorActionHandler(this, 13))
        ViewUtils.onClick(listBinding.textTwo, MonitorActionHandler(this, 14))
        ViewUtils.onClick(listBinding.textThree, MonitorActionHandler(this, 15))
        ViewUtils.onClick(listBinding.textFour, MonitorActionHandler(this, 16))
        ViewUtils.onClick(listBinding.textNine, MonitorActionHandler(this, 0))
        ViewUtils.onClick(listBinding.textEleven, MonitorActionHandler(this, 1))
        ViewUtils.onClick(listBinding.textTen, MonitorActionHandler(this, 2))
        ViewUtils.onClick(listBinding.textOne, MonitorActionHandler(this, 3))
        ViewUtils.onClick(listBinding.textEight, MonitorActionHandler(this, 4))
        // Reports drawer open and close changes, with code 1, back to this activity.
        binding.lyDrawer.addDrawerListener(DrawerStateListener(this, 1))
        // The search box: its back icon clears the text, typing filters the list (code 6 restores
        // the full list when the text is emptied), and the title searches again.
        binding.ivBack.setOnClickListener(MonitorClickListener(this, 0))
        binding.tvTitle.setOnClickListener(MonitorClickListener(this, 1))
        ViewUtils.onTextChanged(binding.edSearch) { MonitorActionHandler(this, 6)(it) }
    }



    /**
     * Passes the selected car's id, video flag and plate, or an empty-safe plate via plateOrEmpty,
     * to the given screen.
     */
    fun startDetailActivity(activityClass: Class<*>) {
        startActivity(
            Intent(this, activityClass)
                .putExtra("carId", gpsDetail!!.carId)
                .putExtra("isVideo", gpsDetail!!.videos)
                .putExtra("plate", com.bumptech.glide.AppHelpers.plateOrEmpty(gpsDetail!!.carPlate)),
        )
    }


    /**
     * Created as a property initializer, so registration happens during construction, before the
     * activity starts. The framework requires this ordering before launch is used.
     */
    val startForResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TeamSelectResultHandler(this))




    override fun onDestroy() {
        super.onDestroy()

        // The popup is dismissed here so it does not outlive the window it was shown in.
        if (popup?.isShowing == true) {
            popup?.dismiss()
            popup = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 检查 DrawerLayout 的状态
        if (binding.lyDrawer.isDrawerOpen(GravityCompat.END)) {
            // 如果侧滑菜单是打开的，那么关闭它
            binding.lyDrawer.closeDrawer(GravityCompat.END)
            // While the end drawer is open, any key only closes it and super's handling of that
            // key is skipped.
            return false
        }

        // 返回父类的 onKeyDown，不影响正常的返回行为
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val UNUSED_INDEX = 0
    }
}
