/*
 * Handles the colour picker popup's button clicks: mode 0 only closes the popup, and any other
 * mode reads the hex string at the adapter's selected position, applies it to the screen named by
 * the popup's callback, then closes. The callback's kind2 picks the screen: 12 is a track playback
 * fragment, 13 a marker style activity, and any other value a run line fragment. Line colours are
 * stored under "line_color" in MmkvHolder, while marker colours go to MarkerStyles' saved marker
 * and its defaults. The callback's target must have the type its kind2 implies, or the cast throws
 * ClassCastException.
 */
package colorpicker

import android.graphics.Color
import android.view.View
import com.qc31.amap.ui.historyline.MapMakerActivity
import com.qc31.amap.ui.historyline.RunLineRunFragment
import app.map.MarkerStyles
import app.historyline.map.TrackPlaybackFragment
import app.storage.MmkvHolder

class ColorClickListener(private val popup: ColorPickerPopup, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // mode 0 closes the popup, any other mode applies the selected color
        when (mode) {
            0 -> popup.dismiss()

            else -> {
                val pickTarget = this.popup.callback
                val colorAdapter = popup.adapter
                val currentItem = colorAdapter.selectedPosition
                // The selected item must be a String that Color.parseColor accepts; with the
                // popup's palette, position 2 gives "#FFCC00".
                val colorHex = colorAdapter.data.get(colorAdapter.selectedPosition) as String

                when (pickTarget.kind2) {
                    12 -> {
                        val bottomFragment = pickTarget.target as TrackPlaybackFragment
                        MmkvHolder.putString(colorHex, "line_color")
                        bottomFragment.binding.icon4.setBackgroundColor(Color.parseColor(colorHex))

                        // The played line's options take it too, as each new point sets them on the line.
                        bottomFragment.polylineOptions.color(Color.parseColor(colorHex))
                        // The polyline can be null when nothing has been drawn yet; then only the
                        // stored colour, the icon and the options change.
                        val polyline = bottomFragment.polyline
                        if (polyline != null) {
                            polyline.setColor(Color.parseColor(colorHex))
                        }
                    }
                    13 -> {

                        val colorInt = Color.parseColor(colorHex)
                        val markerActivity = pickTarget.target as MapMakerActivity
                        // The activity's mode says which marker element the colour is for, so one
                        // popup serves all three choices.
                        val markerMode = markerActivity.mode

                        // 0: text color, 1: car background, otherwise speed background
                        if (markerMode != 0) {
                            if (markerMode != 1) {
                                MarkerStyles.savedMarker.backSpeedColor = colorHex
                                MarkerStyles.defaultBackSpeedColor = colorHex

                                markerActivity.binding.speedLabel.setBackgroundColor(colorInt)
                                markerActivity.binding.speedColorView.setBackgroundColor(colorInt)
                            } else {
                                MarkerStyles.savedMarker.backCarColor = colorHex
                                MarkerStyles.defaultBackCarColor = colorHex

                                markerActivity.binding.carLabel.setBackgroundColor(colorInt)
                                markerActivity.binding.carColorView.setBackgroundColor(colorInt)
                            }
                        } else {

                            MarkerStyles.savedMarker.textColor = colorHex
                            MarkerStyles.defaultTextColor = colorHex

                            markerActivity.binding.carLabel.setTextColor(colorInt)
                            markerActivity.binding.speedLabel.setTextColor(colorInt)
                            markerActivity.binding.textColorView.setBackgroundColor(colorInt)
                        }
                    }
                    else -> {
                        val bottomFragment = pickTarget.target as RunLineRunFragment
                        MmkvHolder.putString(colorHex, "line_color")

                        bottomFragment.binding.icon4.setBackgroundColor(Color.parseColor(colorHex))
                        bottomFragment.polylineOptions.color(Color.parseColor(colorHex))
                        // Here the live line is highlightLine, not polyline as in the playback
                        // branch.
                        val polyline2 = bottomFragment.highlightLine
                        if (polyline2 != null) {
                            polyline2.setColor(Color.parseColor(colorHex))
                        }
                    }
                }
                // Reached after every kind2 branch, so the popup closes once the colour is
                // applied.
                this.popup.dismiss()
            }
        }
    }
}
