/*
 * Converts an HBaseBean response into the object a caller expects, as an RxJava Function for a map
 * step. Most kinds either hand result to parseResultList with an entity class or let Gson read the
 * text of result as one object. Kind 9 instead keeps each array element as JSON text. Kind 24
 * throws when result is null instead of parsing it. The companion object names a shared instance
 * for each kind.
 */
package app.api

import app.locale.JsonUtils
import app.locale.Logger
import app.listener2.AppContextHolder
import app.util3.parseResultList
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ArrearsInfo
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.CmdLog
import com.qc31.gd_gps.entity.RennoMex
import com.qc31.gd_gps.entity.GroupMonitor
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.HistoryLogin
import com.qc31.gd_gps.entity.HourPoint
import com.qc31.gd_gps.entity.LocationInfo
import com.qc31.gd_gps.entity.LogTypeInfo
import com.qc31.gd_gps.entity.LoginPre
import com.qc31.gd_gps.entity.OfflineInfo
import com.qc31.gd_gps.entity.OfflineState
import com.qc31.gd_gps.entity.OilCard
import com.qc31.gd_gps.entity.OilPoint
import com.qc31.gd_gps.entity.PoiInfo
import com.qc31.gd_gps.entity.PoiStati
import com.qc31.gd_gps.entity.PsiRpt
import com.qc31.gd_gps.entity.RegionInfo
import com.qc31.gd_gps.entity.RegionState
import com.qc31.gd_gps.entity.RegionStats
import com.qc31.gd_gps.entity.RemindInfo
import com.qc31.gd_gps.entity.RepairInfo
import com.qc31.gd_gps.entity.SelfInfo
import com.qc31.gd_gps.entity.SensorCfg
import com.qc31.gd_gps.entity.SmsCmdInfo
import com.qc31.gd_gps.entity.VelroTec
import com.qc31.gd_gps.entity.SystemMessage
import com.google.gson.JsonParser
import java.util.ArrayList

import io.reactivex.rxjava3.functions.Function
// kind selects which entity type the response result is parsed into
class ResponseMapper(val kind: Int) : Function<Any, Any> {

    /**
     * Each branch casts to HBaseBean, so any other input throws ClassCastException, and inside an
     * RxJava map that becomes the stream's error signal.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> (o as HBaseBean).parseResultList(LogTypeInfo::class.java)
            1 -> (o as HBaseBean).parseResultList(CmdLog::class.java)
            2 -> (o as HBaseBean).parseResultList(HistoryLogin::class.java)

            3 -> {
                // The cast inside the log call smart-casts o, which lets the next line read
                // o.result directly.
                Logger.log("*********************" + (o as HBaseBean))
                JsonUtils.gson.fromJson<LoginPre>(o.result.toString(), LoginPre::class.java)
            }

            4 -> (o as HBaseBean).parseResultList(PoiInfo::class.java)
            5 -> (o as HBaseBean).parseResultList(SystemMessage::class.java)
            6 -> (o as HBaseBean).parseResultList(SensorCfg::class.java)
            7 -> (o as HBaseBean).parseResultList(GroupMonitor::class.java)
            8 -> (o as HBaseBean).parseResultList(OilPoint::class.java)
            9 -> {
                // each array element is kept as its raw JSON text
                val result = JsonParser.parseString((o as HBaseBean).result.toString()).asJsonArray
                // asJsonArray above throws IllegalStateException when result is an object or a
                // primitive, and an empty array gives an empty list.
                val items = ArrayList<String>()
                // For a result of [1,"a",{"k":2}] the list holds 1, "a" with its quotes, and
                // {"k":2}, because toString writes JSON rather than the bare value.
                for (element in result) {
                    items.add(element.toString())
                }
                items
            }
            10 -> (o as HBaseBean).parseResultList(OfflineState::class.java)
            11 -> (o as HBaseBean).parseResultList(OfflineInfo::class.java)
            12 -> (o as HBaseBean).parseResultList(OilCard::class.java)
            13 -> (o as HBaseBean).parseResultList(ArrearsInfo::class.java)
            // Kinds 14 and 17 make the same String parse, so stringValue and stringValueAlt behave
            // identically.
            14 -> (o as HBaseBean).parseResultList(String::class.java)
            15 -> {
                // Logs the full bean with a fixed label before parsing, and kind 20 follows the
                // same pattern for RegionStats.
                Logger.log("标注点========" + (o as HBaseBean))
                o.parseResultList(PoiStati::class.java)
            }

            16 -> (o as HBaseBean).parseResultList(HourPoint::class.java)
            17 -> (o as HBaseBean).parseResultList(String::class.java)
            18 -> (o as HBaseBean).parseResultList(PsiRpt::class.java)
            19 -> JsonUtils.gson.fromJson<RegionState>((o as HBaseBean).result.toString(), RegionState::class.java)
            20 -> {
                Logger.log("区域统计========" + (o as HBaseBean))
                o.parseResultList(RegionStats::class.java)
            }

            21 -> (o as HBaseBean).parseResultList(RegionInfo::class.java)
            22 -> (o as HBaseBean).parseResultList(RemindInfo::class.java)
            23 -> (o as HBaseBean).parseResultList(RepairInfo::class.java)
            24 -> {
                // The explicit return leaves apply straight from this branch. A null result
                // becomes an exception instead of a parse, and when thrown inside an RxJava map it
                // ends the stream with onError carrying this message.
                return if ((o as HBaseBean).result != null) {
                    JsonUtils.gson.fromJson<RennoMex>(o.result.toString(), RennoMex::class.java)
                } else {
                    // The message comes from the string resource when AppContextHolder holds a
                    // context. With no context, the fixed text below is thrown, so a null result
                    // raises an error in both cases.
                    val context = AppContextHolder.context
                    if (context != null) {
                        throw Exception(context.getString(R.string.the_instruction_failed))
                    }
                    throw Exception("appContext  not initialized")
                }
            }

            25 -> (o as HBaseBean).parseResultList(SmsCmdInfo::class.java)
            26 -> (o as HBaseBean).parseResultList(CarLick::class.java)
            27 -> JsonUtils.gson.fromJson<SelfInfo>((o as HBaseBean).result.toString(), SelfInfo::class.java)
            28 -> (o as HBaseBean).parseResultList(LocationInfo::class.java)
            else -> (o as HBaseBean).parseResultList(VelroTec::class.java)
        }
    }

    /**
     * Instances are numbered 0 to 29 in branch order. A new entity needs a branch before else plus
     * an instance here with the matching number, since 29 is already taken by the else path.
     */
    companion object {
        val logType = ResponseMapper(0)
        val cmdLog = ResponseMapper(1)
        val historyLogin = ResponseMapper(2)
        val loginPre = ResponseMapper(3)
        val poiInfo = ResponseMapper(4)
        val systemMessage = ResponseMapper(5)
        val sensorCfg = ResponseMapper(6)
        val groupMonitor = ResponseMapper(7)
        val oilPoint = ResponseMapper(8)
        val jsonList = ResponseMapper(9)
        val offlineState = ResponseMapper(10)
        val offlineInfo = ResponseMapper(11)
        val oilCard = ResponseMapper(12)
        val arrearsInfo = ResponseMapper(13)
        val stringValue = ResponseMapper(14)
        val poiStati = ResponseMapper(15)
        val hourPoint = ResponseMapper(16)
        val stringValueAlt = ResponseMapper(17)
        val psiReport = ResponseMapper(18)
        val regionState = ResponseMapper(19)
        val regionStats = ResponseMapper(20)
        val regionInfo = ResponseMapper(21)
        val remindInfo = ResponseMapper(22)
        val repairInfo = ResponseMapper(23)
        val rennoMex = ResponseMapper(24)
        val smsCmdInfo = ResponseMapper(25)
        val carLick = ResponseMapper(26)
        val selfInfo = ResponseMapper(27)
        val locationInfo = ResponseMapper(28)
        /**
         * No branch matches 29; it reaches else. Any number outside 0 to 28 gives the same
         * VelroTec list.
         */
        val velroTec = ResponseMapper(29)
    }
}
