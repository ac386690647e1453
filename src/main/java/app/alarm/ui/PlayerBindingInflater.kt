/*
 * Inflates AlarmDetailBinding, passing parent and attachToParent straight through, for code that
 * takes an inflate function with this three-argument shape.
 */
package app.alarm.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.AlarmDetailBinding

// AlarmDetailBinding::inflate 的函数引用
object PlayerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> AlarmDetailBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AlarmDetailBinding {
        return AlarmDetailBinding.inflate(inflater,parent,attachToParent)
    }
}
