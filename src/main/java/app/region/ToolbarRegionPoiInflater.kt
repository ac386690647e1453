/*
 * Inflates a PagerTabsBinding from a LayoutInflater alone, without any parent.
 */
package app.region

import android.view.LayoutInflater
import app.binding3.PagerTabsBinding

object ToolbarRegionPoiInflater : (LayoutInflater) -> PagerTabsBinding {
    override fun invoke(inflater: LayoutInflater): PagerTabsBinding = PagerTabsBinding.inflate(inflater)
}
