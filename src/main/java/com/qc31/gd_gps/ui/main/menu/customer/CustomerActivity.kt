/*
 * Shows a list of contact entries loaded from the API and lets the user dial a number or open a
 * messaging app from a row. initViews registers the list with LoadSir, starts the request and
 * sends its mapped result through viewModel.liveData into the adapter, whose observer then shows
 * the success view. initData handles clicks on the child views that CustomerAdapter registers. The
 * request subscription is bound to the view model's scope through autoDisposable.
 */
package com.qc31.gd_gps.ui.main.menu.customer

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.api.EntityMapper2
import app.base.BaseActivity
import app.binding3.InfoWindowHolder
import rx.RxHelper
import app.scope.ScopeSource
import app.rx.ScopedObservable
import app.rx.autoDisposable
import app.ui.customer.CustomerViewModel
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ContactUs

class CustomerActivity : BaseActivity<InfoWindowHolder>(InfoWindowHolder::inflate) {
    /**
     * Assigned at the start of initViews; the liveData observer calls showSuccess on it, so it
     * must be set before any value arrives.
     */
    lateinit var loadService: LoadService<Any>
    private val viewModel by viewModels<CustomerViewModel>()
    val adapter by lazy { CustomerAdapter() }

    override fun initViews() {
        // Wraps the recycler so LoadSir can switch it between its status views and the list.
        loadService = LoadSir.getDefault().register(binding.recycler)
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleBar)
        }.init()

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        viewModel.setLoading(true)
        val contacts = ApiConfig.getApi().api.getContactUs()
        val request = RxHelper.compose(contacts, contacts).map(EntityMapper2.contactUs)
        val converter = autoDisposable(viewModel)
        // The subscription uses the view model's scope, so it is dropped when that scope ends
        // rather than with this screen.
        ScopedObservable(request, converter.scope, 5)
            .subscribe({ result ->
                viewModel.setLoading(false)
                // Loading is cleared before the list is posted, and the unchecked cast gives the
                // list type the observer expects.
                @Suppress("UNCHECKED_CAST")
                viewModel.liveData.postValue(result as List<ContactUs>)
            }, viewModel.errorHandler())
        // The activity is the lifecycle owner, so updates stop once it is destroyed; each posted
        // list replaces the adapter's contents.
        viewModel.liveData.observe(this) { value ->
            adapter.setList(value)
            loadService.showSuccess()
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Only the ids registered in CustomerAdapter's init reach this listener; the lambda's
        // adapter parameter shadows the field of the same name.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ContactUs
            when (view.id) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                R.id.tel_layout -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.phone)))
                // getLaunchIntentForPackage returns null when the app is not installed, and the
                // tap then does nothing.
                R.id.wechat_img -> packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let { startActivity(it) }
                R.id.qq_img -> packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")?.let { startActivity(it) }
            }
        }
    }

    companion object {
        // Read (and dropped) by the Java listeners before they touch this screen.
        const val defaultIndex = 0
    }
}
