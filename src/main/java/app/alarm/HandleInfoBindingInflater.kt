package app.alarm

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ViewFinder
import com.qc31.gd_gps.databinding.ActivityHandleInfoBinding

/**
 * Inflates the handle-info layout without attaching it to a parent, then binds ten child views.
 * Every one of them must exist.
 */
object HandleInfoBindingInflater : (LayoutInflater) -> ActivityHandleInfoBinding {

    override fun invoke(inflater: LayoutInflater): ActivityHandleInfoBinding {
        val view = inflater.inflate(2131558470, null, false)
        // id always holds the view being looked up. When a lookup returns null, the exception
        // below names that view.
        var id = 2131362152
        val etSearch = ViewFinder.findChildViewById(2131362152, view) as EditText?
        if (etSearch != null) {
            id = 2131362274
            val frameLayout = ViewFinder.findChildViewById(2131362274, view) as FrameLayout?
            if (frameLayout != null) {
                id = 2131362354
                val ivBack = ViewFinder.findChildViewById(2131362354, view) as ImageView?
                if (ivBack != null) {
                    id = 2131362389
                    val ivClear = ViewFinder.findChildViewById(2131362389, view) as ImageView?
                    if (ivClear != null) {
                        id = 2131362606
                        val llAllChoose = ViewFinder.findChildViewById(2131362606, view) as LinearLayout?
                        if (llAllChoose != null) {
                            id = 2131363767
                            val ivChoose = ViewFinder.findChildViewById(2131363767, view) as ImageView?
                            if (ivChoose != null) {
                                id = 2131363774
                                val tvAllChoose = ViewFinder.findChildViewById(2131363774, view) as TextView?
                                if (tvAllChoose != null) {
                                    id = 2131363775
                                    val tvNoChoose = ViewFinder.findChildViewById(2131363775, view) as TextView?
                                    if (tvNoChoose != null) {
                                        id = 2131363889
                                        val tvHandle = ViewFinder.findChildViewById(2131363889, view) as TextView?
                                        if (tvHandle != null) {
                                            id = 2131364136
                                            val tvTitle = ViewFinder.findChildViewById(2131364136, view) as TextView?
                                            if (tvTitle != null) {
                                                // The root must be a LinearLayout. Any other root
                                                // type fails this cast with a ClassCastException.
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
        // This is reached only after a failed lookup. getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
