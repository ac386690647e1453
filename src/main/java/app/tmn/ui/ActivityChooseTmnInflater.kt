/*
 * Supplies one shared function object that turns a LayoutInflater into an ActivityChooseTmnBinding
 * for the choose-terminal screen. Calling it inflates activity_choose_tmn without a parent and
 * looks up the required frameContent child. It then wraps the root and that child into the
 * binding.
 */
package app.tmn.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityChooseTmnBinding

class ActivityChooseTmnInflater private constructor(arity: Int, owner: Class<*>, name: String?, signature: String?, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<Any, Any> {

    companion object {
        val INSTANCE: ActivityChooseTmnInflater = ActivityChooseTmnInflater(
            1,
            ActivityChooseTmnBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityChooseTmnBinding;",
            0
        )
    }

    override fun invoke(p1: Any): Any {
        val view = (p1 as LayoutInflater).inflate(
            R.layout.activity_choose_tmn,
            null as ViewGroup?,
            false
        )
        // A missing frameContent throws at once, with the resource name of the ID in the message,
        // rather than producing a binding with a null field.
        val frameContent = ViewFinder.findChildById(R.id.frameContent, view) as FrameLayout?
        if (frameContent == null) {
            val resourceName = view.getResources().getResourceName(R.id.frameContent)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The root is cast to LinearLayout, so the layout's top-level element must be one or this
        // throws ClassCastException.
        return ActivityChooseTmnBinding(view as LinearLayout, frameContent)
    }
}
