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
                owner.viewModel.remark4 = value as String
            }

            2 -> {
                owner.viewModel.attachment = value as String
            }

            3 -> {
                // Only triggers the submit; value is not used.
                owner.viewModel.submitRepairFee()
            }

            4 -> {
                owner.viewModel.feeText = value as String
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
                owner.viewModel.laborFee = FeeBaseFragment.normalizeDecimal(owner.binding.laborFeeView, value)
                owner.viewModel.calculateTotal()
            }

            7 -> {
                value as String
                owner.viewModel.materialFee = FeeBaseFragment.normalizeDecimal(owner.binding.materialFeeView, value)
                owner.viewModel.calculateTotal()
            }

            8 -> {
                value as String
                owner.viewModel.tollFee = FeeBaseFragment.normalizeDecimal(owner.binding.tollFeeView, value)
                owner.viewModel.calculateTotal()
            }

            9 -> {
                value as String
                owner.viewModel.otherFee = FeeBaseFragment.normalizeDecimal(owner.binding.otherFeeView, value)
                owner.viewModel.calculateTotal()
            }

            else -> {
                // Reached for num 10 and for any value not handled above.
                value as String
                owner.viewModel.discountFee = FeeBaseFragment.normalizeDecimal(owner.binding.discountFeeView, value)
                owner.viewModel.calculateTotal()
            }
        }
    }
}
