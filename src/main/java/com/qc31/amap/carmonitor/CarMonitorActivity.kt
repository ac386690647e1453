/*
 * Runs a single-vehicle monitoring screen that keeps five tab fragments in one container and
 * switches between them by hiding and showing. The vehicle can be chosen in three ways: from the
 * launch intent, from the search field's callback, or from the ChooseCarActivity result with
 * request code 1001. Each way writes carId, videos and carName into the activity-scoped
 * CarMonitorViewModel and updates plate. The call order in initView matters: fragments are built
 * before the tab listener, which reads them by position, and the intent is read last.
 */
package com.qc31.amap.carmonitor

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import autodispose2.AutoDispose

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.fragment.CarMapFragment
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.hideSoftInput
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.custom.SearchCarEditText
import com.qc31.gd_gps.databinding.ActivityCarMonitorBinding
import com.qc31.gd_gps.entity.choose.CarsEntity
import com.qc31.gd_gps.entity.main.CarTabEntity
import com.qc31.gd_gps.ui.main.carsingle.history.PriviRaVideoFragment
import com.qc31.gd_gps.ui.main.carsingle.line.PriviRaLineFragment
import com.qc31.gd_gps.ui.main.carsingle.real.CarRealVideoFragment
import com.qc31.gd_gps.ui.main.carsingle.report.CarReportFragment
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel

class CarMonitorActivity : BaseActivity<ActivityCarMonitorBinding>(ActivityCarMonitorBinding::inflate){
    private var carMap: CarMapFragment? = null
    private var carRealVideo:CarRealVideoFragment? = null
    /**
     * Each index matches a tab position: 0 map, 1 history line, 2 real video, 3 history video, 4
     * report. The list is cleared and nulled in onDestroy.
     */
    private var fragments: ArrayList<Fragment>? = ArrayList()
    private var currentFragment: Fragment? = null
    /**
     * Holds the last chosen car name. Opening the chooser or switching tabs writes it back into
     * the search field, which drops any text typed without choosing a car.
     */
    private var plate: String = ""

    private val mViewModel: CarMonitorViewModel by viewModels()

    override fun initView() {
        ImmersionBar.with(this).let {
            it.titleBar(binding.llCarToolbar)
            it.init()
        }
        initFragment()
        initTab()
        initIntent()
    }

    override fun setListener() {
        binding.tvChooseCar.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                binding.editSearchCar.setText(plate)
                when (this) {
                    is FragmentActivity -> {
                        val intent = Intent(this, ChooseCarActivity::class.java)
                        startActivityForResult(intent, 1001)
                    }
                    else -> throw Exception("此Activity非FragmentActivity或其子类")
                }
            }
        // 搜索车辆事件回调
        binding.editSearchCar.setOnCarIdBack(object : SearchCarEditText.OnCarIdBack {
            override fun back(entity: CarsEntity.ListBean) {
                // Real-time playback stops before the view model is given the new car.
                carRealVideo?.stopVideos()
                mViewModel.carId.value = entity.carId
                mViewModel.videos.value = entity.videos
                mViewModel.carName.value = entity.carName
                plate = entity.carName
                hideSoftInput(this@CarMonitorActivity)
            }
        })
        // 标题栏返回点击事件
        binding.ivToolbarStart.setOnClickListener {
            // When isHome() holds, the home screen is started first, and the activity then
            // finishes in every case.
            if (isHome()) {
                startHomeActivity()
            }
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the map fragment before this activity checks the request code.
        carMap?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            carRealVideo?.stopVideos()
            if(data!=null) {
                val carId = data.getStringExtra("carId")
                // Only carName falls back to an empty string, so plate is never null. carId and
                // videos are stored as given, which may be null.
                val carName = data.getStringExtra("carName") ?: ""
                val isVideo = data.getStringExtra("videos")
                mViewModel.carId.value = carId
                mViewModel.videos.value = isVideo
                mViewModel.carName.value = carName
                plate = carName
                binding.editSearchCar.setText(carName)
            }
        }else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            // A missing "other" extra gives 0. The value is null only when data itself is null.
            val type: Int? = data?.getIntExtra("other", 0)
            mViewModel.photoUpdate.value = type
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments?.clear()
        fragments = null
        currentFragment = null
        carRealVideo = null
    }

    // 从其他页面跳转过来的汽车逻辑
    private fun initIntent() {
        val carId = intent.getStringExtra("carId")
        if (carId != null) {
            // A missing "plate" extra leaves an empty string.
            plate = intent.getStringExtra("plate")?:""
            val isVideo = intent.getStringExtra("isVideo")
            mViewModel.carId.value = carId
            mViewModel.carName.value = plate
            mViewModel.videos.value = isVideo
            // After a 500 ms delay the field is filled and locked, and the chooser is disabled, so
            // a car passed in through the intent cannot be changed on this screen.
            binding.editSearchCar.postDelayed({
                binding.editSearchCar.setText(plate)
                // 不允许搜索，不允许点击选择车辆
                binding.editSearchCar.setEnable(false)
                binding.tvChooseCar.setTextColor(ContextCompat.getColor(this,R.color.color_999))
                binding.tvChooseCar.isEnabled = false
                hideSoftInput(this)
            },500)
        }
    }

    // 初始化tab切换事件
    private fun initTab() {
        val tabs: ArrayList<CarTabEntity> = arrayListOf()
        tabs.add(CarTabEntity(R.string.desc_single_car_map, R.drawable.tab_item_one))
        tabs.add(CarTabEntity(R.string.desc_single_car_history_line, R.drawable.tab_item_two))
        tabs.add(CarTabEntity(R.string.desc_single_car_real_video, R.drawable.tab_item_three))
        tabs.add(CarTabEntity(R.string.desc_single_car_history_video, R.drawable.tab_item_four))
        tabs.add(CarTabEntity(R.string.desc_single_car_report, R.drawable.tab_item_five))
        // The span count equals the number of tabs, which is 5, so every tab sits in one row.
        binding.recyclerTab.layoutManager = GridLayoutManager(this, tabs.size)
        val tabAdapter = SingleTabAdapter()
        tabAdapter.setNewInstance(tabs)
        tabAdapter.setOnItemClickListener { _, _, position ->
            showFragment(fragments!![position])
            binding.editSearchCar.setText(plate)
            tabAdapter.index = position
            // A full rebind lets convert move the selected state to the newly tapped tab.
            tabAdapter.notifyDataSetChanged()
        }
        binding.recyclerTab.adapter = tabAdapter
    }

    /**
     * 初始化Fragment
     */
    private fun initFragment() {
        // A fragment set that already exists is not built a second time.
        if (carRealVideo != null) return
        // A recreated activity gets its old tab fragments back; they go, so only the new set is shown.
        supportFragmentManager.beginTransaction().apply { supportFragmentManager.fragments.filter { it.id == R.id.flCarContent }.forEach { remove(it) } }.commitNow()
        carMap = CarMapFragment()
        carRealVideo = CarRealVideoFragment()
        fragments!!.add(carMap!!)
        fragments!!.add(PriviRaLineFragment())
        fragments!!.add(carRealVideo!!)
        fragments!!.add(PriviRaVideoFragment())
        fragments!!.add(CarReportFragment())
        // The map is shown first, which matches the adapter's default index of 0.
        showFragment(carMap!!)
    }

    /**
     * 切换显示Fragment
     */
    private fun showFragment(fragment: Fragment) {
        // Tapping the tab that is already shown does not start a transaction.
        if (currentFragment == fragment) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment!!)
        }
        currentFragment = fragment
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            // A fragment is added on its first show, so every tab except the map joins the manager
            // only when it is first tapped.
            fragmentTransaction.add(R.id.flCarContent, fragment).show(fragment)
        }
        // This commit is asynchronous, unlike the commitNow in initFragment.
        fragmentTransaction.commit()
    }


    class SingleTabAdapter :
        BaseQuickAdapter<CarTabEntity, BaseViewHolder>(R.layout.item_tab_single_car) {
        /**
         * Holds the selected tab position and is set by the activity's click listener.
         */
        var index = 0
        override fun convert(holder: BaseViewHolder, item: CarTabEntity) {
            val tvTab = holder.getView<TextView>(R.id.tv_tab_single)
            val ivTab = holder.getView<ImageView>(R.id.iv_tab_single)
            // With an index of 2, only the third item, real video, is drawn as selected.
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
}
