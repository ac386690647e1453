package app.carinfo

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel

/**
 * The terminal photos of one car: the picture lists of its main, video and ADAS terminals
 * (null when that terminal or its picture map is absent). picsLiveData posts true once they are set.
 */
class CarPhotoViewModel : ToastViewModel() {
    var mainTmnPics: ArrayList<String>? = null
    var videoTmnPics: ArrayList<String>? = null
    var adasTmnPics: ArrayList<String>? = null
    val picsLiveData = MutableLiveData<Boolean>()
}
