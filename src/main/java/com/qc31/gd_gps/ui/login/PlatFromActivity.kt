/*
 * Lists saved platform entries in a recycler view, lets the user pick one row, and opens a popup
 * to add a new entry or edit the picked one. initViews connects the adapter to a session stream of
 * platform lists and the view model's toast stream. Both subscriptions are tied to the screen's
 * lifecycle scope. initData attaches handlers to three buttons and the action view. selectedIndex
 * is shared by the adapter's tap handler, its row binding and the edit popup, which will not open
 * for editing while the index is below zero. onDestroy dismisses open popups and drops the static
 * dialog, context and animator references held by helper objects.
 */
package com.qc31.gd_gps.ui.login

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.binding3.ButtonPanelBinding
import app.addcar.PlatformToastConsumer
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.UserInfo
import app.locale.Logger
import app.login.LoginViewModel
import app.login.PlatformActivityHelper
import app.login.PlatformBindingInflater
import app.login.PlatformClickListener
import app.login.PlatformDialogCallback
import app.login.PlatformPopup
import app.login.PopupDialog
import app.util2.AppUtils
import app.ui.widget.AlertHelper
import autodispose2.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import androidx.activity.result.contract.ActivityResultContracts
class PlatFromActivity : ToolbarActivity<ButtonPanelBinding>(PlatformBindingInflater) {
    var busy = false
    /**
     * Touched here only in onDestroy, where it is dismissed and set to null, but only if it is
     * showing.
     */
    var dismissablePopup: PopupDialog? = null
    var platformPopup: PlatformPopup? = null
    /**
     * Zero-based index of the chosen row, or -1 for none. Rows compare their one-based number with
     * selectedIndex + 1, and edit mode needs a value of at least 0.
     */
    var selectedIndex = -1
    val viewModel: LoginViewModel by viewModels()

    /**
     * Results of the started activity go to PlatformActivityHelper. Registering in a property
     * initializer means registration happens while the activity is being created, before it
     * starts, as the Activity Result API requires.
     */
    val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlatformActivityHelper(this))

    override fun initViews() {
        val title = getString(R.string.platform_options)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        val manager = LinearLayoutManager(this)
        binding.listLayout.recyclerView.layoutManager = manager
        val adapter = PlatformAdapter()
        // A tap on a row's selection icon selects that row.
        adapter.setOnItemChildClickListener { _, _, position ->
            selectedIndex = position
            // A full refresh is used because the previously selected row and the newly selected
            // row must both redraw their icon, and convert reads selectedIndex on every bind.
            adapter.notifyDataSetChanged()
        }
        val model = viewModel
        // Saved platforms, delivered on the main thread while this screen is alive
        val platforms = AppSession.userSession().d().observeOn(AndroidSchedulers.mainThread())
        // The subscription is bound to this screen's lifecycle scope, so the list stops updating
        // once that scope ends.
        platforms.autoDispose(scopeProvider).subscribe(PlatformListConsumer(adapter))
        binding.listLayout.recyclerView.adapter = adapter
        // View-model toasts reach PlatformToastConsumer on the main thread and stop when the
        // lifecycle scope ends.
        val observable = viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
        observable.autoDispose(scopeProvider).subscribe(PlatformToastConsumer(this))
        AlertHelper.init(this)
        binding.actionView.visibility = (View.GONE)
    }

    /**
     * The three buttons share PlatformClickListener and differ only by the codes 0, 1 and 2. The
     * action view, hidden in initViews, still gets a PlatformDialogCallback.
     */
    override fun initData() {
        binding.firstButton.setOnClickListener(PlatformClickListener(this, 0))
        binding.secondButton.setOnClickListener(PlatformClickListener(this, 1))
        AlertHelper.setOnClick(binding.actionView, PlatformDialogCallback(this, 0))
        binding.thirdButton.setOnClickListener(PlatformClickListener(this, 2))
    }

    /**
     * Builds the popup on the first call and reuses it afterwards. In edit mode it fills the
     * fields from the session entry at selectedIndex. Otherwise it clears them, presets the port
     * and asks for the keyboard on the IP field.
     */
    fun showPlatformPopup(edit: Boolean) {
        if (platformPopup == null) {
            platformPopup = PlatformPopup(this)
        }
        platformPopup?.let {
            val decorView = this.window.decorView
            val activity = it.activity
            // Asking to edit with nothing selected shows a toast and returns before the popup is
            // changed, so the popup keeps the mode of its last showing.
            if (edit && activity.selectedIndex < 0) {
                AppSession.showToast(activity, R.string.no_item_selected)
                return
            }
            // The mode is stored on the reused popup, so each showing overwrites the mode of the
            // one before.
            it.edit = edit
            val bind = it.binding
            if (edit) {
                activity.viewModel
                // Entries are read by position, so selectedIndex must be a valid index into this
                // list, matching the adapter row the user tapped.
                val info = AppSession.userSession().c()[activity.selectedIndex]
                val platformEdit = bind.platformEdit as EditText
                platformEdit.setText(info.platform)
                val ipEdit = bind.ipEdit
                ipEdit.setText(info.ip)
                val portEdit = bind.portEdit
                portEdit.setText(info.port)
                // The cursor goes to the end of each filled field, so typing adds to the existing
                // text.
                platformEdit.setSelection(platformEdit.text.length)
                ipEdit.setSelection(ipEdit.text.length)
                portEdit.setSelection(portEdit.text.length)
                bind.confirmButton.setText(R.string.update)
                // Exactly one radio button ends up checked, following isHttps.
                bind.httpRadio.isChecked = !info.isHttps
                bind.httpsRadio.isChecked = info.isHttps
            } else {
                bind.confirmButton.setText(R.string.add_platform)
                bind.platformEdit.setText("")
                val ipEdit = bind.ipEdit
                ipEdit.setText("")
                val portEdit = bind.portEdit
                // A new entry starts with port "9999" and the cursor placed after it.
                portEdit.setText("9999")
                portEdit.setSelection(portEdit.text.length)
                // The keyboard request runs 600 ms later, after showAtLocation below has already
                // been called.
                ipEdit.postDelayed({ KeyboardUtils.showSoftInput(ipEdit) }, 600L)
            }
            // Shown over the window's decor view at offset 0, 0 with no gravity.
            it.showAtLocation(
                decorView,
                Gravity.NO_GRAVITY, 0, 0
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissablePopup?.let {
            if (it.isShowing) {
                dismissablePopup?.dismiss()
                dismissablePopup = null
            }
        }
        // This popup is dismissed if showing but its reference is kept, unlike dismissablePopup
        // above.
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
        // Pairs with AlertHelper.init in initViews. The helper's static dialog and activity
        // references are dropped so they do not outlive this screen.
        AlertHelper.dismiss()
        AlertHelper.dialog = null
        AlertHelper.activityRef?.clear()
        AlertHelper.activityRef = null
    }

    /**
     * Binds each UserInfo to an item_platform row. Registering iv_selected as a child-click view
     * is what sends its taps to the listener set in initViews.
     */
    inner class PlatformAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_platform) {
        init {
            addChildClickViewIds(R.id.iv_selected)
        }

        override fun convert(holder: BaseViewHolder, item: UserInfo) {
            // The layout position is zero-based, so one is added to get the shown number. For
            // example, 8 becomes 9 and shows "09", 9 becomes 10 and shows "10", and numbers above
            // 99 show three digits.
            val position = holder.getLayoutPosition().plus(1)
            val idx = if (position > 9) position.toString() else "0$position"
            holder.getView<TextView>(R.id.tv_item_no).text = idx
            // The scheme is shown only in front of the IP text, chosen by isHttps.
            val protocol = if (item.isHttps) "https://" else "http://"
            holder.getView<LeftRightTextView>(R.id.tv_platform).setRightText(item.platform)
            holder.getView<LeftRightTextView>(R.id.tv_ip).setRightText(protocol + item.ip)
            holder.getView<LeftRightTextView>(R.id.tv_port).setRightText(item.port)
            // For example, a selectedIndex of 2 marks row "03". A selectedIndex of -1 marks no
            // row, because shown numbers start at 1.
            holder.getView<ImageView>(R.id.iv_selected)
                .isSelected = (this@PlatFromActivity.selectedIndex + 1 == position)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
