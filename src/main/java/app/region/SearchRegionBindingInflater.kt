/*
 * Wraps SearchResultBinding.inflate as a singleton BindingInflater; RegionSelectFragment passes it
 * to its base class to build its views.
 */
package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BindingInflater
import app.binding3.SearchResultBinding

object SearchRegionBindingInflater : BindingInflater<SearchResultBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SearchResultBinding = SearchResultBinding.inflate(inflater, parent, attachToParent)
}
