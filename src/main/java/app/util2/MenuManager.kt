/*
 * Holds the app's menu state in one process-wide singleton: a fixed table of built-in menu
 * entries, the lookup and enabled-key collections that gate which menus can be opened, the user's
 * selected shortcut menus and the last known position sent with login. restoreSelectedMenus
 * rebuilds the selection from the key list persisted in MMKV, filters it through enabledMenuKeys,
 * then announces the reset on the status and toast subjects. getMenuConfig and findMenuConfig both
 * read menuLookup, so allMenus, enabledMenuKeys and menuLookup must be filled before they are
 * used. login and requestInfo start network calls whose results go to consumer objects rather than
 * being returned.
 */
package app.util2

import android.annotation.SuppressLint
import app.api.ApiClient
import app.api.EntityMapper
import app.api.ResponseMapper2
import app.config.AppSettings
import app.locale.JsonUtils
import app.locale.LanguageManager
import app.locale.Logger
import app.util3.combineSources
import app.storage.MmkvHolder
import app.util.ViewBindings
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AllMenuCfg
import com.qc31.gd_gps.entity.MenuCfg
import com.qc31.gd_gps.entity.MenuNo

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
object MenuManager {
    // 存储选中的菜单
    val selectedMenus = ArrayList<MenuNo>()
    /**
     * Built-in entries keyed by menu key, filled once in init. Each value repeats its key and
     * pairs a title string resource with an icon drawable. findMenuConfig and getMenuConfig do not
     * read this map.
     */
    val menuConfigs = HashMap<String, MenuCfg>()
    // Custom (web) menus the server sent with the login, by key
    val remoteMenus = HashMap<String,MenuCfg>()
    /**
     * Source for both lookup methods; a key missing here yields null from them even when that key
     * is enabled.
     */
    val menuLookup = HashMap<String, MenuCfg>()
    /**
     * Candidate menus: restoreSelectedMenus picks from this list by index when nothing is saved
     * and by key otherwise.
     */
    val allMenus: ArrayList<MenuNo>  = ArrayList<MenuNo>()
    val pendingMenus: ArrayList<AllMenuCfg> = ArrayList<AllMenuCfg>()
    /**
     * Keys the user may open. Saved selections outside this list are dropped, and getMenuConfig
     * redirects any other key to homeSet.
     */
    val enabledMenuKeys: ArrayList<String> = ArrayList<String>()

    /**
     * Last known position, sent with every login request; it stays 0.0 until something assigns it.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * A PublishSubject keeps no value, so only observers already subscribed see what
     * restoreSelectedMenus emits here.
     */
    val statusViewModel: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }
    val menuViewModel: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }
    val toastViewModel : PublishSubject<Any> by lazy { PublishSubject.create<Any>() }

    /**
     * Runs once, when the object is first accessed. Assigning the same key twice would keep only
     * the later entry, so keys must stay unique.
     */
    init {
        menuConfigs.clear()
        menuConfigs["homeSet"] = MenuCfg(key = "homeSet", titleId = R.string.m_set, icon = R.drawable.icon_boot_set)
        menuConfigs["homeAll"] = MenuCfg(key = "homeAll", titleId = R.string.m_team, icon = R.drawable.icon_boot)
        menuConfigs["homeData"] = MenuCfg(key = "homeData", titleId = R.string.m_data, icon = R.drawable.icon_boot_data)
        menuConfigs["homeMe"] = MenuCfg(key = "homeMe", titleId = R.string.m_me, icon = R.drawable.icon_boot_me)
        menuConfigs["109"] = MenuCfg(key = "109", titleId = R.string.log_nav, icon = R.drawable.icon_history_log)
        menuConfigs["101"] = MenuCfg(key = "101", titleId = R.string.title_monitor_cars, icon = R.drawable.icon_home1)
        menuConfigs["104"] = MenuCfg(key = "104", titleId = R.string.map_define, icon = R.drawable.icon_home4)
        menuConfigs["106"] = MenuCfg(key = "106", titleId = R.string.actvity_title_realplayer, icon = R.drawable.icon_home6)
        menuConfigs["107"] = MenuCfg(key = "107", titleId = R.string.video_is, icon = R.drawable.icon_home7)
        menuConfigs["105"] = MenuCfg(key = "105", titleId = R.string.menu_105, icon = R.drawable.icon_home5)
        menuConfigs["108"] = MenuCfg(key = "108", titleId = R.string.footer_res, icon = R.drawable.icon_history)
        menuConfigs["905"] = MenuCfg(key = "905", titleId = R.string.tmn_status, icon = R.drawable.icon_car_status)
        menuConfigs["103"] = MenuCfg(key = "103", titleId = R.string.menu_103, icon = R.drawable.icon_home3)
        menuConfigs["112"] = MenuCfg(key = "112", titleId = R.string.tmn_track, icon = R.drawable.icon_tmn_track)
        menuConfigs["113"] = MenuCfg(key = "113", titleId = R.string.dj_map, icon = R.drawable.icon_map_track)
        menuConfigs["114"] = MenuCfg(key = "114", titleId = R.string.menu_114_2, icon = R.drawable.icon_boot2_data)
        menuConfigs["115"] = MenuCfg(key = "115", titleId = R.string.car_gd_map, icon = R.drawable.home_car_track)
        menuConfigs["fj1"] = MenuCfg(key = "fj1", titleId = R.string.menu_114, icon = R.drawable.icon_fj1)
        menuConfigs["fj2"] = MenuCfg(key = "fj2", titleId = R.string.alarm_set, icon = R.drawable.icon_fj2)
        menuConfigs["fj3"] = MenuCfg(key = "fj3", titleId = R.string.menu_fj1, icon = R.drawable.icon_fj3)
        menuConfigs["fj4"] = MenuCfg(key = "fj4", titleId = R.string.about, icon = R.drawable.icon_fj4)
        menuConfigs["102"] = MenuCfg(key = "102", titleId = R.string.all_location, icon = R.drawable.icon_home2)
        menuConfigs["201"] = MenuCfg(key = "201", titleId = R.string.mileage_report, icon = R.drawable.tem_track)
        menuConfigs["202"] = MenuCfg(key = "202", titleId = R.string.flget, icon = R.drawable.tem_flget)
        menuConfigs["203"] = MenuCfg(key = "203", titleId = R.string.title_report_adas, icon = R.drawable.tem_speed)
        menuConfigs["205"] = MenuCfg(key = "205", titleId = R.string.detour, icon = R.drawable.tem_detour)
        menuConfigs["224"] = MenuCfg(key = "224", titleId = R.string.virtual_zone, icon = R.drawable.tem_virtual_zone)
        menuConfigs["208"] = MenuCfg(key = "208", titleId = R.string.accID, icon = R.drawable.tem_accid)
        menuConfigs["207"] = MenuCfg(key = "207", titleId = R.string.weight, icon = R.drawable.tem_weight)
        menuConfigs["209"] = MenuCfg(key = "209", titleId = R.string.weight5, icon = R.drawable.tem_weight5)
        menuConfigs["210"] = MenuCfg(key = "210", titleId = R.string.halt, icon = R.drawable.tem_halt)
        menuConfigs["211"] = MenuCfg(key = "211", titleId = R.string.external_power, icon = R.drawable.tem_external_power)
        menuConfigs["214"] = MenuCfg(key = "214", titleId = R.string.current_over, icon = R.drawable.tem_current_over)
        menuConfigs["204"] = MenuCfg(key = "204", titleId = R.string.set, icon = R.drawable.tem_set)
        menuConfigs["212"] = MenuCfg(key = "212", titleId = R.string.battery_status, icon = R.drawable.tem_battery_status)
        menuConfigs["225"] = MenuCfg(key = "225", titleId = R.string.rf_tire, icon = R.drawable.tem_rfki)
        menuConfigs["226"] = MenuCfg(key = "226", titleId = R.string.trortion, icon = R.drawable.tem_trortion)
        menuConfigs["227"] = MenuCfg(key = "227", titleId = R.string.oil, icon = R.drawable.tem_oil)
        menuConfigs["228"] = MenuCfg(key = "228", titleId = R.string.ttemp, icon = R.drawable.tem_ttemp)
        menuConfigs["229"] = MenuCfg(key = "229", titleId = R.string.wet_set, icon = R.drawable.tem_wet_set)
        menuConfigs["230"] = MenuCfg(key = "230", titleId = R.string.base_report_run, icon = R.drawable.tem_car_status)
        menuConfigs["231"] = MenuCfg(key = "231", titleId = R.string.car_m, icon = R.drawable.tem_electron)
        menuConfigs["232"] = MenuCfg(key = "232", titleId = R.string.speedstatus, icon = R.drawable.tem_speedstatus)
        menuConfigs["233"] = MenuCfg(key = "233", titleId = R.string.fule, icon = R.drawable.tem_fule)
        menuConfigs["234"] = MenuCfg(key = "234", titleId = R.string.velocity, icon = R.drawable.tem_velocity)
        menuConfigs["235"] = MenuCfg(key = "235", titleId = R.string.force, icon = R.drawable.tem_force)
        menuConfigs["909"] = MenuCfg(key = "909", titleId = R.string.zhlz, icon = R.drawable.icon_car_tap)
        menuConfigs["902"] = MenuCfg(key = "902", titleId = R.string.title_other_cost, icon = R.drawable.icon_car_set)
        menuConfigs["206"] = MenuCfg(key = "206", titleId = R.string.stp, icon = R.drawable.tem_stp)
        menuConfigs["217"] = MenuCfg(key = "217", titleId = R.string.dk_status1, icon = R.drawable.tem_dk_status1)
        menuConfigs["218"] = MenuCfg(key = "218", titleId = R.string.dk_status2, icon = R.drawable.tem_dk_status2)
        menuConfigs["215"] = MenuCfg(key = "215", titleId = R.string.dk_status3, icon = R.drawable.tem_dk_status3)
        menuConfigs["216"] = MenuCfg(key = "216", titleId = R.string.dk_status4, icon = R.drawable.tem_dk_status4)
        menuConfigs["223"] = MenuCfg(key = "223", titleId = R.string.dk_status5, icon = R.drawable.tem_dk_status5)
        menuConfigs["219"] = MenuCfg(key = "219", titleId = R.string.dio1, icon = R.drawable.tem_dio1)
        menuConfigs["222"] = MenuCfg(key = "222", titleId = R.string.dio2, icon = R.drawable.tem_dio2)
        menuConfigs["220"] = MenuCfg(key = "220", titleId = R.string.dio3, icon = R.drawable.tem_dio3)
        menuConfigs["221"] = MenuCfg(key = "221", titleId = R.string.dio4, icon = R.drawable.tem_dio4)
        menuConfigs["213"] = MenuCfg(key = "213", titleId = R.string.power, icon = R.drawable.wt_power)
        menuConfigs["907"] = MenuCfg(key = "907", titleId = R.string.uip, icon = R.drawable.data_unip)
        menuConfigs["906"] = MenuCfg(key = "906", titleId = R.string.uie, icon = R.drawable.data_unie)
        menuConfigs["908"] = MenuCfg(key = "908", titleId = R.string.ucn, icon = R.drawable.data_ucn)
        menuConfigs["903"] = MenuCfg(key = "903", titleId = R.string.uidi, icon = R.drawable.data_uidi)
        menuConfigs["901"] = MenuCfg(key = "901", titleId = R.string.ui, icon = R.drawable.data_ui)
        menuConfigs["can"] = MenuCfg(key = "can", titleId = R.string.m_name5, icon = R.drawable.icon_m_can)
        menuConfigs["910"] = MenuCfg(key = "910", titleId = R.string.uit, icon = R.drawable.data_uit)
        menuConfigs["911"] = MenuCfg(key = "911", titleId = R.string.uin, icon = R.drawable.data_uin)
        menuConfigs["110"] = MenuCfg(key = "110", titleId = R.string.play_back, icon = R.drawable.icon_back)
        menuConfigs["912"] = MenuCfg(key = "912", titleId = R.string.uigps, icon = R.drawable.data_gps)
        menuConfigs["111"] = MenuCfg(key = "111", titleId = R.string.track_trace, icon = R.drawable.icon_tractor_ko)
        menuConfigs["913"] = MenuCfg(key = "913", titleId = R.string.fmi, icon = R.drawable.data_fmi)
        menuConfigs["914"] = MenuCfg(key = "914", titleId = R.string.sat, icon = R.drawable.data_sat)
        menuConfigs["915"] = MenuCfg(key = "915", titleId = R.string.pdop, icon = R.drawable.data_pdop)
        menuConfigs["916"] = MenuCfg(key = "916", titleId = R.string.sita, icon = R.drawable.data_sita)
        menuConfigs["917"] = MenuCfg(key = "917", titleId = R.string.height, icon = R.drawable.data_height)
        menuConfigs["918"] = MenuCfg(key = "918", titleId = R.string.hdop, icon = R.drawable.data_hdop)
        menuConfigs["919"] = MenuCfg(key = "919", titleId = R.string.vdop, icon = R.drawable.data_vdop)
    }

    /**
     * Fetches the GPS column configuration for openId, which is passed through even when null. The
     * same request observable is given to combineSources as both inputs. The result is mapped by
     * EntityMapper.appGpsColumn and handed to CAR_LIST_LOADED, with errors going to
     * CAR_LIST_FALLBACK. The returned subscription is not kept, so it cannot be disposed from
     * here.
     */
    fun requestInfo(openId: String?){
        val request = ApiClient.service.timedApi.queryGpsColumnByCar(openId)
        combineSources(request, request)
            .map(EntityMapper.appGpsColumn)
            .subscribe(ResultConsumer.CAR_LIST_LOADED, ResultConsumer.CAR_LIST_FALLBACK)
    }

    /**
     * Returns null for any key absent from menuLookup. Unlike getMenuConfig, it does not check
     * enabledMenuKeys or change the home setting.
     */
    fun findMenuConfig(key: String): MenuCfg? = menuLookup.get(key)

    /**
     * Hashes the password with Logger.encrypt, then sends it with the current language code, the
     * channel, the SMS flag and code, the stored latitude and longitude and the platform name. The
     * mapped result goes to a LoginResultConsumer that receives both the plain and the hashed
     * password, along with the remember, auto-login and clear flags; failures go to
     * LOADING_FAILED. ip, port and color are not sent in the request, only passed to the consumer.
     */
    @SuppressLint("CheckResult")
    fun login(ip: String, port: String, userId: String, pwd: String, loginType: String, colorId: String, isSmsLogin: Boolean = false, smsCode: String = "", color: String = "", isRememberPwd: Boolean = false, isAutoLogin: Boolean = false, isClearPwd: Boolean = false
    ){
        val md5Pwd = Logger.encrypt(pwd)
        val request = ApiClient.service.timedApi.login(userId, md5Pwd, loginType, colorId, LanguageManager.currentCode, ViewBindings.channel, isSmsLogin, smsCode, latitude, longitude, "android")
        combineSources(request, request)
            .map(ResponseMapper2.LOGIN_ENTITY)
            .subscribe(LoginResultConsumer(ip, port, userId, loginType, pwd, md5Pwd, isAutoLogin, isClearPwd, colorId, isRememberPwd, color), ResultConsumer.LOADING_FAILED)

    }

    /**
     * Rebuilds selectedMenus from the key list saved under "menuKey". Example: saved
     * ["101","999","104"] with enabledMenuKeys holding 101 and 104 gives ls2 = [101,104], and
     * selectedMenus receives the allMenus entries for 101 and then 104, in that order. A key saved
     * twice, or shared by two allMenus entries, adds more than one entry.
     */
    fun restoreSelectedMenus() {
        selectedMenus.clear()
        val savedKeys = MmkvHolder.defaultMMKV.decodeString("menuKey", "") ?: ""
        // With nothing saved, indices 0 to 7 are chosen; with fewer than eight menus, all of them
        // are chosen.
        if(savedKeys.isEmpty()) {//默认选中前8个
            val ls: ArrayList<String> = ArrayList()
            allMenus.forEachIndexed { index, it ->
                if (index <= 7) {
                    it.isChoose = true
                    selectedMenus.add(it)
                    ls.add(it.key)
                }else{
                    // This return only skips the current element; the loop still visits every
                    // later index without choosing it.
                    return@forEachIndexed
                }
            }
            // Persisting the chosen keys makes the next call take the saved-list branch instead of
            // picking defaults again.
            MmkvHolder.save(JsonUtils.toJsonString(ls), "menuKey")
        }else{
            val ls = JsonUtils.fromJsonList(savedKeys,String::class.java)
            val ls2 = arrayListOf<String>()
            ls.forEach {
                it.let {
                // Saved keys that are no longer enabled are dropped here, but the stored list
                // itself is not rewritten.
                if (enabledMenuKeys.contains(it)) {
                    ls2.add(it)
                }
                }
            }
            ls2.forEach { key->
                allMenus.forEach {
                    if(it.key == key) {
                        it.isChoose = true
                        selectedMenus.add(it)
                    }
                }
            }
        }

        // Whichever branch ran, the stream type is reset to "0" and both subjects emit, so
        // subscribers are told on every restore.
        AppSettings.defaultStreamType = "0"
        statusViewModel.onNext("0")
        toastViewModel.onNext(ToastEntity("",0,false))
    }

    /**
     * Returns the config for an enabled key. Any other key switches the home setting to "homeSet",
     * persists that under "app_cfg_home_set" and returns the homeSet entry instead. Example:
     * getMenuConfig("107") with 107 not enabled returns menuLookup["homeSet"] and leaves
     * AppSettings.homeSetting as "homeSet". Either path can still return null when menuLookup
     * lacks the key.
     */
    fun getMenuConfig(key: String):MenuCfg?{
        return if(enabledMenuKeys.contains(key)){
            menuLookup.get(key)
        }else{
            AppSettings.homeSetting = "homeSet"
            MmkvHolder.save("homeSet", "app_cfg_home_set")
                menuLookup.get(AppSettings.homeSetting)
        }
    }

     /**
      * Emits 1 then 2 to PUSH_TOGGLE, with errors going to IGNORE_ERROR. observeOn moves delivery
      * to the Android main thread, so the consumer runs there later, not inside this call, and
      * keeps that order.
      */
     fun runNumberStream() {
        val flowable = Observable.fromArray(1, 2).observeOn(AndroidSchedulers.mainThread())
        flowable.subscribe(
                ResultConsumer.PUSH_TOGGLE,
                ResultConsumer.IGNORE_ERROR
        )
    }
}
