package app.menu

import android.app.Activity

/**
 * The screen each menu key opens (keys from the server's menuIds, named in MenuManager). The
 * screens sit in several modules, so they are named here and looked up when a menu opens; a key
 * without a screen, or whose screen is not in this build, opens the home screen.
 */
object MenuRouter {
    private const val UI = "com.qc31.gd_gps.ui.main."
    private const val HOME = UI + "home.home.MainActivity"

    val screens: Map<String, String> = hashMapOf(
        "101" to "com.qc31.amap.ui.zalleno.MultiVehicleActivity",
        "102" to UI + "monitor.list.ListMonitorActivity",
        "103" to "com.qc31.amap.ui.singlemap.SingleMapActivity",
        "104" to UI + "monitor.historyline.HistoryLineActivity",
        "105" to UI + "monitor.realalarm.RealAlarmActivity",
        "106" to "com.qc31.amap.ui.player.RealPlayerActivity",
        "107" to UI + "monitor.nordemex.NordemexActivity",
        "108" to UI + "monitor.alldata.AllDataActivity",
        "109" to "com.qc31.amap.ui.carmonitor.CarMonitorActivity",
        "110" to UI + "monitor.region.RegionStatiActivity",
        "111" to UI + "monitor.simplemonitor.SimpleMonitorActivity",
        "112" to UI + "other.track.TemporaryActivity",
        "114" to UI + "monitor.analyze.TeamAnalyzeActivity",
        "115" to UI + "monitor.teamlocal.TeamLocalActivity",
        "201" to UI + "report.mile.MileActivity",
        "202" to UI + "report.alarm.NormalAlarmActivity",
        "203" to UI + "report.alarm.AdasAlarmActivity",
        "204" to UI + "report.photo.PhotosActivity",
        "205" to UI + "report.stopcar.StopCarActivity",
        "206" to UI + "report.fee.FeesActivity",
        "207" to UI + "sensor.oil.ReportOilActivity",
        "208" to UI + "sensor.water.ReportWaterActivity",
        "209" to UI + "sensor.temp.TempActivity",
        "210" to UI + "sensor.demp.DampActivity",
        "211" to UI + "sensor.weight.ReportWeightActivity",
        "212" to UI + "report.remind.RemindActivity",
        "213" to UI + "report.points.PointsActivity",
        "214" to UI + "report.acc.AccStatsActivity",
        "215" to UI + "report.signcar.SignCarActivity",
        "216" to UI + "report.signdriver.SignDriverActivity",
        "217" to UI + "report.flow.FlowStatsActivity",
        "218" to UI + "report.video.VideoStatsActivity",
        "219" to UI + "report.check.CheckHistoryActivity",
        "220" to UI + "report.insure.InsureActivity",
        "221" to UI + "report.paperwork.CardActivity",
        "222" to UI + "report.logcmd.LogCmdActivity",
        "223" to UI + "report.region.RegionCarsActivity",
        "224" to UI + "report.offline.OfflineStatsActivity",
        "225" to UI + "report.operation.OperationActivity",
        "226" to UI + "report.psirpt.PsiRptActivity",
        "227" to UI + "sensor.recent.RecentOilActivity",
        "228" to UI + "sensor.tdemp.ReportTempActivity",
        "229" to UI + "other.oil.OilElectricActivity",
        "230" to UI + "report.runstate.RunStateActivity",
        "231" to UI + "report.zentetro.ZenteTroActivity",
        "232" to UI + "report.speed.VelroTecActivity",
        "233" to UI + "sensor.analysis.FuelAnalysisActivity",
        "234" to UI + "sensor.analysis.AddAnalysisActivity",
        "235" to UI + "sensor.analysis.LeakAnalysisActivity",
        "901" to "com.qc31.amap.maplib.navigation.NavigationActivity",
        "902" to UI + "other.cost.FeeAddActivity",
        "903" to "com.qc31.amap.fortify.FortifyActivity",
        "905" to UI + "other.addcar.AddCarActivity",
        "906" to UI + "other.track.TemporaryActivity",
        "907" to UI + "other.text.TextSendActivity",
        "908" to UI + "other.sms.SmsCmdActivity",
        "909" to UI + "other.repairmanage.RepairMangerActivity",
        "910" to UI + "other.modify.ModifyCarActivity",
        "911" to UI + "home.ScanQrActivity",
        "912" to UI + "other.repair.SubmitRepairActivity",
        "913" to UI + "other.device.DeviceErrorActivity",
        "914" to UI + "other.tmnmanager.TmnManagerActivity",
        "915" to UI + "monitor.teammanager.TeamManagerActivity",
        "916" to UI + "monitor.carinfo.CarInfoActivity",
        "917" to UI + "other.carinfo.OnlyCarInfoActivity",
        "918" to UI + "other.charges.QueryChargeActivity",
        "919" to UI + "other.alarm.AlarmsHandleActivity",
        // A server web menu whose address holds this marker opens the native fee screen.
        "OilFee#" to UI + "other.cost.OilFeeActivity",
    )

    @JvmStatic
    fun activityClassOf(key: String): Class<out Activity> {
        val name = screens[key] ?: HOME
        return try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            Class.forName(HOME).asSubclass(Activity::class.java)
        }
    }
}
