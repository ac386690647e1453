package app.api

import app.locale.JsonUtils
import app.util3.parseResultList
import com.qc31.baselibrary.entity.AppConfig
import com.qc31.baselibrary.entity.AppGpsColumn
import com.qc31.baselibrary.entity.CarConfig
import com.qc31.gd_gps.entity.AddAnalysis
import com.qc31.gd_gps.entity.AddLeakAnalysis
import com.qc31.gd_gps.entity.AlarmCount
import com.qc31.gd_gps.entity.AlarmInfo
import com.qc31.gd_gps.entity.AlarmMedia
import com.qc31.gd_gps.entity.AlarmStatis
import com.qc31.gd_gps.entity.AlarmCar
import com.qc31.gd_gps.entity.AlarmType
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.ChangeCarTeam
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.AccStats
import com.qc31.gd_gps.entity.TmnManager

import io.reactivex.rxjava3.functions.Function
// kind selects which entity type the response result is parsed into (the other kinds are in EntityMapper2)
class EntityMapper(val kind: Int) : Function<Any, Any> {

    /**
     * Input must be an HBaseBean; anything else fails the cast.
     */
    override fun apply(o1: Any): Any {
        return when (kind) {
            0 -> (o1 as HBaseBean).parseResultList(AlarmType::class.java)
            1 -> JsonUtils.gson.fromJson<AppConfig>((o1 as HBaseBean).result.toString(), AppConfig::class.java)
            2 -> (o1 as HBaseBean).parseResultList(AppGpsColumn::class.java)
            3 -> JsonUtils.gson.fromJson<CarConfig>((o1 as HBaseBean).result.toString(), CarConfig::class.java)
            4 -> JsonUtils.gson.fromJson<ArrearsNotice>((o1 as HBaseBean).result.toString(), ArrearsNotice::class.java)
            5 -> JsonUtils.gson.fromJson<ChangeCarTeam>((o1 as HBaseBean).result.toString(), ChangeCarTeam::class.java)
            6 -> (o1 as HBaseBean).parseResultList(AlarmCount::class.java)
            7 -> (o1 as HBaseBean).parseResultList(AlarmInfo::class.java)
            // The media answer holds one group per media type (pictures, videos).
            8 -> (o1 as HBaseBean).parseResultList(AlarmMedia::class.java)
            9 -> (o1 as HBaseBean).parseResultList(AddAnalysis::class.java)
            10 -> (o1 as HBaseBean).parseResultList(AddLeakAnalysis::class.java)
            12 -> (o1 as HBaseBean).parseResultList(AlarmStatis::class.java)
            13 -> (o1 as HBaseBean).parseResultList(AlarmCar::class.java)
            15 -> JsonUtils.gson.fromJson<TmnManager>((o1 as HBaseBean).result.toString(), TmnManager::class.java)
            16 -> JsonUtils.gson.fromJson<AccStats>((o1 as HBaseBean).result.toString(), AccStats::class.java)
            else -> JsonUtils.gson.fromJson<CarInfo>((o1 as HBaseBean).result.toString(), CarInfo::class.java)
        }
    }

    companion object {
        /** The terminal the add-terminal form created (TmnSubmitTask). */
        @JvmField
        val INSTANCE = EntityMapper(15)

        /** The ACC statistics of a car (CarReportTask). */
        @JvmField
        val instance = EntityMapper(16)

        /** Alarm types (query rows 1 and 2). */
        @JvmField
        val ALARM_TYPE = EntityMapper(0)

        /** The user's app configuration (setting/getCfg). */
        @JvmField
        val appConfig = EntityMapper(1)

        /** The columns shown for a car (setting/queryGpsColumnByCar). */
        @JvmField
        val appGpsColumn = EntityMapper(2)

        /** A car's configuration (setting/getCfgByCar). */
        @JvmField
        val carConfig = EntityMapper(3)

        /** Cars whose service expired or soon expires (query/cost/arrearsNotice). */
        @JvmField
        val arrearsNotice = EntityMapper(4)

        /** Whether the account may move cars between teams. */
        @JvmField
        val changeCarTeam = EntityMapper(5)

        /** Open alarms counted by type. */
        @JvmField
        val alarmCount = EntityMapper(6)

        /** Alarms of one type or id (query/alarm/alarmDetail). */
        @JvmField
        val alarmInfo = EntityMapper(7)

        /** The pictures and videos of an alarm (query/alarm/getAlarmMedia). */
        @JvmField
        val camera = EntityMapper(8)

        /** Refuelling per car of a team (query/rpt/sensor/oilAddAnalysis). */
        @JvmField
        val alarmCountDetail = EntityMapper(9)

        /** Refuellings of one car (query/rpt/sensor/oilAddAnalysisDet). */
        @JvmField
        val addLeakAnalysis = EntityMapper(10)

        /** Details of one car (query/teamAndCar/getCarInfo). */
        @JvmField
        val carInfo = EntityMapper(11)

        /** A team's alarm statistics, one row a car (AlarmStatisActivity). */
        @JvmField
        val alarmStatis = EntityMapper(12)

        /** The cars with alarms and their counts (query/alarm/getCarAlarmCount). */
        @JvmField
        val toCarList = EntityMapper(13)
    }
}
