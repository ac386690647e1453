package ui.customer

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewUtils
import app.binding3.InfoWindowHolder

/**
 * Builds InfoWindowHolder by looking up each required child view in a fixed order; the
 * first lookup that returns null leaves the block and reaches the throw.
 */
object CustomerInflater : Function1<LayoutInflater, InfoWindowHolder> {
    override fun invoke(inflater: LayoutInflater): InfoWindowHolder {
        val view = inflater.inflate(2131558454, null, false)
        // Set before each lookup so the exception names the first view that was missing.
        var missingId = 2131362354
        run {
            val id = ViewUtils.findChildViewById(2131362354, view) as ImageView? ?: return@run
            missingId = 2131363529
            val rlList = ViewUtils.findChildViewById(2131363529, view) as RelativeLayout? ?: return@run
            missingId = 2131363558
            val rvFeed = ViewUtils.findChildViewById(2131363558, view) as RecyclerView? ?: return@run
            return InfoWindowHolder(view as RelativeLayout, id, rlList, rvFeed)
        }
        // missingId holds the first required view that was not found
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
    }
}
