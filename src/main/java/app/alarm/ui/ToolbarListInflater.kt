/*
 * Supplies ActivityToolbarListBinding.inflate as a one-argument function object, for code that
 * expects a function from LayoutInflater to binding.
 */
package app.alarm.ui

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

// ActivityToolbarListBinding::inflate 的函数引用
object ToolbarListInflater : (LayoutInflater) -> ActivityToolbarListBinding {
    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding {
        return ActivityToolbarListBinding.inflate(inflater)
    }
}
