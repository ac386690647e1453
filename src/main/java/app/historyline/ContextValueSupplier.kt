/*
 * Produces one of several context-based values, chosen by kind: three strings for kinds 0 to 2, a
 * string array for kind 3, a freshly inflated map popup binding for kind 4, an SMS popup adapter
 * for kind 5, or a shared-preferences handle for any other kind. Only the secondary constructor
 * sets the popup that kind 5 needs. Kinds 4 and 5 inflate a new layout or build a new adapter on
 * every invoke call; nothing is cached between calls.
 */
package app.historyline

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.popup.SMSCmdPopup
import app.binding3.MapMorePopupBinding
import util.UiKtx

class ContextValueSupplier(val context: Context, val kind: Int) :
    () -> Any {
    /** The popup that owns the kind-5 adapter. */
    private var popup: SMSCmdPopup? = null

    /**
     * Fixes kind at 5 and stores the receiver so invoke can build the popup's inner adapter. With
     * the primary constructor, popup stays null and kind 5 fails at the non-null assertion.
     */
    constructor(receiver: SMSCmdPopup, context: Context) : this(context, 5) {
        popup = receiver
    }

    override fun invoke(): Any {
        val context = this.context
        return when (kind) {
            0 -> context.getString(R.string.demo_cmd_content)
            1 -> context.getString(R.string.demo_cmd_contacts)
            2 -> context.getString(R.string.demo_cmd_each_size)
            3 -> context.resources.getStringArray(R.array.demo_cmd_title)
            4 -> {
                val layout = LayoutInflater.from(context).inflate(R.layout.map_refresh_layout, null, false)
                // id always holds the view currently being looked up, so the exception below names
                // the first missing child. For example, if the terrain view is absent, id still
                // holds the terrain id when the chain falls through.
                var id = R.id.map_refresh_layout_content_satellite_map
                val satelliteView =
                    UiKtx.findChildView(R.id.map_refresh_layout_content_satellite_map, layout) as TextView?
                if (satelliteView != null) {
                    id = R.id.map_refresh_layout_content_standard_map
                    val standardView =
                        UiKtx.findChildView(R.id.map_refresh_layout_content_standard_map, layout) as TextView?
                    if (standardView != null) {
                        id = R.id.map_refresh_layout_content_terrain_map
                        val terrainView =
                            UiKtx.findChildView(R.id.map_refresh_layout_content_terrain_map, layout) as TextView?
                        if (terrainView != null) {
                            id = R.id.map_refresh_layout_ic_more_arrow
                            val moreArrowView =
                                UiKtx.findChildView(R.id.map_refresh_layout_ic_more_arrow, layout) as TextView?
                            if (moreArrowView != null) {
                                id = R.id.map_refresh_layout_street_view_map
                                val streetView =
                                    UiKtx.findChildView(R.id.map_refresh_layout_street_view_map, layout) as TextView?
                                if (streetView != null) {
                                    // Reached only when all five children are found; the cast
                                    // requires the inflated root to be a LinearLayout.
                                    return MapMorePopupBinding(layout as LinearLayout, satelliteView, standardView, terrainView, moreArrowView, streetView)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(id)}")
            }
            5 -> {
                val adapter = popup!!.SMSPopupAdapter(R.layout.adapter_sms_popup, null)
                // Setting -1 starts the adapter with no row selected.
                adapter.selectedPosition = -1
                adapter
            }
            else -> {
                // Mode 0 is Context.MODE_PRIVATE.
                context.getSharedPreferences("ScrollImageViewPrefs", 0)
            }
        }
    }
}
