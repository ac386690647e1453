/*
 * Builds the toolbar-list binding as a function object by delegating to the binding's own inflate
 * with the given LayoutInflater.
 */
package zentetro

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

object ToolbarListBindingInflater : (LayoutInflater) -> ActivityToolbarListBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityToolbarListBinding {
        return ActivityToolbarListBinding.inflate(layoutInflater)
    }
}
