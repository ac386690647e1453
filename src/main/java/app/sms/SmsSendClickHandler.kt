/*
 * Handles the SMS-send screen's inputs, chosen by operator. Operators 0 and 1 copy the edited
 * content and phone number into the ViewModel. Operator 2 opens a car picker through the
 * activity's result launcher. Any other operator checks the form and hands the message to an SMS
 * app through an intent.
 */
package app.sms

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util2.AppFlags
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.ui.main.other.sms.SMSSendActivity

class SmsSendClickHandler(@JvmField val activity: SMSSendActivity, @JvmField val operator: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (operator) {
            0 -> {
                val str2 = p as String
                val exitCode = SMSSendActivity.DEFAULT_INDEX
                activity.viewModel.content = str2
                return Unit
            }

            1 -> {
                val str = p as String
                val exitCode = SMSSendActivity.DEFAULT_INDEX
                activity.viewModel.phoneNumber = str
                return Unit
            }

            2 -> {
                val obj = p as View
                val exitCode = SMSSendActivity.DEFAULT_INDEX
                // In teams mode the team-car picker opens and the ordinary car picker is skipped.
                // Either way the result comes back through resultLauncher.
                if (AppFlags.isTeamsMode) {
                    activity.resultLauncher.launch(
                        Intent(
                            activity,
                            TeamsCarsActivity::class.java
                        )
                    )
                    return Unit
                }
                activity.resultLauncher.launch(
                    Intent(
                        activity,
                        ChooseCarActivity::class.java
                    )
                )
                return Unit
            }

            else -> {
                val view = p as View
                val exitCode = SMSSendActivity.DEFAULT_INDEX
                val viewModel = activity.viewModel
                // The fields are checked in a fixed order: car, then content, then phone number.
                // Only the first empty one is reported.
                if (viewModel.carNo.isEmpty()) {
                    viewModel.showToastRes(R.string.choose_car_first)
                } else if (viewModel.content.isEmpty()) {
                    viewModel.showToastRes(R.string.input_content_validate)
                } else if (viewModel.phoneNumber.isEmpty()) {
                    viewModel.showToastRes(R.string.input_phone_number_validate)
                } else {
                    // A phone number "123" gives the URI "smsto:123".
                    val uri = Uri.parse("smsto:" + activity.viewModel.phoneNumber)
                    val intent = Intent()
                    intent.action = "android.intent.action.SENDTO"
                    intent.putExtra("sms_body", activity.viewModel.content)
                    intent.type = "vnd.android-dir/mms-sms"
                    intent.data = uri
                    // startActivity throws ActivityNotFoundException if no app handles the intent.
                    activity.startActivity(intent)
                }
                return Unit
            }
        }
    }
}
