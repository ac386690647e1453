/*
 * Wraps SimpleRootBinding.inflate as a function taking a LayoutInflater, adding no logic of its
 * own.
 */
package app.ui.teamlocal

import android.view.LayoutInflater
import app.binding3.SimpleRootBinding

internal object ToolbarListInflater : (LayoutInflater) -> SimpleRootBinding {
    override fun invoke(inflater: LayoutInflater): SimpleRootBinding {
        return SimpleRootBinding.inflate(inflater)
    }
}
