/*
 * Shows the update dialog when the check result has status 1 and the reported version is above the
 * installed version code; any other result does nothing.
 */
package app.vehicle

import app.rx.Consumer2
import app.util2.AppUtils
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.gd_gps.entity.UpdateEntity

class UpdateCheckConsumer(
    val activity: CarsModeActivity
) : Consumer2<Any?> {

    override fun accept(t: Any?) {
        val updateEntity = t as UpdateEntity
        if (updateEntity.status == 1) {
            val version = updateEntity.result.version
            val currentVersion = AppUtils.versionCode
            if (currentVersion < version) {
                // The dialog is created lazily on first access and gets its content before it is
                // shown.
                activity.notifyDialogLazy.value.setContent(updateEntity.result)
                activity.notifyDialogLazy.value.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0)
            }
        }
    }
}
