/*
 * A clickable span whose tap does nothing; it only draws its text in a fixed color, without
 * underline or shadow.
 */
package app.util2

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColoredSpan : ClickableSpan() {
    override fun onClick(widget: View) {

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#e51c23")
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }

}
