/*
 * Lists regions with their vehicle counts and opens a map of a chosen region's vehicles. On start
 * the ViewModel is asked for region data, and its region-cars stream fills the adapter or switches
 * the LoadSir view to the empty state. The toolbar action sends the ViewModel's regions to
 * RegionSubActivity under request code 1002. An OK result with data makes the ViewModel reload the
 * chosen regions, which arrive again through the same stream.
 */
package com.qc31.gd_gps.ui.main.monitor.region

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import autodispose2.AutoDispose

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.base.BaseRecycleActivity
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import com.qc31.gd_gps.entity.report.RegionCarsEntity
import com.qc31.gd_gps.net.ServiceHelper

class RegionStateActivity : BaseRecycleActivity<ActivityToolbarListBinding>(ActivityToolbarListBinding::inflate) {
    private val mAdapter by lazy { RegionCarsAdapter() }
    /**
     * The ViewModel is built lazily by a factory given the shared repository from ServiceHelper.
     */
    private val mViewModel by viewModels<RegionStateViewModel> { RegionStateVMFactory.getInstance(ServiceHelper.instance.repository) }
    /**
     * Nullable so onDestroy can drop it; every use goes through a null-safe call.
     */
    private var loadService: LoadService<Any>? = null

    override fun initView() {
        super.initView()
        //渲染标题栏
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.mToolbar)
        ToolbarHelper.setToolbar(
            this as AppCompatActivity, R.string.title_monitor_region,
            R.string.title_action_subscribe,
            object : app.analytics.ToolbarCallback {
                override fun onRightClick(action: TextView) {
                    if (mViewModel.regions.isEmpty()) {
                        this@RegionStateActivity.toast(R.string.toast_no_about_region)
                    } else {
                        val context: Context = this@RegionStateActivity
                        if (context !is FragmentActivity) {
                            throw Exception("此Activity非FragmentActivity或其子类")
                        }
                        Intent(context, RegionSubActivity::class.java).apply {
                            // The regions travel as a parcelable ArrayList under the key "data",
                            // so the receiving screen must read that same key.
                            putParcelableArrayListExtra("data", mViewModel.regions)
                            // 1002 has to match the request code checked in onActivityResult, or
                            // the result is ignored.
                            context.startActivityForResult(this, 1002)
                        }
                    }
                }
            })

        mRecyclerVB.recyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerVB.recyclerView.adapter = mAdapter
        //获取加载器 该加载器用来替换当前布局
        loadService = LoadSir.getDefault().register(mRecyclerVB.recyclerView)
        loadService?.showCallback(EmptyCallback::class.java)
        /*
          进入界面执行查询
         */
        mViewModel.getRegionData()
        //区域车辆状态观察者
        mViewModel.regionCarsObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // On a null or empty list the previous adapter items are left as they are but
                // hidden behind the empty view.
                if (it.list.isNullOrEmpty()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                    return@subscribe
                }
                loadService?.showSuccess()
                mAdapter.setList(it.list)
                mAdapter.notifyDataSetChanged()
            }
        // true shows the empty view and false shows the list.
        mViewModel.emptyLive.observe(this) { if (it) loadService?.showCallback(EmptyCallback::class.java) else loadService?.showSuccess() }
        mViewModel.regionLive.observe(this) {
            loadService?.showCallback(EmptyCallback::class.java)
        }

    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val info = mAdapter.data[position]
            // Regions with no cars or more than 500 cars are refused with a toast before any
            // screen opens; 500 cars still open, 501 do not.
            if (info.carList.isEmpty()) {
                toast(R.string.toast_region_no_car)
                return@setOnItemClickListener
            } else if (info.carList.size > 500) {
                toast(R.string.toast_region_cars_much)
                return@setOnItemClickListener
            }
            // The map screen's class is looked up by name through DataHandle.
            Intent(this, DataHandle.get().getActivity("RegionMapActivity"))
                .apply {
                    // The title joins name and count, for example "Depot--3" for a region called
                    // Depot with three cars.
                    putExtra("title", "${info.regionName}--${info.carList.size}")
                    putExtra("id", getCarIds(info.carList))
                    startActivity(this)
                }

        }
    }

    /*
      获取当前区域下车辆id  用逗号拼接
     */
    private fun getCarIds(carIds: List<String>): String {
        //此字符串的格式为： ,id,id..
        var ids = ""
        // Each id gets a leading comma, so ["a", "b"] becomes ",a,b".
        carIds.forEach {
            ids += ",$it"
        }
        return ids
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without data leave the current list unchanged.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            mViewModel.getChooseRegions()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadService = null
    }


    inner class RegionCarsAdapter :
        BaseQuickAdapter<RegionCarsEntity.InfoEntity, BaseViewHolder>(R.layout.item_image_title_num) {
        override fun convert(holder: BaseViewHolder, item: RegionCarsEntity.InfoEntity) {
            holder.setText(R.id.tv_item_title, item.regionName)
                .setText(R.id.tv_item_num, item.carList.size.toString())
            // regionShape "1", "2" and "3" pick their own icons; any other value falls back to
            // ic_region_0.
            val resource = getRes(item.regionShape)
            holder.setImageResource(R.id.iv_item_image, resource)
        }

        private fun getRes(type: String): Int = when (type) {
            "1" -> R.mipmap.ic_region_1
            "2" -> R.mipmap.ic_region_2
            "3" -> R.mipmap.ic_region_3
            else -> R.mipmap.ic_region_0
        }

    }
}
