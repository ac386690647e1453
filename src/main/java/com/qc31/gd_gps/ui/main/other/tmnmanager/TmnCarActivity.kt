/*
 * Lets the user pick one car of a team to relate to a terminal. The team id from the intent is
 * sent to getCarWithUnbindTmnByTeam, and the mapped reply is posted into the view model's car
 * list. That list's observer hands the cars to TmnCarHandler(this, 1). The tapped row is kept both
 * as adapter.selectedPosition and as selectedCar, and clearing resets both. Confirm goes to
 * TmnCarHandler(this, 0), and a statusData emission returns RESULT_OK and finishes.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.EntityMapper2
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarTmn
import app.binding.MultiViewBinding
import app.binding3.ActivityTmnCarBinding
import app.di.ViewUtils
import ext.onClick as throttleClick
import ext.lazyUnsafe
import choose.team.TmnEmptyViewFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ApiSchedulers.applySchedulers
import app.tmn.ui.TmnCarHandler
import app.tmn.ui.TmnManagerViewModel

/**
 * 功能描述：终端-选择关联车辆
 */
class TmnCarActivity : TypedBindingActivity<ActivityTmnCarBinding>(ActivityTmnCarBinding::inflate, 0) {

    /**
     * Kept in step with adapter.selectedPosition: the item click sets both, and the clear tap sets
     * -1 and null together.
     */
    var selectedCar: CarTmn? = null
    lateinit var sureVB: MultiViewBinding
    val adapter: TmnCarAdapter by lazy { TmnCarAdapter() }
    val viewModel by viewModels<TmnManagerViewModel>()
    var other: String = ""
    val pageHelper = lazyUnsafe(TmnEmptyViewFactory(this, 6))

    fun getViewBinding() = binding


    override fun initData() {
        sureVB = MultiViewBinding.bindSure(binding.root)
        sureVB.sureButton.setText(R.string.button_sure)
        findViewById<MToolbar>(R.id.toolbar).setTitle(intent.getStringExtra("teamName") ?: "")

        other = intent.getStringExtra("other") ?: ""

        val teamId = intent.getStringExtra("teamId") ?: ""

        viewModel.observeToast()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }

        //获取车队下的车辆
        viewModel.setLoading(true)
        val request = ViewUtils.apiClient().api.getCarWithUnbindTmnByTeam(teamId)
        applySchedulers(request, request)
            .map(EntityMapper2.carTmn)
            .autoDispose(viewModel)
            .subscribe({ viewModel.getCarListData().postValue(it as ArrayList<Any?>) }, viewModel.errorConsumer)

        viewModel.statusData.observe(this) {
            setResult(RESULT_OK)
            finish()
        }

        //车辆数据源变化
        viewModel.getCarListData().observe(this) { TmnCarHandler(this, 1)(it) }

        initListener()
    }


    fun initListener() {
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter

        //车辆列表点击事件
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            selectedCar = adapter.data[position]
            // A full refresh is used because the previously marked row must also redraw to lose
            // its mark.
            adapter.notifyDataSetChanged()
        }

        //确定按钮点击事件
        // With no car selected, the confirm tap only shows a hint.
        sureVB.sureButton.throttleClick(TmnCarHandler(this, 0))

        //取消选择
        binding.tvClear.setOnClickListener {
            // -1 matches no layout position, so after the refresh no row is marked.
            adapter.selectedPosition = -1
            selectedCar = null
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
