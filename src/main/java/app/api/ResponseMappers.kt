package app.api

import app.util3.parseResultList
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.LocationPoi
import io.reactivex.rxjava3.functions.Function

/** Named mappers of HBaseBean answers. */
object ResponseMappers {
    /** The labels (POIs) list of getPois. */
    @JvmField
    val dataMapper = Function<HBaseBean, ArrayList<LocationPoi>> { it.parseResultList(LocationPoi::class.java) }
}
