/*
 * Acts as a function that inflates the toolbar-list view binding from any given LayoutInflater.
 */
package app.callbacks

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

object ToolbarListBindingInflater : (LayoutInflater) -> ActivityToolbarListBinding {
    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding = ActivityToolbarListBinding.inflate(inflater)
}
