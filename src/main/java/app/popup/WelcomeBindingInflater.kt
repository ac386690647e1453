/*
 * Inflates activity_welcome with no parent and builds a BannerCardBinding from its root and six
 * child views. The lookups run in a fixed nested order, and each one runs only after the one
 * before it succeeded. id is updated before each lookup, so on failure it holds the first view
 * that was not found. no_network must exist but is not passed to the binding. The root is cast to
 * RelativeLayout, which throws ClassCastException if the layout's root is another type.
 */
package app.popup

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.ViewFinder
import com.qc31.gd_gps.R
import app.binding3.BannerCardBinding
import com.youth.banner.Banner

/**
 * WelcomeBindingInflater - inflates [BannerCardBinding], naming the first
 * required view that is missing.
 */
object WelcomeBindingInflater : (LayoutInflater) -> BannerCardBinding {

    override fun invoke(inflater: LayoutInflater): BannerCardBinding {
        val view = inflater.inflate(R.layout.activity_welcome, null, false)
        var id = R.id.activity_welcome_button
        val button = ViewFinder.findView(R.id.activity_welcome_button, view) as Button?
        if (button != null) {
            id = R.id.banner
            val banner = ViewFinder.findView(R.id.banner, view) as Banner<*, *>?
            if (banner != null) {
                id = R.id.no_network
                if (ViewFinder.findView(R.id.no_network, view) as ImageView? != null) {
                    id = R.id.showDialog
                    val imageView2 = ViewFinder.findView(R.id.showDialog, view) as ImageView?
                    if (imageView2 != null) {
                        id = R.id.container
                        val relativeLayout = ViewFinder.findView(R.id.container, view) as RelativeLayout?
                        if (relativeLayout != null) {
                            id = R.id.no_network_text
                            val relativeLayout2 = ViewFinder.findView(R.id.no_network_text, view) as RelativeLayout?
                            if (relativeLayout2 != null) {
                                id = R.id.status_indicator
                                val textView = ViewFinder.findView(R.id.status_indicator, view) as TextView?
                                if (textView != null) {
                                    return BannerCardBinding(
                                        view as RelativeLayout, button, banner, imageView2,
                                        relativeLayout, relativeLayout2, textView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns id into its resource name
        // for the message, so a missing banner reports the banner id.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
