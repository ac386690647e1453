/*
 * Lists alarm detail records for one alarm id and supports searching within them. The extras give
 * the title, car number and id; the toolbar reads "title(carNum)". getAlarmDetail results are
 * parsed into AlarmDetail and passed to AlarmListConsumer(viewModel, 0), with errors going to
 * viewModel.errorConsumer. The viewModel's results and searchResults are both shown through
 * AlarmInfo2Handler, and search text reaches the same handler with code 0. Toasts from the
 * viewModel are observed on the main thread.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.util.TypedValue
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.ui.AlarmInfo2Handler
import app.alarm.ui.AlarmItemChildClickListener
import app.alarm.ui.AlarmListConsumer
import app.alarm.ui.AlarmSearchInfoInflater
import app.alarm.ui.MonitorViewModel
import analysis.ui.ComponentFactory
import app.analytics.LoadingDialogHelper
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.util3.parseResultList
import com.qc31.gd_gps.entity.AlarmDetail
import app.base.TypedBindingActivity
import com.qc31.gd_gps.databinding.ActivityAlarmSearchInfoBinding
import app.callbacks2.AlarmInfoToastConsumer
import app.choose.LambdaObserver
import app.choose.AlarmEmptyViewFactory
import app.click.AlarmSearchClearListener
import app.di.ViewUtils
import app.locale.Logger
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AlarmInfoActivity2 : TypedBindingActivity<ActivityAlarmSearchInfoBinding>(AlarmSearchInfoInflater, DEFAULT_INT) {
    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: MToolbar

    val adapter by lazy(ComponentFactory(23))

    /**
     * typeName, num and alarmId are lateinit, but initViews gives each an empty-string fallback,
     * so they are always set after initViews even when the extras are missing.
     */
    lateinit var typeName: String

    lateinit var num: String

    lateinit var alarmId: String

    val viewModel: MonitorViewModel by viewModels()

    val emptyView by lazy(AlarmEmptyViewFactory(this, 29))
        public override fun initViews() {
        super.initViews()

        // Closes any loading dialog still held by LoadingDialogHelper and drops its activity
        // reference and animator. Loading on this screen goes through viewModel.setLoading
        // instead.
        Logger.log("上下文   clear     ")
        val dialog = LoadingDialogHelper.alertDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        LoadingDialogHelper.alertDialog = null
        LoadingDialogHelper.activityWeakReference?.clear()
        LoadingDialogHelper.activityWeakReference = null
        LoadingDialogHelper.loadingAnimator?.cancel()
        LoadingDialogHelper.loadingAnimator = null

        val titleExtra = intent.getStringExtra("title")
        typeName= titleExtra?:""
        val carNumExtra = intent.getStringExtra("carNum")
        num=carNumExtra?:""
        val alarmIdExtra = intent.getStringExtra("alarmId")
        alarmId=alarmIdExtra?:""

        // For example, title "Overspeed" and carNum "5" give "Overspeed(5)"; with both missing the
        // title is "()".
        val toolbarTitle= "${typeName}($num)"

        toolbar = findViewById<MToolbar>(R.id.toolbar).apply { setTitleText(toolbarTitle) }
        recyclerBinding.listView.setLayoutManager(LinearLayoutManager(this))
        recyclerBinding.listView.setPadding(
            DEFAULT_INT, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                resources.displayMetrics
            ).toInt(), DEFAULT_INT, DEFAULT_INT
        )
        // The lazy adapter is cast to MAdapter here and again in initData.
        recyclerBinding.listView.setAdapter(adapter as MAdapter)

        // Switched to the main thread because the consumer works on the UI, and disposed with the
        // activity's scopeProvider.
        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(AlarmInfoToastConsumer(
                this
            ))
        // searchResults and results are both handled by AlarmInfo2Handler, told apart by codes 1 and
        // 2.
        viewModel.searchResults.observe(
            this,
            LambdaObserver(
                AlarmInfo2Handler(
                    this,
                    1
                ) ,
                17
            )
        )
        viewModel.results.observe(
            this,
            LambdaObserver(
                AlarmInfo2Handler(
                    this,
                    2
                ),
                17
            )
        )

        // Returning here keeps the observers and search input wired up, but no fetch is made for
        // an empty id.
        if (alarmId.isEmpty()) return

        //根据id获取数据
        // Cleared before fetching so that the response does not add to items left over from an
        // earlier load.
        viewModel.allItems.clear()
        viewModel.setLoading(true)
        // Disposal is tied to the viewModel's scope, not to scopeProvider as with the toast
        // stream.
        ApiSchedulers.applySchedulers(ApiConfig.service.timedApi.getAlarmDetail(alarmId))
            .map { it.parseResultList(AlarmDetail::class.java) }
            .autoDispose(viewModel)
            .subscribe(AlarmListConsumer(viewModel, 0), viewModel.errorConsumer)

    }

    override fun initData() {
        binding.searchIcon.setOnClickListener(AlarmSearchClearListener(this))
        // Code 0 marks text changes, apart from the codes 1 and 2 used for the LiveData results.
        ViewUtils.onTextChanged(
            binding.searchInput,
            AlarmInfo2Handler(
                this,
                0
            )
        )

        (adapter as MAdapter).setOnItemChildClickListener(AlarmItemChildClickListener(
            this,
            1
        ))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
