package com.qc31.gd_gps.net

import com.qc31.baselibrary.base.BaseEntity
import com.qc31.gd_gps.entity.alarm.AlarmTypeEntity
import com.qc31.gd_gps.entity.alarm.HistoryAlarmEntity
import com.qc31.gd_gps.entity.choose.CarInfoEntity
import com.qc31.gd_gps.entity.choose.CarsEntity
import com.qc31.gd_gps.entity.choose.TeamsCarsEntity
import com.qc31.gd_gps.entity.choose.TeamsEntity
import com.qc31.gd_gps.entity.com.DictionaryEntity
import com.qc31.gd_gps.entity.com.VersionEntity
import com.qc31.gd_gps.entity.login.LoginEntity
import com.qc31.gd_gps.entity.login.LoginPreEntity
import com.qc31.gd_gps.entity.login.SmsCodeEntity
import com.qc31.gd_gps.entity.main.ArrearsEntity
import com.qc31.gd_gps.entity.main.MessageEntity
import com.qc31.gd_gps.entity.main.UpdateEntity
import com.qc31.gd_gps.entity.menu.AboutUsEntity
import com.qc31.gd_gps.entity.menu.CmpLinkEntity
import com.qc31.gd_gps.entity.menu.LoginHistoryEntity
import com.qc31.gd_gps.entity.monitor.AlarmCountEntity
import com.qc31.gd_gps.entity.monitor.AlarmDetailEntity
import com.qc31.gd_gps.entity.monitor.AlarmMediaEntity
import com.qc31.gd_gps.entity.monitor.AllDataEntity
import com.qc31.gd_gps.entity.monitor.CarPhotoEntity
import com.qc31.gd_gps.entity.monitor.HistoryLineEntity
import com.qc31.gd_gps.entity.monitor.LegendEntity
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.entity.monitor.TeamCarsEntity
import com.qc31.gd_gps.entity.other.CmdNoteEntity
import com.qc31.gd_gps.entity.other.DeviceExceptionEntity
import com.qc31.gd_gps.entity.other.DeviceInfoEntity
import com.qc31.gd_gps.entity.report.AccStatEntity
import com.qc31.gd_gps.entity.report.AnalogCfgEntity
import com.qc31.gd_gps.entity.report.AnalogEntity
import com.qc31.gd_gps.entity.report.ArrearAppearEntity
import com.qc31.gd_gps.entity.report.CarSignEntity
import com.qc31.gd_gps.entity.report.CardEntity
import com.qc31.gd_gps.entity.report.CheckHistoryEntity
import com.qc31.gd_gps.entity.report.CmdLogEntity
import com.qc31.gd_gps.entity.report.CmdsEntity
import com.qc31.gd_gps.entity.report.DayMileEntity
import com.qc31.gd_gps.entity.report.DriverSignEntity
import com.qc31.gd_gps.entity.report.DriversEntity
import com.qc31.gd_gps.entity.report.FeeDetailEntity
import com.qc31.gd_gps.entity.report.FlowStatEntity
import com.qc31.gd_gps.entity.report.HourPointEntity
import com.qc31.gd_gps.entity.report.InsuranceEntity
import com.qc31.gd_gps.entity.report.LogsEntity
import com.qc31.gd_gps.entity.report.OfflineEntity
import com.qc31.gd_gps.entity.report.OilDetailEntity
import com.qc31.gd_gps.entity.report.PhotosEntity
import com.qc31.gd_gps.entity.report.QrCodeEntity
import com.qc31.gd_gps.entity.report.QueryRegionEntity
import com.qc31.gd_gps.entity.report.RegionCarsEntity
import com.qc31.gd_gps.entity.report.RegionsEntity
import com.qc31.gd_gps.entity.report.RemindEntity
import com.qc31.gd_gps.entity.report.RepairsEntity
import com.qc31.gd_gps.entity.report.SmsCmdEntity
import com.qc31.gd_gps.entity.report.StopCarEntity

import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The platform API as ServiceRepository calls it: one method per call, each answering a Single of
 * the entity its wrapper returns. Paths are relative to NetHelper's base URL; the ones the newer
 * GpsApi also serves use its paths.
 */
interface Api {
    @FormUrlEncoded
    @POST("query/sys/getAppVer")
    fun getVersion(@Field("platform") platform: String): Single<VersionEntity>

    @FormUrlEncoded
    @POST("app/login")
    fun login(@Field("userId") userId: String, @Field("pwd") pwd: String, @Field("loginType") loginType: String, @Field("loginWay") loginWay: String, @Field("language") language: String, @Field("plateColor") plateColor: String, @Field("version") version: String, @Field("sms") sms: Boolean, @Field("smsCode") smsCode: String, @Field("appDevId") appDevId: String): Single<LoginEntity>

    @FormUrlEncoded
    @POST("app/logout")
    fun logout(@Field("sessionId") sessionId: String): Single<BaseEntity>

    @FormUrlEncoded
    @POST("query/sys/getDictionary")
    fun getDictionary(@Field("types") types: String, @Field("all") all: Boolean): Single<DictionaryEntity>

    @GET
    fun getQrCarInfo(@Url url: String): Single<QrCodeEntity>

    @POST("app/message")
    fun getMessages(): Single<MessageEntity>

    @FormUrlEncoded
    @POST("query/teamAndCar/getTeamList")
    fun getTeams(@Field("teamId") teamId: String): Single<TeamsEntity>

    @FormUrlEncoded
    @POST("query/teamAndCar/getTeamsAndCars")
    fun getTeamsCarsList(@Field("teamId") teamId: String, @Field("video") video: Boolean): Single<TeamsCarsEntity>

    @FormUrlEncoded
    @POST("query/teamAndCar/teamCarList")
    fun getTeamCars(@Field("teamId") teamId: String): Single<TeamCarsEntity>

    @FormUrlEncoded
    @POST("query/teamAndCar/getCarInfo")
    fun getCarList(@Field("teamId") teamId: String, @Field("carIds") carIds: String, @Field("detail") detail: Boolean): Single<CarInfoEntity>

    @FormUrlEncoded
    @POST("query/teamAndCar/getCarsLike")
    fun getSearchCars(@Field("plate") plate: String, @Field("video") video: Boolean): Single<CarsEntity>

    @FormUrlEncoded
    @POST("app/getLocation")
    fun getLocation(@Field("teamId") teamId: String, @Field("carId") carId: String, @Field("simple") simple: Boolean): Single<LocationEntity>

    @FormUrlEncoded
    @POST("query/other/legend")
    fun getLegend(@Field("carId") carId: String): Single<LegendEntity>

    @FormUrlEncoded
    @POST("query/gps/getHistoryGps")
    fun getHistoryLine(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("filter") filter: Boolean, @Field("maxSpeed") maxSpeed: String, @Field("stopLong") stopLong: String, @Field("isAlarm") isAlarm: Boolean, @Field("filterInvalid") filterInvalid: Boolean, @Field("filterAppend") filterAppend: Boolean): Single<HistoryLineEntity>

    @GET
    fun getVideoState(@Url url: String): Single<String>

    @GET
    fun getState(@Url url: String): Single<String>

    @POST("query/alarm/getAlarmType")
    fun getNormalAlarmType(): Single<AlarmTypeEntity>

    @POST("query/alarm/getAlarmType")
    fun getAdasAlarmType(): Single<AlarmTypeEntity>

    @FormUrlEncoded
    @POST("query/rpt/mile/queryMile")
    fun getDayMile(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<DayMileEntity>

    @FormUrlEncoded
    @POST("query/alarm/getHistoryAlarms")
    fun getHistoryAlarm(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("typeIds") typeIds: String, @Field("speed") speed: String, @Field("duration") duration: String): Single<HistoryAlarmEntity>

    @POST("query/alarm/getAlarmCount")
    fun getAlarmCount(): Single<AlarmCountEntity>

    @FormUrlEncoded
    @POST("query/alarm/alarmDetail")
    fun getAlarmDetail(@Field("alarmType") alarmType: String): Single<AlarmDetailEntity>

    @FormUrlEncoded
    @POST("query/alarm/getAlarmMedia")
    fun getAlarmMedia(@Field("carId") carId: String, @Field("time") time: String, @Field("alarmType") alarmType: String): Single<AlarmMediaEntity>

    @FormUrlEncoded
    @POST("maintain/alarm/setAlarms")
    fun setAlarmType(@Field("alarmIds") alarmIds: String): Single<BaseEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/queryPhoto")
    fun getPhotosHistory(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<PhotosEntity>

    @FormUrlEncoded
    @POST("query/cost/feeStatis")
    fun getFeeDetail(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<FeeDetailEntity>

    @FormUrlEncoded
    @POST("query/cost/queryFeeInfo")
    fun getFeeInfo(@Field("carId") carId: String, @Field("feeType") feeType: String, @Field("driverName") driverName: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<String>

    @POST("query/other/overallData")
    fun getAllData(): Single<AllDataEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/stopStatis")
    fun getStopPriviRa(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("duration") duration: String, @Field("acc") acc: Boolean): Single<StopCarEntity>

    @FormUrlEncoded
    @POST("query/rpt/sensor/sensorCfg")
    fun getAnalogConfig(@Field("carId") carId: String, @Field("analogCode") analogCode: String): Single<AnalogCfgEntity>

    @FormUrlEncoded
    @POST("app/queryHisMn")
    fun queryHisMn(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("analogCode") analogCode: String, @Field("mnIndex") mnIndex: String, @Field("filter0") filter0: Boolean): Single<OilDetailEntity>

    @FormUrlEncoded
    @POST("app/getAnalog")
    fun getAnalog(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("analogCode") analogCode: String, @Field("mnIndex") mnIndex: String): Single<AnalogEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/queryReminds")
    fun getRemind(@Field("teamId") teamId: String, @Field("type") type: String): Single<RemindEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/queryHourPoint")
    fun getHourPoint(@Field("carId") carId: String, @Field("date") date: String): Single<HourPointEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/accStatis")
    fun getAccStat(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<AccStatEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/querySignCar")
    fun getCarSign(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<CarSignEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/querySignDriver")
    fun getDriverSign(@Field("driverId") driverId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<DriverSignEntity>

    @POST("query/rpt/other/queryDriver")
    fun getDrivers(): Single<DriversEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/flowStatis")
    fun getFlowStat(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<FlowStatEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/videoStatis")
    fun getVideoStat(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<FlowStatEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/queryCheck")
    fun getCheckHistory(@Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<CheckHistoryEntity>

    @FormUrlEncoded
    @POST("query/rpt/cost/insurance")
    fun getInsurance(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String): Single<InsuranceEntity>

    @FormUrlEncoded
    @POST("query/rpt/cost/certificate")
    fun getCertificate(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("type") type: String): Single<CardEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/queryCmdLogs")
    fun getCmdLog(@Field("action") action: String, @Field("carId") carId: String, @Field("cmdId") cmdId: String, @Field("typeId") typeId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("opera") opera: String): Single<CmdLogEntity>

    @POST("query/rpt/other/cmdList")
    fun getCmdData(): Single<CmdsEntity>

    @POST("query/rpt/other/logType")
    fun getLogType(): Single<LogsEntity>

    @FormUrlEncoded
    @POST("query/region/getRegionCars")
    fun getRegionCars(@Field("regionId") regionId: String): Single<RegionCarsEntity>

    @FormUrlEncoded
    @POST("query/region/getRegions")
    fun getRegions(@Field("type") type: String): Single<RegionsEntity>

    @FormUrlEncoded
    @POST("query/region/getCarRegions")
    fun getQueryRegion(@Field("carId") carId: String, @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("regions") regions: String): Single<QueryRegionEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/offlineStatIs")
    fun getOffline(@Field("objType") objType: String, @Field("objIds") objIds: String, @Field("queryType") queryType: String, @Field("offLineType") offLineType: String, @Field("offLineDays") offLineDays: String): Single<OfflineEntity>

    @FormUrlEncoded
    @POST("query/rpt/cost/arrearStatistic")
    fun getOperationStats(@Field("teamId") teamId: String, @Field("days") days: Int): Single<ArrearAppearEntity>

    @FormUrlEncoded
    @POST("maintain/cost/saveFee")
    fun addFee(@Field("feeType") feeType: String, @Field("action") action: String, @Field("entity") entity: String): Single<HistoryAlarmEntity>

    @Multipart
    @POST("maintain/teamCar/saveCar")
    fun addCar(@Part("plate") plate: String, @Part("plateColor") plateColor: String, @Part("simCard") simCard: String, @Part("tmnNo") tmnNo: String, @Part("tmnKey") tmnKey: String, @Part("teamId") teamId: String, @Part("keyType") keyType: String, @Part("channelCount") channelCount: String, @Part("carName") carName: String, @Part carPhoto: MultipartBody.Part?, @Part tmnPhoto: MultipartBody.Part?): Single<BaseEntity>

    @FormUrlEncoded
    @POST("app/cmd/sendCmd")
    fun sendCmd(@Field("userId") userId: String, @Field("carId") carId: String, @Field("cmdId") cmdId: String, @Field("cmd") cmd: String, @Field("params") params: String): Single<BaseEntity>

    @POST("query/other/smsCmd")
    fun getSmsCmd(): Single<SmsCmdEntity>

    @POST("query/repair/getRepairList")
    fun getRepairList(): Single<RepairsEntity>

    @Multipart
    @POST("maintain/repair/replyRepair")
    fun upRepair(@Part("id") modifyId: String, @Part("rprDesc") desc: String): Single<BaseEntity>

    @Multipart
    @POST("maintain/repair/addRepair")
    fun submitRepair(@Part("carId") carId: String, @Part("tickName") tickName: String, @Part("tickPhone") tickPhone: String, @Part("tickDesc") tickDesc: String, @Part("android") platform: String, @Part files: MutableList<MultipartBody.Part>?): Single<RegionCarsEntity>

    @POST("query/sys/loginHistory")
    fun getLoginHistory(): Single<LoginHistoryEntity>

    @POST("query/sys/about")
    fun getAboutInfo(): Single<AboutUsEntity>

    @Multipart
    @POST("app/setFeedback")
    fun setFeedback(@Part("action") action: String, @Part("modular") modular: String, @Part("content") content: String, @Part("contact") contact: String, @Part("userId") userId: String, @Part("type") type: String, @Part("attach") attach: String, @Part file: ArrayList<MultipartBody.Part>?): Single<String>

    @FormUrlEncoded
    @POST("app/uptPwd")
    fun uptPwd(@Field("password") pwd: String, @Query("pwdConvert") pwdConvert: Boolean): Single<BaseEntity>

    @FormUrlEncoded
    @POST("query/other/carPhoto")
    fun getPic(@Field("carId") carId: String, @Field("type") type: String): Single<CarPhotoEntity>

    @GET
    fun getUpdate(@Url url: String): Single<UpdateEntity>

    @POST("query/cost/arrearsNotice")
    fun getArrearsInfo(): Single<ArrearsEntity>

    @FormUrlEncoded
    @POST("maintain/teamCar/modifyCar")
    fun modifyCar(@Field("oldCarId") oldCarId: String, @Field("plate") plate: String, @Field("carName") carName: String, @Field("plateColor") plateColor: String, @Field("teamId") teamId: String, @Field("channelCount") channelCount: String): Single<BaseEntity>

    @POST("query/other/cmdNote")
    fun getCmdNote(): Single<CmdNoteEntity>

    @POST("app/loginPre")
    fun getLoginPre(): Single<LoginPreEntity>

    @FormUrlEncoded
    @POST("app/smsCode")
    fun sendSms(@Field("plateColor") plateColor: String): Single<SmsCodeEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/deviceExc")
    fun getDeviceException(@Field("type") type: String, @Field("name") name: String): Single<DeviceExceptionEntity>

    @FormUrlEncoded
    @POST("query/rpt/other/deviceExc")
    fun getDeviceInfo(@Field("type") type: String, @Field("name") name: String): Single<DeviceInfoEntity>

    @POST("query/other/contactUs")
    fun getCmpLink(): Single<CmpLinkEntity>
}
