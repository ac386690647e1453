/*
 * Routes the oil fragment's button clicks by kind. Kind 0 opens the oil-type popup and 1 opens the
 * oil-card popup. Kind 2 opens the drivers screen, and 3 and 4 close the confirmation dialog, with
 * 4 also resubmitting. Any other kind reposts the current card number. Both popups anchor on the
 * window's decor view and preselect the view model's stored index.
 */
package fee

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity

class OilFragmentClickListener(
    private val fragment: OilAddFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val popup = fragment.oilTypePicker.value
                val decorView = fragment.requireActivity().window.decorView
                val options = fragment.viewModel.oilTypeOptions
                val selectedIndex = fragment.viewModel.selectedTypeIndex
                popup.showWithTitleRes(
                    decorView, R.string.oil_type, options, selectedIndex
                )
            }
            1 -> {
                // With no cards loaded, a no_oil_card toast replaces an empty popup.
                if (fragment.viewModel.cardOptions.isEmpty()) {
                    fragment.showToast(R.string.no_oil_card)
                } else {
                    val popup = fragment.oilCardPicker.value
                    val decorView = fragment.requireActivity().window.decorView
                    val options = fragment.viewModel.cardOptions
                    val selectedIndex = fragment.viewModel.selectedIndex2
                    popup.showWithTitleRes(
                        decorView, R.string.oil_card, options, selectedIndex
                    )
                }
            }
            2 -> fragment.pickLauncher.launch(
                Intent(
                    fragment.requireContext(),
                    DriversActivity::class.java
                ).apply {
                    // The isDriver extra set to false is passed to DriversActivity, and the result
                    // comes back through pickLauncher.
                    putExtra("isDriver", false)
                }
            )

            3 -> fragment.progressDialog?.dismiss()
            4 -> {
                fragment.progressDialog?.dismiss()
                // The flag must be set before submit, so this resubmission skips the price-limit
                // check that produced the dialog.
                fragment.viewModel.ignorePriceLimit = true
                fragment.viewModel.submit()
            }
            else -> fragment.cardNoLiveData().postValue(fragment.viewModel.cardNo)
        }
    }
}
