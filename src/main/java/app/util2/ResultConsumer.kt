/*
 * Handles the results of the app's Rx requests in one Consumer2 class, whose kind number, fixed at
 * construction, selects the branch of accept. Branches apply loaded data to AppSettings, AppFlags,
 * MmkvHolder and MenuManager, or fall back to locally stored values when loading fails. They also
 * push events to the MenuManager subjects and to CarConfigSaver.loadingState. Several kinds come
 * in pairs where one handles a result and the next a failure, such as 4 and 5 or 15 and 16.
 */
package app.util2

import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.baselibrary.entity.AppConfig
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Dictionary
import com.qc31.gd_gps.entity.HBaseBean
import app.locale.Logger
import app.locale.StateFlag
import app.locale.JsonUtils
import app.callbacks.GpsColumnConfig
import app.choose.LocationColumnMerger
import app.config.AppSettings
import app.listener2.AppContextHolder
import app.storage.MmkvHolder
import app.text.StringSplitter
import app.rx.Consumer2
import app.worker.Worker
import app.holder.AppHolder

/**
 * param must have the type the chosen branch casts to, or accept throws ClassCastException.
 */
class ResultConsumer(private val kind: Int) : Consumer2<Any?> {

    override fun accept(param: Any?) {
        when (kind) {
            0 -> Logger.log("获取主动安全报警类型数据失败")
            1 -> Logger.log("获取报警类型数据失败")

            2 -> {
                // The cast only checks that param is an ArrayList, not its element type.
                val response = param as ArrayList<*>
                Worker(LocationColumnMerger(response)).start()
            }

            3 -> {
                val err = param as Throwable
                // A null message shows an empty toast.
                val msg = err.message ?: ""
                MenuManager.toastViewModel.onNext(ToastEntity(msg))
            }

            4 -> {
                // Server values override AppSettings, and nullable fields fall back: fixCenter,
                // onlineNotice and isTreeOpen to false, arrearsAuth to true.
                val config = param as AppConfig
                AppSettings.isNightMode = config.alarmFilter
                MmkvHolder.save(config.alarmFilter, "setting_alarm_show")
                AppSettings.isTrackingOn = config.alarms
                AppSettings.isFirstRun = config.arrears
                AppSettings.routeList = config.appGpsColumn
                AppSettings.selectedMarker = config.mapMarker

                AppSettings.homeSetting = config.homeSet
                AppSettings.isCenterMode = config.fixCenter ?: false
                AppSettings.isMapLoaded = config.arrearsAuth ?: true
                AppSettings.markerList = config.quickSet
                AppSettings.isOnOffLine = config.onlineNotice ?: false
                AppSettings.isTreeOpen = config.isTreeOpen ?: false
                // A null mapRefreshTime reads the stored setting; "30" parses to 30, and
                // non-numeric text throws NumberFormatException.
                AppSettings.pageSize = if (config.mapRefreshTime == null)
                    MmkvHolder.getMapRefreshTimeSetting()
                else
                    Integer.parseInt(config.mapRefreshTime)

                // Emitted after the settings are applied and before the menus are rebuilt.
                StateFlag.configLoaded.emit(true)

                // With no quick-set list the menus come from local storage. Otherwise they are
                // rebuilt from the server list, and only that branch sets defaultStreamType and
                // hides loading.
                if (AppSettings.markerList == null) {
                    MenuManager.restoreSelectedMenus()
                } else {
                    MenuManager.selectedMenus.clear()
                    val savedKeys = ArrayList<String>()
                    AppSettings.markerList?.let { list ->
                        // only keys of known menus are restored
                        val matched = list.filterTo(ArrayList()) { MenuManager.enabledMenuKeys.contains(it) }
                        // With keys ["a", "x"] and only "a" enabled, just the menu with key "a" is
                        // chosen and saved.
                        matched.forEach { key ->
                            MenuManager.allMenus.forEach { menuItem ->
                                if (menuItem.key == key) {
                                    menuItem.isChoose = true
                                    MenuManager.selectedMenus.add(menuItem)
                                    savedKeys.add(key)
                                }
                            }
                        }
                    }
                    // Only matched keys are saved, so unknown keys from the server are dropped
                    // from local storage too.
                    MmkvHolder.save(JsonUtils.toJsonString(savedKeys), "menuKey")
                    // A null mode falls back to "0".
                    AppSettings.defaultStreamType = config.mode ?: "0"
                    MenuManager.statusViewModel.onNext(AppSettings.defaultStreamType)
                    MenuManager.toastViewModel.onNext(ToastEntity(isShowLoading = false))
                }

                // Runs whether or not markerList was null.
                GpsColumnConfig.loadColumnConfig()
            }

            // Loading failed, so configLoaded gets false and each setting is read from MMKV with
            // its default.
            5 -> {
                StateFlag.configLoaded.emit(false)
                AppSettings.isTrackingOn = MmkvHolder.readSetting("setting_alarm", false)
                AppSettings.isNightMode = MmkvHolder.readSetting("setting_alarm_show", false)
                AppSettings.isFirstRun = MmkvHolder.readSetting("setting_arrears", true)

                AppSettings.homeSetting = MmkvHolder.defaultMMKV
                    .decodeString("app_cfg_home_set", "homeSet") ?: ""

                AppSettings.isCenterMode = MmkvHolder.readFlag("isCenter", false)
                AppSettings.isOnOffLine = MmkvHolder.readFlag("isOnOffLine", false)
                AppSettings.isTreeOpen = MmkvHolder.readFlag("isTreeOpen", false)
                AppSettings.pageSize = MmkvHolder.getMapRefreshTimeSetting()
                // Matches the default that kind 4 uses when arrearsAuth is null.
                AppSettings.isMapLoaded = true

                MenuManager.restoreSelectedMenus()
                GpsColumnConfig.loadColumnConfig()
            }

            // Car list loaded: routes replace routeList before the column config reloads; kind 7
            // does the same steps without routes.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val routes = param as ArrayList<String>
                AppSettings.routeList = routes
                GpsColumnConfig.loadColumnConfig()
                AppSettings.defaultStreamType = "car"
                MenuManager.statusViewModel.onNext(AppSettings.defaultStreamType)
                MenuManager.toastViewModel.onNext(ToastEntity(isShowLoading = false))
            }

            7 -> {
                GpsColumnConfig.loadColumnConfig()
                AppSettings.defaultStreamType = "car"
                MenuManager.statusViewModel.onNext(AppSettings.defaultStreamType)
                MenuManager.toastViewModel.onNext(ToastEntity(isShowLoading = false))
            }

            8 -> {
                // The server's answer (the error's message) goes with the event that hides loading.
                MenuManager.toastViewModel.onNext(ToastEntity((param as? Throwable)?.message ?: "", isShowLoading = false))
                MenuManager.menuViewModel.onNext(true)
            }

            // When appRef is set, push is initialized and turned off, then timerEnabled is set,
            // initPush runs and push is turned on, in that order.
            9 -> {
                // 动态开关推送
                if (AppHolder.appRef != null) {
                    val ctx = AppHolder.appRef!!.value as AmapApp
                    PushManager.getInstance().initialize(ctx)
                    PushManager.getInstance().turnOffPush(ctx)
                }
                if (AppHolder.appRef != null) {
                    val ctx = AppHolder.appRef!!.value as AmapApp
                    ctx.timerEnabled = true
                    ctx.initPush()
                    PushManager.getInstance().turnOnPush(ctx)
                    Logger.log("=====================开启")
                }
            }

            10 -> {
                // 忽略错误
            }

            11 -> {
                // param must be a Dictionary; only its PLATE_COLOR is kept.
                val result = param as Dictionary
                AppFlags.plateColors = result.PLATE_COLOR
            }

            12 -> {
                val err = param as Throwable
                Logger.log("报错了" + err.message)
            }

            13 -> {
                // param must be a String; kind 14 sets hasAuth back to false.
                AppFlags.hasAuth = StringSplitter.contains(param as String, "524")
            }

            14 -> {
                AppFlags.hasAuth = false
            }

            15 -> {
                val resp = param as HBaseBean
                // loadingState is emitted before the context check, so it fires even when the
                // toast step then throws.
                CarConfigSaver.loadingState.onNext(true)
                val appCtx = AppContextHolder.appContext
                    ?: throw Exception("appContext  not initialized")
                com.bumptech.glide.AppSession.showToast(appCtx, resp.result.toString())
            }

            16 -> {
                val err = param as Throwable
                CarConfigSaver.loadingState.onNext(false)
                val errMsg = err.message
                val appCtx = AppContextHolder.appContext
                    ?: throw Exception("appContext  not initialized")
                // Errors whose message equals the str_net_error text show no toast; a null message
                // compares unequal and shows an empty toast.
                if (errMsg != appCtx.getString(R.string.str_net_error)) {
                    val appCtx2 = AppContextHolder.appContext
                        ?: throw Exception("appContext  not initialized")
                    com.bumptech.glide.AppSession.showToast(appCtx2, err.message ?: "")
                }
            }

            // Same steps as kind 15; CarConfigSaver.uploadCarConfig uses this kind for success.
            17 -> {
                val resp = param as HBaseBean
                CarConfigSaver.loadingState.onNext(true)
                val appCtx = AppContextHolder.appContext
                    ?: throw Exception("appContext  not initialized")
                com.bumptech.glide.AppSession.showToast(appCtx, resp.result.toString())
            }

            else -> {
                // Every kind not listed lands here, including 18, which uploadCarConfig uses for
                // errors; it does the same as kind 16.
                val err = param as Throwable
                CarConfigSaver.loadingState.onNext(false)
                val errMsg = err.message
                val appCtx = AppContextHolder.appContext
                    ?: throw Exception("appContext  not initialized")
                if (errMsg != appCtx.getString(R.string.str_net_error)) {
                    val appCtx2 = AppContextHolder.appContext
                        ?: throw Exception("appContext  not initialized")
                    com.bumptech.glide.AppSession.showToast(appCtx2, err.message ?: "")
                }
            }
        }
    }

    /**
     * Named instances exist only for kinds 0 to 14; other kinds are built with ResultConsumer(n).
     */
    companion object {
        val ACTIVE_ALARM_TYPES_ERROR = ResultConsumer(0)
        val ALARM_TYPES_ERROR = ResultConsumer(1)
        val ALARM_LIST_SYNC = ResultConsumer(2)
        val ERROR_TOAST = ResultConsumer(3)
        val CONFIG_LOADED = ResultConsumer(4)
        val CONFIG_FALLBACK = ResultConsumer(5)
        val CAR_LIST_LOADED = ResultConsumer(6)
        val CAR_LIST_FALLBACK = ResultConsumer(7)
        val LOADING_FAILED = ResultConsumer(8)
        val PUSH_TOGGLE = ResultConsumer(9)
        val IGNORE_ERROR = ResultConsumer(10)
        val PLATE_COLOR_LOADED = ResultConsumer(11)
        val ERROR_MESSAGE = ResultConsumer(12)
        val DATA_PARSED = ResultConsumer(13)
        val PARSE_FAILED = ResultConsumer(14)
    }
}
