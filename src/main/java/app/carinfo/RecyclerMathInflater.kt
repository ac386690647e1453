/*
 * Wraps SingleRecyclerBinding.inflate as a function value so it can serve as a binding factory.
 * The companion keeps one shared, stateless instance.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SingleRecyclerBinding

class RecyclerMathInflater : (LayoutInflater, ViewGroup?, Boolean) -> SingleRecyclerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SingleRecyclerBinding {
        return SingleRecyclerBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        val BINDING_INFLATER: RecyclerMathInflater = RecyclerMathInflater()
    }
}
