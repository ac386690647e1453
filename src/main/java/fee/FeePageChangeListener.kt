package fee

import androidx.viewpager2.widget.ViewPager2
import app.dispatch2.FeeSummaryReloadTask

class FeePageChangeListener(private val presenter: CarFeeFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // position 2 is the summary page
        if (position == 2) {
            // Index 2 must match where the summary page is added in CarFeeFragment.bindViews; the
            // action runs 300 ms later on the UI thread.
            presenter.binding.pager.postDelayed(FeeSummaryReloadTask(presenter), 300)
        }
    }
}
