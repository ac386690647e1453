package fee

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.rx.ScopedObservable
import app.util2.AppUtils
import okhttp3.MultipartBody

class OilFeeViewModel : ToastViewModel() {

    var selectedPosition: Int = 0
    var picFiles: java.util.ArrayList<MultipartBody.Part>? = null
    var date: String = ""
    var carId: String = ""
    val submitResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 上次提交的数据
     */
    var lastHash: String = ""

    /**
     * Three slots in fixed order matching picKeys. An empty string marks a slot with no photo.
     */
    val feePics = arrayListOf("", "", "")

    /** 油费照片字段名 */
    val picKeys = arrayListOf(
        "\"imgOilBefore\"",
        "\"imgOilAfter\"",
        "\"imgTicket\""
    )

    /** 有照片的key，用于提交接口 */
    val picNames = ArrayList<String>()

    val picsData: MutableLiveData<ArrayList<String>> = MutableLiveData()

    init {
        // postValue hands over the feePics instance itself, so later in-place edits change the
        // list observers hold.
        picsData.postValue(feePics)
    }

    /** 提交到服务器 */
    fun submit() {
        // Loading is shown here and hidden by OilFeeResultConsumer on either outcome.
        setLoading(true)
        val repository = ApiConfig.instance
        // picNames.toString() yields text such as ["imgOilBefore", "imgTicket"], since each key
        // carries its own quotes.
        val addFeeTask = repository.api.saveOil(
            com.bumptech.glide.AppSession.sessionId, carId, date,
            picNames.toString(), picFiles
        )
        val eventMapper = ApiSchedulers.ioToMain(addFeeTask, addFeeTask)
        val wrapProvider = AppUtils.wrapProvider(this)
        val successConsumer = OilFeeResultConsumer<Any>(this, 0)
        val failureConsumer = OilFeeResultConsumer<Any>(this, 1)
        ScopedObservable(eventMapper, wrapProvider.target, 5)
            .subscribe(successConsumer, failureConsumer)
    }

    /**
     * Puts a picked photo into the first empty slot; buildFilePart reads the Uri text. Each post is
     * a copy, as the adapter skips the list it already holds.
     */
    fun setImage(uri: android.net.Uri) {
        val index = feePics.indexOf("")
        if (index >= 0) {
            feePics[index] = uri.toString()
        }
        picsData.postValue(ArrayList(feePics))
    }

    /** Empties one photo slot, so feePics keeps its three entries aligned with picKeys. */
    fun deleteImage(position: Int) {
        selectedPosition = position
        feePics[position] = ""
        picsData.postValue(ArrayList(feePics))
    }
}
