package app.alarm.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.BindingInflater
import com.qc31.gd_gps.databinding.FragmentAlarmPlayerBinding

// FragmentAlarmPlayerBinding::inflate 的函数引用
object PlayerBindingInflater : BindingInflater {
    /**
     * Arguments pass straight through: the parent may be null, and the flag decides attaching.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentAlarmPlayerBinding {
        return FragmentAlarmPlayerBinding.inflate(p1,p2,p3)
    }
}
