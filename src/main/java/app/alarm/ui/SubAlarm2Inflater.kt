package app.alarm.ui

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivitySubAlarm2Binding

// ActivitySubAlarm2Binding::inflate 的函数引用
object SubAlarm2Inflater : (LayoutInflater) -> ActivitySubAlarm2Binding {
    /**
     * Single-argument inflate uses no parent, so the root comes back unattached.
     */
    override fun invoke(p1: LayoutInflater): ActivitySubAlarm2Binding {
        return ActivitySubAlarm2Binding.inflate(p1)
    }
}
