/*
 * Inflates ActivityToolbarListBinding from the given LayoutInflater, with no parent, by delegating
 * to the binding's inflate method.
 */
package app.alarm.ui

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

/**
 * 加载 ActivityToolbarListBinding
 */
object ToolbarListBindingInflater : Function1<LayoutInflater, ActivityToolbarListBinding> {

    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding {
        return ActivityToolbarListBinding.inflate(inflater)
    }
}
