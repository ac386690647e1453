/*
 * A function object that forwards to IncludeRecyclerMathMBinding.inflate with the parent and
 * attach flag; WeightInfoFragment hands it to BaseLoadSirFragment as its binding factory.
 */
package app.weight

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding

internal object RecyclerMathBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> IncludeRecyclerMathMBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IncludeRecyclerMathMBinding {
        return IncludeRecyclerMathMBinding.inflate(inflater, parent, attachToParent)
    }
}
