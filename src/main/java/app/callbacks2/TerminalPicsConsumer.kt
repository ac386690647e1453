package app.callbacks2

import app.carinfo.CarPhotoViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.entity.CarInfo

/**
 * Keeps the picture lists of a car's main, video and ADAS terminals (ResultDispatcher kind 5),
 * then posts picsLiveData.
 */
class TerminalPicsConsumer(private val vm: CarPhotoViewModel) : Consumer2<Any> {
    override fun accept(input: Any) {
        val info = input as CarInfo
        vm.setLoading(false)
        vm.mainTmnPics = null; vm.videoTmnPics = null; vm.adasTmnPics = null
        // Each list stays null when its terminal or picture map is absent; otherwise it
        // holds a copy of the map's values.
        vm.mainTmnPics = info.mainTmn?.tmnPicMap?.let { ArrayList(it.values) }
        vm.videoTmnPics = info.videoTmn?.videoTmnPicMap?.let { ArrayList(it.values) }
        vm.adasTmnPics = info.adasTmn?.adasTmnPicMap?.let { ArrayList(it.values) }
        vm.picsLiveData.postValue(true)
    }
}
