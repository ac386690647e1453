/*
 * Receives an update-check result, reads its version date and hides the activity's loading
 * indicator.
 */
package app.callbacks

import com.qc31.gd_gps.entity.UpdateEntity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity

import io.reactivex.rxjava3.functions.Consumer
// 更新检查消费类
class UpdateCheckConsumer(val activity: AboutUsActivity): Consumer<Any> {

    override fun accept(entity: Any) {

        // Any other type throws ClassCastException here and leaves the loading indicator shown.
        entity as UpdateEntity
        val ver =entity.result.versionDate


        activity.showLoading(false)
    }
}
