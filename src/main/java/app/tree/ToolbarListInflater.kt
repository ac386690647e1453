/*
 * Inflates the shared toolbar-plus-list layout through its generated binding.
 */
package app.tree

import android.view.LayoutInflater

import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

object ToolbarListInflater : (LayoutInflater) -> ActivityToolbarListBinding {
    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding {
        return ActivityToolbarListBinding.inflate(inflater)
    }
}
