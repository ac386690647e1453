package app.choose

import app.di.ViewUtils
import com.qc31.amap.R
import com.qc31.amap.ui.zalleno.CarAroundActivity

/** The empty view of the cars-around list (SwitchSupplier kind 7): the no-data image. */
class AroundEmptyViewFactory(private val activity: CarAroundActivity) : () -> Any? {
    override fun invoke(): Any? =
        activity.layoutInflater.inflate(
            R.layout.layout_empty,
            activity.binding.recyclerView,
            false
        ).apply {
            ViewUtils.loadResourceImage(
                findViewById(R.id.iv_empty),
                activity,
                R.mipmap.state_nodata
            )
        }
}
