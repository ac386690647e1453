/*
 * Inflates system_set2 and returns a SystemSet2Binding holding the root LinearLayout and four
 * MineItemView rows, found by the ids alarmSet, mapSet, normalSet and videoSet in that order. Each
 * row is looked up only after the one before it was found. The id variable keeps the current
 * lookup so the final exception names the first absent row.
 */
package app.binding.inflate

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.MineItemView
import app.binding3.SystemSet2Binding
import app.util.ViewLookup

/**
 * SystemSet2Binding 的 bindingInflater 实现类。
 */
class SystemSet2BindingInflater : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any {
        val inflater = p1 as LayoutInflater
        val rootView = inflater.inflate(R.layout.system_set2, null, false)
        var id = R.id.alarmSet
        val alarmSet = (ViewLookup.findChild(R.id.alarmSet, rootView) as MineItemView?)
        if (alarmSet != null) {
            id = R.id.mapSet
            val mapSet = (ViewLookup.findChild(R.id.mapSet, rootView) as MineItemView?)
            if (mapSet != null) {
                id = R.id.normalSet
                val normalSet = (ViewLookup.findChild(R.id.normalSet, rootView) as MineItemView?)
                if (normalSet != null) {
                    id = R.id.videoSet
                    val videoSet = (ViewLookup.findChild(R.id.videoSet, rootView) as MineItemView?)
                    if (videoSet != null) {
                        // Built only when all four rows exist. The root cast still throws if the
                        // layout's top view is not a LinearLayout.
                        return SystemSet2Binding(rootView as LinearLayout, alarmSet, mapSet, normalSet, videoSet)
                    }
                }
            }
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
