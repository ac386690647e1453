/*
 * Acts on the history-info activity, with the branch chosen by the id fixed at construction. Id 0
 * moves the pager, the list and the adapter highlight to the position passed in. Id 1 does the
 * same for the fixed index 5. Any other id initialises the share helper and shows the share popup
 * over the root layout, but only when the helper reports WeChat as installed.
 */
package app.historyline.map

import binding.ActivityHistoryInfoLineBinding
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity

class HistoryPageAction(
    private val `$activity`: HistoryLineInfoActivity,
    private val `$id`: Int,
) : Function1<Any, Unit> {
    /**
     * The argument is read only in the id 0 branch; the other branches ignore it.
     */
    override fun invoke(p0: Any) {
        val activity = `$activity`
        when (`$id`) {
            0 -> {
                // Throws ClassCastException if the argument is not an Int.
                val position = p0 as Int
                (activity.binding as ActivityHistoryInfoLineBinding).viewPager.setCurrentItem(
                    position
                )
                (activity.binding as ActivityHistoryInfoLineBinding).recyclerView.scrollToPosition(
                    position
                )
                // The selection is set before notifyDataSetChanged, so every row rebinds against
                // the new highlighted position.
                activity.listAdapter.selectedPosition = position
                activity.listAdapter.notifyDataSetChanged()
            }

            // Same three steps as id 0, with the position fixed at 5 instead of taken from the
            // argument.
            1 -> {
                (activity.binding as ActivityHistoryInfoLineBinding).viewPager.setCurrentItem(
                    5
                )
                (activity.binding as ActivityHistoryInfoLineBinding).recyclerView.scrollToPosition(
                    5
                )
                activity.listAdapter.selectedPosition = 5
                activity.listAdapter.notifyDataSetChanged()
            }

            else -> {
                // initApi runs before the installation check, so the check uses a helper bound to
                // the application context.
                com.bumptech.glide.AppSession.shareHelper()
                    .initApi(activity.applicationContext)
                // The popup is only shown when the share helper reports WeChat as available
                if (com.bumptech.glide.AppSession.shareHelper().isWeChatInstalled()) {
                    // Shown at gravity 0 with zero x and y offsets, relative to the root layout.
                    activity.tabHelper.showAtLocation(
                        (activity.binding as ActivityHistoryInfoLineBinding).rootLayout,
                        0,
                        0,
                        0
                    )
                }
            }
        }
    }
}
