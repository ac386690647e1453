package app.repair.submit

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.entity.NewPhoto
import java.util.ArrayList

/**
 * 提交报修 (SubmitRepairViewModel)
 */
class SubmitRepairViewModel : ToastViewModel() {
    val photosLiveData: MutableLiveData<ArrayList<NewPhoto>> = MutableLiveData()
    /**
     * photos always holds maxPhotos slots; indices below photoIndex are filled, and
     * remainingPhotos = maxPhotos - photoIndex.
     */
    val maxPhotos: Int = 6

    var carId: String = ""
    val photosLiveDataAlias = photosLiveData
    var description: String = ""
    var remainingPhotos: Int = maxPhotos
    var contactName: String = ""
    var contactPhone: String = ""
    var photosChanged: Boolean = false
    var uploading: Boolean = false
    var photoIndex = 0
    val emptyPhoto: NewPhoto = NewPhoto()
    /**
     * Six separate copies, so writing a path or uri to one slot never changes another.
     */
    val photos: ArrayList<NewPhoto> = arrayListOf(emptyPhoto.copy(), emptyPhoto.copy(), emptyPhoto.copy(), emptyPhoto.copy(), emptyPhoto.copy(), emptyPhoto.copy())
    var lastSubmitted: String = ""

    fun addPhotoPaths(list: ArrayList<LocalMedia>?) {
        val liveData = photosLiveData
        val photos = this.photos
        // A null or empty list still republishes photos so observers refresh.
        if (list.isNullOrEmpty()) {
            liveData.value = photos
            return
        }
        val iterator = list.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                remainingPhotos = maxPhotos - photoIndex
                photosChanged = true
                liveData.value = photos
                return
            }
            // Paths go into consecutive slots starting at photoIndex, the same packing used for
            // picked Uris.
            photos[photoIndex].path = iterator.next().getPath()
            photoIndex++
        }
    }

}
