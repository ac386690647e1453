package app.tmn.ui

import com.luck.picture.lib.entity.LocalMedia

/**
 * The photos picked for a terminal (add or modify screen) go into the next free slots of its view
 * model (kinds 5 and 6 of the fee package's merged photo callback hand on here). p1 is ignored.
 */
class TmnPhotoCallback(private val viewModel: TmnEditViewModel) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        viewModel.onPhotosSelected(p2 as ArrayList<LocalMedia>)
        return Unit
    }
}
