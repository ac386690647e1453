/*
 * Keeps app-wide settings in memory, backed by MMKV storage. Some fields are loaded from storage
 * when the object is first used, in the init block. fastTitle, isAdSettingEnabled and isAutoStart
 * read or write storage on every access instead. Each update function sets the field first and
 * then stores it. For on/off-line, line info and map info, the storage key depends on
 * AppSession.loginType, so "car" logins keep their own values. @JvmField and @JvmName let Java
 * code use the fields and setters directly.
 */
package app.config

import app.listener2.AppContextHolder
import app.storage.MmkvHolder
import com.qc31.baselibrary.entity.MapMarker
import com.qc31.gd_gps.R

object AppSettings {
    var selectedMarker: MapMarker? = null

    // Keys of the quick menus chosen on the server (config quickSet)
    var markerList: List<String>? = null

    var routeList: List<*>? = null

    @JvmField var pageSize: Int = 5


    // 是否是语音模式
    @JvmField var isVoice: Boolean = true

    // 是否显示菜单
    @JvmField var isMenuFloat: Boolean = true

    var defaultStreamType: String = "0"

    @JvmField var streamType: String = "1"

    // 是否中心点坐标
    @JvmField var isCenterMode: Boolean = false


    @JvmField var isOnOffLine = false

    var isMapLoaded = true
    @JvmField var mapCarOpen = true
    @JvmField var lineInfoOpen = true
    @JvmField var isTreeOpen = false


    var isRecording = false
    var isUploading = false

    @JvmField var isNightMode = false
    @JvmField var isTrackingOn = false
    @JvmField var isFirstRun: Boolean = true
    var homeSetting: String = "homeSet"

    /** Read by Java callers before a setting, so that the stored values are loaded first. */
    @JvmField val initialized: Boolean = true
    /**
     * Reads saveMMKV on every get. If nothing is stored, the default is the app_name string. It
     * throws if AppContextHolder.appContext is null, even when a title is stored. A null decode
     * result becomes "".
     */
    var fastTitle: String get() {
        val titles = AppContextHolder.appContext?.getString(R.string.app_name) ?: throw Exception("appContext  not initialized")
        return (MmkvHolder.saveMMKV.decodeString("fastTitle",titles) ?: "")
    }
        set(value) {
            MmkvHolder.saveMMKV.encode("fastTitle", value)
        }
    /**
     * Reads defaultMMKV, not the saveMMKV store that fastTitle uses. It is true until "setting_ad"
     * is stored.
     */
    val isAdSettingEnabled: Boolean get() {
        return MmkvHolder.defaultMMKV.decodeBool("setting_ad",true)
    }

    /**
     * Java sees this as setMenuFloat. It stores under "isMenuFloat", the same key the init block
     * reads.
     */
    @JvmStatic @JvmName("setMenuFloat")
    fun updateMenuFloat(menuFloat: Boolean) {
        isMenuFloat = menuFloat
        MmkvHolder.putValue(isMenuFloat, "isMenuFloat")
    }

    /**
     * Example: when loginType is "car", setOnOffLine(true) writes true under "isOnOffLineCar" and
     * leaves "isOnOffLine" unchanged.
     */
    @JvmStatic @JvmName("setOnOffLine")
    fun updateOnOffLine(onOffLine: Boolean) {
        isOnOffLine = onOffLine
        // When AppSession.loginType is "car", the value is kept under a separate key, so each mode stores its own
        // setting.
        if (com.bumptech.glide.AppSession.loginType == "car") {
            MmkvHolder.putValue(isOnOffLine, "isOnOffLineCar")
        } else {
            MmkvHolder.putValue(isOnOffLine, "isOnOffLine")
        }

    }

    @JvmStatic @JvmName("setLineInfoOpen")
    fun updateLineInfoOpen(lineInfoOpen: Boolean) {
        this.lineInfoOpen = lineInfoOpen
        if (com.bumptech.glide.AppSession.loginType == "car") {
            MmkvHolder.putValue(this.lineInfoOpen, "isLineCarOpen")
        } else {
            MmkvHolder.putValue(this.lineInfoOpen, "isLineInfoOpen")
        }

    }

    /**
     * Stores under "isMapCarOpen" for "car" logins and under "isMapInfoOpen" otherwise.
     */
    @JvmStatic
    fun setMapInfoOpen(mapCarOpen: Boolean) {
        this.mapCarOpen = mapCarOpen
        if (com.bumptech.glide.AppSession.loginType == "car") {
            MmkvHolder.putValue(this.mapCarOpen, "isMapCarOpen")
        } else {
            MmkvHolder.putValue(this.mapCarOpen, "isMapInfoOpen")
        }

    }

    /**
     * Property initializers and init run in the order they appear, so these stored values replace
     * the defaults above. This happens when AppSettings is first used.
     */
    init {
        streamType = MmkvHolder.getString("streamType", "1")
        streamType.apply {
            MmkvHolder.putValue(streamType, "streamType")
        }
        // The storage key is "isCenter", not the field name.
        isCenterMode = MmkvHolder.getBoolean("isCenter", false)
        isVoice = MmkvHolder.getBoolean("isVoice", true)
        isMenuFloat = MmkvHolder.getBoolean("isMenuFloat", true)
        isMenuFloat = MmkvHolder.getBoolean("isMenuFloat", true)
        isTreeOpen = MmkvHolder.getBoolean("isTreeOpen", false)
    }

    /** The alarm service starts again with the app. */
    var isAutoStart: Boolean
        get() = MmkvHolder.getBoolean("isAutoStart", false)
        set(value) = MmkvHolder.putValue(value, "isAutoStart")
}
