/*
 * Lists the account's login history. initViews sets up the list, registers it with LoadSir, shows
 * a loading dialog and requests the history. The response is mapped by ResponseMapper.historyLogin
 * and passed to LoginHistoryConsumer. Errors go to a CallbackDispatcher with code 5, and both
 * paths end with the activity scope through autoDispose. Each row shows the time, the IP and the
 * address.
 */
package com.qc31.gd_gps.ui.main.menu

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.LoadingDialogHelper
import app.api.ApiConfig
import app.api.ResponseMapper
import app.base.ToolbarActivity
import app.binding3.HistoryLoginBinding
import app.callbacks.HistoryLoginBindingInflater
import app.dispatch.CallbackDispatcher
import app.util3.io2Main
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLogin

/**
 * 登录历史界面
 */
class LoginHistoryActivity : ToolbarActivity<HistoryLoginBinding>(HistoryLoginBindingInflater) {

    /**
     * Assigned in initViews before the request is sent. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<Any>

    val historyAdapter by lazy { LoginHistoryAdapter(R.layout.item_mm_history2) }

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.app_login_history))
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = historyAdapter
        loadService = LoadSir.getDefault().register(binding.historyList)
        LoadingDialogHelper.showLoadingDialog(this)
        ApiConfig.instance.api.getLoginHistory()
            .io2Main()
            .map(ResponseMapper.historyLogin)
            .autoDispose(scopeProvider)
            .subscribe(LoginHistoryConsumer(this), CallbackDispatcher(this, 5))
    }

    override fun initData() {
    }

    class LoginHistoryAdapter(@LayoutRes layoutResId: Int, data: MutableList<HistoryLogin>? = null) :
        BaseQuickAdapter<HistoryLogin, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: HistoryLogin) {
            val time = item.time
            // The time string must have at least 10 characters, with the date in the first 10 and
            // the clock from index 11 on. For example, "yyyy-MM-dd HH:mm:ss" becomes "HH:mm:ss"
            // over "yyyy-MM-dd". A string shorter than 10 characters throws in substring.
            val date = time.substring(0, 10)
            val hour = time.substring(11)
            holder.setText(R.id.date_TV, "$hour\n$date")
                .setText(R.id.ip_TV, item.ip)
                .setText(R.id.area_TV, item.addr)
        }
    }

    companion object {
        const val NONE = 0
    }
}
