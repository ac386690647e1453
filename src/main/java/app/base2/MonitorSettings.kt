package app.base2

import app.util.ViewBindings
import com.qc31.gd_gps.entity.GuideBanner

/** The start screens' settings: this app's version and the guide pages shown on a first start. */
object MonitorSettings {
    /** The version name of this build, compared with the server's latest version. */
    val currentVersion: String
        get() = ViewBindings.versionName

    val guideBanners = ArrayList<GuideBanner>()

    fun setGuideBanners(vararg banners: GuideBanner) {
        guideBanners.clear()
        guideBanners.addAll(banners)
    }
}
