/*
 * Wraps ActivityToolbarListBinding.inflate as a function value taking a LayoutInflater and
 * returning the binding.
 */
package app.alarm3

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

object ToolbarListBindingInflater : Function1<LayoutInflater, ActivityToolbarListBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding = ActivityToolbarListBinding.inflate(inflater)
}
