/*
 * Picker with a search field that lists drivers, or associated employees when the "isDriver" extra
 * is false. initViews sets the title and hint, attaches the adapter and registers a LoadSir page.
 * It then fetches drivers through the view model and subscribes to toast messages and to the view
 * model's data value. DriversListConsumer turns that data into adapter contents and an empty or
 * success page, reaching adapter and loadService through this activity. initData wires the search
 * button and item clicks.
 */
package com.qc31.gd_gps.ui.main.report.signdriver

import app.util3.combineSources

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.EntityMapper2
import app.base.TypedBindingActivity
import app.binding3.EditTextRowBinding
import app.click.DriverSearchClickListener
import app.dispatch.CallbackDispatcher
import app.dispatch.DriverPickListener
import app.dispatch.StringUtils
import androidx.lifecycle.ViewModelLazy
import app.di.ViewUtils
import app.util2.AppUtils
import app.rx.ScopedObservable as ObservableSubscriber
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.reactivex.rxjava3.core.Observable
import app.subject.EmptyPlaceholder
import app.ui.factory.DriversActivityViewModelProvider
import app.ui.factory.DriversViewModel
import app.ui.factory.SearchRecyclerBindingInflater
import app.ui.loadsir.EmptyStateCallback
import app.util3.createMapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.DriverInfo

class DriversActivity : TypedBindingActivity<EditTextRowBinding>(
    SearchRecyclerBindingInflater, 0
) {

    val adapter = ViewUtils.createUnsafeLazy { DriversAdapter(this) }

    companion object {

        const val defaultIndex = 0
    }


    /**
     * Each producer invokes a DriversActivityViewModelProvider with selector 1, 0 or 2. It casts
     * the result to the store, factory or extras that ViewModelLazy expects in that order.
     */
    val viewModel by ViewModelLazy(
        DriversViewModel::class,
        { DriversActivityViewModelProvider(this, 1)() as ViewModelStore },
        { DriversActivityViewModelProvider(this, 0)() as ViewModelProvider.Factory },
        { DriversActivityViewModelProvider(this, 2)() as CreationExtras })

    override fun initViews() {
        super.initViews()
        // Defaults to true when the extra is absent, which picks the driver title and hint.
        val isDriver = intent.getBooleanExtra("isDriver", true)
        // 设置标题
        val title = getString(if (isDriver) R.string.base_driver else R.string.base_associated_employees)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        val hint = if (isDriver) R.string.base_enter_driver_hint else R.string.base_enter_car_hint
        binding.editText.setHint(hint)

        recyclerBinding.listView.run {
            layoutManager = LinearLayoutManager(this@DriversActivity)
            // Qualified because inside run an unqualified adapter would be the RecyclerView's own
            // property; .value builds the lazy adapter on first access.
            adapter = this@DriversActivity.adapter.value
        }

        // 获取空页面
        loadService = LoadSir.getDefault()
            .register(recyclerBinding.listView)
        // The empty page stays until DriversListConsumer receives a non-empty list and calls
        // showSuccess.
        loadService?.showCallback(EmptyStateCallback::class.java)

        // Inside this run block this is the view model, so the auto-dispose scope and
        // CallbackDispatcher below receive the view model rather than the activity.
        viewModel.run {
            setLoading(true)
            val drivers = ViewUtils.apiClient().api.getDrivers()
            val mapped = combineSources(drivers, drivers)
                .map(EntityMapper2.driverInfo)
            ObservableSubscriber(mapped as Observable<Any>, AppUtils.autoDisposable(this).scope, 5)
                .subscribe(CallbackDispatcher(this, 19), errorConsumer())
        }

        val toast = viewModel.observeToast()
        ObservableSubscriber(toast, AppUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe(CallbackDispatcher(this, 18))

        // The data value is read once and used for both createMapper arguments; each emission must
        // be a List<DriverInfo>, because DriversListConsumer casts it.
        val value = viewModel.dataLiveData.value as EmptyPlaceholder<Any>
        ObservableSubscriber(createMapper(value, value),
            AppUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe(DriversListConsumer(this))
    }

    override fun initData() {
        // The search button, hidden on the other pickers of this layout, shows here.
        binding.textView.visibility = android.view.View.VISIBLE
        binding.textView.setOnClickListener(DriverSearchClickListener(this))

        adapter.value.setOnItemClickListener(DriverPickListener(this))
    }

    /**
     * Null until initViews registers LoadSir; DriversListConsumer uses a safe call, so before then
     * it only updates the adapter.
     */
    var loadService: LoadService<*>? = null

    inner class DriversAdapter(context: Context) : BaseQuickAdapter<DriverInfo, BaseViewHolder>(R.layout.item_drivers) {

        /**
         * Both labels are resolved once, when the adapter is created.
         */
        val maleText: String = context.getString(R.string.base_male)

        val femaleText: String = context.getString(R.string.female)

        override fun convert(holder: BaseViewHolder, item: DriverInfo) {
            item.also {  driverInfo ->
                holder.setText(R.id.tv_driver, StringUtils.concatFour(driverInfo.name, " (", if (driverInfo.sex=="1") maleText else femaleText, ")"))
            }

        }
    }
}
