package app.callbacks

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.LinearRootAltBinding2
import app.util.ViewBindings

object LogoutBindingInflater : Function1<LayoutInflater, LinearRootAltBinding2> {
    override fun invoke(inflater: LayoutInflater): LinearRootAltBinding2 {
        val root = inflater.inflate(2131558485, null, false)
        val viewById = ViewBindings.findChildViewById(2131363938, root) as TextView?
        if(viewById == null) {
            val resourceName = root.getResources().getResourceName(2131363938)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return LinearRootAltBinding2(root as LinearLayout)
    }
}
