/*
 * Inflates the logout layout and returns a binding that holds only its LinearLayout root. The
 * TextView is looked up solely to check that it exists; if it is absent, inflation fails with a
 * NullPointerException naming the ID's resource.
 */
package app.callbacks

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.LinearRootAltBinding2
import app.util.ViewBindings
import com.qc31.gd_gps.R

object LogoutBindingInflater : Function1<LayoutInflater, LinearRootAltBinding2> {
    override fun invoke(inflater: LayoutInflater): LinearRootAltBinding2 {
        val root = inflater.inflate(R.layout.logout, null, false)
        val viewById = ViewBindings.findChildViewById(R.id.viewById, root) as TextView?
        if(viewById == null) {
            val resourceName = root.getResources().getResourceName(R.id.viewById)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return LinearRootAltBinding2(root as LinearLayout)
    }
}
