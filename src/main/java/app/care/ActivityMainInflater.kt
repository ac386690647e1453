/*
 * Builds the ActivityMainBinding by hand. It inflates activity_main2, looks up the content
 * container and the list by ID, and stops with a NullPointerException naming the missing view's
 * resource if either one is absent. The root view must be a LinearLayout, or the final cast
 * throws.
 */
package app.care

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityMainBinding

object  ActivityMainInflater : (LayoutInflater) -> ActivityMainBinding
{
    override fun invoke (
        inflater :  LayoutInflater
    )  :  ActivityMainBinding
    {
        // With a null root the view is not attached here, and its root layout parameters are not
        // resolved against any parent.
        val view = inflater.inflate(
            R.layout.activity_main2, null ,
            false
        )
        val contentContainer =
            ViewBindings.findChildViewById(R.id.contentContainer, view) as FrameLayout?
                ?: run {
                    val missingId =  view.resources.getResourceName(R.id.contentContainer)
                    throw  NullPointerException(
                        "Missing required view with ID: $missingId"
                    )
                }
        val recycler =
            ViewBindings.findChildViewById(R.id.listview, view) as RecyclerView?
                ?: run {
                    val missingId =  view.resources.getResourceName(R.id.listview)
                    throw  NullPointerException(
                        "Missing required view with ID: $missingId"
                    )
                }
        return  ActivityMainBinding.of(view as LinearLayout, contentContainer, recycler)
    }
}
