/*
 * Inflates the fast-choose layout and exposes one shared function object that maps a
 * LayoutInflater to an ActivityFastChooseBinding. The required child views are looked up one after
 * another, and the first one missing stops the chain and is named in the thrown error.
 */
package app.choose

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityFastChooseBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binding inflater for FastChooseActivity
 */
internal class FastChooseBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (LayoutInflater) -> ActivityFastChooseBinding {

    /**
     * The single shared instance describes the function as ActivityFastChooseBinding.inflate with
     * one parameter, given by its JVM method descriptor.
     */
    companion object {
        @JvmField
        val instance = FastChooseBindingInflater(
            1,
            ActivityFastChooseBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityFastChooseBinding;",
            0
        )
    }

    override fun invoke(p1: LayoutInflater): ActivityFastChooseBinding {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        val root = p1.inflate(R.layout.activity_fast_choose, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.listLeft
        // findChildViewById gives null when the id is absent, and the nullable cast keeps that
        // null for the check below.
        val listLeft = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, id) as RecyclerView?
        if (listLeft != null) {
            id = R.id.listRight
            val listRight = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, id) as RecyclerView?
            if (listRight != null) {
                id = R.id.activity_fast_choose_text_view
                val textView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, id) as TextView?
                if (textView != null) {
                    // The root is cast to LinearLayout, so a layout with any other root type fails
                    // here with a ClassCastException.
                    return ActivityFastChooseBinding(
                        root as LinearLayout,
                        listLeft,
                        listRight,
                        textView
                    )
                }
            }
        }
        // Reached only after a null lookup, and id still holds that lookup's id. For example, if
        // listRight is absent, the message names R.id.listRight.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
