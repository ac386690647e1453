package pelvetra

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity

/**
 * The time-option adapter of OperationActivity (ReportObjectFactory type 27): no option is
 * highlighted until one is picked, unlike the ChooseTimeAdapter of types 1, 13 and 23.
 */
class OperationTimeAdapterFactory : Function0<Any?> {
    override fun invoke(): Any? =
        OperationActivity.ChooseTimeAdapter(R.layout.item_choose_time).apply {
            checkedPosition = -1
        }
}
