/*
 * Adapts SingleRecyclerBinding.inflate to the three-argument function type that
 * BaseBindingFragment takes, passing the inflater, parent and attach flag through unchanged.
 */
package app.historyline

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SingleRecyclerBinding

object RecyclerMathBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SingleRecyclerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SingleRecyclerBinding = SingleRecyclerBinding.inflate(inflater, parent, attachToParent)
}
