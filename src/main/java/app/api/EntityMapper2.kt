/*
 * Turns a server response wrapped in HBaseBean into a typed entity, as an RxJava Function used in
 * a map step. The kind number passed to the constructor picks the branch in apply. List-shaped
 * results go through the parseResultList extension with an entity class, while single objects are
 * read by Gson from the text of result. The companion object holds one ready instance per kind, so
 * callers pass a named mapper rather than a raw number, and each instance holds nothing but its
 * immutable kind.
 */
package app.api

import app.locale.JsonUtils
import app.locale.Logger
import app.util3.parseResultList
import com.qc31.gd_gps.entity.CarAround
import com.qc31.gd_gps.entity.CarTmn
import com.qc31.gd_gps.entity.CardInfo
import com.qc31.gd_gps.entity.CheckInfo
import com.qc31.gd_gps.entity.CmdInfo
import com.qc31.gd_gps.entity.CmdNote
import com.qc31.gd_gps.entity.ContactUs
import com.qc31.gd_gps.entity.DayMile
import com.qc31.gd_gps.entity.DeviceExc
import com.qc31.gd_gps.entity.DeviceInfo
import com.qc31.gd_gps.entity.Dictionary
import com.qc31.gd_gps.entity.DriverInfo
import com.qc31.gd_gps.entity.DriverSign
import com.qc31.gd_gps.entity.Fees
import com.qc31.gd_gps.entity.FlowInfo
import com.qc31.gd_gps.entity.FuelAnalysis
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.entity.HomeData
import com.qc31.gd_gps.entity.IdentityImg
import com.qc31.gd_gps.entity.InsureInfo
import com.qc31.gd_gps.entity.Legend
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.PhotoInfo
import com.qc31.gd_gps.entity.TmnManager

import io.reactivex.rxjava3.functions.Function
// kind selects which entity type the response result is parsed into
class EntityMapper2(val kind: Int) : Function<Any, Any> {

    /**
     * Every branch first casts the input to HBaseBean, so any other input throws
     * ClassCastException, which an RxJava map step passes downstream as an error. For example,
     * kind 10 reads the text of result as one DayMile, while kind 11 returns whatever
     * parseResultList builds for OilDay.
     */
    override fun apply(o1: Any): Any {
        return when (kind) {
            0 -> (o1 as HBaseBean).parseResultList(CardInfo::class.java)
            1 -> (o1 as HBaseBean).parseResultList(GpsDetail::class.java)
            2 -> (o1 as HBaseBean).parseResultList(CarAround::class.java)
            3 -> (o1 as HBaseBean).parseResultList(CarTmn::class.java)
            4 -> (o1 as HBaseBean).parseResultList(CheckInfo::class.java)
            5 -> (o1 as HBaseBean).parseResultList(CmdInfo::class.java)
            // Single-object branches like this one call toString on result and give that text to
            // Gson, so result must print as valid JSON for the parse to succeed.
            6 -> JsonUtils.gson.fromJson<CmdNote>((o1 as HBaseBean).result.toString(), CmdNote::class.java)
            7 -> (o1 as HBaseBean).parseResultList(ContactUs::class.java)
            8 -> JsonUtils.gson.fromJson<IdentityImg>((o1 as HBaseBean).result.toString(), IdentityImg::class.java)
            9 -> JsonUtils.gson.fromJson<HomeData>((o1 as HBaseBean).result.toString(), HomeData::class.java)
            10 -> JsonUtils.gson.fromJson<DayMile>((o1 as HBaseBean).result.toString(), DayMile::class.java)
            11 -> (o1 as HBaseBean).parseResultList(OilDay::class.java)
            12 -> (o1 as HBaseBean).parseResultList(DeviceExc::class.java)
            13 -> (o1 as HBaseBean).parseResultList(DeviceInfo::class.java)
            14 -> JsonUtils.gson.fromJson<Dictionary>((o1 as HBaseBean).result.toString(), Dictionary::class.java)
            15 -> {
                // Kinds 15 and 16 parse exactly like kind 14 and only log the whole bean first.
                // The cast inside the log call smart-casts o1, so the next line reads o1.result
                // without casting again.
                Logger.log("*********************" + (o1 as HBaseBean))
                JsonUtils.gson.fromJson<Dictionary>(o1.result.toString(), Dictionary::class.java)
            }

            16 -> {
                Logger.log("*********************" + (o1 as HBaseBean))
                JsonUtils.gson.fromJson<Dictionary>(o1.result.toString(), Dictionary::class.java)
            }

            17 -> JsonUtils.gson.fromJson<DriverSign>((o1 as HBaseBean).result.toString(), DriverSign::class.java)
            18 -> (o1 as HBaseBean).parseResultList(DriverInfo::class.java)
            19 -> JsonUtils.gson.fromJson<Fees>((o1 as HBaseBean).result.toString(), Fees::class.java)
            20 -> (o1 as HBaseBean).parseResultList(FlowInfo::class.java)
            21 -> (o1 as HBaseBean).parseResultList(FuelAnalysis::class.java)
            // Kinds 1, 22 and 23 all make the same GpsDetail parse, so gpsDetail, gpsDetailCopy
            // and gpsDetailCopy2 behave identically.
            22 -> (o1 as HBaseBean).parseResultList(GpsDetail::class.java)
            23 -> (o1 as HBaseBean).parseResultList(GpsDetail::class.java)
            24 -> JsonUtils.gson.fromJson<HistoryLine>((o1 as HBaseBean).result.toString(), HistoryLine::class.java)
            25 -> JsonUtils.gson.fromJson<HistoryAlarm>((o1 as HBaseBean).result.toString(), HistoryAlarm::class.java)
            26 -> (o1 as HBaseBean).parseResultList(PhotoInfo::class.java)
            27 -> (o1 as HBaseBean).parseResultList(InsureInfo::class.java)
            // Kind 28 is the last named branch. The else below takes 29 and every other number,
            // negatives included, and parses TmnManager, so a mistyped kind gives a TmnManager
            // parse rather than an error.
            28 -> (o1 as HBaseBean).parseResultList(Legend::class.java)
            else -> (o1 as HBaseBean).parseResultList(TmnManager::class.java)
        }
    }

    /**
     * Instances are numbered 0 to 29 in branch order. A new entity needs a when branch before else
     * and an instance here with the same number, because 29 already falls to else.
     */
    companion object {
        val cardInfo = EntityMapper2(0)
        val gpsDetail = EntityMapper2(1)
        val carAround = EntityMapper2(2)
        val carTmn = EntityMapper2(3)
        val checkInfo = EntityMapper2(4)
        val cmdInfo = EntityMapper2(5)
        val cmdNote = EntityMapper2(6)
        val contactUs = EntityMapper2(7)
        val identityImg = EntityMapper2(8)
        val homeData = EntityMapper2(9)
        val dayMile = EntityMapper2(10)
        val oilDay = EntityMapper2(11)
        val deviceExc = EntityMapper2(12)
        val deviceInfo = EntityMapper2(13)
        val dictionary = EntityMapper2(14)
        val loggedDictionary = EntityMapper2(15)
        val loggedDictionaryAlt = EntityMapper2(16)
        val driverSign = EntityMapper2(17)
        val driverInfo = EntityMapper2(18)
        val fees = EntityMapper2(19)
        val flowInfo = EntityMapper2(20)
        val fuelAnalysis = EntityMapper2(21)
        val gpsDetailCopy = EntityMapper2(22)
        val gpsDetailCopy2 = EntityMapper2(23)
        val historyLine = EntityMapper2(24)
        val historyAlarm = EntityMapper2(25)
        val photoInfo = EntityMapper2(26)
        val insureInfo = EntityMapper2(27)
        val legend = EntityMapper2(28)
        val tmnManager = EntityMapper2(29)
    }
}
