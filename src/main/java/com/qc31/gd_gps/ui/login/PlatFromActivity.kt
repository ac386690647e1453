package com.qc31.gd_gps.ui.login

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.media3.exoplayer.analytics.j_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.binding3.ButtonPanelBinding
import app.addcar.ResultConsumer
import com.bumptech.glide.c_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.UserInfo
import common.CallbackWrapper
import app.locale.Logger
import app.login.LoginViewModel
import app.login.PlatformBindingInflater
import app.login.PlatformClickListener
import app.login.PlatformDialogCallback
import app.login.PlatformPopup
import platform.PlatformResultHandler
import app.login.PopupDialog
import progress.ProgressHelper
import scheduler.UiScheduler
import scope.Scope
import stream.ScopedStream
import stream.StreamAdapter
import app.util2.AppUtils
import app.ui.widget.AlertHelper

import androidx.activity.result.contract.ActivityResultContracts
class PlatFromActivity : ToolbarActivity<ButtonPanelBinding>(PlatformBindingInflater.inflater) {
    var busy = false
    var dismissablePopup: PopupDialog? = null
    var platformPopup: PlatformPopup? = null
    /**
     * -1 means no row is selected. Edit mode refuses to open while it is negative, and the adapter
     * compares selectedIndex + 1 with the one-based row number.
     */
    var selectedIndex = -1
    val viewModel: LoginViewModel by viewModels()

    val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackWrapper(PlatformResultHandler(this), 1))

    override fun initViews() {
        val title = getString(R.string.platform_options)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        val manager = LinearLayoutManager(this)
        binding.listLayout.recyclerView.layoutManager = manager
        val adapter = PlatformAdapter()
        adapter.setOnItemChildClickListener(j_2(this, adapter, 24))
        val model = viewModel
        // Saved platforms, delivered on the main thread while the view model is alive
        val platforms = StreamAdapter(c_2.i().observeAll(), 0).observeOn(UiScheduler.get())
        val modelScope = AppUtils.scopeOf(model)
        // The subscription is bound to the view model's scope, so the list stops updating once
        // that scope ends.
        ScopedStream(platforms, modelScope.scope as Scope, 1).subscribe(PlatformListConsumer(adapter))
        binding.listLayout.recyclerView.adapter = adapter
        val observable = viewModel.resultEvents().observeOn(UiScheduler.get())
        val provider = scopeProvider
        val lifecycleScope = AppUtils.scopeOf(provider)
        // Result events are observed on the main thread and bound to this screen's lifecycle
        // scope.
        ScopedStream(observable, lifecycleScope.scope as Scope, 1).subscribe(ResultConsumer(this, 29))
        ProgressHelper.show(this)
        binding.actionView.visibility = (View.GONE)
    }

    override fun initData() {
        binding.firstButton.setOnClickListener(PlatformClickListener(this, 0))
        binding.secondButton.setOnClickListener(PlatformClickListener(this, 1))
        AlertHelper.setOnClick(binding.actionView, PlatformDialogCallback(this, 0))
        binding.thirdButton.setOnClickListener(PlatformClickListener(this, 2))
    }

    fun showPlatformPopup(edit: Boolean) {
        // The popup is created once and reused. Its fields are refilled on every call, so no state
        // from an earlier add or edit leaks through.
        if (platformPopup == null) {
            platformPopup = PlatformPopup(this)
        }
        platformPopup?.let {
            val decorView = this.window.decorView
            val activity = it.activity
            // Editing needs a selected row. Without one, a message is shown and the popup is not
            // opened.
            if (edit && activity.selectedIndex < 0) {
                c_2.C(activity, R.string.no_item_selected)
                return
            }
            it.edit = edit
            val bind = it.binding
            if (edit) {
                activity.viewModel
                // selectedIndex indexes the full saved list, so it must stay within the bounds of
                // getAll(). An index outside it throws here.
                val info = c_2.i().getAll()[activity.selectedIndex] as UserInfo
                val platformEdit = bind.platformEdit as EditText
                platformEdit.setText(info.getPlatform())
                val ipEdit = bind.ipEdit as EditText
                ipEdit.setText(info.getIp())
                val portEdit = bind.portEdit as EditText
                portEdit.setText(info.getPort())
                // Puts the cursor at the end of each prefilled field.
                platformEdit.setSelection(platformEdit.text.length)
                ipEdit.setSelection(ipEdit.text.length)
                portEdit.setSelection(portEdit.text.length)
                bind.confirmButton.setText(R.string.update)
                (bind.httpRadio as RadioButton).isChecked = !info.isHttps()
                (bind.httpsRadio as RadioButton).isChecked = info.isHttps()
            } else {
                bind.confirmButton.setText(R.string.add_platform)
                (bind.platformEdit as EditText).setText("")
                val ipEdit = bind.ipEdit as EditText
                ipEdit.setText("")
                val portEdit = bind.portEdit as EditText
                // New entries start with port 9999, and the cursor is placed after it.
                portEdit.setText("9999")
                portEdit.setSelection(portEdit.text.length)
                // Runs 600 ms after the popup is shown, posted through the IP field.
                ipEdit.postDelayed(androidx.activity.d_2(activity, 20), 600L)
            }
            // The popup is anchored to the window's decor view at offset 0,0 with no gravity.
            it.showAtLocation(
                decorView,
                Gravity.NO_GRAVITY, 0, 0
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only popups that are still showing are dismissed. dismissablePopup is also cleared,
        // while platformPopup keeps its reference.
        dismissablePopup?.let {
            if (it.isShowing) {
                dismissablePopup?.dismiss()
                dismissablePopup = null
            }
        }
        platformPopup?.let {
            if (it.isShowing) {
                platformPopup?.dismiss()
            }
        }
        Logger.log("\u4e0a\u4e0b\u6587   clear     ")
        // Release the shared dialog, context and animation references
        val dialog = AppUtils.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        AppUtils.dialog = null
        AppUtils.contextRef?.clear()
        AppUtils.contextRef = null
        AppUtils.animator?.cancel()
        AppUtils.animator = null
        // Pairs with ProgressHelper.show in initViews. The helper's static dialog and activity
        // references are dropped so they do not outlive this screen.
        ProgressHelper.hide()
        ProgressHelper.dialog = null
        ProgressHelper.activityRef?.clear()
        ProgressHelper.activityRef = null
    }

    inner class PlatformAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_platform) {
        init {
            // Taps on the selection icon go to the child click listener set in initViews.
            addChildClickViewIds(R.id.iv_selected)
        }

        override fun convert(holder: BaseViewHolder, item: UserInfo) {
            val data = item
            // Layout positions start at zero, so 1 is added to get the displayed number. It is
            // zero-padded below 10: position 0 shows "01", 9 shows "10".
            val position = holder.getLayoutPosition().plus(1)
            val idx = if (position > 9) position.toString() else "0$position"
            holder.getView<TextView>(R.id.tv_item_no).text = idx
            val protocol = if (data.isHttps()) "https://" else "http://"
            holder.getView<LeftRightTextView>(R.id.tv_platform).setRightText(data.getPlatform())
            holder.getView<LeftRightTextView>(R.id.tv_ip).setRightText(protocol + data.getIp())
            holder.getView<LeftRightTextView>(R.id.tv_port).setRightText(data.getPort())
            // Marks the row whose zero-based index equals selectedIndex.
            holder.getView<ImageView>(R.id.iv_selected)
                .isSelected = (this@PlatFromActivity.selectedIndex + 1 == position)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
