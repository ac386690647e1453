package app.api

import app.locale.JsonUtils
import app.util3.parseResultList
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.Expire
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.LocationPoi
import io.reactivex.rxjava3.functions.Function

/** Named mappers of HBaseBean answers. */
object ResponseMappers {
    /** The labels (POIs) list of getPois. */
    @JvmField
    val dataMapper = Function<HBaseBean, ArrayList<LocationPoi>> { it.parseResultList(LocationPoi::class.java) }

    /**
     * One car's service expiry from its arrears notice (arrearsNoticeByCar): the expired entry, else
     * the one expiring soon, else an empty Expire (no notice).
     */
    @JvmField
    val HBASE_RESULT = Function<HBaseBean, Expire> {
        val notice = JsonUtils.gson.fromJson(it.result.toString(), ArrearsNotice::class.java)
        notice.expire.firstOrNull() ?: notice.willExpire.firstOrNull() ?: Expire()
    }
}
