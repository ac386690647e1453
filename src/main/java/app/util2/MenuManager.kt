package app.util2

import android.annotation.SuppressLint
import app.api.ApiClient
import app.api.EntityMapper
import app.api.ResponseMapper2
import app.config.AppSettings
import app.locale.JsonUtils
import app.locale.LanguageManager
import app.locale.md5
import app.net.combineSources
import app.storage.MmkvHolder
import app.util.ViewBindings
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuCfg
import com.qc31.gd_gps.entity.MenuNo

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
object MenuManager {
    // 存储选中的菜单
    val selectedMenus = ArrayList<MenuNo>()
    val menuConfigs = HashMap<String, MenuCfg>()
    val menuCache = HashMap<String,MenuCfg>()
    val menuLookup = HashMap<String, MenuCfg>()
    val allMenus: ArrayList<MenuNo>  = ArrayList<MenuNo>()
    val pendingMenus: ArrayList<MenuNo> = ArrayList<MenuNo>()
    val enabledMenuKeys: ArrayList<String> = ArrayList<String>()

    var latitude = 0.0
    var longitude = 0.0
    val statusViewModel: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }
    val menuViewModel: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }
    val toastViewModel : PublishSubject<Any> by lazy { PublishSubject.create<Any>() }

    init {
        menuConfigs.clear()
        menuConfigs["homeSet"] = MenuCfg(key = "homeSet", nameRes = R.string.m_set, iconRes = R.drawable.icon_boot_set)
        menuConfigs["homeAll"] = MenuCfg(key = "homeAll", nameRes = R.string.m_team, iconRes = R.drawable.icon_boot)
        menuConfigs["homeData"] = MenuCfg(key = "homeData", nameRes = 2131887021, iconRes = R.drawable.icon_boot_data)
        menuConfigs["homeMe"] = MenuCfg(key = "homeMe", nameRes = R.string.m_me, iconRes = R.drawable.icon_boot_me)
        menuConfigs["109"] = MenuCfg(key = "109", nameRes = R.string.log_nav, iconRes = R.drawable.icon_history_log)
        menuConfigs["101"] = MenuCfg(key = "101", nameRes = R.string.all_car, iconRes = R.drawable.icon_home1)
        menuConfigs["104"] = MenuCfg(key = "104", nameRes = R.string.map_define, iconRes = R.drawable.icon_home4)
        menuConfigs["106"] = MenuCfg(key = "106", nameRes = R.string.photo, iconRes = R.drawable.icon_home6)
        menuConfigs["107"] = MenuCfg(key = "107", nameRes = R.string.video_is, iconRes = R.drawable.icon_home7)
        menuConfigs["105"] = MenuCfg(key = "105", nameRes = 2131887774, iconRes = R.drawable.icon_home5)
        menuConfigs["108"] = MenuCfg(key = "108", nameRes = R.string.footer_res, iconRes = R.drawable.icon_history)
        menuConfigs["905"] = MenuCfg(key = "905", nameRes = R.string.tmn_status, iconRes = R.drawable.icon_car_status)
        menuConfigs["103"] = MenuCfg(key = "103", nameRes = 2131887778, iconRes = R.drawable.icon_home3)
        menuConfigs["112"] = MenuCfg(key = "112", nameRes = R.string.tmn_track, iconRes = R.drawable.icon_tmn_track)
        menuConfigs["113"] = MenuCfg(key = "113", nameRes = R.string.dj_map, iconRes = R.drawable.icon_map_track)
        menuConfigs["114"] = MenuCfg(key = "114", nameRes = 2131887781, iconRes = R.drawable.icon_boot2_data)
        menuConfigs["115"] = MenuCfg(key = "115", nameRes = R.string.car_gd_map, iconRes = R.drawable.home_car_track)
        menuConfigs["fj1"] = MenuCfg(key = "fj1", nameRes = 2131887760, iconRes = R.drawable.icon_fj1)
        menuConfigs["fj2"] = MenuCfg(key = "fj2", nameRes = R.string.alarm_set, iconRes = R.drawable.icon_fj2)
        menuConfigs["fj3"] = MenuCfg(key = "fj3", nameRes = 2131887761, iconRes = R.drawable.icon_fj3)
        menuConfigs["fj4"] = MenuCfg(key = "fj4", nameRes = R.string.about, iconRes = R.drawable.icon_fj4)
        menuConfigs["102"] = MenuCfg(key = "102", nameRes = R.string.all_location, iconRes = R.drawable.icon_home2)
        menuConfigs["201"] = MenuCfg(key = "201", nameRes = R.string.track, iconRes = R.drawable.tem_track)
        menuConfigs["202"] = MenuCfg(key = "202", nameRes = R.string.flget, iconRes = R.drawable.tem_flget)
        menuConfigs["203"] = MenuCfg(key = "203", nameRes = R.string.speed, iconRes = R.drawable.tem_speed)
        menuConfigs["205"] = MenuCfg(key = "205", nameRes = R.string.detour, iconRes = R.drawable.tem_detour)
        menuConfigs["224"] = MenuCfg(key = "224", nameRes = R.string.virtual_zone, iconRes = R.drawable.tem_virtual_zone)
        menuConfigs["208"] = MenuCfg(key = "208", nameRes = R.string.accID, iconRes = R.drawable.tem_accid)
        menuConfigs["207"] = MenuCfg(key = "207", nameRes = R.string.weight, iconRes = R.drawable.tem_weight)
        menuConfigs["209"] = MenuCfg(key = "209", nameRes = R.string.weight5, iconRes = R.drawable.tem_weight5)
        menuConfigs["210"] = MenuCfg(key = "210", nameRes = R.string.halt, iconRes = R.drawable.tem_halt)
        menuConfigs["211"] = MenuCfg(key = "211", nameRes = R.string.external_power, iconRes = R.drawable.tem_external_power)
        menuConfigs["214"] = MenuCfg(key = "214", nameRes = R.string.current_over, iconRes = R.drawable.tem_current_over)
        menuConfigs["204"] = MenuCfg(key = "204", nameRes = R.string.set, iconRes = R.drawable.tem_set)
        menuConfigs["212"] = MenuCfg(key = "212", nameRes = R.string.battery_status, iconRes = R.drawable.tem_battery_status)
        menuConfigs["225"] = MenuCfg(key = "225", nameRes = R.string.rf_tire, iconRes = R.drawable.tem_rfki)
        menuConfigs["226"] = MenuCfg(key = "226", nameRes = R.string.trortion, iconRes = R.drawable.tem_trortion)
        menuConfigs["227"] = MenuCfg(key = "227", nameRes = R.string.oil, iconRes = R.drawable.tem_oil)
        menuConfigs["228"] = MenuCfg(key = "228", nameRes = R.string.ttemp, iconRes = R.drawable.tem_ttemp)
        menuConfigs["229"] = MenuCfg(key = "229", nameRes = R.string.wet_set, iconRes = R.drawable.tem_wet_set)
        menuConfigs["230"] = MenuCfg(key = "230", nameRes = R.string.car_status, iconRes = R.drawable.tem_car_status)
        menuConfigs["231"] = MenuCfg(key = "231", nameRes = R.string.car_m, iconRes = R.drawable.tem_electron)
        menuConfigs["232"] = MenuCfg(key = "232", nameRes = R.string.speedstatus, iconRes = R.drawable.tem_speedstatus)
        menuConfigs["233"] = MenuCfg(key = "233", nameRes = R.string.fule, iconRes = R.drawable.tem_fule)
        menuConfigs["234"] = MenuCfg(key = "234", nameRes = R.string.velocity, iconRes = R.drawable.tem_velocity)
        menuConfigs["235"] = MenuCfg(key = "235", nameRes = R.string.force, iconRes = R.drawable.tem_force)
        menuConfigs["909"] = MenuCfg(key = "909", nameRes = R.string.zhlz, iconRes = R.drawable.icon_car_tap)
        menuConfigs["902"] = MenuCfg(key = "902", nameRes = R.string.log, iconRes = R.drawable.icon_car_set)
        menuConfigs["206"] = MenuCfg(key = "206", nameRes = R.string.stp, iconRes = R.drawable.tem_stp)
        menuConfigs["217"] = MenuCfg(key = "217", nameRes = R.string.dk_status1, iconRes = R.drawable.tem_dk_status1)
        menuConfigs["218"] = MenuCfg(key = "218", nameRes = R.string.dk_status2, iconRes = R.drawable.tem_dk_status2)
        menuConfigs["215"] = MenuCfg(key = "215", nameRes = R.string.dk_status3, iconRes = R.drawable.tem_dk_status3)
        menuConfigs["216"] = MenuCfg(key = "216", nameRes = R.string.dk_status4, iconRes = R.drawable.tem_dk_status4)
        menuConfigs["223"] = MenuCfg(key = "223", nameRes = R.string.dk_status5, iconRes = R.drawable.tem_dk_status5)
        menuConfigs["219"] = MenuCfg(key = "219", nameRes = R.string.dio1, iconRes = R.drawable.tem_dio1)
        menuConfigs["222"] = MenuCfg(key = "222", nameRes = R.string.dio2, iconRes = R.drawable.tem_dio2)
        menuConfigs["220"] = MenuCfg(key = "220", nameRes = R.string.dio3, iconRes = R.drawable.tem_dio3)
        menuConfigs["221"] = MenuCfg(key = "221", nameRes = R.string.dio4, iconRes = R.drawable.tem_dio4)
        menuConfigs["213"] = MenuCfg(key = "213", nameRes = R.string.power, iconRes = R.drawable.wt_power)
        menuConfigs["907"] = MenuCfg(key = "907", nameRes = R.string.uip, iconRes = R.drawable.data_unip)
        menuConfigs["906"] = MenuCfg(key = "906", nameRes = R.string.uie, iconRes = R.drawable.data_unie)
        menuConfigs["908"] = MenuCfg(key = "908", nameRes = R.string.ucn, iconRes = R.drawable.data_ucn)
        menuConfigs["903"] = MenuCfg(key = "903", nameRes = R.string.uidi, iconRes = R.drawable.data_uidi)
        menuConfigs["901"] = MenuCfg(key = "901", nameRes = R.string.ui, iconRes = R.drawable.data_ui)
        menuConfigs["can"] = MenuCfg(key = "can", nameRes = R.string.m_name5, iconRes = R.drawable.icon_m_can)
        menuConfigs["910"] = MenuCfg(key = "910", nameRes = R.string.uit, iconRes = R.drawable.data_uit)
        menuConfigs["911"] = MenuCfg(key = "911", nameRes = R.string.uin, iconRes = R.drawable.data_uin)
        menuConfigs["110"] = MenuCfg(key = "110", nameRes = R.string.play_back, iconRes = R.drawable.icon_back)
        menuConfigs["912"] = MenuCfg(key = "912", nameRes = R.string.uigps, iconRes = R.drawable.data_gps)
        menuConfigs["111"] = MenuCfg(key = "111", nameRes = R.string.track_trace, iconRes = R.drawable.icon_tractor_ko)
        menuConfigs["913"] = MenuCfg(key = "913", nameRes = R.string.fmi, iconRes = R.drawable.data_fmi)
        menuConfigs["914"] = MenuCfg(key = "914", nameRes = R.string.sat, iconRes = R.drawable.data_sat)
        menuConfigs["915"] = MenuCfg(key = "915", nameRes = R.string.pdop, iconRes = R.drawable.data_pdop)
        menuConfigs["916"] = MenuCfg(key = "916", nameRes = R.string.sita, iconRes = R.drawable.data_sita)
        menuConfigs["917"] = MenuCfg(key = "917", nameRes = R.string.height, iconRes = R.drawable.data_height)
        menuConfigs["918"] = MenuCfg(key = "918", nameRes = R.string.hdop, iconRes = R.drawable.data_hdop)
        menuConfigs["919"] = MenuCfg(key = "919", nameRes = R.string.vdop, iconRes = R.drawable.data_vdop)
    }

    fun requestInfo(openId: String?){
        val request = ApiClient.service.timedApi.requestInfo(openId)
        request.combineSources(request)
            .map(EntityMapper.appGpsColumn)
            .subscribe(ResultConsumer.CAR_LIST_LOADED, ResultConsumer.CAR_LIST_FALLBACK)
    }

    fun findMenuConfig(key: String): MenuCfg? = menuLookup.get(key)

    @SuppressLint("CheckResult")
    fun login(ip: String, port: String, userId: String, pwd: String, loginType: String, colorId: String, isSmsLogin: Boolean = false, smsCode: String = "", color: String = "", isRememberPwd: Boolean = false, isAutoLogin: Boolean = false, isClearPwd: Boolean = false
    ){
        val md5Pwd = pwd.md5()
        val request = ApiClient.service.timedApi.login(userId, md5Pwd, loginType, colorId, LanguageManager.currentCode, ViewBindings.channel, isSmsLogin, smsCode, latitude, longitude, "android")
        request.combineSources(request)
            .map(ResponseMapper2.LOGIN_ENTITY)
            .subscribe(LoginResultConsumer(ip, port, userId, loginType, pwd, md5Pwd, isAutoLogin, isClearPwd, colorId, isRememberPwd, color), ResultConsumer.LOADING_FAILED)

    }

    fun restoreSelectedMenus() {
        selectedMenus.clear()
        val savedKeys = MmkvHolder.defaultMMKV.decodeString("menuKey", "") ?: ""
        if(savedKeys.isEmpty()) {//默认选中前8个
            val ls: ArrayList<String> = ArrayList()
            allMenus.forEachIndexed { index, it ->
                if (index <= 7) {
                    it.setChoose(true)
                    selectedMenus.add(it)
                    ls.add(it.getKey())
                }else{
                    return@forEachIndexed
                }
            }
            MmkvHolder.save(JsonUtils.toJsonString(ls), "menuKey")
        }else{
            val ls = JsonUtils.fromJsonList(savedKeys,String::class.java)
            val ls2 = arrayListOf<String>()
            ls.forEach {
                it.let {
                if (enabledMenuKeys.contains(it)) {
                    ls2.add(it)
                }
                }
            }
            ls2.forEach { key->
                allMenus.forEach {
                    if(it.getKey() == key) {
                        it.setChoose(true)
                        selectedMenus.add(it)
                    }
                }
            }
        }

        AppSettings.defaultStreamType = "0"
        statusViewModel.onNext("0")
        toastViewModel.onNext(ToastEntity(null,0,false))
    }

    fun getMenuConfig(key: String):MenuCfg?{
        return if(enabledMenuKeys.contains(key)){
            menuLookup.get(key)
        }else{
            AppSettings.homeSetting = "homeSet"
            CallAdapterFactory.update(1,"homeSet",false)
                menuLookup.get(AppSettings.homeSetting)
        }
    }

     fun runNumberStream() {
        val flowable = Observable.fromArray(1, 2).observeOn(AndroidSchedulers.mainThread())
        flowable.subscribe(
                ResultConsumer.PUSH_TOGGLE,
                ResultConsumer.IGNORE_ERROR
        )
    }
}
