package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.SearchResultBinding

/**
 * Binding factory for the search overlay; arguments go unchanged to
 * SearchResultBinding.inflate.
 */
object PoiSearchInflater : (LayoutInflater, ViewGroup?, Boolean) -> SearchResultBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SearchResultBinding = SearchResultBinding.inflate(layoutInflater, parent, attachToParent)
}
