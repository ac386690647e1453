/*
 * Builds an AboutUsBinding by inflating the about layout and finding each required child view by
 * id. The lookups run in a fixed nested order, so the first absent view ends the chain with a
 * NullPointerException that names its resource id, and no half-filled binding is ever returned.
 * The class works as a plain function from LayoutInflater to binding, and the companion holds one
 * shared instance.
 */
package app.callbacks

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding3.AboutUsBinding
import com.qc31.gd_gps.R

/** 关于我们界面绑定创建 */
class AboutUsInflater : (LayoutInflater) -> AboutUsBinding {

    override fun invoke(layoutInflater: LayoutInflater): AboutUsBinding {
        // No parent is passed and attachToRoot is false, so the returned root is the layout's own
        // top view and is not yet in any hierarchy; attaching it is left to the caller.
        val rootView = layoutInflater.inflate(R.layout.activity_about_us, null, false)
        // Each cast is to a nullable type, so a missing view gives null and reaches the matching
        // throw below, while a view of another class throws ClassCastException instead.
        val contentLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.contentLayout) as LinearLayout?
        if (contentLayout != null) {
            val ourProductTips = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.ourProductTips) as TextView?
            if (ourProductTips != null) {
                val platformNumber = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.platformNumber) as TextView?
                if (platformNumber != null) {
                    val platformVersion = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.platformVersion) as TextView?
                    if (platformVersion != null) {
                        val root2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.root2) as TextView?
                        if (root2 != null) {
                            val terminalVersion = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.terminalVersion) as TextView?
                            if (terminalVersion != null) {
                                val terminalVersion2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.terminalVersion_2) as TextView?
                                if (terminalVersion2 != null) {
                                    // The root cast requires the layout's top view to be a
                                    // NestedScrollView; any other root type throws
                                    // ClassCastException here.
                                    return AboutUsBinding(
                                        rootView as NestedScrollView,
                                        contentLayout,
                                        ourProductTips,
                                        platformNumber,
                                        platformVersion,
                                        root2,
                                        terminalVersion,
                                        terminalVersion2
                                    )
                                }
                                // The message joins the fixed prefix with the full resource name
                                // of the missing id, so the failing view can be found in the
                                // layout.
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.terminalVersion_2)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.terminalVersion)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.root2)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.platformVersion)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.platformNumber)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ourProductTips)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.contentLayout)))
    }

    companion object {
        /**
         * The inflater keeps no state, so this single instance can be shared by every caller.
         */
        val INFLATER = AboutUsInflater()
    }
}
