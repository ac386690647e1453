/*
 * Lists alarm counts per alarm type, loaded from the API's alarm source once the views are set up.
 * A toolbar action opens the alarm subscription screen, and results from launched screens come
 * back through the registered launcher. The request is tied to the activity's scope, and its
 * outcomes go to two AlarmListConsumer2 instances told apart by 0 and 1.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analysis.ui.ComponentFactory
import app.alarm.ui.AlarmCountAdapter
import app.alarm.ui.AlarmItemClickListener
import app.alarm.ui.AlarmListConsumer2
import app.alarm.ui.ToolbarListBindingInflater
import app.analytics.LoadingDialogHelper
import app.base.TypedBindingActivity
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding as ToolbarListBinding
import app.di.ViewUtils
import app.dispatch2.SubAlarmToolbarCallback
import app.util2.AppUtils
import app.locale.ResultCallbackAdapter
import app.rx.ScopedObservable
import app.scope.ScopeSource
import app.storage.MmkvHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

import androidx.activity.result.contract.ActivityResultContracts
class RealAlarmActivity : TypedBindingActivity<ToolbarListBinding>(ToolbarListBindingInflater, 0) {

    /**
     * Built on first access from a component factory. If the factory returns another type, the
     * cast throws ClassCastException.
     */
    val adapter: AlarmCountAdapter by ViewUtils.createUnsafeLazy { ComponentFactory(25).invoke() as AlarmCountAdapter }

    /**
     * Registering in a field initializer happens before the activity starts, as the Activity
     * Result API requires. Results go to a ResultCallbackAdapter that wraps the item click
     * listener.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(AlarmItemClickListener(this), 1))

    /**
     * Read from the MMKV key "setting_alarm_show" and false when absent.
     */
    var alarmShowSetting: Boolean = false

    val selectedItems = ArrayList<com.qc31.gd_gps.entity.AlarmCount>()

    /**
     * May hold items of mixed types; alarmTypes keeps only the AlarmCount entries.
     */
    val alarmItems = ArrayList<Any?>()

    var loadService: LoadService<*>? = null;

    /** The launcher of the alarm subscription screen (toolbar action). */
    val subLauncher get() = activityResultLauncher

    /** The alarm types of the last answer, handed to the subscription screen. */
    val alarmTypes: ArrayList<com.qc31.gd_gps.entity.AlarmCount>
        get() = ArrayList(alarmItems.filterIsInstance<com.qc31.gd_gps.entity.AlarmCount>())

    override fun initViews() {
        super.initViews()
        alarmShowSetting = MmkvHolder.defaultMMKV.decodeBool("setting_alarm_show", false)
        initToolbar()

        // 加载视图控制
        loadService = LoadSir.getDefault().register(recyclerBinding.listView)
        loadService?.showSuccess()

        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter
        // Loading starts only after the adapter is attached, so results land in a ready list.
        loadData()
    }

    private fun initToolbar(){
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolBar)
        val toolBar = findViewById<MToolbar>(R.id.toolBar)
        toolBar.setTitleRes(R.string.tracinglib_gd_alarm_count)
        toolBar.getActionView().setText(R.string.tracinglib_gd_alarm_dialog_setting)
        toolBar.getActionView().visibility = View.VISIBLE
        toolBar.callback = SubAlarmToolbarCallback(this)
    }

    override fun initData() {
        adapter.setOnItemClickListener(AlarmItemClickListener(this))
    }

    fun loadData() {
        // Shows the loading dialog before subscribing. Each call starts a new request.
        LoadingDialogHelper.showLoadingDialog(this)
        val source = ViewUtils.apiRepository().alarmSource()
        val scopeHolder = AppUtils.wrapProvider(scopeProvider)
        ScopedObservable(source, scopeHolder.scope, 5)
            .subscribe(AlarmListConsumer2(this, 0), AlarmListConsumer2(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the LoadService reference when the activity is destroyed.
        loadService = null
    }

}
