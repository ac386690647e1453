/*
 * Holds the form state for adding or modifying a terminal: the text fields, the key type, eight
 * photo slots, and the bookkeeping for uploads and deletions. Photo picks fill slots from
 * photoCount upward and publish the whole list through photosLiveData. removePhoto shifts the
 * later slots left and appends an empty one, so the list stays at eight. Before a submit,
 * collectPhotoParts turns the filled slots into multipart parts in uploadParts, while
 * deletedPhotoKeys records removed server photos.
 */
package app.tmn.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.util2.AppUtils
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ModifyPhoto
import com.qc31.gd_gps.entity.TmnInfo
import com.qc31.gd_gps.entity.TmnManager
import okhttp3.MultipartBody

class TmnEditViewModel : ToastViewModel() {
    @JvmField var hasPendingChange: Boolean = false

    var selectedManager: TmnManager? = null

    /**
     * The photo list as JSON when the terminal was loaded; a save with equal photos and fields
     * changes nothing.
     */
    var initialPhotosJson: String = ""

    var tmnInfo: TmnInfo? = null

    var originalTmnInfo: TmnInfo? = null

    var photoCount: Int = 0
    var teamId: String = ""
    var tmnName: String = ""
    /**
     * keyType decides which identifier validateInput requires: "1" the SIM card, "2" the terminal
     * number, "3" the terminal key. Any other value requires none.
     */
    @JvmField var keyType: String = "1"
    var simCard: String = ""
    var tmnNo: String = ""
    var tmnKey: String = ""
    var remark: String = ""
    var tmnId: String = ""
    val submitState = MutableLiveData<Boolean>()
    var resultMessage: String = ""
    var defaultMessage: String = ""
    val maxPhotos: Int
    /**
     * remainingSlots is recomputed as maxPhotos minus photoCount after each add or remove; for
     * example, with 3 photos it becomes 5.
     */
    var remainingSlots: Int = 8
    val photosLiveData: MutableLiveData<ArrayList<ModifyPhoto>>
    val publicPhotosLiveData: LiveData<ArrayList<ModifyPhoto>>
        get() = photosLiveData
    val emptyPhoto: ModifyPhoto
    val photos: ArrayList<ModifyPhoto>
    /**
     * Each entry is key|path for a removed photo that came from the server, meaning its path
     * starts with http.
     */
    val deletedPhotoKeys = ArrayList<String>()
    /**
     * collectPhotoParts only appends to this list, so the caller clears it before each collection.
     */
    val uploadParts = ArrayList<MultipartBody.Part?>()


    init {
        this.maxPhotos = 8
        this.photosLiveData = MutableLiveData()
        this.emptyPhoto = ModifyPhoto()
        this.photos = arrayListOf(
            emptyPhoto.copy(),  // Photo 1
            emptyPhoto.copy(),  // Photo 2
            emptyPhoto.copy(),  // Photo 3
            emptyPhoto.copy(),  // Photo 4
            emptyPhoto.copy(),  // Photo 5
            emptyPhoto.copy(),  // Photo 6
            emptyPhoto.copy(),  // Photo 7
            emptyPhoto.copy()   // Photo 8
        )
    }

    /**
     * A slot with a Uri becomes an image part named tmn_pic_<index>.jpg, and a slot with a local
     * path becomes a file part named tmn_pic_<index>. Empty slots and http paths add nothing. The
     * index counts every slot, so a photo alone in slot 2 is sent as tmn_pic_2.
     */
    fun collectPhotoParts() {
        var index = 0
        photos.forEach { photo ->
            val position = index++
            val parts = uploadParts
            val uri = photo.uri
            if (uri == null) {
                if (!photo.path.startsWith("http") && photo.path.isNotEmpty()) {
                    val fieldName = "tmnPhotos"
                    val fileName = "tmn_pic_" + position
                    val path = photo.path
                    parts.add(
                        AppUtils.buildFilePart(fieldName, fileName, path)
                    )
                }
            } else {
                val fieldName = "tmnPhotos"
                val fileName = "tmn_pic_" + position + ".jpg"
                val uri = photo.uri!!
                parts.add(
                    AppUtils.buildImagePart(fieldName, fileName, uri)
                )
            }
        }
    }

    /**
     * Writes each picked path into the next free slot and clears its key and Uri. Because
     * photoCount indexes photos directly, callers must pass no more items than remainingSlots.
     */
    fun onPhotosSelected(result: ArrayList<LocalMedia>?) {
        val photosLD = photosLiveData
        if (result != null && result.isNotEmpty()) {
            result.forEach { media ->
                var res = photos[photoCount]
                res.key = ""
                res.path = media.path
                res.uri = null
                photoCount++
            }
            remainingSlots = maxPhotos - photoCount
            photosLD.postValue(photos)
        } else {
            // The list is posted even when nothing was picked, so observers still redraw.
            photosLD.postValue(photos)
        }
    }

    /**
     * Fills slots the same way as onPhotosSelected, but stores a Uri and clears the path, so
     * collectPhotoParts sends these as image parts.
     */
    fun setPhotoUris(uris: kotlin.collections.List<Uri>) {
        val photosLD = photosLiveData
        if (uris.isNotEmpty()) {
            uris.forEach { uri ->
                var photo = photos[photoCount]

                photo.key = ""
                photo.path = ""
                photo.uri = uri
                photoCount++
            }
            remainingSlots = maxPhotos - photoCount
            photosLD.postValue(photos)
        } else {
            photosLD.postValue(photos)
        }
    }

    /**
     * Returns true when the field required by keyType is empty, after showing the matching toast.
     * A result of false means the input may be submitted.
     */
    fun validateInput(): Boolean {
        if (keyType == "1" && simCard.isEmpty()) {
            showToastRes(R.string.tmn_enter_sim)
            return true
        }
        if (keyType == "2" && tmnNo.isEmpty()) {
            showToastRes(R.string.tmn_enter_no)
            return true
        }
        if (keyType == "3" && tmnKey.isEmpty()) {
            showToastRes(R.string.tmn_enter_key)
            return true
        }
        return false
    }

    /**
     * Removing index 1 from [A, B, C, empty…] gives [A, C, empty…], still eight long, and
     * photoCount drops by one.
     */
    fun removePhoto(index: Int) {
        val remove = photos[index]
        // Only server photos are recorded for deletion; local picks simply disappear.
        if (remove.path.startsWith("http")) {
            deletedPhotoKeys.add(remove.key + "|" + remove.path)
        }
        photos.removeAt(index)
        photoCount--
        photos.add(emptyPhoto.copy())
        remainingSlots = maxPhotos - photoCount
        photosLiveData.postValue(photos)
    }

    /** The photo slot a pick fills (modify screen). */
    var photoPosition: Int = 0

    /** True when the terminal has no car bound (modify screen's team row icon). */
    var isEmpty: Boolean = false
}
