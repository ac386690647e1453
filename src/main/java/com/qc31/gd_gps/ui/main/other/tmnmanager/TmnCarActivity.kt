package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.ResultMapper
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarTmn
import app.binding.MultiViewBinding
import app.binding3.TmnCarActivityBinding
import ext.apiClient
import ext.throttleClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rx.applySchedulers
import app.tmn.ui.TmnCarHandler
import tmn.TmnCarViewModel

/**
 * 功能描述：终端-选择关联车辆
 */
class TmnCarActivity : TypedBindingActivity<TmnCarActivityBinding>(TmnCarActivityBinding::inflate, 0) {

    var selectedCar: CarTmn? = null
    lateinit var sureBinding: MultiViewBinding
    val adapter: TmnCarAdapter by lazy { TmnCarAdapter() }
    val viewModel by viewModels<TmnCarViewModel>()
    var other: String = ""
    val pageHelper by lazy { TmnCarHandler(this) }


    override fun initData() {
        super.initData()
        sureBinding = MultiViewBinding.bind(binding.layoutSure)
        (sureBinding.sureView as TextView).setText(R.string.button_sure)
        findViewById<MToolbar>(R.id.mToolbar).setTitle(intent.getStringExtra("teamName") ?: "")

        // Passed unchanged to bindCar; empty when the extra is missing.
        other = intent.getStringExtra("other") ?: ""

        val teamId = intent.getStringExtra("teamId") ?: ""

        viewModel.toastObserver()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }

        //获取车队下的车辆
        val model = viewModel
        model.showLoading(true)
        // A missing teamId sends an empty string. The car list is posted with postValue, and its
        // observer fills the adapter.
        val request = apiClient().service.getTeamCars(teamId)
        applySchedulers(request, request)
            .map(ResultMapper)
            .autoDispose(model)
            .subscribe({ model.carListData.postValue(it) }, model.errorConsumer())

        // Any emission closes the page with RESULT_OK.
        viewModel.statusData.observe(this) {
            setResult(RESULT_OK)
            finish()
        }

        //车辆数据源变化
        viewModel.carListData.observe(this) { adapter.setList(it) }

    }


    override fun initListener() {
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter

        //车辆列表点击事件
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            // The highlighted position and selectedCar are set together. Rebinding all rows clears
            // the old checkmark.
            selectedCar = adapter.data[position]
            adapter.notifyDataSetChanged()
        }

        //确定按钮点击事件
        (sureBinding.sureView as TextView).throttleClick {
            // With no car selected, the confirm tap does nothing.
            selectedCar?.let { car -> viewModel.bindCar(car, other) }
        }

        //取消选择
        binding.tvClear.setOnClickListener {
            // -1 matches no row, so every icon is unselected.
            adapter.selectedPosition = -1
            selectedCar = null
            adapter.notifyDataSetChanged()
        }
    }
}
