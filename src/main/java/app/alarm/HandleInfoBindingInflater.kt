/*
 * Inflates the handle_info layout without a parent and builds an ActivityHandleInfoBinding from
 * its root and ten required children. The lookups run in a fixed nested order, and id always holds
 * the resource of the view being looked up, so when a child is missing the thrown
 * NullPointerException names that resource. Several children are found under IDs that differ from
 * their binding names, so the IDs and the constructor's argument order must be kept in step when
 * the layout changes.
 */
package app.alarm

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityHandleInfoBinding

object HandleInfoBindingInflater : (LayoutInflater) -> ActivityHandleInfoBinding {

    override fun invoke(inflater: LayoutInflater): ActivityHandleInfoBinding {
        // With a null parent and attachToRoot false, the call returns the unattached root, and the
        // root's own XML layout params are not applied.
        val view = inflater.inflate(R.layout.handle_info, null, false)
        // Starts at the first lookup's ID so that a failure there is reported under that ID.
        var id = R.id.etContent
        val etSearch = ViewFinder.findChildViewById(R.id.etContent, view) as EditText?
        if (etSearch != null) {
            // Each id update comes before its lookup, so id always names the view that may be
            // missing.
            id = R.id.handle_info_frame_layout
            val frameLayout = ViewFinder.findChildViewById(R.id.handle_info_frame_layout, view) as FrameLayout?
            if (frameLayout != null) {
                id = R.id.icon
                // The back icon is found under R.id.icon; as with left, first2 and hintText below,
                // the ID differs from the binding name.
                val ivBack = ViewFinder.findChildViewById(R.id.icon, view) as ImageView?
                if (ivBack != null) {
                    id = R.id.ivClear
                    val ivClear = ViewFinder.findChildViewById(R.id.ivClear, view) as ImageView?
                    if (ivClear != null) {
                        id = R.id.llAllChoose
                        val llAllChoose = ViewFinder.findChildViewById(R.id.llAllChoose, view) as LinearLayout?
                        if (llAllChoose != null) {
                            id = R.id.left
                            val ivChoose = ViewFinder.findChildViewById(R.id.left, view) as ImageView?
                            if (ivChoose != null) {
                                id = R.id.first2
                                val tvAllChoose = ViewFinder.findChildViewById(R.id.first2, view) as TextView?
                                if (tvAllChoose != null) {
                                    id = R.id.tvNoChoose
                                    val tvNoChoose = ViewFinder.findChildViewById(R.id.tvNoChoose, view) as TextView?
                                    if (tvNoChoose != null) {
                                        id = R.id.tvHandle
                                        val tvHandle = ViewFinder.findChildViewById(R.id.tvHandle, view) as TextView?
                                        if (tvHandle != null) {
                                            id = R.id.hintText
                                            val tvTitle = ViewFinder.findChildViewById(R.id.hintText, view) as TextView?
                                            if (tvTitle != null) {
                                                // The root must be a LinearLayout; any other root
                                                // type throws ClassCastException here instead of the
                                                // missing-view error.
                                                return ActivityHandleInfoBinding(
                                                    view as LinearLayout, etSearch, frameLayout, ivBack, ivClear,
                                                    llAllChoose, ivChoose, tvAllChoose, tvNoChoose, tvHandle, tvTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
