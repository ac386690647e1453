/*
 * Backs a screen for editing one vehicle. getCarInfo loads the car for carId, keeps its team and
 * color ids, records a baseline CarInfo, and pushes each field to the screen as a keyed
 * KeyValueEntity through resultSub. The screen writes edits into the new* fields. modifyCar
 * validates them and compares them with the baseline, and subInfo then submits the change and
 * makes it the new baseline. initColors fills the color choices from NetDataUtil.colors.
 */
package com.qc31.gd_gps.ui.main.other.modify

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.entity.monitor.VideosEntity
import com.qc31.gd_gps.entity.other.CarInfo
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.NetDataUtil
import com.qc31.netlibrary.GsonUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ModifyCarViewModel(private val repository: ServiceRepository) :
    AutoDisposeViewModel() {
    /**
     * Position of the selected plate color in NetDataUtil.colors order, set by initColors and
     * getIdByColor.
     */
    var index = 0

    lateinit var oldInfo: CarInfo
    lateinit var newInfo: CarInfo

    var carId = ""
    var teamId = ""
    var colorId = ""

    var newColor = ""
    var newPlate = ""
    var newName = ""
    var newTeamName = ""
    var pass = ""

    /**
     * Color choices as id/name pairs, in NetDataUtil.colors order.
     */
    val keyValue = ArrayList<KeyValueEntity>()

    /**
     * Emits field-key/display-value pairs such as "color" or "videos"; being a PublishSubject, it
     * delivers only to observers already subscribed.
     */
    private val resultSub: PublishSubject<KeyValueEntity> by lazy { PublishSubject.create<KeyValueEntity>() }

    /**
     * hide exposes the subject as a plain Observable, so callers cannot push values into it.
     */
    fun resultObserver(): Observable<KeyValueEntity> = resultSub.hide()

    fun initColors(){
        // Rebuilds the list from scratch, so repeated calls do not duplicate entries; the first entry becomes
        // the default selection.
        if (NetDataUtil.colors != null) {
            keyValue.clear()
            NetDataUtil.colors!!.forEach { keyValue.add(KeyValueEntity(it.id, it.name)) }
            index = 0
            colorId = keyValue[0].key
            newColor = keyValue[0].value
            resultSub.onNext(KeyValueEntity("color", keyValue[0].value))
        }
    }

    /**
     * Matches by display name; if colors is null or no name matches, colorId and index keep their
     * previous values.
     */
    private fun getIdByColor(plateColor: String){
        NetDataUtil.colors?.let {
            for ((i, color) in it.withIndex()) {
                if (color.name == plateColor) {
                    colorId = color.id
                    index = i
                    break
                }
            }
        }
    }

    fun getCarInfo() {
        // Only the first car in the returned list is used.
        repository.getCarList("", carId, true)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.list == null || it.list.isEmpty()) {
                    toast(R.string.desc_no_about_data)
                    return@subscribe
                }
                val info = it.list[0]
                teamId = info.teamId
                getIdByColor(info.plateColor)
                resultSub.onNext(KeyValueEntity("teamName", info.teamName))
                resultSub.onNext(KeyValueEntity("color", info.plateColor))
                resultSub.onNext(KeyValueEntity("plate", info.carPlate))
                resultSub.onNext(KeyValueEntity("carName", info.carName))
                // Video channel count: "0" without video config, otherwise the number of
                // comma-separated entries in vs, e.g. "1,2,3" gives "3".
                var p = "0"
                if (info.videos.isNotEmpty()) {
                    val videos = GsonUtil.gson.fromJson(info.videos, VideosEntity::class.java)
                    p = videos.vs.split(",").size.toString()
                }
                newPlate = info.carPlate
                newName = info.carName
                newColor = info.plateColor
                newTeamName = info.teamName
                pass = p
                resultSub.onNext(KeyValueEntity("videos", p))
                // Baseline that modifyCar compares the edit against.
                oldInfo = CarInfo(info.carPlate, info.carName, info.plateColor, info.teamName, p)
            }, error)
    }

    /**
     * Returns true when the caller should stop, either because validation failed or because
     * nothing changed; false means the edit may go on to subInfo.
     */
    fun modifyCar() : Boolean {
        if (isOkParams()) return true
        // An empty count becomes "0" so it compares equal to a loaded car without videos.
        if (pass.isEmpty()) pass = "0"
        newInfo = CarInfo(newPlate, newName, newColor, newTeamName, pass)
        // oldInfo is set only by a successful getCarInfo or save; before either the baseline is
        // empty, so the confirm popup shows every entered value as changed.
        if (!::oldInfo.isInitialized) oldInfo = CarInfo("", "", "", "", "")
        // Compared with CarInfo's equals; an unchanged edit is rejected with a toast.
        if (oldInfo == newInfo) {
            toast(R.string.toast_repeat_modify_data)
            return true
        }
        return false
    }

    fun subInfo() {
        toastLoading(true)
        // Sends the ids colorId and teamId, not the display names newColor and newTeamName.
        repository.modifyCar(carId, newPlate, newName, colorId, teamId, pass)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // The submitted values become the baseline, so resubmitting the same edit is
                // rejected as unchanged.
                oldInfo = newInfo
                toast(R.string.toast_car_modify_success)
                toastLoading(false)
            }, error)
    }

    // Returns true when a parameter is invalid; a toast is shown for it.
    private fun isOkParams(): Boolean {
        when {
            carId.isEmpty() -> {
                toast(R.string.toast_choose_one_car)
                return true
            }
            newPlate.isEmpty() -> {
                toast(R.string.hint_toast_plate)
                return true
            }
            colorId.isEmpty() -> {
                toast(R.string.desc_plate_color)
                return true
            }
            teamId.isEmpty() -> {
                toast(R.string.hint_toast_choose_team)
                return true
            }
            // Length limits are checked only after all required fields are present; the name may
            // be empty but not longer than 14 characters.
            newPlate.length > 14 -> {
                toast(R.string.hint_toast_plate_length)
                return true
            }
            newName.length > 14 -> {
                toast(R.string.hint_toast_name_length)
                return true
            }
            else -> {}
        }
        return false
    }
}
