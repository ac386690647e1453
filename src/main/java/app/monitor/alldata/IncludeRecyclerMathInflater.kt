/*
 * Adapts IncludeRecyclerMathMBinding.inflate to a three-argument function value, so it can be
 * handed where an inflater function is expected, as AlarmStateFragment does.
 */
package app.monitor.alldata

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding

internal object IncludeRecyclerMathInflater :
  (LayoutInflater, ViewGroup?, Boolean) -> IncludeRecyclerMathMBinding {
  override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?,
    attachToParent: Boolean
  ): IncludeRecyclerMathMBinding = IncludeRecyclerMathMBinding.inflate(inflater, parent,
        attachToParent)
}
