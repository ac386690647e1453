/*
 * Holds, as a process-wide singleton, the function items a user can place on a screen, which of
 * them are chosen, and how many are chosen. Its init fills the key lookup and a default list, then
 * seeds the selected list from the defaults. applyCheckable filters the selected list and marks
 * items checkable per view mode, while removeRestricted and replaceItems rewrite the list, recount
 * the choices and persist the list as JSON. start and startWithDetail launch the screen behind a
 * key and pass the car's details as intent extras.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import app.locale.toJsonString
import app.storage.MmkvHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.entity.GpsDetail

/** 功能列表项的登记与选择状态 */
object FunInfoRegistry {
    val primaryItems = ArrayList<FunInfo>()

    /** 选择项HashMap */
    val itemsByKey = HashMap<String, FunInfo>()

    /** 选择项集合 */
    val selectedItems = ArrayList<FunInfo>()

    /** 默认FunInfo */
    val defaultItems = ArrayList<FunInfo>()

    /** Keys of registered items that the saved list does not hold yet. */
    val extraItems = ArrayList<String>()

    /** 选择数量 */
    var selectedCount:Int = 0

    /** 第一次转入该页面 */
    var infoFirst = false

    val hiddenTagsA = "916,204,FunTalk,FunCall"
    val hiddenTagsB = "912,907,908,902,FunTalk,FunCall"
    val hiddenTagsC = "229,917,201,104,106,FunNavi"

    init {
       // Every registered key maps to an unchosen FunInfo; clearing first keeps the map at exactly
       // these sixteen entries.
       itemsByKey.let {
           it.clear()
           it["106"] = FunInfo("106", false)
           it["FunTalk"] = FunInfo("FunTalk", false)
           it["104"] = FunInfo("104", false)

          it["917"] = FunInfo("917", false)
          it["229"] = FunInfo("229", false)
          it["201"] = FunInfo("201", false)
          it["912"] = FunInfo("912", false)
          it["916"] = FunInfo("916", false)
          it["103"] = FunInfo("103", false)
          it["204"] = FunInfo("204", false)
          it["902"] = FunInfo("902", false)
          it["907"] = FunInfo("907", false)
          it["908"] = FunInfo("908", false)
          it["903"] = FunInfo("903", false)
          it["FunNavi"] = FunInfo("FunNavi", false)
          it["FunCall"] = FunInfo("FunCall", false)
       }

        // 默认功能列表
        if(defaultItems.isEmpty()) {

            defaultItems.add(FunInfo("204",true))
            defaultItems.add(FunInfo("FunTalk",true))
            defaultItems.add(FunInfo("916",true))
            defaultItems.add(FunInfo("FunNavi",true))
            defaultItems.add(FunInfo("FunCall",true))
            defaultItems.add(FunInfo("103",true))
        }

        val saveMoudle = MmkvHolder.saveMMKV

        // The saved flag is read with true as the fallback, so a store without "info_first" counts
        // as a first visit.
        infoFirst = saveMoudle.decodeBool("info_first",true)
        // At first load selectedItems is empty, so it takes the six defaults, all chosen, and
        // selectedCount starts at 6. These are the same objects as in defaultItems, so later edits
        // to them show in both lists.
        if (selectedItems.isEmpty()) selectedItems.addAll(defaultItems)
        selectedCount = selectedItems.count { it.isChoose }

    }


    // 取出已选功能项并按模式设置可选状态
    fun applyCheckable(type: ViewMode): ArrayList<FunInfo> {

        // When AppSession.locationOnly is set, unchosen items and the FunTalk and 106 keys are
        // left out; otherwise only unchosen items are left out.
        val p = com.bumptech.glide.AppSession.locationOnly

        val p2 = mutableListOf<FunInfo>()

        if (p) {
            selectedItems.forEach {

                if (!it.isChoose || it.key == "FunTalk" || it.key == "106") {

                } else {
                    p2.add(it)
                }
            }
        } else {// 不需要过滤 选择的状态
            selectedItems.forEach {

                if (it.isChoose) {

                    p2.add(it)
                }
            }
        }

        // Checkability follows the mode's ordinal: 0 blocks 106 and 104, 2 blocks FunTalk and 106,
        // 3 blocks 103, and any other ordinal allows all. The items are the registry's own
        // objects, so isCheckable stays set on them after the call, even though the returned list
        // is new.
        when(type.ordinal) {
            0 -> {
                p2.forEach {
                    it.isCheckable = it.key != "106" && it.key != "104"
                }
            }

            2 -> {
                p2.forEach {
                    it.isCheckable = it.key != "FunTalk" && it.key != "106"
                }
            }

            3 -> {
                p2.forEach {
                    it.isCheckable = it.key != "103"
                }
            }

            else -> {
                p2.forEach {
                    it.isCheckable = true
                }
            }
        }

        return ArrayList(p2)
    }

    /**
     * Drops the FunTalk and 106 entries from the selected list, recounts the chosen items and
     * saves the list as JSON together with "InfoKey", so the stored list matches the filtered one.
     */
    fun removeRestricted() {
        val listS = mutableListOf<FunInfo>()
        selectedItems.forEach {
            if(it.key != "FunTalk" && it.key != "106") {
                listS.add(it)
            }
        }

        selectedItems.clear()
        selectedItems.addAll(listS)

        val listA = mutableListOf<FunInfo>()
        selectedItems.forEach {
            if (it.isChoose) {

                listA.add(it)
            }
        }

        selectedCount = listA.size
        MmkvHolder.save(selectedItems.toJsonString(),"InfoKey")
    }



    // 覆盖原有 单独以确定好的数据序列
    fun replaceItems(data: MutableList<FunInfo>) {
        // Takes data's items in their order as the new selection, chosen or not. selectedCount
        // becomes the number with isChoose set, so five items with three chosen give 3. The list
        // is then saved as in removeRestricted.
        selectedItems.clear()
        selectedItems.addAll(data)

        val listA = mutableListOf<FunInfo>()
        selectedItems.forEach {
            if (it.isChoose) {

                listA.add(it)
            }
        }

        selectedCount = listA.size
        MmkvHolder.save(selectedItems.toJsonString(),"InfoKey")
    }

    // 携带车辆信息打开指定页面
    fun startWithDetail(
        context: Context,
        activityClass: Class<out android.app.Activity>,
        gpsDetail: GpsDetail?
    ) {
        // A null gpsDetail still opens the screen, and every extra is then put as null.
        context.startActivity(
            Intent(context, activityClass)
                .putExtra("carId", gpsDetail?.carId)
                .putExtra("plate", gpsDetail?.carPlate)
                .putExtra("carName", gpsDetail?.carName)
                .putExtra("teamName", gpsDetail?.teamName)
                .putExtra("videos", gpsDetail?.videos)
        )
    }



    /** The chosen function items for a screen of the given mode (same as applyCheckable). */
    fun itemsFor(type: ViewMode): ArrayList<FunInfo> = applyCheckable(type)

    /**
     * Runs one function key for the car in gpsDetail: FunCall dials the first driver's phone,
     * FunNavi opens navigation to the car, any other key opens its screen with the car's details.
     * FunTalk is left to the screens, which ask for the microphone first.
     */
    fun start(context: Context, key: String, gpsDetail: GpsDetail?) {
        when (key) {
            "FunTalk" -> return
            "FunCall" -> {
                // Only the first comma-separated number is dialled, so "111,222" dials "111". A
                // null gpsDetail or drvPhone becomes an empty string, which splits into one empty
                // part, and the toast is shown instead.
                val phone = gpsDetail?.drvPhone.orEmpty().split(",")[0]
                if (phone.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, context)
                    return
                }
                // ACTION_DIAL only fills in the dialer, so the call itself is left to the user.
                context.startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone")))
            }
            "FunNavi" -> {
                // A null gpsDetail returns here before anything is launched, unlike the other
                // keys.
                gpsDetail ?: return
                context.startActivity(
                    Intent().setClassName(context, "com.qc31.amap.NaviActivity")
                        .putExtra("plate", gpsDetail.carPlate)
                        .putExtra("eLat", gpsDetail.glat)
                        .putExtra("eLng", gpsDetail.glng)
                        .putExtra("bLat", gpsDetail.blat)
                        .putExtra("bLng", gpsDetail.blng)
                )
            }
            else -> startWithDetail(context, MmkvHolder.parseKey(key), gpsDetail)
        }
    }
}
