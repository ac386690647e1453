/*
 * Wraps SingleRecyclerBinding.inflate as a shared BindingInflater singleton, so any code that
 * takes a BindingInflater can create this binding.
 */
package app.oil

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BindingInflater
import app.binding.SingleRecyclerBinding

object IncludeRecyclerInflater : BindingInflater<SingleRecyclerBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SingleRecyclerBinding = SingleRecyclerBinding.inflate(inflater, parent, attachToParent)
}
