/*
 * Drives the three photo tabs of CarInfoPhotoFragment, where selectedTab values 1 to 3 stand for
 * mainTmnPics, videoTmnPics and adasTmnPics. The tab branches swap the adapter's list only when
 * the tab actually changes. The refresh branch recomputes hasFirst, hasSecond and hasThird from
 * the view model lists, shows only the buttons that have data, and loads the first non-empty list.
 */
package app.carinfo

import android.view.View

// Indexes 0 to 2 switch to the matching tab; any other index refreshes all tabs after loading
class TabSelectConsumer(
    private val fragment: CarInfoPhotoFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Index 0 maps to tab 1, so each index is one below its selectedTab value. The
                // guard skips setList when that tab is already shown.
                if (fragment.selectedTab != 1) {
                    fragment.selectedTab = 1
                    fragment.adapter.setList(fragment.viewModel.mainTmnPics)
                }
            }
            1 -> {
                if (fragment.selectedTab != 2) {
                    fragment.selectedTab = 2
                    fragment.adapter.setList(fragment.viewModel.videoTmnPics)
                }
            }
            2 -> {
                if (fragment.selectedTab != 3) {
                    fragment.selectedTab = 3
                    fragment.adapter.setList(fragment.viewModel.adasTmnPics)
                }
            }
            else -> {
                fragment.hasFirst = !fragment.viewModel.mainTmnPics.isNullOrEmpty()
                fragment.hasSecond = !fragment.viewModel.videoTmnPics.isNullOrEmpty()
                fragment.hasThird = !fragment.viewModel.adasTmnPics.isNullOrEmpty()
                fragment.binding.button.visibility = if (fragment.hasFirst) View.VISIBLE else View.GONE
                fragment.binding.button1.visibility = if (fragment.hasSecond) View.VISIBLE else View.GONE
                fragment.binding.button2.visibility = if (fragment.hasThird) View.VISIBLE else View.GONE
                val anyVisible = fragment.hasFirst || fragment.hasSecond || fragment.hasThird
                fragment.binding.radioGroup.visibility = if (anyVisible) View.VISIBLE else View.GONE
                // If all three lists are null or empty, the radio group is hidden, loadService is
                // left unchanged and no list is loaded.
                if (anyVisible) {
                    fragment.loadService.showSuccess()
                }
                // For example, with mainTmnPics empty and videoTmnPics holding items, button is
                // hidden, button1 shows and is checked below, and selectedTab becomes 2.
                if (!fragment.viewModel.mainTmnPics.isNullOrEmpty()) {
                    fragment.adapter.setList(fragment.viewModel.mainTmnPics)
                    fragment.selectedTab = 1
                } else if (!fragment.viewModel.videoTmnPics.isNullOrEmpty()) {
                    fragment.selectedTab = 2
                    fragment.adapter.setList(fragment.viewModel.videoTmnPics)
                } else if (!fragment.viewModel.adasTmnPics.isNullOrEmpty()) {
                    fragment.selectedTab = 3
                    fragment.adapter.setList(fragment.viewModel.adasTmnPics)
                }
                if (fragment.hasFirst) {
                    fragment.binding.button.isChecked = fragment.hasFirst
                } else if (fragment.hasSecond) {
                    fragment.binding.button1.isChecked = fragment.hasSecond
                } else if (fragment.hasThird) {
                    fragment.binding.button2.isChecked = fragment.hasThird
                }
            }
        }
    }
}
