/*
 * A clickable text span that opens AgreementActivity when tapped, passing its title and other
 * strings as extras, and draws its text in a fixed color.
 */
package app.util2

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.qc31.gd_gps.ui.login.AgreementActivity

class AgreementSpan(private val title: String, private val other: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The intent is built from the tapped view's own context, so the span needs no stored
        // context.
        Intent(widget.context, AgreementActivity::class.java).also {
            it.putExtra("title", title)
            it.putExtra("other", other)
        }.let {
            widget.context.startActivity(it)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#2461f7")
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }

}
