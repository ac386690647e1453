/*
 * Holds the add/edit form state for a car and its terminal device. It also holds two fixed rows of
 * eight photo slots, which the pickers fill and the upload turns into multipart parts. The init
 * block loads plate colours from AppFlags and preselects the first one. addCarPhotos, addTmnPhotos
 * and setTmnPhotos write into slots by a running count, then post the whole list to LiveData.
 * CarSubmitAction clears carPhotoParts, calls buildCarPhotoParts and reads the text fields to
 * build a request. CarSubmitConsumer later copies newCarId or newTmnId into the pending ids, or
 * posts a list to resultLive.
 */
package app.addcar

import app.dispatch.StringUtils
import app.history.ToastViewModel
import app.html.HtmlFormat
import app.locale.Logger
import app.text.StringSplitter
import app.util2.AppFlags
import app.util2.AppUtils
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.entity.Dictionary
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.ModifyPhoto
import okhttp3.MultipartBody

import androidx.lifecycle.MutableLiveData
class CarEditViewModel : ToastViewModel() {
    /** 车辆头像数量 */
    var carPhotoCount = 0

    /** 设备头像数量 */
    var tmnPhotoCount = 0

    var isCarSaving = false

    var isTmnSaving = false

    /** 车牌号*/
    var plate = ""

    /** 车辆id*/
    var carId = ""

    /** 车牌号颜色*/
    var plateColor = ""

    /** 所属企业*/
    var teamId = ""

    /** 通道数量*/
    var channelCount = ""

    /** 联系人*/
    var owner = ""

    /** 联系人电话*/
    var ownerPhone = ""

    /** 备注*/
    var des = ""

    /** 密钥类型*/
    var keyType = ""

    /** 设备id*/
    var tmnId = ""

    /** 设备号*/
    var tmnNo = ""

    /** sim卡*/
    var simCard = ""

    /** 加密key*/
    var tmnKey = ""

    /** 车辆类型*/
    var vehicleTypeId: String? = null

    /** 车牌号颜色*/
    val plateColors = ArrayList<KeyValue>()
    /**
     * Posted once from init with the key "color" and the first colour's name, not its own key;
     * plateColor holds that key.
     */
    val plateColorLive = MutableLiveData<KeyValue>()

    /** 车辆头像相关*/
    val carPhotoMax = 8
    /**
     * Free car slots, kept as carPhotoMax minus carPhotoCount by addCarPhotos; for example, 3 used
     * slots leave 5.
     */
    var carPhotoRemaining = carPhotoMax
    var tmnPhotoCountIndex = 0
    val carPhotosLive = MutableLiveData<ArrayList<ModifyPhoto>>()
    /**
     * This is the same LiveData object as carPhotosLive, not a separate read-only copy.
     */
    val carPhotosLiveView = carPhotosLive

    /** 空的照片 */
    val emptyPhoto = ModifyPhoto()
    /**
     * Eight separate slots; each is its own copy, so setting one slot's key, path or uri leaves
     * the other slots and emptyPhoto unchanged.
     */
    val carPhotos = arrayListOf(
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy()
    )

    /** 上传的照片 */
    val carPhotoParts = ArrayList<MultipartBody.Part>()

    /** 设备头像相关*/
    val tmnPhotoMax = 8
    /**
     * Recomputed by addTmnPhotos and setTmnPhotos, and set back to 8 by resetTmnPhotos.
     */
    var tmnPhotoRemaining = tmnPhotoMax
    val tmnPhotosLive = MutableLiveData<ArrayList<ModifyPhoto>>()
    /**
     * This is the same LiveData object as tmnPhotosLive.
     */
    val tmnPhotosView = tmnPhotosLive
    val tmnPhotos = arrayListOf(
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy()
    )

    /**
     * CarSubmitConsumer copies newCarId into this when a car submission succeeds.
     */
    var pendingCarId = ""
    var newCarId = ""

    /**
     * CarSubmitConsumer copies newTmnId into this when a terminal submission succeeds.
     */
    var pendingTmnId = ""
    var newTmnId = ""

    /**
     * Receives list results from CarSubmitConsumer in its list mode, but only when
     * showEmptyOrToast returns false.
     */
    val resultLive = MutableLiveData<ArrayList<*>>()


    init {
        // A null flag list becomes empty, yet the lines below read index 0, so init needs at least
        // one plate colour.
        val plateColorList = AppFlags.plateColors ?: emptyList<Dictionary.PlateColor>()
        run {
            val destination = plateColors
            val iterator = plateColorList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val id = item.id
                val name = item.name
                destination.add(KeyValue(id, name))
            }
        }
        // Preselects the first colour's key as the value sent with submissions.
        plateColor = plateColors[0].key
        plateColorLive.postValue(KeyValue("color", plateColors[0].value))
    }


    /**
     * Appends to carPhotoParts without clearing it first; CarSubmitAction clears the list before
     * each call. A slot with no uri and an empty path adds nothing.
     */
    fun buildCarPhotoParts(){
        Logger.log("=newPhoto===========" + carPhotos.size + "  ")

        val models = carPhotos
        for ((i, model) in models.withIndex()) {
            Logger.log("=newPhoto===========" + model + "  ")
            val photoUri = model.uri
            if (photoUri == null) {
                // 网络图片不重新上传
                if (!StringSplitter.hasPrefix(model.path, "http")) {
                    if (model.path.isNotEmpty()) {
                        // Local file part named from "car_pic_" and the slot index, so slot 3
                        // stays tied to its position.
                        carPhotoParts.add(AppUtils.filePart("files", StringUtils.concat("car_pic_", i), model.path))
                    }
                }
            } else {
                // A slot with a uri is uploaded from that uri, under a name built from its index.
                val str = HtmlFormat.wrap(i, "car_pic_", ".jpg")
                val uri = model.uri!!
                carPhotoParts.add(AppUtils.uriPart("files", str, uri))
            }
        }
    }

    /** 车辆照片更新*/
    fun addCarPhotos(photos: ArrayList<LocalMedia>?) {
        val b = this
        val liveData = b.carPhotosLive
        val photosModel = b.carPhotos
        if (photos == null || photos.isEmpty()) {
            // When nothing was picked, the current list is still reposted so observers refresh.
            liveData.postValue(photosModel)
        } else {
            val models = photos
            val it = models.iterator()
            while (it.hasNext()) {
                val path = it.next().path
                // Slots fill from carPhotoCount upward, so callers must pass no more than
                // carPhotoRemaining photos. For example, a count of 2 and three photos fill slots
                // 2, 3 and 4, leaving count 5 and remaining 3.
                val model = photosModel[b.carPhotoCount]
                // Clearing key and uri makes the slot a fresh local file, so buildCarPhotoParts
                // uploads it from path.
                model.key = ""
                model.path = path
                model.uri = null
                b.carPhotoCount++
            }
            b.carPhotoRemaining = b.carPhotoMax - b.carPhotoCount
            liveData.postValue(photosModel)
        }
    }

    /** 设备照片更新*/
    fun addTmnPhotos(photos: ArrayList<LocalMedia>?) {
        val b = this
        val liveData = b.tmnPhotosLive
        val photosModel = b.tmnPhotos
        if (photos == null || photos.isEmpty()) {
            liveData.postValue(photosModel)
        } else {
            val models2 = photos
            val it = models2.iterator()
            while (it.hasNext()) {
                val path = it.next().path
                // Same rule as the car row: photos beyond tmnPhotoRemaining would index past slot
                // 7.
                val model = photosModel[b.tmnPhotoCount]
                model.key = ""
                model.path = path
                model.uri = null
                b.tmnPhotoCount++
            }
            b.tmnPhotoRemaining = b.tmnPhotoMax - b.tmnPhotoCount
            liveData.postValue(photosModel)
        }
    }

    /** 用已有的设备照片填充，最多8张*/
    fun setTmnPhotos(photos: Map<String, String>?) {
        val b = this
        val liveData = b.tmnPhotosLive
        val photosModel = b.tmnPhotos
        if (photos == null || photos.isEmpty()) {
            liveData.postValue(photosModel)
        } else {
            // Counting restarts at slot 0. Slots past the new count keep what they held: 3 entries
            // overwrite slots 0–2 and leave slots 3–7 as they were.
            b.tmnPhotoCount = 0
            for ((key, value) in photos) {
                val path = value
                // Entries after the eighth, in map iteration order, are skipped; 10 entries give
                // count 8 and remaining 0.
                if (b.tmnPhotoCount > 7) {
                } else {
                    val model = photosModel[b.tmnPhotoCount]
                    // The map key is kept in the slot, and the map value becomes its path.
                    model.key = key
                    model.path = path
                    model.uri = null
                    b.tmnPhotoCount++
                }
            }
            b.tmnPhotoRemaining = b.tmnPhotoMax - b.tmnPhotoCount
            liveData.postValue(photosModel)
        }
    }

    /** 清空设备信息和设备照片*/
    fun resetTmnPhotos() {
        val b = this
        // Clears tmnId, which the car submission sends, and keyType, which the terminal submission
        // sends.
        b.tmnId = ""
        b.keyType = ""
        b.tmnPhotoCount = 0
        b.tmnPhotoRemaining = 8
        // Refills the same list object, so anyone already holding tmnPhotos sees eight fresh empty
        // slots.
        b.tmnPhotos.clear()
        for (index in 0 until b.tmnPhotoMax) {
            b.tmnPhotos.add(b.emptyPhoto.copy())
        }
        b.tmnPhotosLive.postValue(b.tmnPhotos)
    }
}
