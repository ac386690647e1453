/*
 * Holds the refuelling form state, loads the user's oil cards, computes the total and uploads the
 * entry with up to three photos as multipart parts. submitFee fetches the cards and hands the
 * result to FeeResultCallback kinds 0 and 1, which fill oilCardList and cardOptions.
 * calculateTotal stores amount and posts totalText, and submit later uses that stored amount.
 * submit validates the fields, builds feeJson, checks for duplicates and the card balance, then
 * uploads, with the result going to kinds 2 and 3.
 */
package fee

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.listener2.AppContextHolder
import com.luck.picture.lib.entity.LocalMedia
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AddOilInfoFee
import com.qc31.gd_gps.entity.Exts
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.NewPhoto
import com.qc31.gd_gps.entity.OilCard
import app.api.ApiClient
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.util.MultipartPart
import app.util2.AppUtils
import app.util3.parseResultList
import com.qc31.gd_gps.entity.HBaseBean
import okhttp3.MultipartBody
import app.AppContext
import app.locale.JsonUtils
import app.locale.LanguageManager

import java.util.Locale

class OilAddViewModel : PhotoViewModelBase() {

    //燃油卡选择
    var oilCardList: ArrayList<OilCard> = arrayListOf()
    /**
     * Picker entries built from oilCardList in the same order, so a picker index also indexes
     * oilCardList.
     */
    var cardOptions = arrayListOf<KeyValue>()
    var remark2: String = ""
    var fuel2 = ""//燃油卡
    var plateNo = ""
    var litres = ""
    var unitPrice = ""
    var type = ""
    /**
     * Starts as the current date and is sent as the second AddOilInfoFee field.
     */
    var cardNo = AppContext.get().currentDate()
    var extraJson = ""
    private var feeJson = ""
    /**
     * Fee JSON plus photo JSON from the last upload attempt, compared in submit to detect an
     * unchanged resubmission.
     */
    private var lastSubmitSignature = ""
    /**
     * When true, submit skips the check of the amount against the selected card's price.
     */
    var ignorePriceLimit = false
    /** True after a successful submit, so an identical resubmission is refused. */
    var firstLoad = false
    /** Posted true when a refuelling was saved, false when the upload failed. */
    val submitResult = MutableLiveData<Boolean>()
    val showBalanceWarning = MutableLiveData<Boolean>()
    var selectedIndex2 = 0
    var selectedCard: OilCard? = null
    var selectedTypeIndex = 0
    /**
     * Remembered so the same card can be re-picked after the card list reloads.
     */
    var selectedCardIndex: Int? = null
    val totalText = MutableLiveData<String>()
    /**
     * Index of the slot that the next picked photo is written into.
     */
    var photoIndex = 0
    val photos2: ArrayList<NewPhoto> = arrayListOf()
    val emptyPhoto2 = NewPhoto()
    /**
     * The keys are quoted so that photoPartNames.toString() reads as a JSON array. For example,
     * slots 0 and 2 give ["imgOilBefore", "imgTicket"].
     */
    private val photoFieldKeys = arrayListOf("\"imgOilBefore\"", "\"imgOilAfter\"", "\"imgTicket\"")
    private val photoPartNames = arrayListOf<String>()
    val photosLiveData = MutableLiveData<ArrayList<NewPhoto>>()
    /**
     * The same object as showBalanceWarning, under the name the fragment observes.
     */
    val balanceWarning = showBalanceWarning
    /**
     * The diesel entry keeps a fixed key but a localized label. Building the list throws if the
     * application context is not yet set.
     */
    val oilTypeOptions = arrayListOf(
        KeyValue("92#", "92#"),
        KeyValue("95#", "95#"),
        KeyValue("98#", "98#"),
        KeyValue(
            "柴油",
            (AppContextHolder.context ?: throw Exception("appContext  not initialized")).getString(R.string.diesel)
        ),
    )

    init {
        // One slot per photoFieldKeys entry, with positions 0 to 2 matching those keys.
        photos2.addAll(arrayOf(emptyPhoto2.copy(), emptyPhoto2.copy(), emptyPhoto2.copy()))
        photosLiveData.postValue(photos2)
    }

    /**
     * Resets the picker selections, type, remarks and photo slots. plateNo, litres, unitPrice,
     * cardNo and oilCardList are kept.
     */
    override fun resetPhotos() {
        super.resetPhotos()
        fuel2 = ""
        selectedIndex2 = 0
        selectedCard = null
        selectedTypeIndex = 0
        type = ""
        remark2 = ""
        extraJson = ""
        for (i in photos2.indices) {
            photos2[i] = emptyPhoto2.copy()
        }
        photosLiveData.postValue(photos2)
    }

    override fun onPhotosUpdated(photos: ArrayList<NewPhoto>) {
        // An empty list changes nothing. Only the first item is used, whatever the list's declared
        // type.
        val picked = (photos as List<*>).firstOrNull() ?: return
        // A uri from the system picker goes through onListUpdated; a PictureSelector item gives
        // its path.
        if (picked is Uri) {
            onListUpdated(photos)
            return
        }
        photos2[photoIndex].run {
            path = (picked as LocalMedia).path
            photosLiveData.postValue(photos2)
        }
    }

    override fun onListUpdated(photoList: MutableList<NewPhoto>) {
        photos2[photoIndex].run {
            // The first element is read as a Uri and stored in the current slot.
            uri = (photoList as List<*>)[0] as Uri
            photosLiveData.postValue(photos2)
        }
    }


    /**
     * Turns loading on and fetches the oil cards, and the subscription is tied to this view
     * model's lifecycle.
     */
    fun submitFee() {
        setLoading(true)
        ApiConfig.instance.api.getOilCard()
            .compose(ApiSchedulers.ioToMain())
            .map { it.parseResultList(OilCard::class.java) }
            .to(AppUtils.bindLifecycle<ArrayList<OilCard>>(this))
            .subscribe(FeeResultCallback(this, 0), FeeResultCallback(this, 1))
    }
    fun calculateTotal() {
        val price = if (unitPrice.isEmpty()) 0.0 else unitPrice.toDouble()
        val liters = if (litres.isNotEmpty()) litres.toDouble() else 0.0
        amount = price * liters
        totalText.postValue(
            String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%.2f",
                amount
            )
        )
    }

    fun submit() {
        // The checks run in this order, and the first missing field shows its message and stops
        // the submission.
        if (remark.isEmpty()) {
            showToastRes(R.string.sub_fill_remark)
            return
        }
        if (type.isEmpty()) {
            showToastRes(R.string.select_pay_typ)
            return
        }
        if (unitPrice.isEmpty()) {
            showToastRes(R.string.add_oil_no_price_tips)
            return
        }
        if (litres.isEmpty()) {
            showToastRes(R.string.add_oil_no_place_tips)
            return
        }

        if (plateNo.isEmpty()) {
            showToastRes(R.string.add_oil_no_coppe)
            return
        }
        // amount is the value from the last calculateTotal call, not recomputed here.
        if (amount > 999999) {
            showToastRes(R.string.error_amt_over)
            return
        }
        // extra is an empty string unless remark2 holds text, which is then wrapped as Exts JSON.
        val extra = if (remark2.isEmpty()) "" else JsonUtils.toJsonString(Exts(remark2))
        val totalFormatted = String.format(
            if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
            "%.2f",
            amount
        )
        feeJson = JsonUtils.toJsonString(
            AddOilInfoFee(
                remark,
                cardNo,
                feeText,
                totalFormatted,
                litres,
                plateNo,
                type,
                unitPrice,
                fuel2,
                extra
            )
        )

        val photosJson = JsonUtils.toJsonString(photos2)
        // signature is non-null only when the fee and photo JSON equal the last attempt. It blocks
        // the submission only after a successful upload has set firstLoad.
        val signature = (feeJson + photosJson).takeIf { it == lastSubmitSignature }
        if (signature != null && firstLoad) {
            showToastRes(R.string.sub_fill_no_refresh)
            return
        }
        if (!ignorePriceLimit) {
            val card = selectedCard
            // With a card picked, an amount of 300 against a card price of "250" posts the
            // warning. The return comes before the signature is stored, so a later attempt is not
            // treated as a repeat.
            if (card != null && !(amount <= card.price.toDouble())) {
                showBalanceWarning.postValue(true)
                return
            }
        }
        // The signature is stored before the upload, so a second tap during a successful upload
        // also matches it.
        lastSubmitSignature = (feeJson + photosJson)
        setLoading(true)
        photoPartNames.clear()
        var photoParts: ArrayList<MultipartBody.Part>? = null
        // photos2 always holds three slots, so photoParts is an empty or filled list, never null,
        // by the time it is used.
        if (photos2.isNotEmpty()) photoParts = arrayListOf()
        // Each filled slot adds one part named fee_pic_<index>, from its path when no uri is set;
        // photoPartNames keeps that slot's field key at the same position.
        photos2.forEachIndexed { index, photo ->
            if (photo.uri == null && photo.path.isNullOrEmpty()) return@forEachIndexed
            // Names stay aligned with the parts. With slot 1 alone filled from a path, the part is
            // fee_pic_1 and the names are ["imgOilAfter"].
            photoPartNames.add(photoFieldKeys[index])
            if (photo.uri == null) {
                photoParts?.add(MultipartPart.fromPath("files", "fee_pic_$index", photo.path))
            } else {
                photoParts?.add(MultipartPart.fromUri("files", "fee_pic_${index}.jpg", photo.uri!!))
            }
        }
        ApiClient.addCarsToGroup(
                ApiConfig.instance,
                "FeeAddOil",
                feeJson.replace("%", "%25"),
                photoParts ?: arrayListOf(),
                photoPartNames.toString()
            )
            .to(AppUtils.bindLifecycle<HBaseBean>(this))
            .subscribe(FeeResultCallback(this, 2), FeeResultCallback(this, 3))
    }

}
