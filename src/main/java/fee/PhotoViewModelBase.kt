/*
 * Keeps a fixed six-slot photo list for fee pages and republishes it through photosLive after
 * every change. appendPhotos fills slots in order starting at photoCount, and removePhoto shifts
 * the later photos down and pads the end with an empty slot, so the list always holds six entries.
 * remainingSlots is recomputed as maxPhotos minus photoCount after each change, and most mutations
 * set changed.
 */
package fee

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.worker.Worker
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.entity.NewPhoto
import sensor.damp.DampDataLoader

abstract class PhotoViewModelBase : ToastViewModel() {
    val photosLive = MutableLiveData<ArrayList<NewPhoto>>()

    val emptyPhoto = NewPhoto()

    /**
     * Each slot starts as its own copy of emptyPhoto.
     */
    val photoList = arrayListOf(
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy(),
        emptyPhoto.copy()
    )

    @JvmField
    var remainingSlots: Int = 6

    val maxPhotos: Int = 6

    var amount: Double = 0.0

    /** Posted true when an upload succeeded, false when it failed. */
    val errorLive = MutableLiveData<Boolean>()

    val photos: MutableLiveData<ArrayList<NewPhoto>> = photosLive

    @JvmField
    var photoCount: Int = 0

    var hasPending: Boolean = false

    var remark: String = ""

    @JvmField
    var selectedIndex: Int = 0

    /** Which date field of the page the date picker is open for. */
    @JvmField
    var position: Int = 0

    var feeText: String = ""

    var uploading: Boolean = false

    var changed: Boolean = false

    open fun onPhotosUpdated(photos: ArrayList<NewPhoto>) {
        changed = true
    }

    open fun resetPhotos() {
        remainingSlots = maxPhotos
        photoCount = 0
        photoList.clear()
        for (i in 0 until remainingSlots) {
            photoList.add(emptyPhoto.copy())
        }
        photosLive.value = photoList
        feeText = ""
    }

    fun submitRepair(tokenId: String, jsonParam: String) {
        // Ignores repeat submits while uploading is true. Nothing in this class clears the flag
        // again.
        if (uploading) return

        setLoading(true)
        uploading = true

        val loader = DampDataLoader(
            tokenId,
            jsonParam,
            this,
            2
        )
        // The upload is handed to DampDataLoader with mode 2 and run on a Worker.
        Worker(loader).start()
    }

    fun appendPhotos(picId: ArrayList<LocalMedia>?) {
        // A null or empty selection still republishes the current list, so observers refresh.
        if (picId.isNullOrEmpty()) {
            photosLive.value = photoList
            return
        }

        // Callers must pass no more than remainingSlots items, because photoList[photoCount] fails
        // once photoCount reaches six. For example, with 2 photos, appending 3 fills slots 2 to 4,
        // giving photoCount 5 and remainingSlots 1.
        for (item in picId) {
            val photo = photoList[photoCount]
            photo.path = item.path
            photoCount++
        }

        remainingSlots = maxPhotos - photoCount
        photosLive.value = photoList

        changed = true
    }

    fun removePhoto(index: Int) {
        // For example, with 5 photos, removePhoto(1) shifts slots 2 to 4 down and appends an empty
        // slot. photoCount becomes 4 and remainingSlots becomes 2.
        photoList.removeAt(index)
        photoCount--
        photoList.add(emptyPhoto.copy())
        remainingSlots = maxPhotos - photoCount
        photosLive.value = photoList

        changed = true
    }

    companion object {
        @JvmStatic
        fun parseFee(fee: String): Double {
            return if (fee.length == 0) 0.0 else fee.toDouble()
        }
    }

    open fun onListUpdated(photoList: MutableList<NewPhoto>) {
        changed = true
    }
}
