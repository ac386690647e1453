/*
 * Sends app settings to the server. uploadCarConfig saves the current AppSettings values as
 * CarConfig JSON under a key made from the car id, and saveConfigItem saves one string under a key
 * taken from CONFIG_KEYS. The result consumers emit true or false on loadingState, and observers
 * read these through loadingConsumer.
 */
package app.util2

import app.config.AppSettings
import app.locale.JsonUtils
import app.locale.Logger
import app.di.ViewUtils
import app.util3.combineSources
import com.qc31.baselibrary.entity.CarConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object CarConfigSaver {

    /** true after a setting was saved, false after a failed save. */
    @JvmField val loadingState: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * hide() lets subscribers observe without being able to emit.
     */
    val loadingConsumer: Observable<Boolean> = loadingState.hide()

    fun buildCarConfigJson(): String {
        val config = CarConfig(
            AppSettings.isTrackingOn,
            AppSettings.isFirstRun,
            AppSettings.isMapLoaded,
            AppSettings.selectedMarker,
            AppSettings.pageSize.toString(),
            AppSettings.isCenterMode,
            AppSettings.isOnOffLine
        )
        return JsonUtils.toJsonString(config)
    }

    fun uploadCarConfig() {
        Logger.log("并保存============ [" + com.bumptech.glide.AppSession.carId + "]  " + buildCarConfigJson())
        val api = ViewUtils.apiClient()
        val key = "[" + com.bumptech.glide.AppSession.carId + "]"
        val json = buildCarConfigJson()
        val request = api.api.saveDataByCar(key, json)
        // ResultConsumer(17) handles success; 18 has no branch of its own and takes the error
        // branch.
        combineSources(request, request)
            .subscribe(ResultConsumer(17), ResultConsumer(18))
    }

    @JvmStatic
    fun saveConfigItem(index: Int, data: String, showToast: Boolean) {
        Logger.log(CONFIG_KEYS[index] + "  data=    " + data)
        val api = ViewUtils.apiClient()
        // index must be 0 to 4, or the array access throws.
        val key = CONFIG_KEYS[index]
        val request = api.api.saveData(key, data)
        combineSources(request, request)
            .subscribe(ToastResultConsumer(showToast, 0), ToastResultConsumer(showToast, 1))
    }

    val CONFIG_KEYS = arrayOf("infoSwitch", "homeSet", "quickSet", "appGpsColumn", "mapMarker")
}
