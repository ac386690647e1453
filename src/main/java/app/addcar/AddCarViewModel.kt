/*
 * Holds the form state for adding or editing a vehicle and exposes it to the screen through
 * LiveData fields. On construction it copies the plate colours from AppFlags and selects the first
 * one. Picked photos fill a fixed list of eight slots in order, and channel names fill a fixed
 * list of eight strings. loadCar starts a detail query whose results go to ActionConsumer with
 * code 9 and whose errors go to the handler from getErrorHandler, disposed with this view model's
 * scope. CarResultConsumer writes its results back into several fields here, such as tempCarId,
 * displayCarId and saveResultLiveData.
 */
package app.addcar

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.entity.CarMsg
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.ModifyPhoto
import app.util2.AppFlags
import app.gps.detail.ActionConsumer
import app.di.ViewUtils.apiService
import autodispose2.Scopes

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
class AddCarViewModel : ToastViewModel() {
    var carMsg: CarMsg? = null
    var savedCarMsg: CarMsg? = null
    lateinit var carNo: String
    var hasPlate: Boolean = false
    var plateType: Int = 0
    var carId: String = ""
    var carName: String = ""
    var simNo: String = ""
    var plateColorKey: String = ""
    var plateColorValue: String = ""
    var deviceType: String = ""
    var deviceNo: String = ""
    var passNames: String = ""
    var installPlace: String = ""
    var remark: String = ""
    var ownerName: String = ""
    var ownerPhone: String = ""
    var passCodes: String = ""
    var isEnabled: Boolean = true
    var displayCarId: String = ""
    var pendingCarId: String = ""

    val loadingState = MutableLiveData<Boolean>()
    val carSavedState = MutableLiveData<Boolean>()
    val plateColors = ArrayList<KeyValue>()
    val plateColorState = MutableLiveData<KeyValue>()
    val errorState = MutableLiveData<com.qc31.gd_gps.entity.CarInfo>()

    val maxPhotos: Int = 8
    /**
     * Recomputed in addPhotos as maxPhotos minus selectedPhotoCount; for example, three picks
     * leave 5.
     */
    var remainingPhotos: Int = 8
    var selectedPhotoCount: Int = 0
    val photosLiveData = MutableLiveData<ArrayList<ModifyPhoto>>()
    /**
     * The same LiveData object as photosLiveData, so posting to either one reaches the same
     * observers.
     */
    val photosView: MutableLiveData<ArrayList<ModifyPhoto>> = photosLiveData
    val emptyPhoto = ModifyPhoto()
    /**
     * Each of the eight slots is built from emptyPhoto.copy() rather than sharing emptyPhoto
     * itself, so addPhotos can change one slot in place.
     */
    val photos: ArrayList<ModifyPhoto> = ArrayList<ModifyPhoto>(
        List(maxPhotos) { emptyPhoto.copy() }
    )

    val selectedPasses = ArrayList<Int>()
    val selectedPassIds = ArrayList<Int>()
    val passNamesLiveData = MutableLiveData<ArrayList<String>>()
    val passNameList: ArrayList<String> = ArrayList<String>(List(8) { "" })

    var tempCarId: String = ""
    var originalCarId: String = ""
    val saveResultLiveData = MutableLiveData<ArrayList<Any?>>()

    init {
        AppFlags.plateColors?.forEach { plateColor ->
            plateColors.add(
                KeyValue(
                    plateColor.id,
                    plateColor.name
                )
            )
        }
        // Needs at least one plate colour from AppFlags: when AppFlags.plateColors is null or
        // empty, nothing is added and this index access throws.
        plateColorKey = plateColors[0].key
        plateColorValue = plateColors[0].value
        // Posts a pair keyed "color" that carries the display name, not the colour id.
        plateColorState.postValue(
            KeyValue(
                "color",
                plateColorValue
            )
        )
    }


    /**
     * 获取车辆详情
     */
    fun loadCar(carId: String) {
        setLoading(true)
        @Suppress("UNCHECKED_CAST")
        val carInfo = apiService().queryCarDetail(carId) as io.reactivex.rxjava3.core.Observable<Any>
        val scope = Scopes.completableOf(this)
        val consumer = ActionConsumer(this, carId, 9)
        val onError = getErrorHandler()
        // The subscription is tied to this view model's completable scope, so AutoDispose disposes
        // it when that scope ends.
        carInfo.to(AutoDispose.autoDisposable(scope)).subscribe(consumer, onError)
    }

    /**
     * 添加了图片更新列表
     */
    fun addPhotos(list: ArrayList<LocalMedia>?) {
        val showView: MutableLiveData<ArrayList<ModifyPhoto>> = photosView
        val photoList: ArrayList<ModifyPhoto> = photos
        if (list != null && list.isNotEmpty()) {
            for (media in list) {
                // Slots are filled in order, starting at selectedPhotoCount. The caller must keep
                // the running total at eight or fewer, because a ninth pick indexes past the last
                // slot and throws.
                val modifyPhoto = photoList[selectedPhotoCount]
                // Clears key and uri so that the slot refers only to the newly picked local path.
                modifyPhoto.key=""
                modifyPhoto.path = media.path
                modifyPhoto.uri = null
                selectedPhotoCount++
            }
            remainingPhotos = maxPhotos - selectedPhotoCount
            showView.postValue(photoList)
        } else {
            // The unchanged list is still posted when nothing was picked, so observers redraw the
            // current slots either way.
            showView.postValue(photoList)
        }
    }

    /**
     * Copies the map's values, in iteration order, into the first eight name slots. Slots beyond
     * the map's size keep their earlier text, and values after the eighth are skipped.
     */
    fun fillPassNames(names: MutableMap<String, String>?) {
        val livePassNames: MutableLiveData<ArrayList<String>> = passNamesLiveData
        val currentNames: ArrayList<String> = passNameList
        if (names == null || names.isEmpty()) {
            livePassNames.postValue(currentNames)
        } else {
            var index = 0
            for (name in names.values) {
                if (index <= 7) {
                    currentNames[index] = name
                    index++
                }
            }
            livePassNames.postValue(currentNames)
        }
    }

    /**
     * Clears both pass strings and blanks all eight name slots in place, then posts the same list
     * so the screen shows empty names.
     */
    fun resetPassNames() {
        passCodes = ""
        passNames = ""
        val currentNames: ArrayList<String> = passNameList
        var index = 0
        for (ignored in currentNames) {
            currentNames[index] = ""
            index++
        }
        passNamesLiveData.postValue(currentNames)
    }


}
