package app.repair.submit

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.repair.PhotoListState
import app.repair.RepairPhotos
import app.util2.AppFlags
import app.worker.Worker
import choose.team.RepairUploadTask
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.NewPhoto
import io.reactivex.rxjava3.core.Observable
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
            if (!iterator.hasNext() || photoIndex >= maxPhotos) {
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

    val photoStatus: MutableLiveData<PhotoListState> = MutableLiveData()

    fun toastObservable(): Observable<ToastEntity> = observeToast()

    /** Shows list, or the current slots when list is null. */
    fun changePhotoList(list: ArrayList<NewPhoto>?) {
        photoStatus.value = PhotoListState(list ?: photos)
    }

    /** Registered while the screen is created; picked images fill the free slots in order. */
    fun registerPhotoLauncher(activity: ComponentActivity): ActivityResultLauncher<PickVisualMediaRequest> =
        activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxPhotos)) { uris ->
            uris.take(remainingPhotos).forEach {
                photos[photoIndex].uri = it
                photoIndex++
            }
            remainingPhotos = maxPhotos - photoIndex
            photosChanged = true
            changePhotoList(null)
        }

    /** Puts a photo file into the next free slot. */
    fun addPhoto(path: String) {
        if (remainingPhotos <= 0) return
        photos[photoIndex].path = path
        photoIndex++
        remainingPhotos = maxPhotos - photoIndex
        photosChanged = true
        changePhotoList(null)
    }

    fun createPhotoDialog(activity: Activity, callback: (String) -> Unit) = RepairPhotos.cameraDialog(activity, callback)

    fun createCameraPermission(activity: Activity) = RepairPhotos.cameraPermission(activity)

    /** A tap on an empty slot opens the image picker while slots are free. */
    fun doPhoto(activity: Activity, launcher: ActivityResultLauncher<PickVisualMediaRequest>, position: Int) {
        val photo = photos[position]
        if (photo.path.isEmpty() && photo.uri == null && remainingPhotos > 0) {
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    /** Removes a filled slot; an empty one is added at the end, so the filled ones stay in front. */
    fun delete(position: Int) {
        photos.removeAt(position)
        photos.add(emptyPhoto.copy())
        photoIndex--
        remainingPhotos = maxPhotos - photoIndex
        photosChanged = true
        changePhotoList(null)
    }

    /** Opens the team-grouped car picker for a team account, the flat car list otherwise. */
    fun choosePlate(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val target = if (AppFlags.hasTeams) TeamsCarsActivity::class.java else ChooseCarActivity::class.java
        launcher.launch(Intent(activity, target))
    }

    /** Keeps the picked car; answers its plate to show, or null when the picker was left. */
    fun setPlateResult(result: ActivityResult): String? {
        val data = result.data ?: return null
        carId = data.getStringExtra("carId") ?: ""
        return data.getStringExtra("carName") ?: ""
    }

    fun changeFaultPoint(text: String) {
        contactName = text
    }

    fun changeFaultName(text: String) {
        contactPhone = text
    }

    fun changeDesc(text: String) {
        description = text
    }

    /** Checks the form in order, refuses an unchanged resend, then sends it with the photos. */
    fun setPost() {
        if (uploading) return
        if (carId.isEmpty()) {
            showToastRes(R.string.carNumber)
            return
        }
        if (description.isEmpty()) {
            showToastRes(R.string.details)
            return
        }
        if (contactName.isEmpty()) {
            showToastRes(R.string.contact)
            return
        }
        if (contactPhone.isEmpty()) {
            showToastRes(R.string.phone)
            return
        }
        if (lastSubmitted == carId + description + contactName + contactPhone + photosChanged) {
            showToastRes(R.string.noRepair)
            return
        }
        setLoading(true)
        uploading = true
        // The form goes out on a worker thread, as RepairActionHandler's submit sends it.
        Worker(RepairUploadTask(this)).start()
    }
}
