package care

import com.qc31.gd_gps.ui.main.home.home.CareInfoActivity

/** The car-detail gauge labels, as in care mode: kind 0/1 stop time, 2/3 mileage. */
class CareInfoTextSupplier(private val activity: CareInfoActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = activity.getString(CareModeTextSupplier.labelOf(kind))
}
