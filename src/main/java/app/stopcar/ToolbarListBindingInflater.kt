/*
 * Provides one shared callable that inflates ToolbarListBinding from the LayoutInflater it is
 * given.
 */
package app.stopcar

import android.view.LayoutInflater
import app.binding3.ToolbarListBinding

class ToolbarListBindingInflater : Function1<LayoutInflater, ToolbarListBinding> {
    override fun invoke(p1: LayoutInflater): ToolbarListBinding = ToolbarListBinding.inflate(p1)

    companion object {
        val INFLATER = ToolbarListBindingInflater()
    }
}
