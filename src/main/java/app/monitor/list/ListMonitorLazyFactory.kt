/*
 * Creates one of two lazily built objects for MonitorListFragment. Index 0 gives a
 * TitlePopupWindow without the share entry, wired to the fragment's clickHandler. Any other index
 * inflates the load-more row with a placeholder image.
 */
package app.monitor.list

import app.di.ViewUtils
import com.qc31.gd_gps.R

class ListMonitorLazyFactory(frag: MonitorListFragment, index : Int) : () -> Any {
    private val frag : MonitorListFragment = frag
    private val index : Int = index

    override fun invoke(): Any {
        when(index) {
            0 -> {
                return TitlePopupWindow(frag.requireContext(), false, frag.clickHandler)
            }

            else -> {
                return frag.layoutInflater.inflate(R.layout.item_load_more, frag.rvBinding.listView, false).apply {
                    ViewUtils.loadResourceImage(findViewById(R.id.realImg), frag.requireContext(), R.drawable.placeholder)
                }
            }
        }
    }
}
