package ui.customer

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewUtils
import app.binding3.InfoWindowHolder
import com.qc31.gd_gps.R

/**
 * Builds InfoWindowHolder by looking up each required child view in a fixed order; the
 * first lookup that returns null leaves the block and reaches the throw.
 */
object CustomerInflater : Function1<LayoutInflater, InfoWindowHolder> {
    override fun invoke(inflater: LayoutInflater): InfoWindowHolder {
        val view = inflater.inflate(R.layout.customer, null, false)
        // Set before each lookup so the exception names the first view that was missing.
        var missingId = R.id.icon
        run {
            val id = ViewUtils.findChildViewById(R.id.icon, view) as ImageView? ?: return@run
            missingId = R.id.rlList
            val rlList = ViewUtils.findChildViewById(R.id.rlList, view) as RelativeLayout? ?: return@run
            missingId = R.id.rvFeed
            val rvFeed = ViewUtils.findChildViewById(R.id.rvFeed, view) as RecyclerView? ?: return@run
            return InfoWindowHolder(view as RelativeLayout, id, rlList, rvFeed)
        }
        // missingId holds the first required view that was not found
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
    }
}
