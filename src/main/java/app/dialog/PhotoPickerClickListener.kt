/*
 * Handles the three option taps of PhotoPickerPopup: 0 opens the camera for images, 1 opens the
 * image gallery, and any other action only closes the popup. Both picker paths send their results
 * to the popup's pickerHelper and then dismiss the popup.
 */
package app.dialog

import android.view.View

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import app.util2.GlideImageEngine

class PhotoPickerClickListener(val host: PhotoPickerPopup, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val popup = host
        when (action) {
            0 -> {
                PictureSelector.create(popup.activity)
                    .openCamera(SelectMimeType.ofImage())
                    .forResult(popup.pickerHelper)
                popup.dismiss()
            }
            1 -> {
                // The gallery hides its camera tile and reads maxSelectNum at click time, so the
                // limit set by showWithMaxSelectNum applies.
                PictureSelector.create(popup.activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.engineLock)
                    .isDisplayCamera(false)
                    .setMaxSelectNum(popup.maxSelectNum)
                    .forResult(popup.pickerHelper)
                popup.dismiss()
            }
            else -> popup.dismiss()
        }
    }
}
