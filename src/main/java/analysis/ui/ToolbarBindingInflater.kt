/*
 * Passes a LayoutInflater to SimpleRootBinding.inflate and returns the new binding with no parent.
 */
package analysis.ui

import android.view.LayoutInflater
import app.binding3.SimpleRootBinding

object ToolbarBindingInflater : (LayoutInflater) -> SimpleRootBinding {
    override fun invoke(inflater: LayoutInflater): SimpleRootBinding {
        return SimpleRootBinding.inflate(inflater)
    }
}
