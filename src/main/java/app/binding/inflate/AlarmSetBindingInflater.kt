package app.binding.inflate

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.custom.SwitchView
import app.binding3.AlarmSetBinding
import app.util.ViewLookup

/**
 * AlarmSetBinding 的 bindingInflater 实现类。
 */
class AlarmSetBindingInflater : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any {
        val inflater = p1 as LayoutInflater
        // The view is inflated without a parent, so the caller must attach the root.
        val rootView = inflater.inflate(2131558539, null, false)
        // id always holds the view being looked up. When a lookup fails, the exception names that
        // first missing id, and the ids after it are never checked.
        var id = 2131363690
        val dfb = (ViewLookup.findChild(2131363690, rootView) as SwitchView?)
        if (dfb != null) {
            id = 2131363691
            val dfz = (ViewLookup.findChild(2131363691, rootView) as SwitchView?)
            if (dfz != null) {
                id = 2131363692
                val dp = (ViewLookup.findChild(2131363692, rootView) as SwitchView?)
                if (dp != null) {
                    id = 2131363693
                    val hb = (ViewLookup.findChild(2131363693, rootView) as SwitchView?)
                    if (hb != null) {
                        id = 2131363776
                        val tbTv = (ViewLookup.findChild(2131363776, rootView) as TextView?)
                        if (tbTv != null) {
                            // The root of the layout must be a LinearLayout or this cast throws.
                            return AlarmSetBinding(rootView as LinearLayout, dfb, dfz, dp, hb, tbTv)
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an id missing from the resources.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
