/*
 * Inflates the SMS-command list layout and binds its required views into an
 * ActivitySmsCmd2Binding. The search field, clear icon, radio buttons, radio group and list are
 * each found by ID in turn. The first one that is missing throws a NullPointerException that names
 * its resource, so the binding is only built from a complete layout.
 */
package app.sms

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivitySmsCmd2Binding
import app.util.ViewBindings
import com.qc31.gd_gps.R

/**
 * View绑定类生成器
 */
object SmsCmdBindingInflater : Function1<LayoutInflater, ActivitySmsCmd2Binding> {

    /**
     * Every call inflates a new tree and returns a new binding.
     */
    override fun invoke(inflater: LayoutInflater): ActivitySmsCmd2Binding {
        // The root is inflated without a parent and is not attached, so the caller decides where
        // it goes.
        val root = inflater.inflate(R.layout.activity_sms_cmd2, null, false)
        // viewId always holds the ID of the current lookup, which is what lets the error message
        // report the right name.
        var viewId = R.id.et_search_sms_cmd
        val etSearch = ViewBindings.findChildViewById(viewId, root) as EditText?
        if (etSearch == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.iv_clear_sms_cmd
        val ivClear = ViewBindings.findChildViewById(viewId, root) as ImageView?
        if (ivClear == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.rb_all_sms_cmd
        val rbAll = ViewBindings.findChildViewById(viewId, root) as RadioButton?
        if (rbAll == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        // Although its name suggests a text view, this view must be a RadioButton, or the cast
        // fails.
        viewId = R.id.rtv_count_sms_cmd
        val rtvCount = ViewBindings.findChildViewById(viewId, root) as RadioButton?
        if (rtvCount == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.rg_sms_cmd
        val rgSmsCmd = ViewBindings.findChildViewById(viewId, root) as RadioGroup?
        if (rgSmsCmd == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.rv_list_sms_cmd
        val rvList = ViewBindings.findChildViewById(viewId, root) as RecyclerView?
        if (rvList == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        // The arguments are positional and must follow the binding constructor's order. The cast
        // throws ClassCastException if the layout root is not a LinearLayout.
        return ActivitySmsCmd2Binding(
            root as LinearLayout,
            etSearch!!,
            ivClear!!,
            rtvCount!!,
            rgSmsCmd!!,
            rvList!!,
        )
    }
}
