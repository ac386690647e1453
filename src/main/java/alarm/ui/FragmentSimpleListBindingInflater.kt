/*
 * Inflates the simple-list fragment layout and wraps its root and nine required child views in a
 * MonitorFilterBinding. INFLATER exposes inflate7 as a function value with the usual inflate
 * signature, so it can be passed wherever a binding factory is expected. inflate7 inflates
 * detached and adds the root to the parent only if asked. It then looks up each child by ID and
 * stops at the first one that is absent.
 */
package alarm.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding3.MonitorFilterBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

internal object FragmentSimpleListBindingInflater {
    /**
     * Holds a reference to inflate7 so it can be passed around as a plain (LayoutInflater,
     * ViewGroup?, Boolean) function.
     */
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> MonitorFilterBinding = FragmentSimpleListBindingInflater::inflate7

    fun inflate7(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MonitorFilterBinding {
        // Inflation never attaches here (false), so whether the root joins the parent is decided
        // only by the explicit addView below.
        val root = inflater.inflate(R.layout.fragment_simple_list, parent, false)
        // When attachToParent is true, parent must be non-null, because the !! throws on a null
        // parent.
        if (attachToParent) parent!!.addView(root)
        // Each lookup casts to the expected widget type. A missing view throws a
        // NullPointerException whose message names the resource ID, while a view of another type
        // fails the cast with a ClassCastException.
        val searchEdit = ViewBindings.findChildViewById(R.id.searchEdit, root) as EditText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.searchEdit)))
        val clearIcon = ViewBindings.findChildViewById(R.id.clearIcon, root) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.clearIcon)))
        val searchIcon = ViewBindings.findChildViewById(R.id.searchIcon, root) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.searchIcon)))
        val backIcon = ViewBindings.findChildViewById(R.id.backIcon, root) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.backIcon)))
        val summaryText = ViewBindings.findChildViewById(R.id.summaryText, root) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.summaryText)))
        val drawerLayout = ViewBindings.findChildViewById(R.id.drawerLayout, root) as DrawerLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.drawerLayout)))
        val recyclerView = ViewBindings.findChildViewById(R.id.recyclerView, root) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.recyclerView)))
        val emptyContainer = ViewBindings.findChildViewById(R.id.emptyContainer, root) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.emptyContainer)))
        val tipText = ViewBindings.findChildViewById(R.id.tipText, root) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tipText)))
        // The root is cast to LinearLayout, so the layout's top-level element must be one or this
        // cast throws.
        return MonitorFilterBinding(root as LinearLayout, searchEdit, clearIcon, searchIcon, backIcon, summaryText, drawerLayout, recyclerView, emptyContainer, tipText)
    }
}
