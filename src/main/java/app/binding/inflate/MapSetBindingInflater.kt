/*
 * Inflates map_set and wraps its root and eight required children in a MapSetBinding, handed back
 * as Any. Lookups run one at a time inside nested null checks, and each sets id first. Whichever
 * lookup returns null decides the view named in the exception thrown at the end.
 */
package app.binding.inflate

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.SwitchView
import app.binding3.MapSetBinding
import app.util.ViewLookup

/**
 * MapSetBinding 的 bindingInflater 实现类。
 */
class MapSetBindingInflater : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any {
        val inflater = p1 as LayoutInflater
        val rootView = inflater.inflate(R.layout.map_set, null, false)
        var id = R.id.backLl
        val backLl = (ViewLookup.findChild(R.id.backLl, rootView) as LinearLayout?)
        if (backLl != null) {
            id = R.id.sixthSwitch
            // The view with id sixthSwitch fills the hb slot of the binding, and fifthText later
            // fills tbTv. The constructor's argument order, not the local names, decides which
            // binding field gets each view.
            val hb = (ViewLookup.findChild(R.id.sixthSwitch, rootView) as SwitchView?)
            if (hb != null) {
                id = R.id.hzb
                val hzb = (ViewLookup.findChild(R.id.hzb, rootView) as SwitchView?)
                if (hzb != null) {
                    id = R.id.lb
                    val lb = (ViewLookup.findChild(R.id.lb, rootView) as SwitchView?)
                    if (lb != null) {
                        id = R.id.lzb
                        val lzb = (ViewLookup.findChild(R.id.lzb, rootView) as SwitchView?)
                        if (lzb != null) {
                            id = R.id.nameStatue
                            val nameStatue =
                                (ViewLookup.findChild(R.id.nameStatue, rootView) as TextView?)
                            if (nameStatue != null) {
                                id = R.id.record
                                val record = (ViewLookup.findChild(R.id.record, rootView) as TextView?)
                                if (record != null) {
                                    id = R.id.fifthText
                                    val tbTv = (ViewLookup.findChild(R.id.fifthText, rootView) as TextView?)
                                    if (tbTv != null) {
                                        // Even when all eight children were found, this cast
                                        // throws ClassCastException if map_set's top-level view is
                                        // not a LinearLayout.
                                        return MapSetBinding(
                                            rootView as LinearLayout, backLl, hb, hzb, lb, lzb, nameStatue, record, tbTv
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved int id into
        // the full resource name shown in the message.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
