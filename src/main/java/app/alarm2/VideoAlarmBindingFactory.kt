/*
 * Inflates the video alarm layout and builds a CardListBinding from its CardView root and its
 * RecyclerView. A missing list view throws a NullPointerException that names the resource.
 */
package app.alarm2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.CardListBinding
import com.qc31.gd_gps.R

object VideoAlarmBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> CardListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardListBinding {
        val view = inflater.inflate(R.layout.video_alarm, parent, false)
        // With attachToParent true, a null parent fails at the !!.
        if (attachToParent) parent!!.addView(view)
        return view.run {
            val id = R.id.id_video_alarm_binding_factory
            val list = ViewBindings.findChildViewById<RecyclerView>(this, id) ?:
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
            // The root must be a CardView, or this cast throws.
            CardListBinding(this as CardView, list)
        }
    }
}
