/*
 * Routes callbacks from several UI components (a media picker, a time picker, a page banner, a
 * list chooser, a search box and a clipboard reader) to the one screen or popup held in target. A
 * single class implements all of those listener interfaces. The creator passes the object to act
 * on and an integer kind, and onTick and onResult switch on kind to choose how target is cast and
 * updated. The other callbacks ignore kind and cast target straight to the one type they expect,
 * so a target of the wrong type throws a ClassCastException when the callback fires.
 */
package com.bumptech.glide

import actions.ActivityClickListener
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import chooser.OnItemChooseListener
import clicks.PopupClickListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.login.GuidePopup
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.login.PlatFromActivity
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity
import com.qc31.gd_gps.ui.main.report.check.CheckHistoryActivity
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import databinding.LoginBinding
import databinding.TimeRangeBinding
import daterange.DateRangePage
import platform.InputPopup
import platform.ServerPopup
import platform.ServerSettings
import search.OnSearchListener
import app.analog.AnalogBaseActivity
import timefilter.TimeFilterPage
import timepicker.OnTimeSelectedListener
import util.ClipboardImporter
import app.util3.CommonUtils
import util.KeyCipher

/**
 * [kind] selects which of the implemented callbacks this instance serves; [target] is the object it acts on.
 */
class f :
    OnResultCallbackListener<LocalMedia>,
    OnTimeSelectedListener,
    OnPageChangeListener,
    OnItemChooseListener,
    OnSearchListener,
    ClipboardImporter {
    /**
     * Only onTick and onResult read this value; any kind they do not list falls through to their
     * else branch.
     */
    val kind: Int
    /**
     * Each callback casts this with an unchecked `as`, so a null or mismatched target throws at
     * callback time rather than at construction.
     */
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Joins the text of every clipboard item, then expects a "KEY" marker, the "#:" separator and
     * an encoded host:port. For example, "xKEY#:payload" splits into ["xKEY", "payload"], and only
     * "payload" is decoded.
     */
    override fun importFromClipboard() {
        val activity = target as PlatFromActivity
        val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var key = ""
        //是否有剪贴板
        if (manager.hasPrimaryClip()) {
            val clipData = manager.primaryClip //复制数据
            if (clipData != null) {
                val count = clipData.itemCount //数目
                for (i in 0 until count) {
                    val item = clipData.getItemAt(i) //一个一个获取
                    // coerceToText also turns non-text items into text, and the items are joined
                    // with no separator between them.
                    val str = item.coerceToText(activity) //转换成String
                    key += str
                }
            }
        }
        // An empty clipboard, or one with no clip, ends here without touching the activity.
        if (key.isEmpty()) {
            //没有复制信息
            return
        }
        val strings: List<String> = key.split("#:")
        // Text with no "#:" or without "KEY" in the first segment is ignored without any message.
        if (strings.size > 1 && strings[0].contains("KEY")) {
            val hostPort: List<String> = KeyCipher.decode(strings[1]).split(":")
            // The HTTPS flag is looked for anywhere in the full clipboard text, not only in the
            // decoded segment.
            val https = key.contains("#HTTPS")
            // onClipboardRead runs before the host and port are checked, so it also runs when the
            // decoded text has no colon.
            activity.onClipboardRead()
            // Parts after the second are ignored, so only the first two colon-separated values
            // count.
            if (hostPort.size < 2) return
            // The popup is offered only when the decoded server differs from the current settings.
            if (!ServerSettings.isCurrent(hostPort[0], hostPort[1])) {
                // The popup and its views are built once and cached on the activity, and later
                // imports reuse them.
                if (activity.serverPopup == null) {
                    val popup = ServerPopup()
                    popup.contentView = LayoutInflater.from(activity).inflate(R.layout.f, null)
                    popup.isClippingEnabled = false
                    popup.isFocusable = true
                    popup.setBackgroundDrawable(ColorDrawable(-1442840576))
                    // -1 is MATCH_PARENT, so the popup fills the whole window.
                    popup.width = -1
                    popup.height = -1
                    popup.hostText = popup.contentView.findViewById<TextView>(R.id.dialog_select_host_text_view)
                    popup.portText = popup.contentView.findViewById<TextView>(R.id.contentText)
                    popup.contentView.findViewById<TextView>(R.id.otherTextView)
                        .setOnClickListener(PopupClickListener(popup, 5))
                    popup.contentView.findViewById<TextView>(R.id.popup_options_text_view7)
                        .setOnClickListener(ActivityClickListener(activity, popup, 14))
                    activity.serverPopup = popup
                }
                // The flag is only ever set here, never cleared, so this method shows the popup at
                // most once for each activity instance.
                if (!activity.popupShown) {
                    activity.popupShown = true
                    activity.serverPopup?.let {
                        val decorView = activity.window.decorView
                        val host = hostPort[0]
                        val port = hostPort[1]
                        it.host = host
                        it.port = port
                        it.https = https
                        val scheme = if (https) "https://" else "http://"
                        it.hostText.text = "${it.contentView.context.getString(R.string.host_address)}:$scheme$host"
                        it.portText.text = "${it.contentView.context.getString(R.string.host_port)}:$port"
                        it.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * Scroll-state changes need no handling.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Scroll progress needs no handling.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The last page is index size - 1, so with 3 pages only position 2 counts as last. That page
     * stops the banner's auto-play and shows the button, and every other page hides it. Auto-play
     * is not restarted when the user scrolls back.
     */
    override fun onPageSelected(position: Int) {
        val popup = (target as GuidePopup)
        val isLast = position == (popup.pages.value.size - 1)
        popup.binding.apply {
            if (isLast) {
                (secondView as Banner<*, *>).stop()
                (secondView as Banner<*, *>).isAutoLoop(false)
            }
            (firstView as Button).isGone = !isLast
        }
    }

    /**
     * Kind 7 updates a time-filter page, 10 a date-range page, 13 an analog activity, and any
     * other kind a check-history activity.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            7 -> {
                (target as TimeFilterPage).apply {
                    // -1 leaves no list row selected, and notifyDataSetChanged redraws every row
                    // to match.
                    timeAdapter.value.selectedIndex = -1
                    timeAdapter.value.notifyDataSetChanged()
                    // The second argument here is the negation of dateOnly, while the date-range
                    // branch always passes true.
                    val text = CommonUtils.formatTime(millisUntilFinished, !getViewModel().dateOnly)
                    // isEndTime decides whether the end field or the start field receives the
                    // text.
                    if (getViewModel().isEndTime) {
                        (getTimeBinding().endTimeView as LeftRightTextView).setRightText(text)
                    } else {
                        (getTimeBinding().startTimeView as LeftRightTextView).setRightText(text)
                    }
                    timePopup.value.hide()
                }
            }

            10 -> {
                (target as DateRangePage).apply {
                    timeAdapter.value.selectedIndex = -1
                    timeAdapter.value.notifyDataSetChanged()
                    val text = CommonUtils.formatTime(millisUntilFinished, true)
                    if (getViewModel().isEndTime) {
                        (getBinding() as TimeRangeBinding).endTimeView.setRightText(text)
                    } else {
                        (getBinding() as TimeRangeBinding).startTimeView.setRightText(text)
                    }
                    timePopup.value.hide()
                }
            }

            // A new delegate is created on every tick, so it keeps no state between calls.
            13 -> AnalogTimeListener(target as AnalogBaseActivity).onTick(millisUntilFinished)

            else -> CheckHistoryTimeListener(target as CheckHistoryActivity).onTick(millisUntilFinished)
        }
    }

    /**
     * Kind 2 passes the list, even when it is null, to the repair view model. Kind 5 goes to the
     * add-terminal screen, and every other kind goes to the modify-terminal screen.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        when (kind) {
            2 -> (target as RepairInfoActivity).viewModel.setSelectedMedia(result)
            5 -> TmnPhotoResultListener(target as AddTmnActivity).onResult(result)
            else -> TmnPhotoResultListener(target as ModifyTmnActivity).onResult(result)
        }
    }

    /**
     * After the text is set, the cursor moves to its end so that further typing appends.
     */
    override fun onSearch(value: String) {
        val b = (target as InputPopup).binding
        (b.editText as EditText).setText(value)
        (b.editText as EditText).apply {
            setSelection(text.length)
        }
    }

    /**
     * Shows the chosen value in the login form, records its key, value and position, and raises
     * selectionChanged for the view model.
     */
    override fun onItemSelected(entity: KeyValue, position: Int) {
        val activity = target as LoginActivity
        (activity.getBinding() as LoginBinding).selectedText.setText(entity.value)
        activity.getViewModel().selectedKey = entity.key
        activity.getViewModel().selectedValue = entity.value
        activity.getViewModel().selectedIndex = position
        activity.getViewModel().selectionChanged = true
    }

    /**
     * Cancelling the picker leaves all state unchanged.
     */
    override fun onCancel() {
    }
}
