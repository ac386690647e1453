/*
 * Keeps the feedback form's module, phone and description fields, plus a list of picked photo
 * paths, and sends them through repository.upSuggest. The photo list holds up to maxNum paths plus
 * a trailing empty entry while there is room. handlerPhoto and removePhoto both edit that list,
 * update nowNum as the remaining capacity, and push the same list instance to photoSub. Observers
 * of photosObserver therefore get the latest list and see any later changes to it. submitRepair
 * checks the fields, then sends every photo path as a multipart part.
 */
package com.qc31.gd_gps.ui.main.menu.feedback

import autodispose2.AutoDispose

import com.huantansheng.easyphotos.models.album.entity.Photo
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.ToolsUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import okhttp3.MultipartBody

class FeedBackViewModel(private val repository: ServiceRepository) :
    AutoDisposeViewModel() {
    var module = ""
    var phone = ""
    var desc = ""

    private val maxNum = 6
    /**
     * The number of photos that can still be added; it starts at maxNum because no photo is picked
     * yet.
     */
    var nowNum = 6
    private val photoSub by lazy {
        BehaviorSubject.create<ArrayList<String>>()
    }

    private val repairPhotos = ArrayList<String>()

    fun photosObserver(): Observable<ArrayList<String>> {
        return photoSub.hide()
    }

    /**
     * Even a null or empty result publishes the list, so a first call with nothing picked emits
     * [""].
     */
    fun handlerPhoto(resultPhotos: ArrayList<Photo>?) {
        if (!resultPhotos.isNullOrEmpty()) {
            // The add slot is dropped first so new paths follow the existing photos and nowNum
            // counts only real paths.
            repairPhotos.remove("")
            resultPhotos.forEach {
                repairPhotos.add(it.path)
            }
            nowNum = maxNum - repairPhotos.size
        }

        // An empty entry is the slot for adding another photo
        if (repairPhotos.isEmpty() || (repairPhotos.size < maxNum && repairPhotos.last().isNotEmpty())) {
            repairPhotos.add("")
        }
        MLog.e("ssssss        $repairPhotos")
        photoSub.onNext(repairPhotos)
    }

    fun removePhoto(index: Int) {
        repairPhotos.removeAt(index)
        // Only non-empty entries are counted, since the list may still end with the slot.
        nowNum = maxNum - repairPhotos.count { it.isNotEmpty() }
        // The slot comes back after removing from a full list of six, e.g. 6 paths minus one
        // leaves 5 and appends "".
        if (repairPhotos.size < maxNum  && repairPhotos.last().isNotEmpty()) {
            repairPhotos.add("")
        }
        photoSub.onNext(repairPhotos)
    }

    /**
     * Returns null only when the list has no entries at all; null results from getPartByPath are
     * skipped.
     */
    private fun getBodyPartsByPath(): ArrayList<MultipartBody.Part>? {
        if (repairPhotos.isEmpty()) {
            return null
        }
        val parts = ArrayList<MultipartBody.Part>()
        repairPhotos.forEachIndexed { index, path ->
            ToolsUtil.getPartByPath("repair_pic_$index", path)?.let { parts.add(it) }
        }
        return parts
    }


    /**
     * Fields are checked in this order, and the first empty one shows its toast and stops the
     * submit.
     */
    fun submitRepair() {
        if (module.isEmpty()) {
            toast(R.string.hint_toast_feedback_module)
            return
        }
        if (phone.isEmpty()) {
            toast(R.string.desc_com_phone)
            return
        }
        if (desc.isEmpty()) {
            toast(R.string.hint_toast_desc)
            return
        }
        toastLoading(true)
        repository
            .upSuggest(
                "http://203.0.113.10:8080/helpSystem/api/",
                "insert",
                module,
                desc,
                phone,
                Constants.userId,
                "Android",
                getBodyPartsByPath()
            )
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toast(R.string.toast_add_success)
                toastLoading(false)
            }, getError())
    }


}
