package fee

import com.qc31.gd_gps.entity.NewPhoto

/*
 * describe 费用界面回调
 */
class FeeFieldCallback(val owner: RepairFeeFragment, private val num: Int) : (Any?) -> Unit {
    /**
     * num picks the field to update. value must be a String, except in case 5 (a List of NewPhoto)
     * and case 3 (ignored).
     */
    override fun invoke(value: Any?) {
        when (num) {
            0 -> {
                owner.binding.totalView.setText(value as String)
            }

            1 -> {
                owner.viewModel5.remark4 = value as String
            }

            2 -> {
                owner.viewModel5.attachment = value as String
            }

            3 -> {
                // Only triggers the submit; value is not used.
                owner.viewModel5.submitRepairFee()
            }

            4 -> {
                owner.viewModel5.feeText = value as String
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = value as List<NewPhoto>
                owner.photoAdapter.setList(uris)
                // A full refresh is requested after replacing the list.
                owner.photoAdapter.notifyDataSetChanged()
            }

            6 -> {
                value as String
                // Each amount is normalized, stored, and then the total is recalculated.
                owner.viewModel5.laborFee = FeeBaseFragment.normalizeDecimal(owner.binding.laborFeeView, value)
                owner.viewModel5.calculateTotal()
            }

            7 -> {
                value as String
                owner.viewModel5.materialFee = FeeBaseFragment.normalizeDecimal(owner.binding.materialFeeView, value)
                owner.viewModel5.calculateTotal()
            }

            8 -> {
                value as String
                owner.viewModel5.tollFee = FeeBaseFragment.normalizeDecimal(owner.binding.tollFeeView, value)
                owner.viewModel5.calculateTotal()
            }

            9 -> {
                value as String
                owner.viewModel5.otherFee = FeeBaseFragment.normalizeDecimal(owner.binding.otherFeeView, value)
                owner.viewModel5.calculateTotal()
            }

            else -> {
                // Reached for num 10 and for any value not handled above.
                value as String
                owner.viewModel5.discountFee = FeeBaseFragment.normalizeDecimal(owner.binding.discountFeeView, value)
                owner.viewModel5.calculateTotal()
            }
        }
    }
}
