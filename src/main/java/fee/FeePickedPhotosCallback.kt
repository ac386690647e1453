package fee

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.qc31.gd_gps.entity.NewPhoto

/**
 * The photos picked with the system photo picker for a fee page (kind 7 of the alarm package's
 * merged event router hands on here).
 */
class FeePickedPhotosCallback(private val fragment: FeeBaseFragment<*>) : ActivityResultCallback<List<Uri>> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(o: List<Uri>) {
        val list = o as List<*>
        if (list.isNotEmpty()) {
            // The pick is clamped to the free slots. For example, 5 picked with 3 remaining
            // keeps 3.
            val count = Math.min(fragment.currentViewModel.remainingSlots, list.size)
            if (fragment.isMultiSelect) {
                fragment.currentViewModel.onPhotosUpdated(ArrayList(list.take(count)) as ArrayList<NewPhoto>)
            } else {
                val model = fragment.currentViewModel
                val picked = list.take(count)
                val photosData = model.photos
                val photos = model.photoList
                // When nothing is taken, the photos are published again unchanged and changed
                // stays false.
                if (picked.isEmpty()) {
                    photosData.postValue(photos)
                } else {
                    for (uri in picked as List<Uri>) {
                        photos[model.photoCount].uri = uri
                        model.photoCount++
                    }
                    model.remainingSlots = model.maxPhotos - model.photoCount
                    photosData.postValue(photos)
                    model.changed = true
                }
            }
        }
    }
}
