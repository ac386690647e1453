/*
 * Builds FastFragment's FragmentFastBinding by inflating fragment_main_fast and resolving each
 * required child view by ID. The checks run in order, so the first missing view is the one
 * reported. Several variables hold views under other IDs: ivLogo is ivMainMessage, llFast is
 * mMainRecycler, rvMenu is mToolBarFast, tvHello is tvMainTitle and tvName is tvMessageNum.
 */
package app.care

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewBindings
import com.qc31.gd_gps.R
import databinding.FragmentFastBinding

/**
 * Builds the FragmentFastBinding, failing at once if a required view is absent.
 */
object  FragmentMainFastInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFastBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFastBinding {
        // The view is inflated without attaching, so the parent only supplies layout parameters;
        // attaching is done by hand on the next line.
        val view = inflater.inflate(R.layout.fragment_main_fast, parent, false)
        // Asking to attach while the parent is null throws a NullPointerException from the !!.
        if (attachToParent) parent!!.addView(view)


        val ivLogo = ViewBindings.findChildViewById(R.id.ivMainMessage, view) as ImageView?
        if (ivLogo == null) {
            val missingId = view.resources.getResourceName(R.id.ivMainMessage)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The cast is to LinearLayout, so a different widget under this ID fails with a
        // ClassCastException rather than reaching the null check.
        val llFast = ViewBindings.findChildViewById(R.id.mMainRecycler, view) as LinearLayout?
        if (llFast == null) {
            val missingId = view.resources.getResourceName(R.id.mMainRecycler)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val rvMenu = ViewBindings.findChildViewById(R.id.mToolBarFast, view) as RecyclerView?
        if (rvMenu == null) {
            val missingId = view.resources.getResourceName(R.id.mToolBarFast)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val rlTitle = ViewBindings.findChildViewById(R.id.rlTitle, view) as RelativeLayout?
        if (rlTitle == null) {
            val missingId = view.resources.getResourceName(R.id.rlTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val tvHello = ViewBindings.findChildViewById(R.id.tvMainTitle, view) as TextView?
        if (tvHello == null) {
            val missingId = view.resources.getResourceName(R.id.tvMainTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val tvName = ViewBindings.findChildViewById(R.id.tvMessageNum, view) as TextView?
        if (tvName == null) {
            val missingId = view.resources.getResourceName(R.id.tvMessageNum)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The root must be a RelativeLayout, or this cast throws a ClassCastException.
        return FragmentFastBinding (
            view as RelativeLayout,
            ivLogo,
            llFast,
            rvMenu,
            tvHello,
            tvName
        )
    }
}
