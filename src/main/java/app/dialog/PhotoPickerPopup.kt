/*
 * Shows a full-screen photo source chooser. Its three text options get PhotoPickerClickListener
 * actions 0, 1 and 2, and a PhotoPickResultListener built from this popup is the target for picker
 * results. Callers open it through showWithMaxSelectNum, which sets the gallery selection limit
 * before showing.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import app.binding3.ThreeTextBinding

class PhotoPickerPopup(val activity: Activity, val callback: Function2<*, *, *>) : PopupWindow() {
    /**
     * Stays 1 until showWithMaxSelectNum replaces it; only the gallery action reads it.
     */
    var maxSelectNum = 1
    val pickerHelper: PhotoPickResultListener

    init {
        val binding = ThreeTextBinding.inflate(LayoutInflater.from(activity))
        contentView = binding.root
        isClippingEnabled = false
        binding.firstText.setOnClickListener(PhotoPickerClickListener(this, 0))
        binding.secondText.setOnClickListener(PhotoPickerClickListener(this, 1))
        binding.thirdText.setOnClickListener(PhotoPickerClickListener(this, 2))
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigned after the listeners are attached. They read it only when clicked, and init has
        // finished by then.
        pickerHelper = PhotoPickResultListener(this)
    }

    fun showWithMaxSelectNum(maxSelectNum: Int) {
        this.maxSelectNum = maxSelectNum
        // Anchored to the activity's decor view at offset 0,0 so the popup fills the window.
        showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
    }
}
