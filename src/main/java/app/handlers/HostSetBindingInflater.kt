/*
 * Inflates the host-settings layout without a parent and builds its view binding by looking up
 * each child view by id. Each found view is cast to the widget type the binding expects. Any id
 * that is absent makes missingView throw a NullPointerException naming the resource, so the
 * binding is never built with a null view. The root itself must be a LinearLayout, or the final
 * cast throws.
 */
package app.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityHostSet2Binding

object HostSetBindingInflater : (LayoutInflater) -> ActivityHostSet2Binding {
    override fun invoke(inflater: LayoutInflater): ActivityHostSet2Binding {
        // A null parent with attachToRoot false returns the layout's own root view, not attached
        // to anything.
        val root = inflater.inflate(R.layout.activity_host_set2, null, false)
        // `as ImageView?` throws ClassCastException if the found view has another class; only a
        // view that is not found at all reaches the elvis branch.
        val removeHostListView = ViewUtils.findChildViewById(R.id.removeHostList, root) as ImageView?
            ?: missingView(root, R.id.removeHostList)
        val addHostView = ViewUtils.findChildViewById(R.id.addHost, root) as ImageView?
            ?: missingView(root, R.id.addHost)
        val scanCodeView = ViewUtils.findChildViewById(R.id.scanCode, root) as ImageView?
            ?: missingView(root, R.id.scanCode)
        val moreHostView = ViewUtils.findChildViewById(R.id.moreHost, root) as ImageView?
            ?: missingView(root, R.id.moreHost)
        val webSiteIvView = ViewUtils.findChildViewById(R.id.webSiteIv, root) as ImageView?
            ?: missingView(root, R.id.webSiteIv)
        val historyLayoutView = ViewUtils.findChildViewById(R.id.historyLayout, root) as LinearLayout?
            ?: missingView(root, R.id.historyLayout)
        val privacyTextView = ViewUtils.findChildViewById(R.id.privacyText, root) as TextView?
            ?: missingView(root, R.id.privacyText)
        val languageTextView = ViewUtils.findChildViewById(R.id.languageText, root) as TextView?
            ?: missingView(root, R.id.languageText)
        val webSiteTextView = ViewUtils.findChildViewById(R.id.webSiteText, root) as TextView?
            ?: missingView(root, R.id.webSiteText)
        return ActivityHostSet2Binding(
            root as LinearLayout,
            removeHostListView,
            addHostView,
            scanCodeView,
            moreHostView,
            webSiteIvView,
            historyLayoutView,
            privacyTextView,
            languageTextView,
            webSiteTextView
        )
    }

    /**
     * Declared to return Nothing, so each elvis branch type-checks as the view type.
     * getResourceName reports the id in Android's "package:type/entry" form, which makes the
     * message readable.
     */
    private fun missingView(root: View, id: Int): Nothing {
        val name = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
