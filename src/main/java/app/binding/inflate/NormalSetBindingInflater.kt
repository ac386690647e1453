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
        val btnTime = ViewLookup.findChild<EditText?>(2131362170, rootView)
        if (btnTime != null) {
            id = 2131362701
            val dd = ViewLookup.findChild<LinearLayout?>(2131362701, rootView)
            if (dd != null) {
                id = 2131363689
                val dfz = ViewLookup.findChild<SwitchView?>(2131363689, rootView)
                if (dfz != null) {
                    id = 2131363694
                    val hb = ViewLookup.findChild<SwitchView?>(2131363694, rootView)
                    if (hb != null) {
                        id = 2131364073
                        val tbTv = ViewLookup.findChild<TextView?>(2131364073, rootView)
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
