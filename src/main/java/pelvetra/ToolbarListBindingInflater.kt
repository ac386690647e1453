/*
 * Exposes SimpleRootBinding.inflate as a function value, with one shared stateless instance kept
 * in the companion object.
 */
package pelvetra

import android.view.LayoutInflater
import app.binding3.SimpleRootBinding

class ToolbarListBindingInflater : Function1<LayoutInflater, SimpleRootBinding> {
    override fun invoke(inflater: LayoutInflater): SimpleRootBinding {
        return SimpleRootBinding.inflate(inflater)
    }

    companion object {
        val `inflater`: ToolbarListBindingInflater = ToolbarListBindingInflater()
    }
}
