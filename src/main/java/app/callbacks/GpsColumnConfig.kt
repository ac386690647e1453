/*
 * Holds the GPS detail column configuration as shared mutable lists and turns a GpsDetail into
 * display rows. loadColumnConfig fills allColumns and enabledColumns from the route list, the
 * stored MMKV config or a built-in default, and applySwitches later re-marks which columns are on.
 * buildLocationStatuses then walks enabledColumns to format each field of the detail, and appends
 * rows for the switched-on locationInfos read from the detail's protocols JSON. isTypeComplete
 * compares the current selection with three fixed presets. Every string lookup goes through
 * appContext, so AppContextHolder must be initialised before any of these calls.
 */
package app.callbacks

import android.content.Context
import app.config.AppSettings
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.storage.MmkvHolder
import app.util2.DateTimeUtil
import app.util2.UnitStrings
import com.qc31.baselibrary.entity.AppGpsColumn
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.LocationInfo
import com.qc31.gd_gps.entity.LocationStatus
import com.qc31.gd_gps.entity.NameValue
import org.json.JSONObject

object GpsColumnConfig {
    /**
     * Subset of allColumns whose switch is 1, kept in allColumns order; only loadColumnConfig and
     * applySwitches rebuild it, and it decides which rows buildLocationStatuses emits and in what
     * order.
     */
    val enabledColumns = ArrayList<AppGpsColumn>()
    /**
     * Reused as the return value of buildLocationStatuses, so each call clears and refills this
     * same list instance.
     */
    val locationStatuses = ArrayList<LocationStatus>()
    val allColumns = ArrayList<AppGpsColumn>()

    /**
     * Comma-joined preset key lists; allKeysEnabled tests membership by substring search in these
     * strings, not by splitting them.
     */
    val carKeys = "carName,alarms,addr"
    val teamKeys = "teamName,todayRun,driverSign,st1,st5,st2"
    val driverKeys = "driverStatic,alarms,addr,appDoor1,appDoor2,appDoor4"

    /**
     * Protocol field descriptors; this object only reads them, and only entries with switch 1
     * become rows.
     */
    val locationInfos = ArrayList<LocationInfo>()

    /**
     * Fallback used when there is no route list and nothing is stored under "AppGpsColumn";
     * entries with switch 1 (drctCn, accTime, teamName, addr) start enabled.
     */
    private const val defaultColumnConfig =
        "[{\"key\": \"drctCn\",\"switch\": 1}, {\"key\": \"accTime\",\"switch\": 1}, {\"key\": \"teamName\",\"switch\": 1}, {\"key\": \"driverStatic\",\"switch\": 0}, {\"key\": \"driverSign\",\"switch\": 0}, {\"key\": \"alarms\",\"switch\": 0}, {\"key\": \"addr\",\"switch\": 1}, {\"key\": \"st1\",\"switch\": 0}, {\"key\": \"st3\",\"switch\": 0}, {\"key\": \"st4\",\"switch\": 0}, {\"key\": \"st5\",\"switch\": 0}, {\"key\": \"st2\",\"switch\": 0}, {\"key\": \"carName\",\"switch\": 0}, {\"key\": \"satl\",\"switch\": 0}, {\"key\": \"sgn\",\"switch\": 0}, {\"key\": \"c3\",\"switch\": 0}, {\"key\": \"bd\",\"switch\": 0}, {\"key\": \"be\",\"switch\": 0}, {\"key\": \"appDoor1\",\"switch\": 0}, {\"key\": \"appDoor2\",\"switch\": 0}, {\"key\": \"appDoor3\",\"switch\": 0}, {\"key\": \"appDoor4\",\"switch\": 0}, {\"key\": \"appDoor5\",\"switch\": 0},{\"key\": \"todayRun\",\"switch\": 0},{\"key\": \"offlineDuration\",\"switch\": 0},{\"key\": \"mileLng\",\"switch\": 0},{\"key\": \"coiledDriving\",\"switch\": 0}]"

    /**
     * Throws if the holder has no context yet, so every getString call below fails until it is
     * set.
     */
    private val appContext: Context
        get() = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")

    /**
     * A column is switched on when its key occurs anywhere in the text, so "st1,addr" turns on st1
     * and addr and switches the rest off; allColumns must already be loaded or nothing changes.
     */
    fun applySwitches(switches: String) {
        allColumns.forEach { col ->
            col.switch = if (switches.contains(col.key)) 1 else 0
        }
        enabledColumns.clear()
        enabledColumns.addAll(allColumns.filter { it.switch == 1 })
    }

    fun getDoorStateText(state: String?): String {
        // Only the exact texts "0" and "1" map to resource strings; null or any other value yields
        // an empty string.
        return when (state) {
            "0" -> appContext.getString(R.string.str_已打开)
            "1" -> appContext.getString(R.string.str_已关闭)
            else -> ""
        }
    }

    fun formatNameValues(values: List<NameValue>?): String {
        // Each pair is prefixed with a comma and the first one is cut off, so [a=1, b=2] builds
        // ",a:1,b:2" and returns "a:1,b:2"; null or an empty list returns "".
        var result = ""
        if (values?.isNotEmpty() == true) {
            values.forEach { nameValue ->
                result += ",${nameValue.name}:${nameValue.value}"
            }
            if (result.length > 1) result = result.substring(1)
        }
        return result
    }

    fun getColumnLabelRes(key: String): Int {
        // Keys with no label, including unknown ones, fall back to car_null.
        return when (key) {
            "st3" -> R.string.str_道路限速
            "tmnMile" -> R.string.str_终端里程
            "st2" -> R.string.str_超速公里限速
            "accTime" -> R.string.car_acc
            "drctCn" -> R.string.car_status
            "appDoor3" -> R.string.str_应急门
            "st4" -> R.string.str_进近灯
            "c4" -> R.string.str_剩余油量OBD
            "appDoor5" -> R.string.str_应急门凹面
            "appDoor1" -> R.string.str_前门
            "appDoor2" -> R.string.str_后门
            "appDoor4" -> R.string.str_司机门
            "teamName" -> R.string.car_team
            "driverStatic" -> R.string.str_驾驶员
            "driverSign" -> R.string.str_驾驶员签到
            "alarms" -> R.string.car_alarm
            "addr" -> R.string.car_addr
            "st1" -> R.string.str_定时拍照
            "carName" -> R.string.car_number
            "be" -> R.string.str_急加速次数
            "bd" -> R.string.str_急转弯次数
            "c3" -> R.string.str_电池
            "sgn" -> R.string.car_signal
            "satl" -> R.string.car_stars
            "st5" -> R.string.str_路况拍照
            "todayRun" -> R.string.car_toDayRun
            "offlineDuration" -> R.string.car_text2
            "mileLng" -> R.string.str_总里程
            "coiledDriving" -> R.string.config_coiledDriving
            else -> R.string.car_null
        }
    }

    fun extractJsonValue(json: String?, key: String): String {
        if (json.isNullOrEmpty()) return ""
        // Blank input returns "" before parsing, but malformed JSON throws from this constructor
        // because it sits outside the try; a missing key also gives "".
        val jsonObj = JSONObject(json)
        return if (jsonObj.has(key)) {
            try {
                jsonObj.get(key).toString()
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    fun getResString(id: Int): String {
        return appContext.getString(id)
    }

    fun formatMappedValue(kvs: String, value: Any?, unit: String?): String {
        // A null value becomes the text "null" here, which is why the null case is handled
        // separately below.
        val valueStr = value.toString()
        val map = JsonUtils.gson.fromJson(kvs, Map::class.java)

        return when {
            // Only text ending in ".0" is looked up directly: value 2.0 with kvs
            // {"2.0":"On","other":"?"} gives "On", value 3.0 gives "?", and with no "other" entry
            // it gives "3.0" plus the unit. Other non-null values skip the direct lookup and use
            // "other" or the raw text with the unit.
            valueStr.endsWith(".0") -> (map[valueStr] as String?) ?: (map["other"] as String?) ?: "$valueStr${unit ?: ""}"
            value != null -> (map["other"] as String?) ?: "$valueStr${unit ?: ""}"
            else -> ""
        }
    }

    fun loadColumnConfig() {
        // Read first so the stored config is available when AppSettings.routeList is null.
        val configStr = MmkvHolder.defaultMMKV.decodeString("AppGpsColumn", "") ?: ""
        // Priority is routeList, then the stored JSON, then defaultColumnConfig; an empty stored
        // string counts as nothing stored.
        @Suppress("UNCHECKED_CAST")
        val configList = (AppSettings.routeList as List<AppGpsColumn>?) ?: if (configStr.isEmpty()) {
            JsonUtils.fromJsonList(defaultColumnConfig, AppGpsColumn::class.java)
        } else {
            JsonUtils.fromJsonList(configStr, AppGpsColumn::class.java)
        }
        // Both lists are replaced, not merged, so earlier applySwitches changes are lost on
        // reload.
        enabledColumns.clear()
        enabledColumns.addAll(configList.filter { it.switch == 1 })
        allColumns.clear()
        allColumns.addAll(configList)
    }

    fun allKeysEnabled(keys: String): Boolean {
        // Checks that every enabled key appears in the preset text, not that every preset key is
        // enabled; with no enabled columns it returns true.
        return enabledColumns.all { it.key in keys }
    }

    // True when the chosen functions and the enabled columns exactly match the preset of the given type
    fun isTypeComplete(type: InfoMode): Boolean {
        // Only items marked isChoose count toward the preset match.
        val fakeResult = FunInfoRegistry.selectedItems.filter { it.isChoose }
        val hiddenTags = when (type) {
            DefaultModeState.INSTANCE -> FunInfoRegistry.hiddenTagsA
            ModifyModeState.INSTANCE -> FunInfoRegistry.hiddenTagsB
            else -> FunInfoRegistry.hiddenTagsC
        }
        val requiredKeys = when (type) {
            DefaultModeState.INSTANCE -> carKeys
            ModifyModeState.INSTANCE -> driverKeys
            else -> teamKeys
        }
        // Any chosen item whose key lies outside the type's tag set rules the preset out.
        if (fakeResult.any { it.key !in hiddenTags }) return false
        // The default type expects four chosen items, the other two types expect six.
        val expectedSelectedCount = if (type == DefaultModeState.INSTANCE) 4 else 6
        if (fakeResult.size != expectedSelectedCount) return false
        return when (type) {
            // The size check pairs with allKeysEnabled: carKeys lists three keys, so three enabled
            // columns that all fall inside it match the preset, while the driver and team presets
            // each list six keys.
            DefaultModeState.INSTANCE -> allKeysEnabled(requiredKeys) && enabledColumns.size == 3
            ModifyModeState.INSTANCE -> allKeysEnabled(requiredKeys) && enabledColumns.size == 6
            else -> allKeysEnabled(requiredKeys) && enabledColumns.size == 6
        }
    }

    fun buildLocationStatuses(locationItem: GpsDetail?): ArrayList<LocationStatus> {
        // Cleared even when the detail is null, so a null detail returns an empty list.
        locationStatuses.clear()
        if (locationItem != null) {
            enabledColumns.forEach { column ->
                val status = LocationStatus(column.key, column.switch)
                locationStatuses.add(status)
                when (column.key) {
                    "carName" -> status.value = locationItem.carName
                    "drctCn" -> status.value = locationItem.drctCn
                    "bd" -> status.value = when (extractJsonValue(locationItem.exts, "bd")) {
                        "00" -> appContext.getString(R.string.str_急转弯_提醒)
                        "01" -> appContext.getString(R.string.str_急转弯_次要报警)
                        "02" -> appContext.getString(R.string.str_急转弯_主要报警)
                        else -> ""
                    }

                    "teamName" -> status.value = locationItem.teamName
                    "accTime" -> status.value = locationItem.accTime
                    "addr" -> status.value = locationItem.addr ?: ""
                    "driverStatic" -> status.value = if (locationItem.drvName.isEmpty()) {
                        // An empty driver name shows the empty-data string; otherwise the row
                        // reads "name:phone".
                        getResString(R.string.str_加载_空数据)
                    } else {
                        "${locationItem.drvName}:${locationItem.drvPhone}"
                    }

                    "satl" -> status.value = locationItem.satl ?: ""
                    "sgn" -> status.value = locationItem.sgn ?: ""
                    "alarms" -> status.value = locationItem.alarms ?: ""
                    "offlineDuration" -> status.value = locationItem.offlineDuration ?: ""
                    "todayRun" -> status.value = DateTimeUtil.instance.formatLongDuration(locationItem.todayRun ?: 0L)
                    "driverSign" -> status.value =
                        if (locationItem.drvSign.isNullOrEmpty()) getResString(R.string.str_加载_空数据) else locationItem.drvSign.toString()

                    "tmnMile" -> status.value = "${locationItem.tmnMile ?: ""} ${UnitStrings.mileUnit}"
                    "appDoor1" -> status.value = getDoorStateText(locationItem.appDoor1)
                    "appDoor2" -> status.value = getDoorStateText(locationItem.appDoor2)
                    "appDoor3" -> status.value = getDoorStateText(locationItem.appDoor3)
                    "appDoor4" -> status.value = getDoorStateText(locationItem.appDoor4)
                    "appDoor5" -> status.value = getDoorStateText(locationItem.appDoor5)
                    "st1" -> status.value = formatNameValues(locationItem.st1)
                    "st2" -> status.value = formatNameValues(locationItem.st2)
                    "st3" -> status.value = formatNameValues(locationItem.st3)
                    "st4" -> status.value = formatNameValues(locationItem.st4)
                    "st5" -> status.value = formatNameValues(locationItem.st5)
                    "coiledDriving" -> status.value = locationItem.coiledDriving.toString()
                    "mileLng" -> status.value = "${extractJsonValue(locationItem.exts, "mileLng")} ${UnitStrings.mileUnit}"
                    "be" -> {
                        val v = extractJsonValue(locationItem.exts, "be")
                        // A value of "12" becomes "12" followed by the per-hundred-km string; an
                        // empty value stays "".
                        status.value = if (v.isEmpty()) "$v" else {
                            "$v${appContext.getString(R.string.str_每百公里)}"
                        }
                    }

                    "c3" -> {
                        val v = extractJsonValue(locationItem.exts, "c3")
                        // Battery text gets a percent sign, so "80" becomes "80%".
                        status.value = if (v.isEmpty()) "$v" else {
                            "$v%"
                        }
                    }

                    "c4" -> {
                        val v = extractJsonValue(locationItem.exts, "c4")
                        status.value = if (v.isEmpty()) "" else {
                            v + " " + getResString(R.string.str_剩余油量OBD单位)
                        }
                    }
                }
            }
            val protocols = locationItem.protocols
            val tmpResult = ArrayList<LocationStatus>()
            // A null protocols string gives a null map, which the safe call below turns into a
            // null value for every descriptor.
            val protocolsVal = JsonUtils.gson.fromJson(protocols, Map::class.java)
            val switchedList = locationInfos.filter { it.switch == 1 }

            for (locationInfo in switchedList) {
                val kvs = locationInfo.kvs
                val unit = locationInfo.unit
                val id = locationInfo.id
                val empty = ""
                val arraySplit = ","
                val value = protocolsVal?.get(id)
                // Checked in order: the error marker, then the invalid marker, then the kvs
                // mapping, then the unit, then the plain value, so a value equal to verror never
                // reaches formatting.
                val currentValue = when {
                    locationInfo.verror != null && locationInfo.verror == value -> getResString(R.string.str_错误)
                    locationInfo.vinvalid != null && locationInfo.vinvalid == value -> getResString(R.string.str_无效)
                    !kvs.isNullOrEmpty() -> {
                        // A list value is mapped element by element and joined with commas; the
                        // leading comma from the fold is dropped.
                        when (value) {
                            is ArrayList<*> -> value.fold("") { acc, obj ->
                                acc + arraySplit + formatMappedValue(kvs, obj, unit)
                            }.drop(1)

                            else -> formatMappedValue(kvs, value, unit)
                        }
                    }

                    // Without kvs the unit is just appended: list [1.0, 2.0] with unit "V" gives
                    // ",1.0V,2.0V", which drop(1) turns into "1.0V,2.0V".
                    !unit.isNullOrEmpty() -> {
                        if (value != null) {
                            when (value) {
                                is ArrayList<*> -> value.fold(empty) { acc, obj ->
                                    acc + arraySplit + obj + unit
                                }.drop(1)

                                else -> "$value$unit"
                            }
                        } else ""
                    }

                    // With neither kvs nor unit a list value shows as "", while any other value
                    // uses its text form.
                    value != null -> {
                        when (value) {
                            is ArrayList<*> -> ""
                            else -> value.toString()
                        }
                    }

                    else -> ""
                }
                // Protocol rows carry the descriptor name as their label, unlike the column rows
                // above, and are appended after all column rows.
                tmpResult.add(LocationStatus(locationInfo.id, locationInfo.switch, currentValue, locationInfo.name))
            }
            locationStatuses.addAll(tmpResult)
        }
        return locationStatuses
    }
}
