/*
 * Handles four unrelated callbacks in one Function1 class, chosen by mode: confirming an interval
 * from DriverListPopup, renaming a VideoPass, navigating to a PoiItem, or opening NaviActivity for
 * a LocationPoi. Each branch casts receiver and payload to the types its mode expects. A
 * mismatched mode and argument pairing therefore fails with a ClassCastException when invoke runs.
 */
package app.dialog

import android.content.Intent
import android.view.View
import android.widget.EditText

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.amap.NaviActivity
import com.qc31.amap.maplib.navigation.PoiAdapter
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.LocationPoi
import com.qc31.gd_gps.entity.VideoPass
import com.qc31.maplibrary.MapUtil

import app.addcar.PassUtils
import app.popup.LocationPoiAdapter

class ActionLambda(
    val receiver: Any?,
    val payload: Any?,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val view = arg as View
                val popup = receiver as DriverListPopup
                // With no preset row selected (position -1), the value comes from the custom
                // inputs. Otherwise the popup's current intervalMinutes is passed on unchanged.
                val pos = if (popup.getAdapter().selectedPosition == -1) {
                    // Custom interval in minutes from the day, hour and minute inputs
                    val binding = popup.binding
                    val strText1 = (binding.dayInput as EditText).text.toString()
                    val strText2 = (binding.hourInput as EditText).text.toString()
                    val etext = binding.minuteInput as EditText
                    var strText3 = etext.text.toString()
                    // An empty minute field falls back to its hint text, while empty day and hour
                    // fields count as 0. Non-numeric text makes toInt throw.
                    if (strText3.isEmpty()) strText3 = etext.hint.toString()
                    val min1 = if (strText1.isEmpty()) 0 else strText1.toInt()
                    val min2 = if (strText2.isEmpty()) 0 else strText2.toInt()
                    val min3 = if (strText3.isEmpty()) 0 else strText3.toInt()
                    // Example: day 1, hour 2, minute 30 gives 1440 + 120 + 30 = 1590.
                    popup.intervalMinutes = min1 * 24 * 60 + min2 * 60 + min3
                    // A zero total shows a toast and returns early, so the payload callback is not
                    // called and the popup stays open.
                    if (popup.intervalMinutes == 0) {
                        com.bumptech.glide.AppSession.showToast(R.string.interval_cannot_be_empty.toInt(), popup.context);
                        return
                    }
                    popup.intervalMinutes
                } else {
                    popup.intervalMinutes
                }
                (payload as (Int) -> Unit).invoke(pos)
                // Reached only after a nonzero custom total or a selected preset, so a zero custom
                // entry never closes the popup.
                popup.dismiss()
            }
            1 -> {
                val inputText = arg as String
                val pass = receiver as VideoPass
                // The new name is set on the bound VideoPass and copied into the
                // PassUtils.passList entry at the holder's current layoutPosition.
                pass.passName = inputText
                (PassUtils.passList[(payload as BaseViewHolder).layoutPosition] as VideoPass).passName = pass.passName ?: ""
            }
            // The POI's latLonPoint is converted to a map LatLng to serve as the destination.
            2 -> {
                val view = arg as View
                val adapter = receiver as PoiAdapter
                val context = adapter.context
                val poi = payload as PoiItem
                // Navigation runs from the adapter's mLatLng to this POI, as in the map library's PoiAdapter.
                MapUtil.startNavigation(
                    adapter.poiName,
                    adapter.mLatLng,
                    LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude),
                    context
                )
            }
            else -> {
                val view = arg as View
                val binding = receiver as LocationPoiAdapter
                val context = binding.context
                val intent = Intent(context, NaviActivity::class.java)
                val item = payload as LocationPoi
                // Extras are all strings: eLat and eLng come from glat and glng, bLat and bLng
                // from blat and blng, and the item name goes under plate.
                intent.putExtra("plate", item.name)
                intent.putExtra("eLat", item.glat.toString())
                intent.putExtra("eLng", item.glng.toString())
                intent.putExtra("bLat", item.blat.toString())
                intent.putExtra("bLng", item.blng.toString())
                context.startActivity(intent)
            }
        }
    }
}
