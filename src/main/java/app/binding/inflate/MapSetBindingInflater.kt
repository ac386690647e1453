package app.binding.inflate

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.custom.SwitchView
import app.binding3.MapSetBinding
import app.util.ViewLookup

/**
 * MapSetBinding 的 bindingInflater 实现类。
 */
class MapSetBindingInflater : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any {
        val inflater = p1 as LayoutInflater
        // The view is inflated without a parent, so the caller must attach the root.
        val rootView = inflater.inflate(2131558540, null, false)
        // id tracks the current lookup, so the exception names the first missing view. The checks
        // run in the order of the constructor arguments.
        var id = 2131362677
        val backLl = (ViewLookup.findChild(2131362677, rootView) as LinearLayout?)
        if (backLl != null) {
            id = 2131363695
            val hb = (ViewLookup.findChild(2131363695, rootView) as SwitchView?)
            if (hb != null) {
                id = 2131363696
                val hzb = (ViewLookup.findChild(2131363696, rootView) as SwitchView?)
                if (hzb != null) {
                    id = 2131363697
                    val lb = (ViewLookup.findChild(2131363697, rootView) as SwitchView?)
                    if (lb != null) {
                        id = 2131363698
                        val lzb = (ViewLookup.findChild(2131363698, rootView) as SwitchView?)
                        if (lzb != null) {
                            id = 2131363844
                            val nameStatue =
                                (ViewLookup.findChild(2131363844, rootView) as TextView?)
                            if (nameStatue != null) {
                                id = 2131363848
                                val record = (ViewLookup.findChild(2131363848, rootView) as TextView?)
                                if (record != null) {
                                    id = 2131364044
                                    val tbTv = (ViewLookup.findChild(2131364044, rootView) as TextView?)
                                    if (tbTv != null) {
                                        // The root must be a LinearLayout. All eight children must
                                        // exist before the binding is built.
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
        // getResourceName throws Resources.NotFoundException when the id does not exist in the
        // resources.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
