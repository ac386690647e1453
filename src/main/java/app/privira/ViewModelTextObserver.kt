/*
 * Observes string values from the view model, and mode picks the target. Mode 0 rebuilds the
 * key/value list and either shows the empty state or fills the four option rows from the stored
 * indices. Modes 1 and 2 store the query tag and the channel code and expect non-null text.
 */
package app.privira

import app.dialog.KeyValuePopup
import app.ui.loadsir.EmptyStateCallback
import app.util2.DictionaryCache
import app.core.VideoHostPool
import com.qc31.gd_gps.entity.KeyValue

internal class ViewModelTextObserver(private val fragment: LiveVideoFragment, private val mode: Int) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        when (mode) {
            0 -> {
                fragment.queryModel.fillKeyValues(text ?: "")
                // A null or empty text still goes to fillKeyValues as "" and switches the page to
                // the empty state, whose registered callback does nothing.
                if(text.isNullOrEmpty()){
                    fragment.getLoadService().setCallBack(EmptyStateCallback::class.java, { _, _ -> })
                    fragment.getLoadService().showCallback(EmptyStateCallback::class.java)
                } else {
                    fragment.getLoadService().showSuccess()
                    // Each stored index must lie within its list; for example, dataOffset 0 needs
                    // at least one key/value entry. The popup listener is set only on this branch.
                    fragment.binding.lrTvPass.setRightText((fragment.queryModel.keyValues[fragment.queryModel.dataOffset] as KeyValue).value)
                    fragment.binding.lrTvRes.setRightText((DictionaryCache.getStatusOptions(fragment.requireContext())[fragment.queryModel.channelNo] as KeyValue).value)
                    fragment.binding.lrTvStream.setRightText((DictionaryCache.getLevelOptions(fragment.requireContext())[fragment.queryModel.streamIndex] as KeyValue).value)
                    fragment.binding.lrTvStorage.setRightText((DictionaryCache.getModeOptions(fragment.requireContext())[fragment.queryModel.clipIndex] as KeyValue).value)
                    (fragment.tabsLazy.value as KeyValuePopup).listener = fragment.playbackCallback
                }
            }
            1 -> fragment.queryModel.queryTag = text!!
            else -> {
                fragment.queryModel.channelCode = text!!
                // An empty channel code is stored but leaves the previous videoHost unchanged.
                if (text.isNotEmpty()) {
                    fragment.queryModel.videoHost = VideoHostPool.getHostForCar(text)
                }
            }
        }
    }
}
