/*
 * Inflates the toolbar-list screen binding with its generated inflate method and returns it as is,
 * as a (LayoutInflater) -> binding function.
 */
package app.repair

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

class ToolbarListInflater :
    (LayoutInflater) -> ActivityToolbarListBinding {
    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding {
        val inflate = ActivityToolbarListBinding.inflate(inflater)

        return inflate
    }
}
