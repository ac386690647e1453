/*
 * Builds the repair-info screen binding from a layout inflater. It inflates the layout, looks up
 * four required child views by id and passes them, with the root, to ActivityRepairInfoBinding.
 * The lookups run in a fixed order, and the first one that fails stops the build with an
 * exception.
 */
package app.repair

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.ActivityRepairInfoBinding
import com.qc31.gd_gps.R

class ActivityRepairInfoInflater :
    (LayoutInflater) -> ActivityRepairInfoBinding {
    override fun invoke(param: LayoutInflater): ActivityRepairInfoBinding {
        // Inflating with no parent and attachToRoot false returns the layout root itself, not
        // attached to anything, so the caller decides where it goes.
        val rootView = param.inflate(R.layout.activity_repair_info, null, false)
        val content = ViewBindings.findChildViewById<EditText>(rootView, R.id.content)
        // A missing view throws a NullPointerException naming the resource of the absent id, and
        // the views after it are never looked up.
        if (content == null) {
            val absentResourceName = rootView.getResources().getResourceName(R.id.content)
            throw NullPointerException("Missing required view with ID: ".plus(absentResourceName))
        } else {
            val preview = ViewBindings.findChildViewById<ImageView>(rootView, R.id.preview)
            if (preview == null) {
                val absentResourceName = rootView.getResources().getResourceName(R.id.preview)
                throw NullPointerException("Missing required view with ID: ".plus(absentResourceName))
            } else {
                val playIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.play_icon)
                if (playIcon == null) {
                    val absentResourceName = rootView.getResources().getResourceName(R.id.play_icon)
                    throw NullPointerException("Missing required view with ID: ".plus(absentResourceName))
                } else {
                    val rvList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_list)
                    return if (rvList == null) {
                        val absentResourceName = rootView.getResources().getResourceName(R.id.rv_list)
                        throw NullPointerException("Missing required view with ID: ".plus(absentResourceName))
                    } else {
                        // The root is cast to LinearLayout, so a layout whose root is another view
                        // type fails here with a ClassCastException.
                        ActivityRepairInfoBinding(rootView as LinearLayout, content, preview, playIcon, rvList)
                    }
                }
            }
        }
    }
}
