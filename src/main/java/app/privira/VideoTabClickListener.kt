/*
 * A click handler whose mode picks the action, so each view gets its own instance. Modes 0 and 1
 * set the H-query flag and show or hide the stream, storage and resolution rows together. Mode 2
 * runs queryVideos with the start and end rows' texts, and modes 3 and above open the shared popup
 * with an option list.
 */
package app.privira

import app.dialog.KeyValuePopup
import app.util2.DictionaryCache
import com.qc31.gd_gps.R

// mode selects the action: 0/1 toggle the extra rows, 2 queries, 3..6 open an option popup
internal class VideoTabClickListener(
    private val fragment: LiveVideoFragment,
    private val mode: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (mode) {
            0 -> {
                // This flag is also sent as the "isTmn" extra when HistoryVideoOpener launches the
                // detail screen.
                fragment.queryModel.useHQuery = true
                fragment.binding.lrTvStream.visibility = android.view.View.VISIBLE
                fragment.binding.lrTvStorage.visibility = android.view.View.VISIBLE
                fragment.binding.lrTvRes.visibility = android.view.View.VISIBLE
            }
            1 -> {
                fragment.queryModel.useHQuery = false
                fragment.binding.lrTvStream.visibility = android.view.View.GONE
                fragment.binding.lrTvStorage.visibility = android.view.View.GONE
                fragment.binding.lrTvRes.visibility = android.view.View.GONE
            }
            // The query reads the texts shown in the rows, not stored fields, so the value last
            // written there by the picker or a stream is the one queried.
            2 -> fragment.queryModel.queryVideos(
                fragment.binding.lrvStartTime.getRightText(),
                fragment.binding.lrvEndTime.getRightText()
            )
            // pageIndex must be set before the popup opens, because TimeAndOptionCallback uses it
            // to route the selection. For example, mode 4 sets 1, so a pick lands in channelNo and
            // on the lrTvRes row, and mode 6 sets 3 for clipIndex.
            3 -> {
                fragment.queryModel.pageIndex = 0
                (fragment.tabsLazy.value as KeyValuePopup).showWithTitle(
                    fragment.requireActivity().window.decorView,
                    fragment.getString(R.string.history_video), fragment.queryModel.keyValues,
                    fragment.queryModel.dataOffset
                )
            }
            4 -> {
                fragment.queryModel.pageIndex = 1
                (fragment.tabsLazy.value as KeyValuePopup).showWithTitle(
                    fragment.requireActivity().window.decorView,
                    fragment.getString(R.string.chn_sel), DictionaryCache.getStatusOptions(fragment.requireContext()),
                    fragment.queryModel.channelNo
                )
            }
            5 -> {
                fragment.queryModel.pageIndex = 2
                (fragment.tabsLazy.value as KeyValuePopup).showWithTitle(
                    fragment.requireActivity().window.decorView,
                    fragment.getString(R.string.status_sel), DictionaryCache.getLevelOptions(fragment.requireContext()),
                    fragment.queryModel.streamIndex
                )
            }
            else -> {
                fragment.queryModel.pageIndex = 3
                (fragment.tabsLazy.value as KeyValuePopup).showWithTitle(
                    fragment.requireActivity().window.decorView,
                    fragment.getString(R.string.type_sel), DictionaryCache.getModeOptions(fragment.requireContext()),
                    fragment.queryModel.clipIndex
                )
            }
        }
    }
}
