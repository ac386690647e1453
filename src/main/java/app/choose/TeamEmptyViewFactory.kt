package app.choose

import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.analyze.TeamAnalyzeActivity

/** The empty view of the team analysis list (SwitchSupplier kind 14): the no-data image. */
class TeamEmptyViewFactory(private val activity: TeamAnalyzeActivity) : () -> Any? {
    override fun invoke(): Any? =
        activity.layoutInflater.inflate(
            R.layout.layout_empty,
            activity.binding.recyclerView, false
        ).apply {
            ViewUtils.loadResourceImage(
                findViewById(
                    R.id.iv_empty
                ), activity, R.mipmap.state_nodata
            )
        }
}
