/*
 * Inflates FormBinding from a lone LayoutInflater, with no parent view given.
 */
package app.alarm.ui

import android.view.LayoutInflater
import app.binding3.FormBinding

// FormBinding::inflate 的函数引用
object SubAlarm2Inflater : (LayoutInflater) -> FormBinding {
    override fun invoke(inflater: LayoutInflater): FormBinding {
        return FormBinding.inflate(inflater)
    }
}
