/*
 * Inflates the toolbar-list screen's binding through the generated inflate call, with no parent
 * view.
 */
package ui.runstate

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

object ToolbarListInflater : Function1<LayoutInflater, ActivityToolbarListBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding = ActivityToolbarListBinding.inflate(inflater)
}
