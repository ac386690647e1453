/*
 * Exposes EditTextRowBinding.inflate as a LayoutInflater function value, usable wherever a binding
 * factory is expected.
 */
package app.ui.factory

import android.view.LayoutInflater
import app.binding3.EditTextRowBinding

object SearchRecyclerBindingInflater : (LayoutInflater) -> EditTextRowBinding {
    override fun invoke(inflater: LayoutInflater): EditTextRowBinding = EditTextRowBinding.inflate(inflater)
}
