/*
 * Sends callbacks from the driver-fee inputs into the owner fragment's view model, choosing the
 * action by kind. Most kinds store a String in a field. Kind 1 normalizes the amount, kind 2
 * submits, and kind 4 replaces the adapter's photos.
 */
package fee

import com.qc31.gd_gps.entity.NewPhoto

// ── FeeDriverFragment 字段回调 ──────────────────────────────────────────
class FeeDriverFieldAction(val owner: FeeDriverFragment, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        // Kinds match the numbers used in FeeDriverFragment. Any other kind, such as 8, writes the
        // address, and a value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> owner.viewModel.driverName = p as String
            1 -> {
                val et = owner.binding.h
                owner.viewModel.amount2 = FeeBaseFragment.normalizeDecimal(et, p as String)
            }
            2 -> owner.viewModel.submit()
            3 -> owner.viewModel.vehicleNo = p as String
            4 -> { owner.adapter.setList(p as List<NewPhoto>); owner.adapter.notifyDataSetChanged() }
            5 -> owner.viewModel.feeText = p as String
            6 -> owner.viewModel.driverPhone = p as String
            7 -> owner.viewModel.licenseNo = p as String
            else -> owner.viewModel.address = p as String
        }
    }
}
