/*
 * Holds the fields of a repair request and six photo slots, publishes the slot list to observers,
 * and submits everything. handlerPhoto fills slots from the front and removePhoto compacts the
 * remaining paths to the left, so filled paths sit ahead of blank ones. emptySize tracks the
 * filled count and nowNum how many more may be picked. submitRepair checks the text fields first,
 * then sends them with upload parts built from the filled slots.
 */
package com.qc31.gd_gps.ui.main.other.repair

import autodispose2.AutoDispose
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.ToolsUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import okhttp3.MultipartBody

class SubmitRepairViewModel(
    private val repository: ServiceRepository,
) : AutoDisposeViewModel() {
    var carId: String = ""
    var repairName: String = ""
    var repairPhone: String = ""
    var repairDesc: String = ""
    /**
     * Number of filled slots, and also the index where handlerPhoto writes the next path.
     */
    private var emptySize = 0

    //最大6张图片
    private val maxNum = 6

    /**
     * How many more photos may be picked: maxNum minus filled slots, so 2 filled slots gives 4.
     */
    var nowNum = maxNum
    /**
     * A BehaviorSubject replays the latest slot list to each new subscriber.
     */
    private val photoSub: BehaviorSubject<ArrayList<String>> by lazy { BehaviorSubject.create<ArrayList<String>>() }

    fun photosObserver(): Observable<ArrayList<String>> = photoSub.hide()

    /**
     * Six fixed slots where an empty string means blank. The same list instance is emitted every
     * time, so observers hold a reference to later changes.
     */
    private val repairPhotos = arrayListOf<String>("", "", "", "", "", "")

    fun handlerPhoto(resultPhotos: ArrayList<Photo>?) {
        // A null or empty pick re-emits the current slots unchanged.
        if (resultPhotos.isNullOrEmpty()) {
            photoSub.onNext(repairPhotos)
            return
        }
        //把实际照片放入到指定位置
        resultPhotos.forEach {
            repairPhotos[emptySize] = it.path
            emptySize++
        }
        nowNum = maxNum - emptySize
        MLog.e("ssssss        $repairPhotos")
        photoSub.onNext(repairPhotos)
    }

    fun removePhoto(index: Int) {
        val newList = arrayListOf<String>()
        // The removed slot is blanked and the list is rebuilt from the filled paths. With a,b,c
        // and index 1, newList becomes a,c plus four blanks, and emptySize becomes 2 and nowNum 4.
        repairPhotos[index] = ""
        repairPhotos.forEach {
            if (it.isNotEmpty()) {
                newList.add(it)
            }
        }
        emptySize = newList.size
        val count = maxNum - emptySize
        nowNum = count
        if (emptySize < maxNum && count > 0) {
            for (i in 0 until count) {
                newList.add("")
            }
        }
        // The contents are copied back rather than swapping in newList, so the emitted instance
        // stays the same.
        repairPhotos.clear()
        repairPhotos.addAll(newList)
        photoSub.onNext(repairPhotos)
    }

    /** 说明：处理照片转成 MultipartBody.Part 的请求类型*/
    private fun getBodyPartsByPath(): ArrayList<MultipartBody.Part>? {
        if (repairPhotos.isEmpty()) {
            return null
        }
        val pics = arrayListOf<MultipartBody.Part>()
        repairPhotos.forEachIndexed { index, s ->
            if (s.isNotEmpty()) {
                // Each part is named after its slot index, such as repair_pic_0. A path for which
                // ToolsUtil returns no part is skipped.
                ToolsUtil.getPartByPath("repair_pic_$index", s)?.let { pics.add(it) }
            }
        }
        return pics
    }

    fun submitRepair() {
        // Checks run in this order and stop at the first empty field, which shows that field's
        // message and sends nothing.
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        if (repairName.isEmpty()) {
            toast(R.string.desc_repair_name)
            return
        }
        if (repairPhone.isEmpty()) {
            toast(R.string.desc_repair_phone)
            return
        }
        if (repairDesc.isEmpty()) {
            toast(R.string.hint_toast_desc)
            return
        }

        // Success hides the loading indicator and toasts. Failures go to getError().
        toastLoading(true)

        repository.submitRepair(carId, repairName, repairPhone, repairDesc, getBodyPartsByPath())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                toast(R.string.toast_add_success_repair)
            }, getError())

    }


}
