/*
 * Holds the fragment's observer and click callbacks in one generic function type, with behavior
 * chosen by the kind given at construction. Kinds 0, 1 and the default normalize text typed into
 * the litres, plate and unit-price inputs and store it in the view model. Litres and unit price
 * also recompute the total. Kind 2 submits under the price limit, 3 stores the fee text, 4 writes
 * the amount field, 5 shows the repeat-submit confirmation, and 6 feeds the photo list. The casts
 * of p1 are unchecked, so each kind must be paired with a source of the matching type.
 */
package fee

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NewPhoto

class OilFragmentCallback<T>(
    private val fragment: OilAddFragment,
    private val kind: Int
) : Function1<T, Unit> {

    override fun invoke(p1: T) {
        when (kind) {
            0 -> {
                val amount = p1 as String
                val binding = fragment.binding
                // The normalized value, not the raw text, is what reaches the view model and the
                // total.
                val normalized = FeeBaseFragment.normalizeDecimal(binding.litresInput, amount)
                val viewModel = fragment.viewModel
                viewModel.litres = normalized
                viewModel.calculateTotal()
            }

            1 -> {
                val amount = p1 as String
                val binding = fragment.binding
                val normalized = FeeBaseFragment.normalizeDecimal(binding.plateInput, amount)
                fragment.viewModel.plateNo = normalized
            }

            2 -> {
                val p1 = p1 as View
                val viewModel = fragment.viewModel
                // A plain submit always re-arms the price check. Only the dialog's confirm button
                // turns it off.
                viewModel.ignorePriceLimit = false
                viewModel.submit()
            }

            3 -> fragment.viewModel.feeText = p1 as String
            4 -> {
                val value = p1 as String
                val binding = fragment.binding
                binding.amountInput.setText(value)
            }

            5 -> if (p1 as Boolean) {
                // The dialog is built once and cached on the fragment, so later true values reuse
                // it. A false value does nothing, not even dismiss.
                if (fragment.progressDialog == null) {
                    val dialog = AlertDialog.Builder(fragment.requireContext(), R.style.Dialog)
                    val view = fragment.layoutInflater.inflate(R.layout.dialog_confirm, null, false)
                    val id = R.id.tvContent
                    val tvContent = view.findViewById<TextView>(id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id)
                        )
                    val id2 = R.id.tvCancel
                    val tvCancel = view.findViewById<TextView>(id2)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id2)
                        )
                    val id3 = R.id.tvConfirm
                    val tvConfirm = view.findViewById<TextView>(id3)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id3)
                        )
                    // The cast requires dialog_confirm's root to be a LinearLayout.
                    dialog.setView(view as LinearLayout)
                    tvContent.setText(R.string.confirm_repeat_submit_message)
                    // Cancel only dismisses. Confirm dismisses and resubmits with the price limit
                    // ignored.
                    tvCancel.setOnClickListener(
                        OilFragmentClickListener(fragment, 3)
                    )
                    tvConfirm.setOnClickListener(
                        OilFragmentClickListener(fragment, 4)
                    )
                    fragment.progressDialog = dialog.create()
                }
                // Showing a dialog on a finishing activity can throw a window token error, so the
                // show is skipped then.
                if (!fragment.requireActivity().isFinishing) {
                    fragment.progressDialog?.show()
                }
            }

            6 -> fragment.photoAdapter.setList(p1 as List<NewPhoto>?)
            else -> {
                val amount = p1 as String
                val binding = fragment.binding
                val normalized = FeeBaseFragment.normalizeDecimal(binding.unitPriceInput, amount)
                val viewModel = fragment.viewModel
                viewModel.unitPrice = normalized
                viewModel.calculateTotal()
            }
        }
    }
}
