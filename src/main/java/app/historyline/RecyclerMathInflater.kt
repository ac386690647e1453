/*
 * Wraps the generated IncludeRecyclerMathMBinding.inflate as a three-argument function value, so
 * it can be passed as a fragment's binding factory with all arguments forwarded unchanged.
 */
package app.historyline

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding

object RecyclerMathInflater : (LayoutInflater, ViewGroup?, Boolean) -> IncludeRecyclerMathMBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IncludeRecyclerMathMBinding {
        return IncludeRecyclerMathMBinding.inflate(inflater, container, attachToParent)
    }
}
