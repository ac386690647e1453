/*
 * A function object that inflates ActivityOilInfo2Binding, so the binding's inflate can be passed
 * wherever a (LayoutInflater) -> binding function is expected.
 */
package app.weight

import android.view.LayoutInflater
import app.binding3.ActivityOilInfo2Binding

internal object ActivityOilInfo2BindingInflater : (LayoutInflater) -> ActivityOilInfo2Binding {
    override operator fun invoke(inflater: LayoutInflater): ActivityOilInfo2Binding {
        return ActivityOilInfo2Binding.inflate(inflater)
    }
}
