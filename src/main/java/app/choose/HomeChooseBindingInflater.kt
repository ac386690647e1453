/*
 * Inflates the home-choose layout and exposes one shared function object that maps a
 * LayoutInflater to an ActivityHomeChooseBinding. The views ivLoad, listLeft, tvLeft and tvSave
 * are looked up in that order, and the first one missing ends the chain with a
 * NullPointerException naming its resource.
 */
package app.choose

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityHomeChooseBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binding inflater for HomeChooseActivity
 */
internal class HomeChooseBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (LayoutInflater) -> ActivityHomeChooseBinding {

    companion object {
        @JvmField
        val instance = HomeChooseBindingInflater(
            1,
            ActivityHomeChooseBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityHomeChooseBinding;",
            0
        )
    }

    override fun invoke(p1: LayoutInflater): ActivityHomeChooseBinding {
        // Inflated without a parent and not attached, so the caller places the root.
        val root = p1.inflate(R.layout.activity_home_choose, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.ivLoad
        // Each lookup reassigns id before searching, so id always names the view whose lookup most
        // recently ran.
        val ivLoad = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, id) as ImageView?
        if (ivLoad != null) {
            id = R.id.listLeft
            val listLeft = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, id) as RecyclerView?
            if (listLeft != null) {
                id = R.id.tvLeft
                // tvLeft must be present for the binding to be built, but no reference to it goes
                // into the binding.
                if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, id) as TextView? != null) {
                    id = R.id.tvSave
                    val tvSave = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, id) as TextView?
                    if (tvSave != null) {
                        // The root must be a LinearLayout, or this cast throws a
                        // ClassCastException instead of the missing-view error.
                        return ActivityHomeChooseBinding(
                            root as LinearLayout,
                            ivLoad,
                            listLeft,
                            tvSave
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tvSave is absent while the
        // other three exist, id is R.id.tvSave and its name ends the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
