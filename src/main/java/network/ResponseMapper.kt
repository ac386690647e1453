package network

import app.util3.parseResultList
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.VersionInfo
import io.reactivex.rxjava3.functions.Function

/** The version list answer (api/app/version/getVersionList) as the versions' names, newest first as sent. */
object ResponseMapper : Function<HBaseBean, List<String>> {
    override fun apply(bean: HBaseBean): List<String> =
        bean.parseResultList(VersionInfo.Result::class.java).map { it.versionName }
}
