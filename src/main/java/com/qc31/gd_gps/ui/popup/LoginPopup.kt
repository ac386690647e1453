/*
 * A full-screen login popup built from popup_login. It checks that every required view exists,
 * keeps a binding to the views the code uses, and loads the background image. It places the title
 * row with ImmersionBar and pads the bottom by the navigation bar height. The context must be an
 * Activity, because both the constructor and show cast it. setLoadingState switches between the
 * form and the message text, and setMessage fills that text from htmlText or from a failure
 * string.
 */
package com.qc31.gd_gps.ui.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import app.binding3.PopupLoginBinding
import ext.loadResourceImage

class LoginPopup(val context: Context) : PopupWindow() {

    /**
     * Holds only the views passed to it in init; the other looked-up views are checked but not
     * kept.
     */
    val binding: PopupLoginBinding
    /**
     * HTML shown by setMessage(true), and must be set before that call; the default "" shows no
     * text.
     */
    var htmlText: String = ""

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_login, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivBg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg)
            ?: throw missingView(R.id.iv_bg)
        val ivHint = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_hint)
            ?: throw missingView(R.id.iv_hint)
        val ivLoading = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_loading)
            ?: throw missingView(R.id.iv_loading)
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
            ?: throw missingView(R.id.iv_close)
        val ivPhone = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_phone)
            ?: throw missingView(R.id.iv_phone)
        val ivPwd = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_pwd)
            ?: throw missingView(R.id.iv_pwd)
        val llContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_content)
            ?: throw missingView(R.id.ll_content)
        val llFormBg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_form_bg)
            ?: throw missingView(R.id.ll_form_bg)
        val llTitle = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_title)
            ?: throw missingView(R.id.ll_title)
        val llPhone = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_phone)
            ?: throw missingView(R.id.ll_phone)
        val llPwd = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_pwd)
            ?: throw missingView(R.id.ll_pwd)
        val llRemember = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_remember)
            ?: throw missingView(R.id.ll_remember)
        val tvAgreement = ViewBindings.findChildViewById<TextView>(view, R.id.tv_agreement)
            ?: throw missingView(R.id.tv_agreement)
        val tvText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_text)
            ?: throw missingView(R.id.tv_text)
        // These four views are only checked for presence; the code here keeps no reference to
        // them.
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_forget)
            ?: throw missingView(R.id.tv_forget)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_login)
            ?: throw missingView(R.id.tv_login)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw missingView(R.id.tv_title)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_version)
            ?: throw missingView(R.id.tv_version)
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        val rootView = view as RelativeLayout
        binding = PopupLoginBinding(
            rootView, ivBg, ivHint, ivLoading, ivClose, ivPhone, ivPwd,
            llContent, llFormBg, llTitle, llPhone, llPwd, llRemember, tvAgreement, tvText
        )
        contentView = rootView
        isClippingEnabled = false
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-0x56000000))//登录页面外部背景色
        // Touches outside do not dismiss the popup; in this class only ivClose does.
        isOutsideTouchable = false
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        height = RelativeLayout.LayoutParams.MATCH_PARENT
        ivClose.setOnClickListener {
            dismiss()
        }
        loadResourceImage(ivBg, context, R.mipmap.loading_bg)//登录背景
        // The height is read now but applied after layout in the posted block below.
        val navigationBarHeight = ImmersionBar.getNavigationBarHeight(context)
        ImmersionBar.setTitleBar(context as Activity, llTitle)
        // The padding is applied after llTitle has been laid out. The bottom padding by the
        // navigation bar height keeps the content above that bar, because clipping is off and the
        // popup fills the window.
        llTitle.post {
            rootView.setPadding(0, 0, 0, navigationBarHeight)
        }
    }

    
    /**
     * isError true hides the form and shows tvText; false does the reverse.
     */
    fun setLoadingState(isError: Boolean) {
        binding.llFormBg.visibility = if (!isError) View.VISIBLE else View.GONE
        binding.tvText.visibility = if (isError) View.VISIBLE else View.GONE
    }

    
    /**
     * Success renders htmlText as HTML; failure shows R.string.message_failed.
     */
    fun setMessage(success: Boolean) {
        if (success) {
            binding.tvText.text = Html.fromHtml(htmlText)
        } else {
            binding.tvText.setText(R.string.message_failed)
        }
    }

    /** Shows the popup over the whole window of the activity it was made for. */
    fun show() {
        // The decor view is used as the parent, which fails for a non-Activity context at the
        // cast.
        showAtLocation((context as Activity).window.decorView, android.view.Gravity.CENTER, 0, 0)
    }
}
