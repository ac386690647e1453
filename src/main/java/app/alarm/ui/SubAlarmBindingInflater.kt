package app.alarm.ui

import android.view.LayoutInflater
import app.binding3.ActivitySubAlarm2Binding

class SubAlarmBindingInflater : Function1<LayoutInflater, ActivitySubAlarm2Binding> {
    override fun invoke(layoutInflater: LayoutInflater): ActivitySubAlarm2Binding {
        return ActivitySubAlarm2Binding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The class holds no fields, so this one instance serves every call.
         */
        val inflater = SubAlarmBindingInflater()
    }
}
