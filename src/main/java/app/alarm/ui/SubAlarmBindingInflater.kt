/*
 * Supplies a reusable function object that builds a FormBinding from a LayoutInflater, with one
 * shared instance in the companion.
 */
package app.alarm.ui

import android.view.LayoutInflater
import app.binding3.FormBinding

class SubAlarmBindingInflater : Function1<LayoutInflater, FormBinding> {
    override fun invoke(layoutInflater: LayoutInflater): FormBinding {
        return FormBinding.inflate(layoutInflater)
    }

    companion object {
        val inflater = SubAlarmBindingInflater()
    }
}
