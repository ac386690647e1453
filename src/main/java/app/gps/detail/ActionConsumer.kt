/*
 * Dispatches one Rx result to one of thirteen handlers, chosen by the integer mode fixed at
 * construction. Each handler casts the stored target and payload to the types it needs. Modes 0, 4
 * and 11 are per-tick countdowns that reload data when the counter reaches 1. Modes 1 to 3 act on
 * a video-state JSON reply, and modes 7 to 9 store or apply a fetched CarInfo. Modes 5, 6 and 10
 * handle a user lookup, sharing and a login pre-check, and any other mode fills a region list. A
 * wrong pairing of mode, target and payload fails with ClassCastException on the first accept.
 */
package app.gps.detail

import app.addcar.AddCarViewModel
import app.addcar.PassUtils
import app.alarm2.AlarmViewModel
import app.base2.MainViewModel
import app.car.picker.HistoryCarStore
import app.car.picker.HistoryCarViewModel
import app.config.AppSettings
import app.core.ServerUrls
import app.subject.EmptyPlaceholder
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.login.LoginViewModel2
import app.popup.CarStatusPoller
import app.region2.ChooseRegionsBinding
import app.rx.Consumer2
import app.util2.AppFlags
import app.util2.DictionaryCache
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarFragment
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.HistoryCar
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.LoginPre
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.entity.RegionInfo
import com.qc31.gd_gps.entity.UserInfo
import com.qc31.gd_gps.entity.UserJson
import com.qc31.gd_gps.entity.VideoPass
import com.qc31.gd_gps.entity.VideoState
import com.qc31.gd_gps.entity.VideosPass
import com.qc31.gd_gps.ui.videos.players.OnePlayer
import com.qc31.gd_gps.ui.videos.players.RealPlayer

class ActionConsumer : Consumer2<Any> {

    /**
     * Selects the branch in accept; any value other than 0 to 11, including a negative one, falls
     * into the region branch.
     */
    val mode: Int
    /**
     * Extra argument whose type depends on mode: a String id for most modes, a TextView for modes
     * 1 and 3, and a UserInfo for mode 10.
     */
    val payload: Any
    /**
     * Object the branch acts on, such as a view model, player, fragment or share target string; it
     * is cast separately in each mode.
     */
    val target: Any

    /**
     * Restricts payload to a String; putting mode first keeps this overload apart from the
     * (target, payload, mode) one.
     */
    constructor(mode: Int, target: Any, payload: String) {
        this.mode = mode
        this.payload = payload
        this.target = target
    }

    override fun accept(o: Any) {
        var result: Any = o
        when (mode) {
            0 -> {
                val vm = target as GpsDetailViewModel
                // Counts down once per tick and wraps to pageSize after reaching 1, so the counter
                // runs pageSize, …, 2, 1, pageSize. If pageSize were 3, the ticks would give 2, 1
                // (reload), 3, 2, 1 (reload), which is one reload every three ticks after the one
                // startPolling does at once.
                if (vm.retryCount == 1) {
                    vm.retryCount = AppSettings.pageSize
                } else {
                    vm.retryCount--
                }
                // Every tick emits the current value, so observers can show how many ticks remain
                // before the next reload.
                vm.retryCountLiveData.value.emit(vm.retryCount)
                if (vm.retryCount == 1) {
                    // payload is the car id that startPolling passed in.
                    vm.loadDetail(payload as String)
                }
            }
            1 -> {
                val json = result as String
                val player = target as OnePlayer
                // Loading is hidden before any parsing, so it goes away on every reply, including
                // empty ones.
                player.showLoading(false)
                val state = payload as TextView
                if (json.length == 0) {
                    // An empty reply shows the message stored under code "88" in the error-name
                    // map; visibility 0 is View.VISIBLE.
                    state.text = ServerUrls.getErrorCodeNames()["88"]
                    state.visibility = 0
                } else {
                    // A reply missing its closing brace is repaired by appending one before Gson
                    // parses it; a body that is still malformed makes fromJson throw.
                    val fixed = if (!json.endsWith("}")) "$json}" else json
                    val videoState = JsonUtils.gson.fromJson(fixed, VideoState::class.java)
                    if (videoState == null) {
                        state.text = ServerUrls.getErrorCodeNames()["88"]
                    } else {
                        // The reply's state code is used directly as the key into the same
                        // error-name map.
                        state.text = ServerUrls.getErrorCodeNames()[videoState.state]
                    }
                    state.visibility = 0
                }
            }
            2 -> {
                val json = result as String
                val state = JsonUtils.gson.fromJson(json, VideoState::class.java)
                // Only state "0" stores the payload as the stream; any other state, or a reply
                // Gson parses to null, leaves videoStream unchanged. Unlike modes 1 and 3, there
                // is no closing-brace repair here.
                if (state != null && state.state == "0") {
                    val rv = target as RealVideoInfo
                    rv.videoStream = payload as String
                }
            }
            // Same handling as mode 1, for a RealPlayer whose loading view is hidden through
            // setLoadingVisible.
            3 -> {
                val json = result as String
                val player = target as RealPlayer
                player.setLoadingVisible(false)
                val state = payload as TextView
                if (json.length == 0) {
                    state.text = ServerUrls.getErrorCodeNames()["88"]
                    state.visibility = 0
                } else {
                    val fixed = if (!json.endsWith("}")) "$json}" else json
                    val videoState = JsonUtils.gson.fromJson(fixed, VideoState::class.java)
                    if (videoState == null) {
                        state.text = ServerUrls.getErrorCodeNames()["88"]
                    } else {
                        state.text = ServerUrls.getErrorCodeNames()[videoState.state]
                    }
                    state.visibility = 0
                }
            }
            4 -> {
                val vm = target as AlarmViewModel
                // Same countdown as mode 0, except the wrap value is 5 when AppSession.loginType equals "car".
                if (vm.maxVideoAlarms == 1) {
                    vm.maxVideoAlarms = if (com.bumptech.glide.AppSession.loginType == "car") 5 else AppSettings.pageSize
                } else {
                    vm.maxVideoAlarms--
                }
                (vm.lazyHelper.value as EmptyPlaceholder<Any>).emit(vm.maxVideoAlarms)
                if (vm.maxVideoAlarms == 1) {
                    vm.loadVideo(payload as String)
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val users = result as ArrayList<UserJson>
                val vm = target as MainViewModel
                // The first user whose iscUuid equals payload is posted and accept returns. With
                // no match or an empty list, null is posted instead, so observers get exactly one
                // value per call.
                for (user in users) {
                    if (payload as String == user.iscUuid) {
                        vm.errorLiveData.postValue(user)
                        return
                    }
                }
                vm.errorLiveData.postValue(null)
            }
            6 -> {
                val bean = result as HBaseBean
                val share = com.bumptech.glide.AppSession.shareHelper()
                // Throws when the application context was never stored, before anything is shared.
                val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                val shareName = context.getString(R.string.share)
                // The title is the localized share label, three spaces and the payload;
                // bean.result becomes the second argument and target, cast to String, the third.
                share.shareWebpage("$shareName   ${payload as String}", bean.result.toString(), target as String)
            }
            7 -> {
                val car = result as CarInfo
                val carId = payload as String
                // The car goes into history with a video flag that is true only when its videos
                // string is non-empty.
                HistoryCarStore.saveHistoryCar(
                    carId, car.carName, car.carPlate,
                    car.iconLink, car.videos,
                    !car.videos.isNullOrEmpty()
                )

                val fragment = target as ChooseCarFragment
                // The !! throws if the fragment is no longer attached to an activity.
                val activity = fragment.activity!!
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("carId", carId)
                        putExtra("carName", com.bumptech.glide.AppHelpers.plateOrEmpty(car.carPlate))
                        putExtra("teamName", car.teamName)
                        // Returning from apply skips only the videos extra; the other three extras
                        // are already set.
                        if (car.videos == null) return@apply
                        putExtra("videos", car.videos)
                    }
                )
                // finish runs after setResult, so the caller receives the chosen car's id, plate
                // and team.
                fragment.requireActivity().finish()
            }
            8 -> {
                val car = result as CarInfo
                val carName = car.carName
                val carPlate = car.carPlate
                val iconLink = car.iconLink
                val videos = car.videos
                val vf = !car.videos.isNullOrEmpty()
                val carId = payload as String
                val videoCar = carId

                HistoryCarStore.saveHistoryCar(
                    videoCar, carName, carPlate, iconLink, videos, vf
                )

                // Posts the same car as a HistoryCar, adding the team id and name that the stored
                // history entry does not receive.
                val history = HistoryCar(
                    videoCar, car.carName, car.carPlate,
                    car.iconLink, car.videos,
                    !car.videos.isNullOrEmpty(),
                    car.teamId, car.teamName
                )
                val vm = target as HistoryCarViewModel
                vm.carResultData.postValue(history)
            }
            9 -> {
                val car = result as CarInfo
                val vm = target as AddCarViewModel
                vm.setLoading(false)
                val carId = payload as String
                vm.carId = carId

                // Falls back to the first entry of vm.plateColors when the car has no colour code
                // or name, which needs plateColors to be non-empty.
                var colorKey = car.plateColorCode
                if (colorKey == null) colorKey = vm.plateColors[0].key
                vm.plateColorKey = colorKey

                var colorValue = car.plateColor
                if (colorValue == null) colorValue = vm.plateColors[0].value
                vm.plateColorValue = colorValue

                vm.deviceType = car.teamId
                vm.deviceNo = car.teamName ?: ""
                vm.remark = car.owner ?: ""

                val tmnKey = car.tmnKey ?: ""
                // A null terminal key is treated as empty, and an empty key leaves hasPlate false.
                vm.passCodes = tmnKey
                vm.hasPlate = tmnKey.isNotEmpty()

                vm.ownerName = car.ownerPhone ?: ""
                vm.ownerPhone = car.des ?: ""

                val videos = car.videos
                // The videos JSON's vs field lists channels as number:title[:brand], joined by
                // commas. For "1:Front,2:Rear:3" this builds VideoPass(1, "Front", "0") and
                // VideoPass(2, "Rear", "3") and sets installPlace to "2". A channel without a
                // colon, or with a non-numeric number, throws.
                if (videos != null && videos.isNotEmpty()) {
                    val vp = JsonUtils.gson.fromJson(videos, VideosPass::class.java)
                    val vs = vp.vs
                    if (vs != null) {
                        val channels = vs.split(",")
                        val passes = ArrayList<VideoPass>()
                        channels.forEach { ch ->
                            val parts = ch.split(":")
                            val n = parts[0].toInt()
                            val titleVal = parts[1]
                            val brandVal = if (parts.size > 2) parts[2] else "0"
                            passes.add(VideoPass(n, titleVal, brandVal))
                        }
                        vm.installPlace = channels.size.toString()
                        vm.carNo = PassUtils.buildPassJson(passes) ?: ""
                    }
                }

                // Posted even when no channels were parsed, carrying whatever installPlace held
                // before.
                vm.plateColorState.postValue(KeyValue("videoPass", vm.installPlace))
                vm.isEnabled = true

                val plate = car.plateColor
                val colorName = plate ?: ""
                val colors = AppFlags.plateColors
                // When AppFlags has a colour whose name equals the car's plate colour, that
                // entry's id, name and index override the fallbacks above; the first match wins.
                if (colors != null) {
                    for ((i, pc) in colors.withIndex()) {
                        if (pc.name == colorName) {
                            vm.plateColorKey = pc.id
                            vm.plateColorValue = pc.name
                            vm.plateType = i
                            break
                        }
                    }
                }

                car.carPicMap?.let { map ->
                    val liveData = vm.photosLiveData
                    val photos = vm.photos
                    // tempCarId keeps a JSON snapshot of the photo slots as they are posted; a
                    // null map skips this whole block.
                    if (map.isEmpty()) {
                        vm.tempCarId = JsonUtils.toJsonString(photos)
                        liveData.postValue(photos)
                    } else {
                        vm.selectedPasses.clear()
                        vm.selectedPhotoCount = 0
                        for ((key, value) in map) {
                            // At most eight entries (slots 0 to 7) are copied, in map iteration
                            // order, and each copied slot loses its local uri; vm.photos needs a
                            // slot for every entry copied.
                            if (vm.selectedPhotoCount > 7) break
                            photos[vm.selectedPhotoCount].apply {
                                this.key = key
                                path = value
                                uri = null
                            }
                            vm.selectedPhotoCount++
                        }
                        // If maxPhotos were 9 and the map held three entries, this would leave 6.
                        vm.remainingPhotos = vm.maxPhotos - vm.selectedPhotoCount
                        vm.tempCarId = JsonUtils.toJsonString(photos)
                        liveData.postValue(photos)
                    }
                }

                // The terminal picture map is passed as a mutable copy.
                car.tmnPicMap?.let { vm.fillPassNames(it.toMutableMap()) }

                // The whole CarInfo is posted last, after every field above has been set.
                vm.errorState.postValue(car)
            }
            10 -> {
                val loginPre = result as LoginPre
                // In "part" mode the pending UserInfo is used to log in again; a "car" login type
                // sends an empty second argument instead of colorId.
                if (loginPre.mode == "part") {
                    val userInfo = payload as UserInfo
                    val vm = target as LoginViewModel2
                    vm.userInfoLoginPending = true
                    if (vm.loginType == "car") {
                        vm.login(userInfo.userName, "")
                    } else {
                        vm.login(userInfo.userName, userInfo.colorId)
                    }
                } else {
                    val vm = target as LoginViewModel2
                    // Any other mode posts the pre-login result and records whether SMS
                    // verification is required.
                    vm.loginResultLiveData.postValue(loginPre)
                    loginPre.plateColorVfy
                    vm.smsRequired = loginPre.loginSms
                }
            }
            11 -> {
                // Same countdown and wrap as mode 4, here driving loadByCarId with the payload id.
                val vm = target as CarStatusPoller
                if (vm.intervalSeconds == 1) {
                    vm.intervalSeconds = if (com.bumptech.glide.AppSession.loginType == "car") 5 else AppSettings.pageSize
                } else {
                    vm.intervalSeconds--
                }
                vm.timer.value.emit(vm.intervalSeconds)
                if (vm.intervalSeconds == 1) {
                    vm.loadByCarId(payload as String)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val regions = result as ArrayList<RegionInfo>
                val vm = target as ChooseRegionsBinding
                vm.setLoading(false)
                vm.regions = regions
                if (regions.isNotEmpty()) {
                    regions.forEach {
                        // The region report reads the names from areaMap.
                        DictionaryCache.areaMap[it.id] = it.name
                    }
                }
                // payload lists preselected region ids joined by commas; for "11,12" both matching
                // regions get isChecked set to true. An empty payload yields one empty id, which
                // matches only a region whose id is empty.
                val parts = payload as String
                val highlighted = parts.split(",")
                highlighted.forEach { code ->
                    vm.regions?.let { list ->
                        list.forEach { region ->
                            if (code == region.id) {
                                region.isChecked = true
                            }
                        }
                    }
                }
                // Emits the list after selection, so the view receives the checked states.
                vm.regionsLiveData.value.emit(vm.regions)
            }
        }
    }

    /**
     * GpsDetailViewModel uses this overload: ActionConsumer(this, carId, 0) matches it because its
     * last argument is an Int.
     */
    constructor(target: Any, payload: Any, mode: Int) {
        this.mode = mode
        this.target = target
        this.payload = payload
    }
}
