/*
 * Keeps one shared, non-cancelable loading dialog that shows a progress message. showLoading
 * returns early while the dialog is visible. Otherwise init rebuilds the dialog when none exists
 * or when the stored activity differs, was collected or is finishing, and then shows it. dismiss
 * only hides the dialog and keeps it for reuse, while clear drops both the dialog and the activity
 * reference.
 */
package com.qc31.baselibrary.custom

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qc31.baselibrary.R
import com.qc31.baselibrary.utils.MLog
import java.lang.ref.WeakReference

/**
 * 加载中对话框
 */
object MLoadingDialog {
    /**
     * Null until the first showLoading, and null again after clear.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Activity the current dialog was built for, held weakly so this object alone does not keep it
     * alive.
     */
    private var reference: WeakReference<Activity>? = null

    private fun init(activity: Activity, message: String) {
        // 对话框不存在、所属Activity不是当前Activity、已回收或正在结束时重新创建
        if (loadingDialog == null || reference?.get() !== activity || reference?.get()?.isFinishing != false) {
            // The condition also holds when reference is null or its activity was collected,
            // because the null-safe chain then yields null, which is not false.
            reference = WeakReference(activity)
            initDialog(activity, message)
        }
    }

    /**
     * Builds the dialog with its message preset and only stores it; showing is left to
     * showLoading.
     */
    private fun initDialog(activity: Context, message: String) {
        val builder = AlertDialog.Builder(activity, R.style.ProgressDialog)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null)
        builder.setView(view)
        view.findViewById<TextView>(R.id.tvProgressMessage).text = message
        builder.setCancelable(false)
        loadingDialog = builder.create()
    }

    /**
     * 弹出Loading
     */
    fun showLoading(activity: Activity, massage: String = activity.getString(R.string.desc_loading)) {
        // A second call while visible neither swaps the activity nor changes the text.
        loadingDialog?.let {
            if (it.isShowing) return
        }
        // When the dialog is reused for the same live activity, this message is ignored and the
        // earlier text stays.
        init(activity, massage)
        loadingDialog?.show()
    }

    /**
     * 关闭Loading
     */
    fun dismiss() {
        loadingDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    /**
     * 设置能否dismiss
     */
    fun setCancelable(cancelable: Boolean) {
        // Affects only the current dialog; a later rebuild in initDialog makes it non-cancelable
        // again.
        loadingDialog?.setCancelable(cancelable)
    }

    /**
     * Afterwards loadingDialog is null, so the next showLoading always builds a new dialog.
     */
    fun clear() {
        MLog.e("上下文   clear     ")
        dismiss()
        loadingDialog = null
        reference?.clear()
        reference = null
    }
}
