package app.choose

import app.di.ViewUtils
import app.historyline.ItineraryFragment
import app.historyline.MathRecyclerFragment
import app.historyline.RecyclerListFragment
import app.historyline.RecyclerListFragmentAlt
import com.qc31.gd_gps.R

/**
 * The empty view of the history-track list pages, inflated for the page's list (SwitchSupplier
 * cases 19 to 22). A case that does not match the target's type fails with ClassCastException.
 */
class HistoryEmptyViewSupplier(
    val target: Any,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            // Unlike the other empty views, cases 20 to 22 load no image.
            20 -> (target as ItineraryFragment).let {
                it.layoutInflater.inflate(
                    R.layout.layout_empty,
                    it.binding.recyclerView, false
                )
            }

            21 -> (target as RecyclerListFragment).let {
                it.layoutInflater.inflate(
                    R.layout.layout_empty,
                    it.binding.recyclerView, false
                )
            }

            22 -> (target as RecyclerListFragmentAlt).let {
                it.layoutInflater.inflate(
                    R.layout.layout_empty,
                    it.binding.recyclerView, false
                )
            }

            else -> (target as MathRecyclerFragment).let {
                it.layoutInflater.inflate(
                    R.layout.layout_empty,
                    it.binding.recyclerView, false
                ).apply {
                    // The target is a fragment, so the image loader gets its context. That also
                    // throws if the fragment is detached.
                    ViewUtils.loadResourceImage(
                        findViewById(R.id.iv_empty),
                        it.requireContext(),
                        R.mipmap.state_nodata
                    )
                }
            }
        }
    }
}
