package app.click

import android.view.View
import app.binding3.ItineraryBinding
import app.historyline.ItineraryFragment
import com.qc31.gd_gps.R

/**
 * Expand/collapse toggle of the itinerary list (ClickDispatcher kind 18).
 */
class AutoLoadClickListener(val fragment: ItineraryFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The flag is flipped on the fragment and copied to the adapter so both stay in step.
        fragment.autoLoad = !fragment.autoLoad
        fragment.adapter.expanded = fragment.autoLoad
        val itineraryBinding: ItineraryBinding = fragment.binding
        // The label text resource follows the new autoLoad value.
        val textRes: Int = if (fragment.autoLoad) R.string.auto_load_on else R.string.open_action
        itineraryBinding.autoLoadText.setText(textRes)
        // A full refresh is needed because the adapter flag changes how every row is shown.
        fragment.adapter.notifyDataSetChanged()
    }
}
