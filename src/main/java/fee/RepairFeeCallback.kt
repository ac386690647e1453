/*
 * One function object whose typeNum picks what a value does to TrafficFeeFragment. It shows the
 * total, replaces the photo grid's list, stores a normalized fee field and recomputes the total,
 * submits, or stores the fee text.
 */
package fee

import app.locale.Logger
import com.qc31.gd_gps.entity.NewPhoto

class RepairFeeCallback(private val presenter: TrafficFeeFragment, private val typeNum: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (typeNum) {
            0 -> {
                val text = p1 as String?
                Logger.log("********feiyong    ${text}")
                // The value must be non-null, since a null throws here.
                presenter.binding.totalView.setText(text!!)
            }

            1 -> {
                // The value is cast unchecked, so the list's elements must be NewPhoto.
                val photos = p1 as List<NewPhoto>
                presenter.photoAdapter.setList(photos)
                presenter.photoAdapter.notifyDataSetChanged()
            }

            2 -> {
                val input2 = p1 as String
                // The normalized result, not the raw input, is stored. The total is recomputed
                // after each edit, so it follows every field change.
                val text2 = FeeBaseFragment.normalizeDecimal(presenter.binding.fuelFeeView, input2)
                val viewModel2 = presenter.trafficViewModel
                viewModel2.fuelFee = text2
                viewModel2.calculateTotal()

            }

            3 -> {
                val text = p1 as String
                val input = FeeBaseFragment.normalizeDecimal(presenter.binding.tollFeeView, text)
                val viewModel = presenter.trafficViewModel
                viewModel.tollFee = input
                viewModel.calculateTotal()
            }

            4 -> {
                val input3 = p1 as String
                val txt3 = FeeBaseFragment.normalizeDecimal(presenter.binding.parkingFeeView, input3)
                val viewModel3 = presenter.trafficViewModel
                viewModel3.parkingFee = txt3
                viewModel3.calculateTotal()
            }

            5 -> {
                val input5 = p1 as String
                val txt5 = FeeBaseFragment.normalizeDecimal(presenter.binding.washFeeView, input5)
                val viewModel5 = presenter.trafficViewModel
                viewModel5.washFee = txt5
                viewModel5.calculateTotal()
            }

            6 -> {
                val input6 = p1 as String
                val txt6 = FeeBaseFragment.normalizeDecimal(presenter.binding.otherFeeView, input6)
                val vm6 = presenter.trafficViewModel
                vm6.otherFee = txt6
                vm6.calculateTotal()
            }

            7 -> {
                // The value passed in is ignored, and any validation happens inside submit.
                presenter.trafficViewModel.submit()
            }

            else -> {
                // Every typeNum outside 0 to 7 ends here and stores the value as feeText. The
                // value must be a String, or the cast throws.
                val vm2 = presenter.trafficViewModel
                val tx = p1 as String
                vm2.feeText = tx
            }
        }

    }


}
