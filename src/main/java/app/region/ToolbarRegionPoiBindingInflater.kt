/*
 * Inflates a PagerTabsBinding from a LayoutInflater alone, with no parent container.
 */
package app.region

import android.view.LayoutInflater
import app.binding3.PagerTabsBinding

object ToolbarRegionPoiBindingInflater : (LayoutInflater) -> PagerTabsBinding {
    override fun invoke(inflater: LayoutInflater): PagerTabsBinding = PagerTabsBinding.inflate(inflater)
}
