/*
 * Adapts the generated FragmentMapLine2Binding.inflate to a three-argument function, passing the
 * inflater, container and attach flag through unchanged.
 */
package app.historyline.map

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentMapLine2Binding

object MapBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMapLine2Binding> {
    public override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMapLine2Binding {
        return FragmentMapLine2Binding.inflate(inflater, container, attachToParent)
    }
}
