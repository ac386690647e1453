/*
 * Adapts the generated IncludeRecyclerMathMBinding.inflate to the BindingInflater interface,
 * passing the inflater, optional parent and attach flag through unchanged.
 */
package app.massage

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BindingInflater
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding

object IncludeRecyclerMathInflater : BindingInflater<IncludeRecyclerMathMBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): IncludeRecyclerMathMBinding {
        return IncludeRecyclerMathMBinding.inflate(inflater, parent, attach)
    }
}
