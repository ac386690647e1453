/*
 * Shows an about screen with a toolbar, a linear list of key/value rows and five clickable rows.
 * initViews hides the logo and footer and asks the server for the latest app version. It then
 * posts a self-info load task on the logo view after 500 ms. initData gives each row a listener
 * carrying its row index, from 0 to 4. The nested adapter fills each list row with a key and
 * value, and only the item at layout position 2 shrinks its value text when it is long.
 */
package com.qc31.gd_gps.ui.main.menu

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.core.ServerUrls
import app.base.TypedBindingActivity
import app.binding3.AboutUsBinding
import app.callbacks.AboutUsClickListener
import app.callbacks.AboutUsInflater
import app.callbacks.ErrorConsumer
import app.callbacks.UpdateCheckConsumer
import app.dispatch2.SelfInfoLoadTask
import app.lazy.ActivityLazyInitializer
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.KeyValue

class AboutUsActivity : TypedBindingActivity<AboutUsBinding>(AboutUsInflater.INFLATER, 0) {

    val aboutAdapter by lazy { AboutAdapter(R.layout.item_mm_about) }

    init {
        lazy(ActivityLazyInitializer(this, 2))
    }

    override fun initViews() {
        super.initViews()
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.mm_gysw))
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = aboutAdapter
        binding.logoView.visibility = View.GONE
        binding.footerView.visibility = View.GONE

        // The update check is tied to scopeProvider through autoDispose, so the subscription ends
        // with the activity's scope. Errors go to the warning-log consumer.
        // The update check goes to the server in use (the host/port setting).
        ApiConfig.instance.checkUpdate(ServerUrls.baseServerUrl.removeSuffix("/gps-web") + "/api/app/version/getLatest?type=" + 1)
            .autoDispose(scopeProvider)
            .subscribe(UpdateCheckConsumer(this), ErrorConsumer.IGNORE_ERROR)

        // The task runs 500 ms later through the logo view's message queue. Posting does not
        // depend on the view's visibility, so hiding the logo above does not stop it.
        binding.logoView.postDelayed(SelfInfoLoadTask(this), 500L)
    }

    override fun initData() {
        binding.row0.setOnClickListener(AboutUsClickListener(this, 0))
        binding.row1.setOnClickListener(AboutUsClickListener(this, 1))
        binding.row2.setOnClickListener(AboutUsClickListener(this, 2))
        binding.row3.setOnClickListener(AboutUsClickListener(this, 3))
        binding.row4.setOnClickListener(AboutUsClickListener(this, 4))
    }

    class AboutAdapter(@LayoutRes layoutResId: Int, data: MutableList<KeyValue>? = null) :
        BaseQuickAdapter<KeyValue, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: KeyValue) {
            val tvRight = holder.getView<LeftRightTextView>(R.id.tv_right)
            tvRight.setLeftTitle(item.key)
            tvRight.setRightText(item.value)
            // Size switching applies only at layout position 2. A 25-character value there shows
            // at 12sp, while a 20-character one shows at 14sp. Every other position is set back to
            // 14sp so that a recycled holder never keeps the smaller size.
            if (holder.layoutPosition == 2) {
                if (item.value.length > 20) {
                    tvRight.rightTv.setTextSize(12f)
                } else {
                    tvRight.rightTv.setTextSize(14f)
                }
            } else {
                tvRight.rightTv.setTextSize(14f)
            }
        }
    }

    companion object {
        const val NONE = 0
    }

}
