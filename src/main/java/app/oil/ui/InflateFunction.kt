package app.oil.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding

/**
 * Inflates the recycler layout used by [OilInfoFragment].
 */
internal val InflateFunction: (LayoutInflater, ViewGroup?, Boolean) -> IncludeRecyclerMathMBinding =
    IncludeRecyclerMathMBinding::inflate
