package com.bumptech.glide

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity

/**
 * Photos picked for a terminal (f kinds 5 and 6): handed to the add or modify screen's view model;
 * a null result is passed on unchanged.
 */
class TmnPhotoResultListener(val activity: Any) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (activity is AddTmnActivity) activity.viewModel.onPhotosSelected(result)
        else (activity as ModifyTmnActivity).viewModel.onPhotosSelected(result)
    }

    override fun onCancel() {
    }
}
