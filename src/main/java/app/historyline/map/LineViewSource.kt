/*
 * Builds one object when called, by kind: 0 gives a StopLineAdapter for the owner's car name, and
 * any other value inflates the lazy placeholder layout with the footer logo image.
 */
package app.historyline.map

import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.StopLineAdapter

class LineViewSource : Function0<Any?> {
    private val owner: StopFragment

    private val kind: Int

    constructor(owner: StopFragment, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return StopLineAdapter(owner.carName)
            }
        }

        val inflater = owner.layoutInflater
        val container = owner.binding.vpStopLine
        // The pager supplies the layout params, but false leaves the view unattached for the
        // caller to add.
        val root = inflater.inflate(R.layout.lazy,container, false)
        val image = root.findViewById<ImageView>(R.id.lazy_image_view)
        ViewUtils.loadResourceImage(image,owner.requireContext(),R.mipmap.ic_alarm_footer_logo)
        return root
    }
}
