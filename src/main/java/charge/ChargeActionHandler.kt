package charge

import android.app.Activity
import android.content.Intent
import android.view.View
import app.locale.JsonUtils
import com.qc31.gd_gps.ui.main.other.charges.AddModifyChargeActivity

/**
 * Clicks of the add / modify charge page: [kind] 0 the toolbar back icon, which hands the edited
 * charge back like the back key when something was saved; 1 the owner choice, which hides and
 * clears the phone; 2 the other-person choice, which shows the phone.
 */
class ChargeActionHandler(private val activity: AddModifyChargeActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                if (activity.modified) {
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("data", JsonUtils.toJson(activity.viewModel.pendingCharge))
                    )
                }
                activity.finish()
            }
            1 -> {
                // The literal "owner" is sent as the phone while this is set.
                activity.viewModel.isLoading = true
                binding.ownerRadio.isChecked = true
                binding.otherRadio.isChecked = false
                binding.phoneEdit.setText("")
                binding.phoneEdit.visibility = View.GONE
            }
            else -> {
                activity.viewModel.isLoading = false
                binding.ownerRadio.isChecked = false
                binding.otherRadio.isChecked = true
                binding.phoneEdit.visibility = View.VISIBLE
            }
        }
    }
}
