package app.binding.inflate

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.custom.SwitchView
import app.binding3.NormalSetBinding
import app.util.ViewLookup

/**
 * NormalSetBinding 的 bindingInflater 实现类。
 */
class NormalSetBindingInflater : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any {
        val inflater = p1 as LayoutInflater
        // The view is inflated without a parent, so the caller must attach the root.
        val rootView = inflater.inflate(2131558541, null, false)
        // id always holds the view being looked up, so the exception names the first missing view.
        // Later views are never checked.
        var id = 2131362170
        val btnTime = (ViewLookup.findChild(2131362170, rootView) as EditText?)
        if (btnTime != null) {
            id = 2131362701
            val dd = (ViewLookup.findChild(2131362701, rootView) as LinearLayout?)
            if (dd != null) {
                id = 2131363689
                val dfz = (ViewLookup.findChild(2131363689, rootView) as SwitchView?)
                if (dfz != null) {
                    id = 2131363694
                    val hb = (ViewLookup.findChild(2131363694, rootView) as SwitchView?)
                    if (hb != null) {
                        id = 2131364073
                        val tbTv = (ViewLookup.findChild(2131364073, rootView) as TextView?)
                        if (tbTv != null) {
                            // The root must be a LinearLayout, and all five children must be
                            // present.
                            return NormalSetBinding(rootView as LinearLayout, btnTime, dd, dfz, hb, tbTv)
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown id.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
