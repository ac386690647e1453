package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.gd_gps.databinding.FragmentSearchRegionBinding

/**
 * Binding factory for the search overlay; arguments go unchanged to
 * FragmentSearchRegionBinding.inflate.
 */
object PoiSearchInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchRegionBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSearchRegionBinding = FragmentSearchRegionBinding.inflate(layoutInflater, parent, attachToParent)
}
