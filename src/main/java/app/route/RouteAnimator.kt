/*
 * Animates a marker along a polyline on an AMap map. setPoints installs the route and marker, and
 * togglePlay either starts a RouteRunnable worker thread or wakes a parked one. seekTo and reset
 * move the marker directly. moveAlongRoute runs on the worker and walks the route segment by
 * segment in small GeoUtils steps. The threads coordinate through the state field and through
 * waits and notifies on lock, and they report progress through listener.
 */
package app.route

import app.di.RouteRunnable
import app.locale.Logger
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import java.util.ArrayList
import java.util.LinkedList

class RouteAnimator(
    val map: AMap,
    val icon: BitmapDescriptor?
) {
    /**
     * Monitor used to wake the worker: awaitResume waits on it and togglePlay notifies it.
     */
    val lock = Object()
    val points = LinkedList<LatLng>()
    /**
     * index is the start of the segment being played and lastIndex is the final point, so playback
     * ends once index reaches lastIndex.
     */
    var index = 0
    var lastIndex = 0
    var marker: Marker? = null
    var moveThread: RouteRunnable? = null
    var state: PlaybackState? = null
    var listener: MapEventListener? = null
    /**
     * Set back to true whenever a fresh worker is started.
     */
    var firstRun = true

    fun setPoints(newPoints: ArrayList<LatLng>) {
        synchronized(lock) {
            // Routes with fewer than two points are ignored and keep the current marker and state,
            // though lastIndex is still updated.
            if (newPoints.size >= 2) {
                // Marking a playing or paused run FINISH makes its worker park at its next state
                // check.
                if (state == PlaybackState.MOVING || state == PlaybackState.PAUSE) {
                    state = PlaybackState.FINISH
                }
                listener?.onSeekingChanged(false)
                points.clear()
                points.addAll(newPoints)
                val start = points[0]
                val ftime = MarkerOptions()
                    .setFlat(true)
                    .icon(icon)
                    .position(start)
                    .anchor(0.5f, 0.5f)
                    .rotateAngle(segmentBearing(0).toFloat())
                marker?.remove()
                marker = map.addMarker(ftime)
                state = PlaybackState.READY
            }
            lastIndex = points.size - 1
        }
    }

    /**
     * Acts as play/pause: MOVING pauses; PAUSE or RESET resumes the parked worker; READY or FINISH
     * restarts from the first point on a new worker; SEEKBAR resumes the worker or, if none exists
     * yet, starts one.
     */
    fun togglePlay() {
        if (state == PlaybackState.MOVING) {
            state = PlaybackState.PAUSE
            listener?.onSeekingChanged(false)
        } else {
            if (state == PlaybackState.PAUSE || state == PlaybackState.RESET) {
                state = PlaybackState.MOVING
                synchronized(lock) {
                    lock.notify()
                }
            } else if (state == PlaybackState.READY || state == PlaybackState.FINISH) {
                index = 0
                firstRun = true
                state = PlaybackState.READY
                moveThread = RouteRunnable(this, 26)
                // A worker still parked from the old route wakes, sees it was replaced and ends.
                synchronized(lock) { lock.notifyAll() }
                Thread(moveThread).start()
            } else if (state == PlaybackState.SEEKBAR) {
                if (moveThread == null) {
                    index = 0
                    firstRun = true
                    state = PlaybackState.READY
                    moveThread = RouteRunnable(this, 26)
                    Thread(moveThread).start()
                } else {
                    state = PlaybackState.MOVING
                    synchronized(lock) {
                        lock.notify()
                    }
                }
            }
            // Every call that does not pause reports seeking true to the listener.
            listener?.onSeekingChanged(true)
        }
    }

    /**
     * Requires a marker from setPoints and a position within 0 to points.size - 1. The SEEKBAR
     * state keeps the worker parked until togglePlay.
     */
    fun seekTo(position: Int) {
        if (points.size <= 1) return
        state = PlaybackState.SEEKBAR
        index = position
        marker!!.position = points[position]
        // The last point has no outgoing segment, so it takes the bearing of the segment ending
        // there.
        if (position == points.size - 1) {
            marker!!.rotateAngle = segmentBearing(position - 1).toFloat()
        } else {
            marker!!.rotateAngle = segmentBearing(position).toFloat()
        }
    }



    fun reset() {
        if (state == PlaybackState.PAUSE || state == PlaybackState.MOVING) {
            state = PlaybackState.RESET
        }
        index = 0
        // Needs at least two points, since the bearing uses the second point.
        marker?.let {
            val start = points[index]
            val second = points[index + 1]
            val movingUp = GeoUtils.movingUp
            marker!!.rotateAngle = GeoUtils.bearingBetween(start, second).toFloat()
            marker!!.position = start
            this.map.animateCamera(CameraUpdateFactory.newLatLng(start))
        }
        listener?.onSeekingChanged(false)
    }

    /**
     * Object.wait needs the caller to hold lock's monitor, otherwise it throws
     * IllegalMonitorStateException.
     */
    fun awaitResume() {
        try {
            lock.wait()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun segmentBearing(startIndex: Int): Double {
        val endIndex = startIndex + 1
        // -1.0 signals that startIndex has no following point.
        if (endIndex >= points.size) return -1.0
        val startPoint = points[startIndex]
        val endPoint = points[endIndex]
        return GeoUtils.bearingBetween(startPoint, endPoint)
    }

    /**
     * Handles one segment per call and then recurses into the next one as a tail call, so call
     * depth does not grow with the number of points.
     */
    tailrec fun moveAlongRoute() {
        Logger.log("===A=========$index  =  $lastIndex")
        Logger.log("===AC=========$state   ")
        if (index >= lastIndex) {
            Logger.log("=====AACCelse=======$state")
            state = PlaybackState.FINISH
            listener?.onPlaybackFinished()
            return
        }
        // After waiting here the call returns without recursing, so no segment is stepped in this
        // call.
        if (state == PlaybackState.PAUSE || state == PlaybackState.FINISH || state == PlaybackState.RESET || state == PlaybackState.SEEKBAR) {
            awaitResume()
        } else {
            val currentPoint = points[index]
            val nextPoint = points[index + 1]
            // The listener hears about each segment before the marker moves, including segments of
            // zero length.
            listener?.onCameraUpdate(index, currentPoint, nextPoint)
            if (currentPoint != nextPoint) {
                Logger.log("=====AAC=======$state")

                marker!!.rotateAngle = GeoUtils.bearingBetween(currentPoint, nextPoint).toFloat()
                marker!!.position = currentPoint
                GeoUtils.setSegment(currentPoint, nextPoint)
                var latitude = currentPoint.latitude
                var longitude = currentPoint.longitude

                Logger.log("=====AACCwhile=======$state")
                // The loop runs while the current coordinate is still on the same side of
                // nextPoint as the segment start. Stepping past the end flips a comparison and
                // ends the segment. The axis a vertical or horizontal segment does not step is
                // not compared.
                while ((GeoUtils.slope == 0.0 || latitude >= nextPoint.latitude == GeoUtils.movingUp)
                    && (GeoUtils.slope == Double.MAX_VALUE || longitude >= nextPoint.longitude == GeoUtils.movingEast)
                ) {
                    // Any stop state inside a segment waits and then returns from this call,
                    // leaving index on the unfinished segment.
                    if (state == PlaybackState.PAUSE) {
                        awaitResume()
                        return
                    }
                    if (state == PlaybackState.FINISH || state == PlaybackState.RESET || state == PlaybackState.SEEKBAR) {
                        awaitResume()
                        return
                    }
                    // Only one coordinate advances per step: latitude for vertical and sloped
                    // segments, longitude for horizontal ones. For sloped segments, longitude is
                    // recomputed from the line, so the latitude comparison ends the loop.
                    val position =
                        if (GeoUtils.slope == Double.MAX_VALUE) {
                            val latLng = LatLng(latitude, longitude)
                            latitude -= GeoUtils.offsetY
                            latLng
                        } else if (GeoUtils.slope == 0.0) {
                            val latLng = LatLng(latitude, longitude - GeoUtils.offsetX)
                            longitude -= GeoUtils.offsetX
                            latLng
                        } else {
                            val latLng = LatLng(latitude, (latitude - GeoUtils.intercept) / GeoUtils.slope)
                            latitude -= GeoUtils.offsetY
                            latLng
                        }

                    // A computed (0,0) is skipped without notifying the listener, moving the
                    // marker or sleeping.
                    if (position.latitude == 0.0 && position.longitude == 0.0) continue
                    listener?.onPointAdded(position)
                    marker?.position = position
                    try {
                        // Sleeping 10 ms per step paces the animation; with tolerance 0.00001, a
                        // vertical segment 0.001 degrees long takes 100 steps, about one second
                        // plus work.
                        Thread.sleep(10L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                Logger.log("=====AACC=======$state")
                index++
                moveAlongRoute()
            } else {
                // A zero-length segment costs one sleep and is then skipped.
                try {
                    Thread.sleep(10L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                index++
                moveAlongRoute()
            }
        }
    }
}
