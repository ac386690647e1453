/*
 * Inflates the activity's empty root layout binding, as a function object passed where a
 * LayoutInflater-to-binding function is expected.
 */
package app.choose2

import android.view.LayoutInflater
import app.binding3.EmptyRootBinding

object ChooseCarActivityInflater : (LayoutInflater) -> EmptyRootBinding {
    override fun invoke(inflater: LayoutInflater): EmptyRootBinding {
        return EmptyRootBinding.inflate(inflater)
    }
}
