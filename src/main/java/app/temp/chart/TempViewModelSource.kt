/*
 * Supplies one of TempActivity's ViewModel inputs chosen by kind, so one class can stand in for
 * three separate no-argument suppliers.
 */
package app.temp.chart

import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity

internal class TempViewModelSource(private val activity: TempActivity, private val kind: Int) : () -> Any {
    // ViewModel 创建源：0 为工厂，1 为存储，其余为创建参数。
    override fun invoke(): Any {
        when (kind) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
