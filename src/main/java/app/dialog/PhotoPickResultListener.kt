package app.dialog

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picker answer of the photo chooser popup (MultiTargetListener kind 12): the popup's callback
 * gets (1, the picked photos), or (3, null) when the picker is cancelled.
 */
class PhotoPickResultListener(val popup: PhotoPickerPopup) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        @Suppress("UNCHECKED_CAST")
        (popup.callback as (Int, Any?) -> Any?).invoke(1, result)
    }

    override fun onCancel() {
        @Suppress("UNCHECKED_CAST")
        (popup.callback as (Int, Any?) -> Any?).invoke(3, null)
    }
}
