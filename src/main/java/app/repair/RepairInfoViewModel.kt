package app.repair

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.entity.NewPhoto

class RepairInfoViewModel : ToastViewModel() {
    var photoIndex: Int = 0
    var uploading: Boolean = false
    var address: String = ""
    var content: String = ""
    val submitResult: MutableLiveData<Boolean> = MutableLiveData()
    var capturePath: String = ""
    val maxCount: Int = 6
    /**
     * Kept equal to maxCount minus photoIndex after every change.
     */
    var remainingCount: Int = maxCount
    val photoListData: MutableLiveData<ArrayList<NewPhoto>> = MutableLiveData()
    /**
     * Same LiveData object as photoListData, under a second name.
     */
    val photoListView: MutableLiveData<ArrayList<NewPhoto>> = photoListData
    val emptyPhoto: NewPhoto = NewPhoto()
    /**
     * Six slots, one per maxCount.
     */
    val photos: ArrayList<NewPhoto> = arrayListOf(emptyPhoto.copy(), emptyPhoto.copy(), emptyPhoto.copy(), emptyPhoto.copy(), emptyPhoto.copy(), emptyPhoto.copy())
    val selectedMedia: ArrayList<LocalMedia> = ArrayList()
    fun setSelectedMedia(localMedia: ArrayList<LocalMedia>?) {
        // Null or empty input reposts the list unchanged.
        if (localMedia == null || localMedia.isEmpty()) {
            photoListData.postValue(photos)
        } else {
            localMedia.forEach { media ->
                photos[photoIndex].let {
                    it.path = media.path
                    photoIndex++
                }
            }
            var count = photoIndex
            remainingCount = maxCount - count
            photoListData.postValue(photos)
        }
    }
}
