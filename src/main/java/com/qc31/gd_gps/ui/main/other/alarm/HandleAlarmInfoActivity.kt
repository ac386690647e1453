/*
 * Lists alarm details either for one car (the "other" extra) or for one alarm type, using data
 * from AlarmHandleViewModel. initViews reads the intent, registers LiveData observers that forward
 * to AlarmInfoActionHandler codes, starts the load for the chosen mode, and binds the list.
 * initData wires buttons, search and row-child clicks. Adapters, popups and dialogs are built
 * lazily by HandleAlarmInfoProvider codes and cast to their concrete types by the getters below.
 */
package com.qc31.gd_gps.ui.main.other.alarm

import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.InputPopup
import app.alarm.AlarmHandleViewModel
import app.alarm.AlarmInfoActionHandler
import app.alarm.EventRouter
import app.alarm.HandleAlarmInfoProvider
import app.alarm.HandleInfoBindingInflater
import app.analytics.LoadingDialogHelper
import app.base.BaseActivity
import app.binding.DualRecyclerBinding
import com.qc31.gd_gps.databinding.ActivityHandleInfoBinding
import app.di.ViewUtils
import app.locale.Logger
import app.sensor.water.HandleAlarmToastConsumer
import app.alvafen.DispatchClickListener
import app.video.callback.MultiTargetListener
import autodispose2.autoDispose
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmDetail

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
class HandleAlarmInfoActivity : BaseActivity<ActivityHandleInfoBinding>(HandleInfoBindingInflater) {
    lateinit var mRecyclerVB: DualRecyclerBinding
    /**
     * A val named alarmAdapter would get a JVM getter getAlarmAdapter() that clashes with the
     * function below. The rename avoids that clash, and the dialogs use the same pattern.
     */
    @get:JvmName("alarmAdapterLazy")
    val alarmAdapter = lazy(HandleAlarmInfoProvider(this, 0))
    /**
     * The first call creates the adapter. The cast throws if provider code 0 returns anything
     * other than MAdapter.
     */
    fun getAlarmAdapter() = alarmAdapter.value as MAdapter
    val viewModel: AlarmHandleViewModel by viewModels()
    lateinit var alarmId:String
    val textPopup = lazy(HandleAlarmInfoProvider(this, 2))

    var isOther = false
    var carId: String? = null
    lateinit var typeName: String


    var pendingFlag = false
    @get:JvmName("firstDialogLazy")
    val firstDialog = lazy(HandleAlarmInfoProvider(this, 3))
    @get:JvmName("secondDialogLazy")
    val secondDialog = lazy(HandleAlarmInfoProvider(this, 4))
    fun getSecondDialog() = secondDialog.value as InputPopup
    fun getFirstDialog() = firstDialog.value as InputPopup
    /** The list's empty view (HandleAlarmInfoProvider 5), shown when no alarm is left. */
    val emptyView: View by lazy { HandleAlarmInfoProvider(this, 5).invoke() as View }

    var isFromOther = false

    /** The page's binding, under the name the click helpers use. */
    fun getViewBinding() = binding
    var detail : AlarmDetail? = null


    override fun initViews() {
        Logger.log("上下文   clear     ")
        // release a loading dialog left over from a previous screen
        LoadingDialogHelper.dialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        LoadingDialogHelper.alertDialog = null
        LoadingDialogHelper.activityWeakReference?.clear()
        LoadingDialogHelper.activityWeakReference = null
        LoadingDialogHelper.loadingAnimator?.cancel()
        LoadingDialogHelper.loadingAnimator = null
        // ImmersionBar.titleBar offsets titleBar so it sits below the status bar.
        ImmersionBar.with(this,false)
            .titleBar(binding.titleBar)
            .init()
        isOther = intent.getBooleanExtra("other", false)
        carId = intent.getStringExtra("carId")
        // Set before any load so the view model searches in the right mode.
        viewModel.searchByAlarmName = isOther
        // Observers are registered before the load calls below, so the results reach their
        // handlers.
        viewModel.noteData.observe(this, Observer(AlarmInfoActionHandler(this, 4)))
        // The consumer touches UI, so events are moved to the main thread. autoDispose ends the
        // subscription with the activity's scope.
        viewModel.eventObservable().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(HandleAlarmToastConsumer(this))
        viewModel.filteredAlarmsData.observe(this, Observer(AlarmInfoActionHandler(this, 5)))
        viewModel.deleteResultData.observe(this, Observer(AlarmInfoActionHandler(this, 6)))
        viewModel.handleResultData.observe(this, Observer(AlarmInfoActionHandler(this, 7)))
        viewModel.noteListData.observe(this, Observer(AlarmInfoActionHandler(this, 8)))
        if (isOther) {
            typeName = intent.getStringExtra("title") ?: ""
            val carNum = intent.getStringExtra("carNum") ?: ""
            binding.run {
                // Shown as the type name followed by the car number in brackets, such as
                // "name(12)".
                typeNameText.text = typeName + "(" + carNum + ")"
                searchInput.setHint(R.string.alarm_search_name_hint)
           }
           // carId!! throws NullPointerException if the intent has no carId extra.
           viewModel.loadAlarmsByCar(carId!!)
        } else {
            typeName = intent.getStringExtra("title") ?: ""
            val carNum = intent.getStringExtra("carNum") ?: ""
            alarmId = intent.getStringExtra("alarmId") ?: ""
            binding.run {
                typeNameText.text = typeName +"(" +carNum +")"
            }
            // With an empty alarmId nothing loads, and the list below is never bound, so
            // mRecyclerVB stays uninitialized.
            if (alarmId.isEmpty()) return
            viewModel.loadNoteByType(alarmId)
        }


        mRecyclerVB = DualRecyclerBinding.bindFirstList(binding.listContainer)
        mRecyclerVB.listView.layoutManager = LinearLayoutManager(this)
        // Converts 12dp of top padding to pixels. At density 3 this gives 36px.
        mRecyclerVB.listView.setPadding(0,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt(),0,0)
        mRecyclerVB.listView.adapter = getAlarmAdapter()
    }

    override fun initData() {
        binding.run {
            // Each view gets its own handler code, and the handler chooses the action from that
            // code.
            ViewUtils.onClick(tabOne, AlarmInfoActionHandler(this@HandleAlarmInfoActivity,10))
            ViewUtils.onClick(actionOne, AlarmInfoActionHandler(this@HandleAlarmInfoActivity,11))
            ViewUtils.onClick(actionTwo, AlarmInfoActionHandler(this@HandleAlarmInfoActivity,12))
            ViewUtils.onClick(actionThree, AlarmInfoActionHandler(this@HandleAlarmInfoActivity,0))
            ViewUtils.onClick(actionFour, AlarmInfoActionHandler(this@HandleAlarmInfoActivity,1))
            addButton.setOnClickListener(DispatchClickListener(this@HandleAlarmInfoActivity,14))
            ViewUtils.onTextChanged(searchInput, AlarmInfoActionHandler(this@HandleAlarmInfoActivity,2))
        }
        // Receives clicks on dispatch, arrow and check, the child ids MAdapter registers.
        getAlarmAdapter().setOnItemChildClickListener(EventRouter(this@HandleAlarmInfoActivity,2))
        (textPopup.value as AlarmTextPopup).run {
            dismissListener = MultiTargetListener(this@HandleAlarmInfoActivity,15)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // getFirstDialog and getSecondDialog create each dialog if it was never used, only to
        // check isShowing.
        if (getFirstDialog().isShowing){
            getFirstDialog().dismiss()
        }
        if (getSecondDialog().isShowing){
            getSecondDialog().dismiss()
        }
    }
}
