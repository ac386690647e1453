package app.oil.ui

import android.view.LayoutInflater
import app.binding3.ActivityOilInfo2Binding

/**
 * Delegates to the generated inflate with no parent view.
 */
class Oil2BindingInflater : (LayoutInflater) -> ActivityOilInfo2Binding {
    override fun invoke(inflater: LayoutInflater): ActivityOilInfo2Binding {
        return ActivityOilInfo2Binding.inflate(inflater)
    }

}
