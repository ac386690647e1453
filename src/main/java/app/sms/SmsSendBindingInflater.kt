/*
 * Inflates the SMS-send layout and binds its required views into an ActivitySmsSendBinding. Each
 * view is looked up by ID in turn, and the first missing one throws a NullPointerException naming
 * its resource. After all checks pass, the views go to the binding's constructor together with the
 * root.
 */
package app.sms

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.ActivitySmsSendBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * View绑定类生成器
 */
object SmsSendBindingInflater : Function1<LayoutInflater, ActivitySmsSendBinding> {

    /**
     * Every call inflates a fresh tree and returns a new binding.
     */
    override fun invoke(inflater: LayoutInflater): ActivitySmsSendBinding {
        // Inflating without a parent leaves the root detached for the caller to attach.
        val root = inflater.inflate(R.layout.activity_sms_send, null, false)
        // viewId tracks the current lookup, so an error message names the view that was actually
        // missing.
        var viewId = R.id.et_phoneNumber_sms_sendActivity
        val etPhoneNumber = ViewBindings.findChildViewById(viewId, root) as EditText?
        if (etPhoneNumber == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.et_content_sms_sendActivity
        val etContent = ViewBindings.findChildViewById(viewId, root) as EditText?
        if (etContent == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        // The car chooser must exist, and be a LeftRightTextView, for inflation to succeed.
        viewId = R.id.item_choose_car
        val itemChooseCar = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemChooseCar == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.tv_result_sms_sendActivity
        val tvResult = ViewBindings.findChildViewById(viewId, root) as TextView?
        if (tvResult == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.tv_footer_choose_car
        val tvFooter = ViewBindings.findChildViewById(viewId, root) as TextView?
        if (tvFooter == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }


        // The arguments are positional and must match the constructor's order. Casting the root
        // throws if it is not a LinearLayout.
        return ActivitySmsSendBinding(
            root as LinearLayout,
            etPhoneNumber!!,
            etContent!!,
            tvResult!!,
            tvFooter!!,
        )
    }
}
