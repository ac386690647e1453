/*
 * Wraps ActivityToolbarListBinding.inflate as a Function1 value, so the inflate step can be passed
 * as a function object.
 */
package app.alvafen

import android.view.LayoutInflater

import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

object ActivityBindingInflater : Function1<LayoutInflater, ActivityToolbarListBinding> {
    override fun invoke(p1:LayoutInflater): ActivityToolbarListBinding {

        return ActivityToolbarListBinding.inflate(p1)
    }
}
