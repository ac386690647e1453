/*
 * Inflates the wrapped-content layout binding into an optional parent, attaching it only when the
 * flag is true. It serves as a function object for fragment binding setup.
 */
package app.choose2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.WrappedContentBinding

object ChooseCarFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> WrappedContentBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WrappedContentBinding {
        return WrappedContentBinding.inflate(inflater, parent, attach)
    }
}
