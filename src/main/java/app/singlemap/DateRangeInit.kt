package app.singlemap

import android.os.HandlerThread
import com.qc31.gd_gps.ui.main.monitor.region.PoiAdapter
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Lazy initializer shared by several screens; kind picks what it builds: 7 the POI list adapter,
 * 14 the monitor list's worker thread, any other kind a subject that holds the latest value pushed
 * into it (the monitor list data, the sensor chart's range and dates).
 */
class DateRangeInit(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        7 -> PoiAdapter()
        14 -> HandlerThread("monitor-list")
        else -> BehaviorSubject.create<Any>()
    }
}
