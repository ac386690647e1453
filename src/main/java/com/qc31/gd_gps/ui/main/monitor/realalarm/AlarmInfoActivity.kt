/*
 * Shows the details of one alarm. It sets the toolbar title from the "title" extra and reads
 * "alarmId". When the id is present it shows the LoadingDialogHelper dialog and queries
 * ApiConfig.service.queryAlarm, sending results to AlarmInfoConsumer and errors to
 * AlarmInfoErrorHandler. The subscription is disposed through scopeProvider. Rows are bound by the
 * inner MAdapter, and taps on tv_a go to AlarmItemChildClickListener with code 0.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import io.reactivex.rxjava3.core.Observable
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.alarm.ui.AlarmInfoErrorHandler
import app.alarm.ui.AlarmInfoLazyInit
import app.alarm.ui.AlarmItemChildClickListener
import app.alarm.ui.ToolbarListInflater
import app.analytics.LoadingDialogHelper
import app.api.ApiConfig
import app.base.TypedBindingActivity
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AlarmDetail

class AlarmInfoActivity : TypedBindingActivity<ViewBinding>(ToolbarListInflater, DEFAULT_INT) {
    /**
     * Both values come from AlarmInfoLazyInit, with codes 0 and 1; getAdapter casts infoAdapter to
     * MAdapter.
     */
    val infoAdapter by lazy(AlarmInfoLazyInit(this, 0))
    val emptyView by lazy(AlarmInfoLazyInit(this, 1))


    override fun initViews() {
        super.initViews()
        val titleExtra = intent.getStringExtra("title")
        findViewById<MToolbar>(R.id.toolbar).setTitleText(titleExtra ?: "")
        recyclerBinding.listView.setLayoutManager(LinearLayoutManager(this))
        // Only the top padding is set, 12 dp converted to pixels (24 px at density 2.0); the other
        // sides are DEFAULT_INT, which is 0.
        recyclerBinding.listView.setPadding(
            DEFAULT_INT, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                resources.displayMetrics
            ).toInt(), DEFAULT_INT, DEFAULT_INT
        )
        recyclerBinding.listView.setAdapter(getAdapter())
        val id = intent.getStringExtra("alarmId")
        // A missing or empty id returns before the loading dialog, so no request is made and the
        // list stays empty.
        if (id == null || id.isEmpty()) return
        LoadingDialogHelper.showLoadingDialog(this)
        @Suppress("UNCHECKED_CAST")
        val alarmInfo = ApiConfig.service.queryAlarm(id) as Observable<Any>
        alarmInfo.autoDispose(scopeProvider)
            .subscribe(
                AlarmInfoConsumer(
                    this

                ),
                AlarmInfoErrorHandler(this, DEFAULT_INT)
            )

    }

    override fun initData() {
        getAdapter().setOnItemChildClickListener(AlarmItemChildClickListener(
            this,
            DEFAULT_INT
        ))
    }

    fun getAdapter(): MAdapter {
        return infoAdapter as MAdapter
    }

     /**
      * Declared inner so convert can call the activity's getString.
      */
     inner class MAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_alarminfo) {

        init {
            // Registers tv_a for child clicks; without this, the listener set in initData would
            // not fire for it.
            addChildClickViewIds(R.id.tv_a)
        }

        override fun convert(helper: BaseViewHolder, item: Any) {
            item as AlarmDetail
            val fjNum = item.fjNum
            // tv_a is shown only when fjNum is non-empty and parses above 0: "3" shows it, while
            // "0" or null hides it.
            helper.setVisible(R.id.tv_a, !fjNum.isNullOrEmpty() && Integer.parseInt(fjNum) > DEFAULT_INT)
                .setText(R.id.tv_alarm_plate, item.carPlate)
                .setText(R.id.tv_alarm_addr, item.addr)
            val teamView = helper.getView<LeftRightTextView>(R.id.tv_team)
            teamView.setRightText(item.teamName ?: "")
            helper.getView<LeftRightTextView>(R.id.tv_alarm_time).setRightText(item.time)
            helper.getView<LeftRightTextView>(R.id.tv_alarm_speed).setRightText(item.speed + " " + getString(R.string.kmh))
        }
    }


    companion object {
        const val DEFAULT_INT = 0
    }


}
