package fee

import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.entity.NewPhoto

/**
 * The photos picked for a fee page (kind 0 of this package's merged photo callback hands on
 * here). p2 must be an ArrayList of picked items, p1 is ignored.
 */
class FeePhotoCallback(private val fragment: FeeBaseFragment<*>) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val uris = p2 as ArrayList<*>
        // Multi-select hands the list to onPhotosUpdated, single-select appends it to the
        // existing photos.
        if (fragment.isMultiSelect) {
            fragment.currentViewModel.onPhotosUpdated(uris as ArrayList<NewPhoto>)
        } else {
            fragment.currentViewModel.appendPhotos(uris as ArrayList<LocalMedia>)
        }
        return Unit
    }
}
