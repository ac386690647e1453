/*
 * Inflates the same empty root binding as ChooseCarActivityInflater, but as a separate function
 * object.
 */
package app.choose2

import android.view.LayoutInflater
import app.binding3.EmptyRootBinding

object ChooseCarActivityInflaterAlt : (LayoutInflater) -> EmptyRootBinding {
    override fun invoke(inflater: LayoutInflater): EmptyRootBinding {
        return EmptyRootBinding.inflate(inflater)
    }
}
