package app.map

import android.content.Context
import app.zalleno.map.BitmapLruCache
import app.config.AppSettings
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.locale.Logger
import app.locale.StateFlag
import app.storage.MmkvHolder
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.bumptech.glide.SharedHelpers
import com.qc31.amap.maplib.nclusters.MarkerView
import com.qc31.baselibrary.entity.MapMarker

/**
 * Shared marker styling: currentMarker drives icon rendering, savedMarker holds the persisted
 * style.
 */
class MarkerStyles {
    companion object {
        /** Saves a style as JSON under "MarkerSet", the key the init block reads it from. */
        private val markerStore = object {
            fun store(marker: MapMarker) = MmkvHolder.put(JsonUtils.gson.toJson(marker), "MarkerSet")
        }
        var markerCache: BitmapLruCache? = null
        var currentMarker: MapMarker = MapMarker()
        val savedMarker: MapMarker
        var defaultTextColor = "#FFFFFF"
        var defaultBackCarColor = "#FF0024"
        var defaultBackSpeedColor = "#D7A675"

        init {
            val `object` = MmkvHolder.defaultMMKV.decodeString("MarkerSet", "")
            val json = `object` ?: ""
            // A missing or empty stored string yields a default marker instead of being parsed.
            savedMarker = if (json.isEmpty()) MapMarker() else JsonUtils.gson.fromJson(json, MapMarker::class.java)

            // Runs once, when the companion is first initialised, so the flag is subscribed a
            // single time.
            val stateFlag = StateFlag.source
            val consumer = MarkerInitConsumer()
            val fatalHandler = Functions.ON_ERROR_MISSING
            val subscriber = LambdaSubscriber(consumer, fatalHandler, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
            // Subscription failures are reported, then rethrown wrapped in an NPE
            try {
                stateFlag.subscribe(subscriber)
            } catch (te: NullPointerException) {
                // An NPE passes through untouched; only other throwables are reported and wrapped.
                throw te
            } catch (t: Throwable) {
                SharedHelpers.throwIfFatal(t)
                AppContextHolder.reportError(t)
                val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                npe.initCause(t)
                throw npe
            }
        }

        fun setMarker(marker: MapMarker?) {
            Logger.log("----markerSet----$marker")
            // A non-null marker replaces currentMarker; with null, currentMarker stays the same
            // object and only takes the saved style.
            if (marker != null) {
                currentMarker = marker
            } else {
                copyMarkerStyle(savedMarker, currentMarker)
            }
            Logger.log("--------$currentMarker")

            if (marker != null) {
                // The new style is also copied into the saved marker, and its colours become the
                // fallbacks used by applyColorType for unknown types.
                copyMarkerStyle(marker, savedMarker)
                defaultTextColor = marker.textColor
                defaultBackCarColor = marker.backCarColor
                defaultBackSpeedColor = marker.backSpeedColor

                AppSettings.isRecording
                marker.showPlate
            }

            Logger.log(savedMarker)
            // The saved marker is stored on every call, including the null path.
            markerStore.store(savedMarker)
        }

        /**
         * Types 1 to 3 use fixed palettes; any other value takes the defaults last set by
         * setMarker, and the type itself is still recorded.
         */
        fun applyColorType(type: Int) {
            savedMarker.colorType = type
            if (type == 1) {
                savedMarker.textColor = "#FFFFFF"
                savedMarker.backCarColor = "#2461f7"
                savedMarker.backSpeedColor = "#EA4354"
            } else if (type == 2) {
                savedMarker.textColor = "#333333"
                savedMarker.backCarColor = "#7AC668"
                savedMarker.backSpeedColor = "#FFCC00"
            } else if (type == 3) {
                savedMarker.textColor = "#333333"
                savedMarker.backCarColor = "#FFA200"
                savedMarker.backSpeedColor = "#99D5FE"
            } else {
                savedMarker.textColor = defaultTextColor
                savedMarker.backCarColor = defaultBackCarColor
                savedMarker.backSpeedColor = defaultBackSpeedColor
            }
            markerStore.store(savedMarker)
        }

        fun createMarkerIcon(
            context: Context,
            carId: String,
            state: String,
            drct: String,
            carName: String,
            carPlate: String,
            iconLink: String,
            isOnline: Boolean,
            speed: String
        ): BitmapDescriptor {
            if (markerCache == null) {
                // Created lazily on the first icon request.
                markerCache = BitmapLruCache(80, 8)
            }
            // Only these values key the cache, e.g. "a.png","7","90",true,"40",true,1 joined with a
            // NUL character between each; a change in state, name, plate or other style fields reuses
            // the cached bitmap.
            val recordDesc = listOf(iconLink, carId, drct, isOnline, speed, currentMarker.showSpeed, currentMarker.markerType).joinToString("\u0000")

            var descriptor = markerCache!!.get(recordDesc) as BitmapDescriptor?
            if (descriptor == null) {
                val markerView = MarkerView(context, currentMarker)
                // Online cars are labelled with the plate, offline cars with the name.
                if (isOnline) {
                    markerView.update(carPlate, iconLink, state, drct, speed)
                } else {
                    markerView.update(carName, iconLink, state, drct, speed)
                }
                descriptor = BitmapDescriptorFactory.fromView(markerView)
                markerCache!!.put(recordDesc, descriptor)
            }
            return descriptor!!
        }

        fun copyMarkerStyle(source: MapMarker, target: MapMarker) {
            // Copies style fields only; any other field of target keeps its value.
            target.textSize = source.textSize
            target.iconSize = source.iconSize
            target.backCarColor = source.backCarColor
            target.backSpeedColor = source.backSpeedColor
            target.colorType = source.colorType
            target.showPlate = source.showPlate
            target.showSpeed = source.showSpeed
            target.textColor = source.textColor
            target.markerType = source.markerType
        }

        /** The style being edited on the marker settings page (MapMakerActivity). */
        val editMarker: MapMarker = MapMarker()

        /** Each edit of editMarker, for the settings page's previews. */
        val markerSubject: io.reactivex.rxjava3.subjects.Subject<MapMarker> =
            io.reactivex.rxjava3.subjects.PublishSubject.create<MapMarker>().toSerialized()

        fun copyMarker(source: MapMarker, target: MapMarker) = copyMarkerStyle(source, target)

        /** The fallback colours of colour type 0, under the names the settings page uses. */
        var textColor: String
            get() = defaultTextColor
            set(value) { defaultTextColor = value }
        var backCarColor: String
            get() = defaultBackCarColor
            set(value) { defaultBackCarColor = value }
        var backSpeedColor: String
            get() = defaultBackSpeedColor
            set(value) { defaultBackSpeedColor = value }

        /** The icon cache, under the name the settings page's confirm uses. */
        var iconCache: BitmapLruCache?
            get() = markerCache
            set(value) { markerCache = value }

        /** The style the map draws (currentMarker), which confirming the settings page overwrites. */
        val current: MapMarker
            get() = currentMarker

        /** The edited style with the colours chosen on the page, which live in savedMarker. */
        val defaults: MapMarker
            get() = editMarker.also {
                it.colorType = savedMarker.colorType
                it.textColor = savedMarker.textColor
                it.backCarColor = savedMarker.backCarColor
                it.backSpeedColor = savedMarker.backSpeedColor
            }

        /**
         * Confirms the settings page: copies the style of source into target (the current style)
         * and applies it as a login's marker is applied, so it is also the saved style the page
         * opens with and the car config's marker (AppSettings.selectedMarker) that is uploaded.
         */
        fun copyStyle(target: MapMarker, source: MapMarker) {
            copyMarkerStyle(source, target)
            setMarker(target)
            AppSettings.selectedMarker = target
        }
    }
}
