/*
 * Lists the vehicles of one state as returned by the server for the type extra, headed by the
 * title extra followed by the count. initViews sets up the toolbar and list and starts the
 * request. initData observes the results and the loading stream.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import app.base.TypedBindingActivity
import app.monitor.alldata.CarStateViewModel
import app.fee.ToolbarListInflater
import app.util3.parseResultList
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import app.api.ApiClient
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CarStateInfoActivity : TypedBindingActivity<ActivityToolbarListBinding>(ToolbarListInflater, 0) {
    /**
     * Kept from the intent so each result update can rebuild the heading as title plus size.
     */
    private lateinit var title: String
    /**
     * Assigned in initViews; it must be set before stateLiveData first emits, since the observer
     * writes to it.
     */
    lateinit var toolbar: MToolbar
    val carStateAdapter by lazy { CarStateAdapter() }
    private val viewModel by viewModels<CarStateViewModel>()

    override fun initViews() {
        super.initViews()
        title = intent.getStringExtra("title") ?: ""
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(title)
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = carStateAdapter
        // A missing type becomes an empty string and is still sent to the server.
        val type = intent.getStringExtra("type") ?: ""
        viewModel.run {
            setLoading(true)
            // The request runs on an IO thread; parsing in map happens on the main thread because
            // it follows observeOn, and failures go to errorConsumer instead of stateLiveData.
            ApiClient.service.api.getCarStateDetail(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.parseResultList(CarState::class.java) }
                .autoDispose(this)
                .subscribe({ stateLiveData.value = it }, errorConsumer())
        }
    }

    override fun initData() {
        viewModel.stateLiveData.observe(this) {
            carStateAdapter.setNewInstance(it)
            // For a title of "Online" and 5 vehicles, the heading reads "Online5".
            toolbar.setTitle("$title${it.size}")
        }
        // Any emission of the loading stream closes the dialog, whatever its value.
        viewModel.loadingObservable()
            .autoDispose(scopeProvider)
            .subscribe {
                loadingDialog?.dismiss()
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
