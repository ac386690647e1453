/*
 * Handles SetHostActivity input events by the id given at construction, with the event value
 * passed as arg. Ids 0 and 6 or more gate an action on the hostChecked box and, when it is
 * unchecked, either show a toast or open hostDialog. Id 1 fills portText from a list, and id 2
 * shows or hides the loading dialog. Ids 3 and 4 copy text into viewModel.account and
 * viewModel.password, and id 4 clamps it to 1..65535. Id 5 checks both fields and the box before
 * starting a HostCheckTask on a Worker.
 */
package app.handlers

import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import app.util2.AppUtils
import app.ui.widget.AlertHelper
import choose.team.HostCheckTask
import app.worker.Worker

import androidx.appcompat.app.AppCompatDialog
internal class SetHostClickHandler(
  private val activity: SetHostActivity,
  private val id: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(arg: Any?) {
    when (id) {
      0 -> {
        with(activity) {
          // Terms box unchecked: if isAgreedToTerms() is true, only the accept-terms message goes
          // to AppSession.showToast. Otherwise back is disabled and hostDialog shows over the whole window.
          // Checked: the camera permission request starts.
          if (!binding.hostChecked.isSelected()) {
            if (viewModel.isAgreedToTerms()) AppSession.showToast(this,
                R.string.PLEASE_READ_AND_ACCEPT_APP_TERMS) else {
              backDisabled = true
              // Gravity 0 with offsets 0, 0 places the dialog at the top-left of the decor view.
              // backDisabled is set before it is shown.
              hostDialog.showAtLocation(getWindow().getDecorView(), 0, 0, 0)
            }
          } else HostCallbacks(this).onCameraPermissionRequest()
        }
      }
      1 -> {
        val list: ArrayList<String> = arg as ArrayList<String>
        // Two or more entries go to AlertHelper.showSelection. A single entry replaces portText
        // with the cursor at its end. An empty list throws at list.get(0).
        if (list.size > 1) AlertHelper.showSelection(list) else with(activity) {
          binding.portText.setText(list.get(0))
          binding.portText.setSelection(binding.portText.getText().length)
        }
      }
      2 -> {
        val loading: Boolean = arg as Boolean
        with(activity) {
          if (loading) {
            AppUtils.showLoadingDialog(this, getString(R.string.APPLY_LOADING))
          } else {
            // A dialog that is null or no longer showing is left alone, so a repeated false has no
            // effect.
            val dialog: AppCompatDialog? = AppUtils.loadingDialog
            if (dialog != null && dialog.isShowing())
                dialog.dismiss()
          }
        }
      }
      3 -> {
        val text: String = arg as String
        with(activity) {
          // The raw text is stored unchanged, and id 5 later tests only whether it is empty.
          viewModel.account = text
        }
      }
      4 -> {
        val text: String = arg as String
        with(activity) {
          // Keep the port within 1..65535
          if (text.length > 0) {
            // Text that does not parse as an Int, such as "99999999999", is treated as above the
            // range. Examples: "0" becomes "1", "70000" becomes "65535", and "8080" is
            // kept.
            val port: Int = text.toIntOrNull() ?: Int.MAX_VALUE
            if (port < 1) {
              // The clamped value is written both to the model and back into portText, so the
              // field shows what is stored. The cursor is then moved to the end.
              viewModel.password = "1"
              binding.portText.setText("1")
              binding.portText.setSelection(binding.portText.getText().length)
            } else if (port > 65535) {
              viewModel.password = "65535"
              binding.portText.setText("65535")
              binding.portText.setSelection(binding.portText.getText().length)
            } else {
              viewModel.password = text
            }
          } else {
            // Empty text is stored so the field can be cleared, and the empty-password check in id
            // 5 then rejects it.
            viewModel.password = text
          }
        }
      }
      5 -> {
        with(activity) {
          val model = viewModel
          // The checks run in order: account, password, then the terms box. Only the first failure
          // gives a toast, so an empty account is reported even when the password is also empty.
          if (model.account.length == 0)
              model.showToastRes(R.string.PLEASE_CHECK_THE_HOST_INPUT) else if (model.password.length == 0)
              model.showToastRes(R.string.PLEASE_ENTER_THE_LOGIN_PASSWORD) else if (binding.hostChecked.isSelected()) {
            val loadingModel = viewModel
            // Loading is set on the model before the worker starts, so the task begins with the
            // model already in its loading state.
            loadingModel.setLoading(true)
            Worker(HostCheckTask(loadingModel)).start()
          } else AppSession.showToast(this, R.string.PLEASE_READ_AND_ACCEPT_APP_TERMS)
        }
      }
      else -> {
        with(activity) {
          // Same gate as id 0, but a checked box calls loginDefaultAccount instead of requesting
          // camera permission.
          if (binding.hostChecked.isSelected()) {
            viewModel.loginDefaultAccount()
          } else if (viewModel.isAgreedToTerms()) AppSession.showToast(this,
              R.string.PLEASE_READ_AND_ACCEPT_APP_TERMS) else {
            backDisabled = true
            hostDialog.showAtLocation(getWindow().getDecorView(), 0, 0, 0)
          }
        }
      }
    }
  }
}
