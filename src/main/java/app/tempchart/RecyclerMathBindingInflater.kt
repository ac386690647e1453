/*
 * Exposes SingleRecyclerBinding.inflate as a function value and passes the inflater, the optional
 * parent and the attach flag through unchanged.
 */
package app.tempchart

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SingleRecyclerBinding

object RecyclerMathBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SingleRecyclerBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SingleRecyclerBinding {
        return SingleRecyclerBinding.inflate(inflater, parent, attach)
    }
}
