/*
 * Builds the home-screen menu from the menu id strings and external menu records that DataHandle
 * delivers through the DataCallback interface. initActivity registers a fixed set of activity
 * classes with DataHandle under string names, then sets this object as the callback. After that,
 * each callback clears and refills two shared lists. One holds titled sections with their entries.
 * The other is a flat list of every entry, in which a subset is marked chosen, either from the
 * comma-separated keys cached under "main_keys" or, by default, the first eight. Both lists go
 * back to DataHandle.initData, and the real-time and history video flags in Constants are set from
 * the ids.
 */
package com.qc31.amap

import com.qc31.amap.carmonitor.CarMonitorActivity
import com.qc31.amap.zalleno.ZalleNoActivity
import com.qc31.amap.caruser.CarUserActivity
import com.qc31.amap.fortify.FortifyActivity
import com.qc31.amap.historyline.HistoryLineInfoActivity
import com.qc31.amap.historyline.MapMakerActivity
import com.qc31.amap.region.RegionMapActivity
import com.qc31.amap.singlemap.SingleMapActivity
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataCallback
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.entity.login.LoginEntity
import com.qc31.gd_gps.entity.main.MainEntity
import com.qc31.gd_gps.ui.main.home.ExteWebActivity
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.WholeDataActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity
import com.qc31.gd_gps.ui.main.monitor.realvideo.RealVideoActivity
import com.qc31.gd_gps.ui.main.monitor.region.RegionStateActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity
import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity
import com.qc31.gd_gps.ui.main.other.addcar.AddCarActivity
import com.qc31.gd_gps.ui.main.other.cost.CostEntryActivity
import com.qc31.gd_gps.ui.main.other.device.DeviceErrorActivity
import com.qc31.gd_gps.ui.main.other.modify.ModifyCarActivity
import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairMangerActivity
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import com.qc31.gd_gps.ui.main.other.text.TextSendActivity
import com.qc31.gd_gps.ui.main.other.track.TemporaryActivity
import com.qc31.gd_gps.ui.main.report.acc.AccStatsActivity
import com.qc31.gd_gps.ui.main.report.alarm.AdasAlarmActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalAlarmActivity
import com.qc31.gd_gps.ui.main.report.analog.DampStatsActivity
import com.qc31.gd_gps.ui.main.report.analog.LoadStatsActivity
import com.qc31.gd_gps.ui.main.report.analog.TempStatsActivity
import com.qc31.gd_gps.ui.main.report.analog.WaterStatsActivity
import com.qc31.gd_gps.ui.main.report.check.CheckHistoryActivity
import com.qc31.gd_gps.ui.main.report.fee.FeesActivity
import com.qc31.gd_gps.ui.main.report.flow.FlowStatsActivity
import com.qc31.gd_gps.ui.main.report.insure.InsureActivity
import com.qc31.gd_gps.ui.main.report.logcmd.LogCmdActivity
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.offline.OfflineStatsActivity
import com.qc31.gd_gps.ui.main.report.oil.OilStatsActivity
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity
import com.qc31.gd_gps.ui.main.report.paperwork.CardActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotosActivity
import com.qc31.gd_gps.ui.main.report.points.PointsActivity
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity
import com.qc31.gd_gps.ui.main.report.remind.RemindActivity
import com.qc31.gd_gps.ui.main.report.signcar.SignCarActivity
import com.qc31.gd_gps.ui.main.report.signdriver.SignDriverActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.report.video.VideoStatsActivity
import com.qc31.maplibrary.LocationDialogActivity
import com.qc31.maplibrary.navigation.NavigationActivity

/**
 * Being a Kotlin object, there is one instance for the whole process. Its two lists therefore
 * outlive each call and are reused, not reallocated, every time the menu is rebuilt.
 */
object ClassHandle : DataCallback {

    /**
     * Sections for the home screen: each MainEntity pairs a title string resource with its own
     * list of entries. Entries keep the order in which the checks below add them, because only the
     * flat list is ever sorted.
     */
    private val mainEntitys = ArrayList<MainEntity>()
    /**
     * Every entry from every section plus the external entries, holding the same ListEntity
     * objects the sections hold. The choose flags are set on this list, so marking an entry here
     * also marks it inside its section.
     */
    private val chooseEntitys = ArrayList<MainEntity.ListEntity>()

    /**
     * Builds both lists from the granted ids, in a fixed order: the monitoring, report and
     * other-service sections, then a sort of the flat list, then the external entries, then the
     * choose flags, then hand-off to DataHandle. The external entries are numbered from the last
     * sorted entry, so the sort must come before them. menuIds may be changed as a side effect
     * (see the add inside the external loop).
     */
    private fun initMenuItems(menuIds: MutableList<String>?, extMenus: List<LoginEntity.Extmenu>?) {
        // Both lists belong to the singleton and survive between calls. Without these clears, a
        // second callback, for example after logging in again, would append a second copy of every
        // section and entry.
        mainEntitys.clear()
        chooseEntitys.clear()
        // With no ids and no external menus, DataHandle receives two empty lists and the method
        // stops here. Constants.hasRealVideo and hasHistoryVideo keep whatever values they had
        // before this call.
        if (menuIds.isNullOrEmpty() && extMenus.isNullOrEmpty()) {
            DataHandle.get().initData(mainEntitys, chooseEntitys)
            return
        }
        // Shadows the nullable parameter with a non-null list so the contains checks need no null
        // handling. When the caller passed a list, this is that same list, and the external keys
        // added later are written into it. When the caller passed null, a fresh empty list is
        // used, so only external menus can appear.
        val menuIds: MutableList<String> = menuIds ?: ArrayList()
        // Reassigned to a new ArrayList before each section is built, so every MainEntity keeps
        // its own list rather than sharing one that later sections would keep growing.
        var keys: MutableList<MainEntity.ListEntity>
        //实时监控
        if (menuIds.contains("1")) {
            keys = ArrayList()
            // The first constructor argument is the entry's order number, followed by icon, title,
            // target activity and the key string that the cached selection is matched against.
            // Within the section, entries appear in the order of these checks, so "109" comes
            // before "101" whatever their numbers.
            if (menuIds.contains("109")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    0,
                    R.mipmap.ic_big_home_1,
                    R.string.title_monitor_car,
                    CarMonitorActivity::class.java,
                    "109"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("101")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    1,
                    R.mipmap.ic_big_home_2,
                    R.string.title_monitor_cars,
                    ZalleNoActivity::class.java,
                    "101"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("102")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    13,
                    R.mipmap.ic_big_home_3,
                    R.string.title_monitor_list,
                    ListMonitorActivity::class.java,
                    "102"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("111")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    52,
                    R.mipmap.ic_big_home_4,
                    R.string.title_monitor_list_simple,
                    SimpleMonitorActivity::class.java,
                    "111"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("104")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    2,
                    R.mipmap.ic_big_home_5,
                    R.string.title_monitor_history_line,
                    HistoryLineActivity::class.java,
                    "104"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("105")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    5,
                    R.mipmap.ic_big_home_6,
                    R.string.title_monitor_real_alarm,
                    RealAlarmActivity::class.java,
                    "105"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("106")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    3,
                    R.mipmap.ic_big_home_7,
                    R.string.title_monitor_real_video,
                    RealVideoActivity::class.java,
                    "106"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("107")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    4,
                    R.mipmap.ic_big_home_8,
                    R.string.title_monitor_history_video,
                    NordemexActivity::class.java,
                    "107"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("110")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    50,
                    R.mipmap.ic_big_home_9,
                    R.string.title_monitor_region,
                    RegionStateActivity::class.java,
                    "110"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("103")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    8,
                    R.mipmap.ic_big_home_4_1,
                    R.string.title_monitor_single,
                    SingleMapActivity::class.java,
                    "103"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("108")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    6,
                    R.mipmap.ic_big_home_10,
                    R.string.title_monitor_whole,
                    WholeDataActivity::class.java,
                    "108"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            // This section is added whenever "1" is present, even if none of its children matched.
            // For example, menuIds ["1"] alone produces a monitoring section with an empty entry
            // list.
            mainEntitys.add(MainEntity(R.string.title_monitor, keys))
        }

        //历史数据
        if (menuIds.contains("2")) {
            keys = ArrayList()
            if (menuIds.contains("201")) {
                // The order numbers used in this section are not in id order: here "201" gets 14,
                // while "206" further down gets 30 and "205" gets 17. Sorting the flat list
                // therefore reorders it away from the order of these checks.
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    14,
                    R.mipmap.ic_big_home_11,
                    R.string.title_report_mile,
                    MileActivity::class.java,
                    "201"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("202")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    15,
                    R.mipmap.ic_big_home_12,
                    R.string.title_report_alarm,
                    NormalAlarmActivity::class.java,
                    "202"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("203")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    16,
                    R.mipmap.ic_big_home_13,
                    R.string.title_report_adas,
                    AdasAlarmActivity::class.java,
                    "203"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("204")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    25,
                    R.mipmap.ic_big_home_14,
                    R.string.title_report_photo,
                    PhotosActivity::class.java,
                    "204"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("206")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    30,
                    R.mipmap.ic_big_home_15,
                    R.string.title_report_fee,
                    FeesActivity::class.java,
                    "206"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("205")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    17,
                    R.mipmap.ic_big_home_16,
                    R.string.title_report_stop_car,
                    StopCarActivity::class.java,
                    "205"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("212")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    26,
                    R.mipmap.ic_big_home_17,
                    R.string.title_report_remind,
                    RemindActivity::class.java,
                    "212"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("213")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    40,
                    R.mipmap.ic_big_home_18,
                    R.string.title_report_whole,
                    PointsActivity::class.java,
                    "213"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("214")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    24,
                    R.mipmap.ic_big_home_19,
                    R.string.title_report_acc,
                    AccStatsActivity::class.java,
                    "214"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("217")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    31,
                    R.mipmap.ic_big_home_20,
                    R.string.title_report_flow,
                    FlowStatsActivity::class.java,
                    "217"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("219")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    36,
                    R.mipmap.ic_big_home_21,
                    R.string.title_report_check,
                    CheckHistoryActivity::class.java,
                    "219"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("220")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    38,
                    R.mipmap.ic_big_home_22,
                    R.string.title_report_insurance,
                    InsureActivity::class.java,
                    "220"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("218")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    32,
                    R.mipmap.ic_big_home_23,
                    R.string.title_report_video,
                    VideoStatsActivity::class.java,
                    "218"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("221")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    39,
                    R.mipmap.ic_big_home_24,
                    R.string.title_report_card,
                    CardActivity::class.java,
                    "221"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("222")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    37,
                    R.mipmap.ic_big_home_25,
                    R.string.title_report_log,
                    LogCmdActivity::class.java,
                    "222"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("215")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    33,
                    R.mipmap.ic_big_home_26,
                    R.string.title_report_sign_car,
                    SignCarActivity::class.java,
                    "215"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("223")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    35,
                    R.mipmap.ic_big_home_27,
                    R.string.title_report_region,
                    RegionCarsActivity::class.java,
                    "223"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("224")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    18,
                    R.mipmap.ic_big_home_28,
                    R.string.title_report_offline,
                    OfflineStatsActivity::class.java,
                    "224"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("216")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    34,
                    R.mipmap.ic_big_home_29,
                    R.string.title_report_sign_driver,
                    SignDriverActivity::class.java,
                    "216"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("225")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    27,
                    R.mipmap.ic_big_home_30,
                    R.string.title_report_operate,
                    OperationActivity::class.java,
                    "225"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            // Like the monitoring section, the report section is added whenever "2" is present,
            // even with no matching children.
            mainEntitys.add(MainEntity(R.string.desc_report, keys))

            // A new list starts the second report-group section, whose entries come from ids 207
            // through 211. Reusing the previous list would have put these entries into the section
            // just added.
            keys = ArrayList()
            if (menuIds.contains("207")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    20,
                    R.mipmap.ic_big_home_31,
                    R.string.title_report_oil,
                    OilStatsActivity::class.java,
                    "207"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("208")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    19,
                    R.mipmap.ic_big_home_32,
                    R.string.title_report_water,
                    WaterStatsActivity::class.java,
                    "208"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("209")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    21,
                    R.mipmap.ic_big_home_33,
                    R.string.title_report_temp,
                    TempStatsActivity::class.java,
                    "209"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("210")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    22,
                    R.mipmap.ic_big_home_34,
                    R.string.title_report_damp,
                    DampStatsActivity::class.java,
                    "210"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("211")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    23,
                    R.mipmap.ic_big_home_35,
                    R.string.title_report_load,
                    LoadStatsActivity::class.java,
                    "211"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            // Unlike the other sections, this one is added only when at least one of ids 207 to
            // 211 matched. With "2" and only "201", the screen gets the report section and nothing
            // for this group.
            if (keys.size != 0) {
                mainEntitys.add(MainEntity(R.string.desc_report_ragion, keys))
            }
        }

        //其他服务
        if (menuIds.contains("9")) {
            // The parent id "9" gates the other-service section, built the same way as the
            // monitoring section: children in the 9xx range are checked only under this parent.
            keys = ArrayList()
            if (menuIds.contains("901")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    45,
                    R.mipmap.ic_big_home_36,
                    R.string.title_other_navi,
                    NavigationActivity::class.java,
                    "901"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("902")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    29,
                    R.mipmap.ic_big_home_37,
                    R.string.title_other_cost,
                    CostEntryActivity::class.java,
                    "902"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("903")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    44,
                    R.mipmap.ic_big_home_38,
                    R.string.title_other_fortify,
                    FortifyActivity::class.java,
                    "903"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("905")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    7,
                    R.mipmap.ic_big_home_39,
                    R.string.title_other_add,
                    AddCarActivity::class.java,
                    "905"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("909")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    28,
                    R.mipmap.ic_big_home_40,
                    R.string.title_other_repair,
                    RepairMangerActivity::class.java,
                    "909"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("910")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    48,
                    R.mipmap.ic_big_home_41,
                    R.string.title_other_modify,
                    ModifyCarActivity::class.java,
                    "910"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("911")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    49,
                    R.mipmap.ic_big_home_42,
                    R.string.title_other_scan,
                    ScanQrActivity::class.java,
                    "911"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("912")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    50,
                    R.mipmap.ic_big_home_43,
                    R.string.title_other_request,
                    SubmitRepairActivity::class.java,
                    "912"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("907")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    41,
                    R.mipmap.ic_big_home_44,
                    R.string.title_other_message,
                    TextSendActivity::class.java,
                    "907"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("906")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    42,
                    R.mipmap.ic_big_home_45,
                    R.string.title_other_monitor,
                    TemporaryActivity::class.java,
                    "906"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("908")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    43,
                    R.mipmap.ic_big_home_46,
                    R.string.title_other_dictate,
                    SmsCmdActivity::class.java,
                    "908"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            if (menuIds.contains("913")) {
                var listEntity: MainEntity.ListEntity = MainEntity.ListEntity(
                    53,
                    R.mipmap.ic_big_home_53,
                    R.string.title_other_device_error,
                    DeviceErrorActivity::class.java,
                    "913"
                )
                keys.add(listEntity)
                chooseEntitys.add(listEntity)
            }
            // Added whenever "9" is present, even if no 9xx child matched.
            mainEntitys.add(MainEntity(R.string.desc_other, keys))
        }

        // Sorts only the flat list; the section lists keep their insertion order. It runs before
        // the external entries are appended, so those stay after all built-in entries. The default
        // "first eight" selection below takes its entries from this sorted order.
        if (chooseEntitys.size > 1)
            chooseEntitys.sort()

        if (!extMenus.isNullOrEmpty()) {
            // The numbering for external entries starts from the order number of the last entry
            // after the sort, or from 0 when no built-in entry exists. For example, if the last
            // sorted entry has 53, the external entries get 54, 55 and so on.
            var index = if (chooseEntitys.isEmpty()) 0 else chooseEntitys.last().orderNum
            // A new list for the external section, so it does not share storage with the
            // other-service or report sections built above.
            keys = ArrayList<MainEntity.ListEntity>()
            extMenus.forEach {
                // Fills the link's placeholders with the current values held in Constants. A
                // placeholder that does not appear in the link is left as is, and any other text
                // in braces is kept unchanged.
                var url = it.link.replace("{username}", Constants.userId)
                    .replace("{password}", Constants.pwd)
                    .replace("{password_md5}", Constants.md5Pwd)
                    .replace("{sessionId}", Constants.sessionId)
                // Both icon fields are the record's icon names appended to Constants.logoUrl by
                // plain string concatenation, with no separator added. The base value must
                // therefore already end the way the names expect.
                var smallIcon = Constants.logoUrl + it.sicon
                var bigIcon = Constants.logoUrl + it.bicon
                // Pre-increment, so the first external entry gets the start value plus one rather
                // than repeating the last built-in order number.
                ++index
                // Every external entry targets the same activity class and differs only by name,
                // url, icons and key. The key is pid followed by seq, joined as text. For example,
                // pid 3 and seq 12 give "312".
                var entity = MainEntity.ListEntity(
                    index,
                    name = it.name,
                    url = url,
                    key = it.pid.toString() + it.seq.toString(),
                    smallIcon = smallIcon,
                    bigIcon = bigIcon,
                    clazz = ExteWebActivity::class.java
                )
                // Adds the external key to menuIds so the cached-selection filter below treats
                // external entries as valid. Without it, a saved external key would be dropped as
                // if its menu no longer existed.
                menuIds.add(it.pid.toString() + it.seq.toString())
                keys.add(entity)
                chooseEntitys.add(entity)
            }
            // Added only inside this branch, so the external section exists only when at least one
            // external menu arrived. Its entries are numbered after all built-in entries.
            mainEntitys.add(MainEntity(R.string.desc_ext, keys))
        }
        // The saved home-screen selection: a comma-separated list of entry keys, read with an
        // empty string as the default when nothing is stored.
        var keys_str = CacheMMKV.decodeString("main_keys", "")
        // A non-empty saved value replaces the default selection entirely. Only keys that appear
        // in it are marked chosen, even if that leaves fewer than eight or none.
        if (keys_str.length > 0) {
            // A split of "109,201,999" gives "109", "201" and "999". If only "109" and "201" are
            // in menuIds, then only those two are kept, and "999" is ignored.
            var keys_ary = keys_str.split(",")
            var keys_menus = ArrayList<String>()
            keys_ary.forEach {
                if (menuIds.contains(it)) {
                    keys_menus.add(it)
                }
            }
            //剔除没有的菜单
            keys_menus.forEach {
                // Marks every entry whose key equals the saved key. If no entry has that key,
                // nothing changes for it. Entries that are not matched keep the choose value they
                // were built with.
                chooseEntitys.filter { entity -> entity.key == it }.forEach { item ->
                    item.choose = true
                }
            }
        } else {
            // With no saved value, the first eight entries of the sorted flat list are chosen.
            // With 12 entries, indices 0 to 7 are marked and 8 to 11 are not; with 5 entries, all
            // five are marked.
            if (chooseEntitys.size > 8) {
                for (i in 0..7) {
                    chooseEntitys[i].choose = true
                }
            } else {
                chooseEntitys.forEach {
                    it.choose = true
                }
            }
        }
        // Each flag depends only on whether the child id itself is present. It does not depend on
        // the parent "1", so "106" without "1" sets the flag even though no monitoring entry was
        // built.
        Constants.hasRealVideo = menuIds.contains("106")
        Constants.hasHistoryVideo = menuIds.contains("107")
        // Hands over the same two list instances this object keeps and clears on every call. It
        // runs last, so DataHandle gets the lists only after the sorting, the external entries and
        // the choose flags are all in place.
        DataHandle.get().initData(mainEntitys, chooseEntitys)
    }

    /**
     * Registers activity classes with DataHandle under fixed string names, which are lookup keys
     * for code that has a DataHandle but not these classes. It then sets this object as the
     * callback. The registration must happen before a callback can arrive, or a menu built then
     * could not resolve these names.
     */
    fun initActivity() {
        DataHandle.get().activityPut("ZalleNoActivity", ZalleNoActivity::class.java)
        DataHandle.get().activityPut("CarMonitorActivity", CarMonitorActivity::class.java)
        DataHandle.get().activityPut("CarUserActivity", CarUserActivity::class.java)
        DataHandle.get().activityPut("FortifyActivity", FortifyActivity::class.java)
        DataHandle.get().activityPut("HistoryLineInfoActivity", HistoryLineInfoActivity::class.java)
        DataHandle.get().activityPut("MapMakerActivity", MapMakerActivity::class.java)
        DataHandle.get().activityPut("SingleMapActivity", SingleMapActivity::class.java)
        DataHandle.get().activityPut("PopupActivity", PopupActivity::class.java)
        DataHandle.get().activityPut("RegionMapActivity", RegionMapActivity::class.java)
        // The registration name matches the class's simple name, as with every other registration
        // here. Code that looks the class up depends on this exact string.
        DataHandle.get().activityPut(
            "LocationDialogActivity",
            LocationDialogActivity::class.java
        )
        // Registered last, after the activity map is filled, so the first callback into
        // initMenuItems finds every name already registered.
        DataHandle.get().setCallback(this)
    }

    /**
     * Called by DataHandle with the menu ids and external menus and passes them unchanged to
     * initMenuItems. Each call rebuilds the menu from scratch and replaces whatever the previous
     * call produced.
     */
    override fun callback(menuIds: MutableList<String>?, extMenus: List<LoginEntity.Extmenu>?) {
        initMenuItems(menuIds, extMenus)
    }
}
