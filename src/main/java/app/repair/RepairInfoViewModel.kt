package app.repair

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import autodispose2.AutoDispose
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NewPhoto
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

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

    /** Id of the record shown; the reply goes to it. */
    var repairId: String = ""

    /** Photos the record already has, shown by the photo viewer. */
    @get:JvmName("getOldPhotoListProperty") var oldPhotoList: ArrayList<String> = ArrayList()

    /** Whether the record screen is in edit mode. */
    var editable = false

    val photoStatus: MutableLiveData<PhotoListState> = MutableLiveData()

    /** The reply text, set again when a reply comes back from the status screen. */
    val repairInfo: MutableLiveData<RepairDetail> = MutableLiveData()

    fun toastObservable(): Observable<ToastEntity> = observeToast()

    fun changeEnable(enable: Boolean) {
        editable = enable
    }

    fun changeDesc(desc: String) {
        content = desc
    }

    fun getOldPhotoList(): ArrayList<String> = oldPhotoList

    /** Shows list, or the current slots when list is null. */
    fun changePhotoList(list: ArrayList<NewPhoto>?) {
        photoStatus.value = PhotoListState(list ?: photos)
    }

    /** Registered while the screen is created; picked images fill the free slots in order. */
    fun registerPhotoLauncher(activity: ComponentActivity): ActivityResultLauncher<PickVisualMediaRequest> =
        activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxCount)) { uris ->
            uris.take(remainingCount).forEach {
                photos[photoIndex].uri = it
                photoIndex++
            }
            remainingCount = maxCount - photoIndex
            changePhotoList(null)
        }

    /** Puts a photo file into the next free slot. */
    fun addPhoto(path: String) {
        if (remainingCount <= 0) return
        photos[photoIndex].path = path
        photoIndex++
        remainingCount = maxCount - photoIndex
        changePhotoList(null)
    }

    fun createPhotoDialog(activity: Activity, callback: (String) -> Unit) = RepairPhotos.cameraDialog(activity, callback)

    fun createCameraPermission(activity: Activity) = RepairPhotos.cameraPermission(activity)

    /** A tap on an empty slot opens the image picker while slots are free. */
    fun doPhoto(activity: Activity, launcher: ActivityResultLauncher<PickVisualMediaRequest>, position: Int) {
        val photo = photos[position]
        if (photo.path.isEmpty() && photo.uri == null && remainingCount > 0) {
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    /** Removes a filled slot; an empty one is added at the end, so the filled ones stay in front. */
    fun delete(position: Int) {
        photos.removeAt(position)
        photos.add(emptyPhoto.copy())
        photoIndex--
        remainingCount = maxCount - photoIndex
        changePhotoList(null)
    }

    /** The repair-status row is hidden on this screen; a status screen would answer through repairDetailEvent. */
    fun chooseRepairStatus(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
    }

    /** A reply text handed back in the "data" extra replaces the shown one. */
    fun repairDetailEvent(result: ActivityResult) {
        val desc = result.data?.getStringExtra("data") ?: return
        content = desc
        repairInfo.value = RepairDetail(desc)
    }

    /** Sends the reply text and the photos of the filled slots for this record. */
    fun setPost() {
        if (uploading) return
        if (content.isEmpty()) {
            showToastRes(R.string.details)
            return
        }
        val context = AppContextHolder.context ?: return
        uploading = true
        setLoading(true)
        ApiConfig.getRepository().api.replyRepair(com.bumptech.glide.AppSession.sessionId, repairId, content, RepairPhotos.parts(context, photos))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                uploading = false
                setLoading(false)
                if (it.status == 1) {
                    showToastRes(R.string.success)
                    submitResult.value = true
                } else {
                    showToast(it.result?.toString() ?: "")
                }
            }, {
                uploading = false
                setLoading(false)
                showToast(it.message ?: "")
            })
    }
}
