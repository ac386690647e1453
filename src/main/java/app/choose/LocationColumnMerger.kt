package app.choose

import app.callbacks.GpsColumnConfig
import app.locale.JsonUtils
import app.storage.MmkvHolder
import com.qc31.gd_gps.entity.LocationInfo

/**
 * Keeps the saved column order, refreshed from the current columns, then appends the current
 * columns that were not saved yet (SwitchSupplier kind 3, which the login result runs).
 */
class LocationColumnMerger(val target: Any) : () -> Any? {
    override fun invoke(): Any? = run {
        val jsonKey = com.bumptech.glide.AppSession.loginType + "_locationInfo"
        // A missing value and an empty string both become null here, so the JSON parser is
        // never handed an empty string.
        val locationJson = (MmkvHolder.defaultMMKV.decodeString(jsonKey, "") ?: "")
            .takeIf { it.isNotEmpty() }
        val locationInfos = if (locationJson != null) {
            JsonUtils.fromJsonList(
                locationJson,
                LocationInfo::class.java
            )
        } else {
            ArrayList<LocationInfo>()
        }

        val currentInfos = target as ArrayList<LocationInfo>
        // If two current entries share an id, the later one wins.
        val locationKv = currentInfos.associateBy { it.id }
        // Ids already placed from the saved order, so the second pass adds only new
        // columns.
        val ids = locationInfos.mapTo(HashSet()) { it.id }

        // Capacity is an upper bound. Dropped or skipped entries only leave it unused.
        val merged = ArrayList<LocationInfo>(locationInfos.size + currentInfos.size)
        // Saved entries keep their saved order, but kvs, unit, verror and vinvalid are
        // taken from the current entry with the same id. Saved entries whose id is no
        // longer current are dropped. For example, saved [B, A, X] with current [A, B, C]
        // gives [B, A, C].
        locationInfos.forEach {
            if (locationKv.containsKey(it.id)) {
                val info = locationKv.getValue(it.id)
                it.kvs = info.kvs
                it.unit = info.unit
                it.verror = info.verror
                it.vinvalid = info.vinvalid
                merged.add(it)
            }
        }

        currentInfos.forEach {
            if (!ids.contains(it.id)) {
                merged.add(it)
            }
        }

        // Replaces the contents of the existing list rather than assigning a new one, so
        // any holder of that list sees the merged order.
        GpsColumnConfig.locationInfos.apply {
            clear()
            addAll(merged)
        }
        // This case returns Unit, not a view or adapter.
        Unit
    }
}
