/*
 * A span that, when its text is clicked, opens AgreementActivity with the title and url as the
 * "title" and "other" extras, and draws its text in a fixed blue.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.qc31.gd_gps.ui.login.AgreementActivity

open class TextClickable(private val title: String, private val url: String) : ClickableSpan() {
    /**
     * 点击后的事件
     *
     * @param widget TextView
     */
    override fun onClick(widget: View) {
        //单机监听跳转界面
        val context: Context = widget.context
        val intent = Intent(context, AgreementActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("other", url)
        context.startActivity(intent)
    }

    /**
     * 点击后文本格式
     *
     * @param ds TextPaint
     */
    override fun updateDrawState(ds: TextPaint) {
        // The parent call applies the default link colour and underline, and the lines after it
        // override both.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#3791E9")
        /*是否显示下划线*/
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }

}
