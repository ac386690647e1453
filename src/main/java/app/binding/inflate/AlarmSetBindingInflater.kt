/*
 * Inflates the alarm_set layout with no parent and builds an AlarmSetBinding from it, returned as
 * Any through the function-type invoke. Each required child is looked up in a fixed order, and a
 * lookup runs only after the one before it found a view. The first miss falls through to one
 * shared error at the end.
 */
package app.binding.inflate

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.SwitchView
import app.binding3.AlarmSetBinding
import app.util.ViewLookup

/**
 * AlarmSetBinding 的 bindingInflater 实现类。
 */
class AlarmSetBindingInflater : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any {
        val inflater = p1 as LayoutInflater
        val rootView = inflater.inflate(R.layout.alarm_set, null, false)
        // id always holds the id of the lookup in progress, so the exception names the first
        // missing view. For example, if dfb and secondSwitch are found but dp is not, id is
        // R.id.dp and the message names dp.
        var id = R.id.dfb
        val dfb = (ViewLookup.findChild(R.id.dfb, rootView) as SwitchView?)
        if (dfb != null) {
            id = R.id.secondSwitch
            val dfz = (ViewLookup.findChild(R.id.secondSwitch, rootView) as SwitchView?)
            if (dfz != null) {
                id = R.id.dp
                val dp = (ViewLookup.findChild(R.id.dp, rootView) as SwitchView?)
                if (dp != null) {
                    id = R.id.hb
                    val hb = (ViewLookup.findChild(R.id.hb, rootView) as SwitchView?)
                    if (hb != null) {
                        id = R.id.tbTv
                        val tbTv = (ViewLookup.findChild(R.id.tbTv, rootView) as TextView?)
                        if (tbTv != null) {
                            return AlarmSetBinding(rootView as LinearLayout, dfb, dfz, dp, hb, tbTv)
                        }
                    }
                }
            }
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
