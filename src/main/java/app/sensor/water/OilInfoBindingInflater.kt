/*
 * Wraps ActivityOilInfo2Binding.inflate as a one-argument function object that takes a
 * LayoutInflater and returns the binding.
 */
package app.sensor.water

import android.view.LayoutInflater
import app.binding3.ActivityOilInfo2Binding

object OilInfoBindingInflater : Function1<LayoutInflater, ActivityOilInfo2Binding> {
    override fun invoke(inflater: LayoutInflater): ActivityOilInfo2Binding = ActivityOilInfo2Binding.inflate(inflater)
}
