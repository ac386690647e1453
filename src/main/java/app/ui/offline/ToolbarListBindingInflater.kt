/*
 * Wraps SimpleRootBinding.inflate in one shared function object, so it can be passed wherever a
 * (LayoutInflater) -> SimpleRootBinding is expected.
 */
package app.ui.offline

import android.view.LayoutInflater
import app.binding3.SimpleRootBinding

class ToolbarListBindingInflater private constructor() :
    (LayoutInflater) -> SimpleRootBinding {
    override fun invoke(inflater: LayoutInflater): SimpleRootBinding {
        return SimpleRootBinding.inflate(inflater)
    }

    companion object {
        val INSTANCE: ToolbarListBindingInflater = ToolbarListBindingInflater()
    }
}
