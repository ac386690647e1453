/*
 * Inflates the toolbar-list activity binding via its generated inflate method; INFLATER is one
 * shared stateless instance.
 */
package app.insure

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

class ToolbarListBindingInflater : Function1<LayoutInflater, ActivityToolbarListBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding {
        return ActivityToolbarListBinding.inflate(inflater)
    }
    companion object {
val INFLATER = ToolbarListBindingInflater()
}
}
