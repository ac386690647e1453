/*
 * Shows one car's care details, chosen by the "carId" intent extra, with two toggle rows made of a
 * bar and a label. initViews reads the extra, stores it on the view model and queries that car's
 * detail. It then starts the view model's request and observes three toggle LiveData values
 * through CareInfoHandler instances keyed 0 to 2. initData only wires the action button.
 * setToggleState is the one place that sets each row's selected state and label text, and
 * initViews calls it for both rows before any data has loaded.
 */
package com.qc31.gd_gps.ui.main.home.home

import android.content.Intent
import androidx.activity.viewModels
import app.api.ApiConfig
import autodispose2.autoDispose
import app.base.BaseActivity
import app.care.CareInfoConsumer
import app.care.CareInfoHandler
import care.CareInfoTextSupplier
import care.CareInfoViewModel
import com.gyf.immersionbar.ImmersionBar
import app.config.AppSettings
import app.binding3.ActivityCareInfoBinding
import app.ui.listener.ClickRouter
import app.alarm4.ObserverDelegate
import app.ui.report.ToastResultConsumer

class CareInfoActivity :
    BaseActivity<ActivityCareInfoBinding>(ActivityCareInfoBinding::inflate) {

    val viewModel: CareInfoViewModel by viewModels()

    /**
     * The four labels are built on first use. setToggleState reads indexes 0 and 2 as the "on"
     * texts and 1 and 3 as the "off" texts, cast to String.
     */
    private val enabledTextOne = lazy(CareInfoTextSupplier(this, 0))

    private val disabledTextOne = lazy(CareInfoTextSupplier(this, 1))

    private val enabledTextTwo = lazy(CareInfoTextSupplier(this, 2))

    private val disabledTextTwo = lazy(CareInfoTextSupplier(this, 3))



    override fun initViews() {
        val with = ImmersionBar.with(this, false)
        with.titleBar(binding.rlContent)
        with.init()

        val intent1: Intent = getIntent()
        var stringExtra: String? = intent1.getStringExtra("carId")
        // A missing extra becomes an empty id, so viewModel.carId and queryCarDetail never receive
        // null.
        if (stringExtra == null) stringExtra = ""
        viewModel.carId = stringExtra
        ApiConfig.service.queryCarDetail(stringExtra)
            .autoDispose(viewModel)
            .subscribe(CareInfoConsumer(viewModel, 0), viewModel.createScheduler())

        // The time bar spans 0–1200 and the distance bar 0–600. The distance bar starts at 1, not
        // 0.
        binding.pbTime.max = 1200
        binding.pbDistance.max = 600

        binding.pbTime.progress = 0
        binding.pbDistance.progress = 1

        binding.circleProgressbar.setMaxProgress(AppSettings.pageSize)

        // Both rows start in the off state, and the three value fields show a dash until data
        // arrives.
        setToggleState(true, false)
        setToggleState(false, false)
        binding.tvTeamName.text = "—"
        binding.tvDuration.text = "—"
        binding.tvOfflineDuration.text = "—"

        viewModel.createRequest()
            .autoDispose(scopeProvider)
            .subscribe(ToastResultConsumer(this))
        viewModel.firstToggle.observe(this, ObserverDelegate(CareInfoHandler(this, 0), 3))
        viewModel.secondToggle.observe(this, ObserverDelegate(CareInfoHandler(this, 1), 3))
        viewModel.thirdToggle.observe(this, ObserverDelegate(CareInfoHandler(this, 2), 3))
    }

    override fun initData() {
        binding.actionButton.setOnClickListener(ClickRouter(this, 13))
    }



    fun setToggleState(isFirst: Boolean, isOn: Boolean) {
        if (isFirst) {
            binding.pbTime.isSelected = isOn
            binding.tvInfo.isSelected = isOn
            binding.tvInfo.text = if (isOn) enabledTextOne.value as String else disabledTextOne.value as String
        } else {
            binding.pbDistance.isSelected = isOn
            binding.tvNote.isSelected = isOn
            binding.tvNote.text = if (isOn) enabledTextTwo.value as String else disabledTextTwo.value as String
        }
    }
}
