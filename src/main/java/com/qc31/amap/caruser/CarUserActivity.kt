/*
 * Runs the single-vehicle monitoring screen for a user account: it reads a car id from the
 * launching intent, asks CarUserViewModel for that car's details and copies the name and video
 * list into the activity-scoped CarMonitorViewModel. Five fragments sit in one container and a
 * one-row tab grid switches between them by hiding and showing, so each fragment keeps its state.
 * A side drawer gives navigation, account switching and exit. A message stream drives the badge
 * count and a popup that can appear again after each resume.
 */
package com.qc31.amap.caruser

import android.content.Intent
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.fragment.CarMapFragment
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.utils.AppManager
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.FilterHelper
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.databinding.ActivityCarUserBinding
import com.qc31.gd_gps.entity.main.CarTabEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.carsingle.history.PriviRaVideoFragment
import com.qc31.gd_gps.ui.main.carsingle.line.PriviRaLineFragment
import com.qc31.gd_gps.ui.main.carsingle.real.CarRealVideoFragment
import com.qc31.gd_gps.ui.main.carsingle.report.CarReportFragment
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity
import com.qc31.gd_gps.ui.main.home.massage.MessageModel
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel
import com.qc31.gd_gps.utils.ToolsUtil

/**
 * @Description: 用户单车监控
 */
class CarUserActivity : BaseActivity<ActivityCarUserBinding>(ActivityCarUserBinding::inflate) {

    /**
     * Set back to true in onResume and cleared once a non-empty message list has shown the popup,
     * so the popup appears at most once per resume.
     */
    private var isFirst = true
    /**
     * Built only when the first non-empty message list arrives.
     */
    private val messagePopup: MessagePopup by lazy { MessagePopup(this) }

    /**
     * Built through the factory so the view model gets the service repository.
     */
    private val mViewModel: CarUserViewModel by viewModels { CarUserVMFactory.getInstance(ServiceHelper.instance.repository) }
    /**
     * Receives carId, carName and videos from this activity; it lives as long as the activity.
     */
    private val mActivityVM: CarMonitorViewModel by viewModels()
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Starts as a fresh Fragment that is never in the fragments list, so the first showFragment
     * call always gets past the equality check.
     */
    private var currentFragment: Fragment = Fragment()
    /**
     * Assigned in initFragment before it is added to the list with !!.
     */
    private var carRealVideo: CarRealVideoFragment? = null

    override fun initView() {
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.mRlToolbar)
        bar.init()

        // A missing extra becomes an empty string, which is still sent to getCarInfo and stored as
        // carId.
        val carId = intent.getStringExtra("carId") ?: ""

        //修改密码权限
        ToolsUtil.isVisible(binding.tvModifyPwd, Constants.uptPwd)

        //获取车辆详细信息
        mViewModel.getCarInfo(carId)
        mActivityVM.carId.value = carId

        // Each carInfo emission updates the shared model and the toolbar title together.
        mViewModel.carInfo.observe(this) {
            mActivityVM.carName.value = it.carName
            mActivityVM.videos.value = it.videos

            binding.tvHomeTitle.text = it.carName
        }

        // Must run before initTab, because tab clicks index into fragments by position and the
        // list order matches the tab order.
        initFragment()

        initTab()

        initViewModel()
    }


    private fun initViewModel() {
        // The badge shows the list size, and an empty list clears it; the subscription is disposed
        // with scopeProvider.
        MessageModel.listObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                {
                    if (it.isNotEmpty()) {
                        binding.tvMenuNum.text = it.size.toString()
                        // The !isFinishing check keeps the popup off a window that is closing.
                        if (isFirst && !isFinishing) {
                            if (isFirst) {
                                isFirst = false
                            }
                            messagePopup.showAtLocation(window.decorView, it, 0)
                        }
                    } else binding.tvMenuNum.text = ""
                },
                { MLog.e("错误  ${it.message}") }
            )

        // Toast messages from the view model are forwarded to toastObserver until the scope ends.
        mViewModel.toastObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(::toastObserver)
    }

    override fun setListener() {
        // The menu icon opens the drawer from the start edge.
        binding.ivHomeMenu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }

        //修改密码
        binding.tvModifyPwd.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { startActivity(Intent(this, ModifyPwdActivity::class.java)) }

        //消息
        binding.tvMenuMessage.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { startActivity(Intent(this, MassageInfoActivity::class.java)) }

        //历史登录记录查询
        binding.tvMenuHistory.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { startActivity(Intent(this, LoginHistoryActivity::class.java)) }

        //关于我们
        binding.tvMenuAbout.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { startActivity(Intent(this, AboutUsActivity::class.java)) }

        //账号切换
        binding.tvMenuChange.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // All activities are finished first. A non-company login goes to LoginActivity. A
                // company login goes to LoginActivity if the saved "setHost" flag is true,
                // otherwise to SetHostActivity.
                AppManager.finishAllActivity()

                //企业登录返回企业登录
                if (!Constants.isCompany) {
                    startActivity(Intent(this@CarUserActivity, LoginActivity::class.java))
                    finish()
                    return@subscribe
                }
                if (CacheMMKV.decodeBooleanSave("setHost")) {
                    startActivity(Intent(this@CarUserActivity, LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@CarUserActivity, SetHostActivity::class.java))
                }
                finish()
            }

        //退出程序
        binding.tvMenuExit.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The logout request's result and error are both ignored, and the screen finishes
                // without waiting for it.
                AppManager.appExit(this)

                mViewModel.logout(Constants.sessionId).subscribe({ _ -> }, { _ -> })
                finish()
            }
    }

    /**
     * Highlights only the item whose layoutPosition equals index; the click handler updates index
     * and rebinds every item, so the old highlight is cleared.
     */
    class SingleTabAdapter : BaseQuickAdapter<CarTabEntity, BaseViewHolder>(R.layout.item_tab_single_car) {
        var index = 0
        override fun convert(holder: BaseViewHolder, item: CarTabEntity) {
            val tvTab = holder.getView<TextView>(R.id.tv_tab_single)
            val ivTab = holder.getView<ImageView>(R.id.iv_tab_single)
            if (index == holder.layoutPosition) {
                tvTab.isSelected = true
                ivTab.isSelected = true
            } else {
                tvTab.isSelected = false
                ivTab.isSelected = false
            }
            tvTab.setText(item.tabTitleId)
            ivTab.setImageResource(item.tabImgId)
        }
    }

    /**
     * 初始化 Tab
     */
    private fun initTab() {
        val list = ArrayList<CarTabEntity>().apply {
            add(CarTabEntity(R.string.desc_single_car_map, R.drawable.tab_item_one))
            add(CarTabEntity(R.string.desc_single_car_history_line, R.drawable.tab_item_two))
            add(CarTabEntity(R.string.desc_single_car_real_video, R.drawable.tab_item_three))
            add(CarTabEntity(R.string.desc_single_car_history_video, R.drawable.tab_item_four))
            add(CarTabEntity(R.string.desc_single_car_report, R.drawable.tab_item_five))
        }
        // The span count equals the tab count (5), so all tabs sit in one row.
        binding.recyclerTab.layoutManager = GridLayoutManager(this, list.size)
        binding.recyclerTab.adapter = SingleTabAdapter().apply {
            setNewInstance(list)
            // pos maps directly to fragments, for example pos 2 shows carRealVideo.
            setOnItemClickListener { _, _, pos ->
                showFragment(fragments[pos])
                index = pos
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化 Fragment
     */
    private fun initFragment() {
        // After the activity is recreated, the FragmentManager restores the old fragments into
        // flCarContent; they are removed so they don't stack under the new instances.
        val restored = supportFragmentManager.fragments.filter { it.id == R.id.flCarContent }
        if (restored.isNotEmpty()) {
            val removeTransaction = supportFragmentManager.beginTransaction()
            restored.forEach { removeTransaction.remove(it) }
            removeTransaction.commit()
        }
        val carMap = CarMapFragment()
        val historyLine = PriviRaLineFragment()
        carRealVideo = CarRealVideoFragment()
        val historyVideo = PriviRaVideoFragment()
        val carReport = CarReportFragment()
        fragments.apply {
            add(carMap)
            add(historyLine)
            add(carRealVideo!!)
            add(historyVideo)
            add(carReport)
        }
        // The map is shown first, which matches the adapter's default index of 0.
        showFragment(carMap)
    }


    /**
     * 显示 Fragment
     */
    private fun showFragment(toShowFragment: Fragment) {
        //现在显示 == 需要显示,return 不做改变
        if (currentFragment == toShowFragment) return

        val transaction = supportFragmentManager.beginTransaction()

        // The current fragment is hidden before the reference moves to the new one.
        transaction.hide(currentFragment)
        currentFragment = toShowFragment
        // The first visit adds the fragment to the container; later visits only unhide it, so its
        // view and state are kept.
        if (!toShowFragment.isAdded) {    // 先判断是否被 add 过
            transaction
                .add(R.id.flCarContent, toShowFragment)   //添加需要显示的 Fragment
                .show(toShowFragment)  //显示需要显示的 Fragment
        } else {
            transaction
                .show(toShowFragment) //显示需要显示的 Fragment
        }

        // commit is asynchronous; the switch happens on a later frame.
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        // isFirst is reset before getMessage, so a non-empty list from this request can show the
        // popup again.
        isFirst = true
        mViewModel.getMessage()
        binding.ivHomeLogo.loadStringDImgError(this, Constants.loginLogoUrl)
    }

    /**
     *
     * 监听对应按键事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the drawer is open, back closes it. Otherwise, when FilterHelper.clickThrottle()
        // returns true, a "press again" toast is shown. In both cases super is skipped, so the
        // screen stays. Any other back press falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //back键
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                return false
            } else if (FilterHelper.clickThrottle()) {
                toast(this, R.string.toast_exit_again)
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
