/*
 * Inflates normal_set without a parent and turns it into a NormalSetBinding. The binding holds the
 * root LinearLayout and five required children: an EditText, a LinearLayout, two SwitchView and a
 * TextView. The lookups are nested, so each runs only after the previous one succeeded. The id
 * variable carries the id being tried down to the shared throw.
 */
package app.binding.inflate

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.SwitchView
import app.binding3.NormalSetBinding
import app.util.ViewLookup

/**
 * NormalSetBinding 的 bindingInflater 实现类。
 */
class NormalSetBindingInflater : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any {
        val inflater = p1 as LayoutInflater
        val rootView = inflater.inflate(R.layout.normal_set, null, false)
        var id = R.id.btnTime
        val btnTime = (ViewLookup.findChild(R.id.btnTime, rootView) as EditText?)
        if (btnTime != null) {
            id = R.id.dd
            val dd = (ViewLookup.findChild(R.id.dd, rootView) as LinearLayout?)
            if (dd != null) {
                id = R.id.dfz
                val dfz = (ViewLookup.findChild(R.id.dfz, rootView) as SwitchView?)
                if (dfz != null) {
                    id = R.id.fifthSwitch
                    // The view with id fifthSwitch becomes the hb argument, and sixthText becomes
                    // tbTv. If a view is found but has another class, its cast throws
                    // ClassCastException instead of reaching the missing-view error.
                    val hb = (ViewLookup.findChild(R.id.fifthSwitch, rootView) as SwitchView?)
                    if (hb != null) {
                        id = R.id.sixthText
                        val tbTv = (ViewLookup.findChild(R.id.sixthText, rootView) as TextView?)
                        if (tbTv != null) {
                            return NormalSetBinding(rootView as LinearLayout, btnTime, dd, dfz, hb, tbTv)
                        }
                    }
                }
            }
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
