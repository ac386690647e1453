/*
 * Dispatches the region map screen's data and event callbacks by kind: each instance casts its
 * untyped payload to the type its branch expects and updates the activity's map, adapters, panels
 * or view model. Region shapes are drawn as circles, rectangles, polygons or polylines. Car lists
 * feed the adapters and the cluster overlay, and a countdown updates a label. A true detail status
 * fills the info panel and moves the camera. Branches share activity flags such as firstLoad,
 * pendingFit, pendingRefresh and autoRefresh, which RegionMapClickListener2 sets before triggering
 * a reload, so firstLoad yields one offset camera move per selection.
 */
package app.region.map

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.qc31.amap.R
import com.qc31.amap.databinding.ActivityMapRegion2Binding
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.RegionState
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import app.dispatch.StringUtils
import app.map.cluster.ClusterItem
import app.config.AppSettings
import app.util2.AppUtils
import com.qc31.gd_gps.entity.Legend
import app.util2.PlateColors
import app.util2.UnitStrings
import app.util2.CarReportUploader
import app.text.StringSplitter
import app.util3.logMessage
import app.util3.playAnimation
import java.util.ArrayList

/**
 * Handles the region map screen's callbacks; [kind] selects which one this instance serves.
 */
internal class RegionMapHandler(
    private val activity: RegionMapActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {

            // Opens the info settings screen and ignores data.
            0 -> {
                with(activity) {
                    startActivity(
                        Intent(
                            this,
                            InfoSet2Activity::class.java
                        )
                    )
                }
            }

            // Ignores data and reloads the current car's detail.
            1 -> {
                with(activity) {
                    // firstLoad makes the next detail update move the camera with an offset, and
                    // needsRefresh makes it refresh the car through clusterOverlay.
                    viewModel.firstLoad = true
                    viewModel.needsRefresh = true
                    viewModel.loadGpsDetail()
                }
            }

            2 -> {
                // Shape codes pick the drawing: "0" circles, "1" a rectangle, "2" a filled
                // polygon, "3" an open polyline, and any other code draws nothing. Overlays are
                // only added here, so repeated calls stack them on the map.
                val regionState = data as RegionState

                with(activity) {
                    when (regionState.shape) {
                        "0" -> {
                            val shape = regionState.points
                            val radius = regionState.radius
                            // Every point becomes its own circle with the shared radius, which
                            // AMap reads in meters.
                            for (index in shape.indices) {
                                val item = shape[index]
                                val latLng = LatLng(item.glat, item.glng)
                                val circle = CircleOptions().center(latLng).radius(radius.toDouble())
                                circle.strokeWidth(6f).strokeColor(Color.parseColor("#2461f7"))
                                circle.fillColor(Color.parseColor("#552461f7"))
                                map2.addCircle(circle)
                            }
                        }

                        "1" -> {
                            // Rectangle given by two opposite corners
                            val points = regionState.points
                            // Needs at least two points, taken as opposite corners; swapping
                            // coordinates yields the other two, e.g. A(30,120) and B(31,121) give
                            // (30,120), (30,121), (31,121), (31,120), walking the rectangle in
                            // order.
                            val latLngs = ArrayList<LatLng>()
                            val item = points[0]
                            val item2 = points[1]

                            latLngs.add(LatLng(item.glat, item.glng))
                            latLngs.add(LatLng(item.glat, item2.glng))
                            latLngs.add(LatLng(item2.glat, item2.glng))
                            latLngs.add(LatLng(item2.glat, item.glng))

                            val polygon = PolygonOptions()
                            polygon.addAll(latLngs).strokeWidth(6f)
                                .strokeColor(Color.parseColor("#2461f7"))
                            polygon.fillColor(Color.parseColor("#552461f7"))
                            map2.addPolygon(polygon)
                        }

                        "2" -> {
                            val points = regionState.points
                            val latLngs = ArrayList<LatLng>()

                            // Points become polygon vertices in the order given.
                            for (index in points.indices) {

                                val item = points[index]

                                val latLng = LatLng(item.glat, item.glng)
                                latLngs.add(latLng)
                            }

                            val polygon = PolygonOptions()
                            polygon.addAll(latLngs).strokeWidth(6f)
                                .strokeColor(Color.parseColor("#2461f7"))
                            polygon.fillColor(Color.parseColor("#552461f7"))
                            map2.addPolygon(polygon)

                        }

                        "3" -> {
                            val points = regionState.points
                            val latLngs = ArrayList<LatLng>()

                            for (index in points.indices) {
                                val item = points[index]
                                val latLng = LatLng(item.glat, item.glng)
                                latLngs.add(latLng)
                            }

                            // Takes the same point list as shape "2" but draws it as an unfilled
                            // line.
                            val polyline = PolylineOptions()
                            polyline.addAll(latLngs).width(6f)
                                .color(Color.parseColor("#2461f7"))
                            map2.addPolyline(polyline)
                        }
                    }
                }
            }

            3 -> {
                // The full list replaces the adapter's contents; RegionMapClickListener2's default
                // kind reads GpsDetail items back from it.
                val all = data as ArrayList<GpsDetail>
                activity.allAdapter.setList(all)
            }

            4 -> {
                val onlineData = data as ArrayList<ClusterItem>

                with(activity) {
                    pendingRefresh = true
                    clusterOverlay.updateCarMarkers(viewModel.carId, onlineData)
                    // autoRefresh is one-shot: the first marker update after it is set fits the
                    // camera to every car marker, passing 200 to zoomToBounds, and later updates
                    // leave the camera alone.
                    if (autoRefresh) {
                        autoRefresh = false
                        val vm = viewModel

                        val builder = LatLngBounds.builder()
                        val list = vm.carMarkers
                        val iterator = list.iterator()

                        while (iterator.hasNext()) {
                            // carMarkers entries are cast to ClusterItem so their latLng can widen
                            // the bounds.
                            val carMarker = iterator.next() as ClusterItem
                            builder.include(carMarker.latLng)
                        }

                        val latLngBounds: LatLngBounds? = builder.build()

                        latLngBounds?.let { bounds ->
                            MapUtil.zoomToBounds(map2, bounds, 200)
                        }
                    }
                }
            }

            5 -> {
                val plateList = data as ArrayList<List<GpsDetail>>

                with(activity) {
                    // The nested lists go to the location view along with showPlate, then its tab
                    // counts are refreshed from stateCounts.
                    locationLazy.value.setData(plateList, viewModel.showPlate)
                    locationLazy.value.updateTabCounts(viewModel.stateCounts)
                }
            }

            6 -> {
                val colorList = data as ArrayList<Legend>

                with(activity) {
                    // The legend popup is anchored to the operations bar's legend icon.
                    mapControlsLazy.value.showAt(mOperaVB.ivLegend, colorList)
                }
            }

            7 -> {
                // data is the remaining countdown in seconds.
                val time = data as Int

                with(activity) {
                    // At one second busy is cleared and the animation stopped before the check
                    // below, so the check always passes and the loading animation restarts.
                    if (time == 1) {
                        (binding as ActivityMapRegion2Binding).rotateIcon.let { view ->
                            AppUtils.busy = false
                            view.clearAnimation()
                        }

                        val obj = (binding as ActivityMapRegion2Binding).rotateIcon
                        logMessage(
                            "***************   ",
                            "    ************", AppUtils.busy
                        )
                        if (!AppUtils.busy) {
                            playAnimation(obj, R.anim.animator_loading, false)
                            AppUtils.busy = true
                        }
                    }
                    // For example, 3700 gives 3700/60/60 = 1 and shows 61 minutes, 125 shows 2
                    // minutes and 45 shows 45 with the seconds unit; both minute branches round
                    // down.
                    if (time / 60 / 60 > 0) {
                        val binding = binding as ActivityMapRegion2Binding
                        val formatWithUnit =
                            StringUtils.formatWithUnit(time / 60, getString(R.string.minute))
                        binding.countdownText.setText(formatWithUnit)
                    } else if (time / 60 > 0) {
                        val binding = binding as ActivityMapRegion2Binding
                        val formatWithUnit =
                            StringUtils.formatWithUnit(time / 60, getString(R.string.minute))
                        binding.countdownText.setText(formatWithUnit)
                    } else {
                        val binding = binding as ActivityMapRegion2Binding
                        val format = "$time${getString(R.string.second)}"
                        binding.countdownText.setText(format)
                    }
                }
            }

            8 -> {
                // Only a true status changes anything; false leaves the screen as it is.
                val status = data as Boolean

                with(activity) {
                    if (status) {
                        pendingRefresh = true
                        viewModel.currentDetail?.let { detail ->
                            startPoint = LatLng(detail.glat.toDouble(), detail.glng.toDouble())

                            // pendingFit isn't cleared here, so once set, every later true status
                            // refills the info panel.
                            if (pendingFit) {

                                viewModel.currentDetail?.let { detailBind ->
                                    mInfoVB.apply {
                                        tvSpeed.text =
                                            "${detailBind.speed} ${UnitStrings.speedUnit}\n${mapHelperLazy.value}"
                                        tvRunStopTime.text = detailBind.runStopTime
                                        tvPreMile.text =
                                            "${detailBind.preMile} ${UnitStrings.mileUnit}\n${popupHelperLazy.value}"
                                        tvMile.text = "${detailBind.mile} ${UnitStrings.mileUnit}"
                                        tvTime.text = ("${getString(R.string.valid_time)}:${detailBind.time}")
                                        val text7 = tvSatl
                                        // Satellite and signal show only the first piece of their
                                        // values split on "-".
                                        val satl =
                                            StringSplitter.split(detailBind.satl, "-").first()
                                        text7.text = ("${getString(R.string.satellite)}$satl")
                                        val sgn = StringSplitter.split(detailBind.sgn, "-").first()
                                        tvSignal.text = ("${getString(R.string.signal)}$sgn")
                                        PlateColors.setStateText(tvState, detailBind.state)
                                        val plateNumber = detailBind.carPlate
                                        val carName = detailBind.carName
                                        val plateColor = detailBind.plateColor
                                        val plateColorCode = detailBind.plateColorCode
                                        // The plate view shows the plate number or the car name
                                        // according to showPlate, styled from the plate color
                                        // fields.
                                        PlateColors.setPlateStyle(
                                            tvPlate,
                                            tvPlateColor,
                                            plateColor,
                                            plateColorCode,
                                            if (viewModel.showPlate) plateNumber else carName
                                        )
                                        // Talk is enabled when the car has a video channel; the
                                        // adapter is updated only when the flag changes, and
                                        // RegionMapClickListener2's FunTalk reads it.
                                        val isTalkable = viewModel.videoChannel.let {
                                            it.isNotEmpty() && it.length > 0
                                        }
                                        if (isTalkable != operInfoAdapter.videoEnabled) {
                                            operInfoAdapter.setVideoEnabled(isTalkable)
                                        }
                                        // With showCarInfo set, the car list is refreshed along
                                        // with the panel.
                                        if (showCarInfo) {
                                            refreshCarList()
                                        }
                                    }
                                }
                                mInfoVB.panel.visibility = View.VISIBLE
                            }
                            // firstLoad gives one offset camera move and is then cleared; later
                            // updates move the camera only in center mode and otherwise leave it
                            // where the user put it.
                            if (firstLoad) {
                                firstLoad = false
                                MapUtil.moveCameraWithOffset(map2, startPoint!!)
                            } else if (AppSettings.isCenterMode) {
                                MapUtil.moveCameraAdjusted(map2, startPoint!!)
                            }

                            // The operations bar, info panel and car name label are shown
                            // together; the click handlers hide the label until this point.
                            mOperaVB.rlOpera.visibility =
                                View.VISIBLE
                            (binding as ActivityMapRegion2Binding).infoPanel.visibility = View.VISIBLE
                            (binding as ActivityMapRegion2Binding).carNameText.text =
                                if (viewModel.showPlate) detail.carPlate else detail.carName
                            (binding as ActivityMapRegion2Binding).carNameText.visibility = View.VISIBLE

                        }

                        // needsRefresh isn't cleared here, so every later true status keeps
                        // focusing the selected car in the cluster overlay.
                        if (viewModel.needsRefresh) {
                            clusterOverlay.focusCar(viewModel.carId)
                        }
                    }
                }
            }

            9 -> {
                // Leaves follow mode and refreshes the mode views; data is ignored.
                activity.viewModel.followMode = false
                activity.updateModeViews()
            }

            // Kinds 10 and 12 step to the previous or next car with firstLoad set, so the camera
            // recentres with an offset when that car's detail is reported.
            10 -> {
                with(activity) {
                    firstLoad = true
                    viewModel.prevCar()
                }
            }

            11 -> {
                with(activity) {
                    (binding as ActivityMapRegion2Binding).carNameText.visibility =
                        View.GONE
                    // Reselects the current carId with the same flags a full-list tap sets, hiding
                    // the name label until the detail shows it again.
                    pendingFit = true
                    firstLoad = true
                    viewModel.selectCarById()
                }
            }

            12 -> {
                with(activity) {
                    firstLoad = true
                    viewModel.nextCar()
                }
            }

            else -> {

                // Any other kind treats data as a report type and uploads it as text for the
                // current car; with no current detail nothing is sent.
                val type = data as Int

                with(activity) {
                    viewModel.currentDetail?.let { detail ->
                        CarReportUploader.uploadCarReport(
                            vehicleViewModel.value,
                            detail.carPlate,
                            detail.carId,
                            type.toString()
                        )
                    }
                }
            }
        }
    }
}
