/*
 * Routes one value from a view callback or a LiveData observer into InsureFeeFragment, picking the
 * branch by the code given at construction. Each branch casts its argument to the type it expects,
 * so a mismatched value throws ClassCastException.
 */
package fee

import com.qc31.gd_gps.entity.NewPhoto

class InsureFieldCallback(
    private val fragment: InsureFeeFragment,
    private val type: Int
) :
    (Any?) -> Unit {
    // 0: total shown, 1: remark, 2: photo list, 3-6: form inputs, else: submit
    operator override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val str = p1 as String
                val b = fragment.getBinding()
                b.ue12.setText(str)
            }
            1 -> {
                val str = p1 as String
                fragment.viewModel.feeText = str
            }
            2 -> {
                // The cast to a list type is unchecked; the whole adapter list is replaced and
                // redrawn.
                val list = p1 as List<NewPhoto>
                fragment.photoAdapter.setList(list)
                fragment.photoAdapter.notifyDataSetChanged()
            }
            3 -> {
                val name = p1 as String
                fragment.viewModel.insureName = name
            }
            4 -> {
                val no = p1 as String
                fragment.viewModel.insureNo = no
            }
            5 -> {
                val input = p1 as String
                val b = fragment.getBinding()
                // Input goes through normalizeDecimal with its field before it is stored. The
                // total is recomputed on every change, and that posts to totalLiveData, which
                // feeds back into branch 0.
                val formatted = FeeBaseFragment.normalizeDecimal(b.ue1, input)
                val vm = fragment.viewModel
                vm.premiumAmount = formatted
                vm.calculateTotal()
            }
            6 -> {
                val input = p1 as String
                val b = fragment.getBinding()
                val formatted = FeeBaseFragment.normalizeDecimal(b.ue11, input)
                val vm = fragment.viewModel
                vm.discountAmount = formatted
                vm.calculateTotal()
            }
            else -> {
                // Any code outside 0 to 6, such as the 7 given to the submit text, submits the
                // form.
                fragment.viewModel.submit()
            }
        }

    }

}
