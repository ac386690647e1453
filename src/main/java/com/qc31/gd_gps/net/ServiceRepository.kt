/*
 * Wraps the backend calls the app makes behind one method each. Each method turns a call on the
 * Api service interface into an RxJava Single that already has one of NetHelper's scheduler
 * transformers applied. Three Api instances are kept: api for most calls, noParamApi for the
 * version, login, QR and update calls, and videoApi, pointed at Constants.videoHost, for the two
 * video state queries. upSuggest alone builds a throwaway service for a caller-supplied url. The
 * instances are rebuilt only by changeHost and changeVideoHost, so those must run after the host
 * settings change and before new Singles are requested. Most methods forward their arguments
 * unchanged, but a few reorder them or fill in fixed values.
 */
package com.qc31.gd_gps.net

import com.qc31.baselibrary.base.BaseEntity
import com.qc31.baselibrary.utils.BuildConfigs
import com.qc31.baselibrary.utils.Language
import com.qc31.gd_gps.common.Constants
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

import java.util.ArrayList

import okhttp3.MultipartBody

/**
 * Holds no state beyond the three service fields. Each method reads the field at call time, so a
 * Single obtained before changeHost or changeVideoHost stays bound to the instance the field held
 * when it was built.
 */
class ServiceRepository {
    /**
     * Built by NetHelper.getService rather than getServiceNoParams. It backs every method that
     * doesn't name noParamApi, videoApi or its own url.
     */
    private var api = NetHelper.getService(Api::class.java)
    /**
     * Built by getServiceNoParams against the default host. Only getVersion, login, getCarInfo and
     * getUpdateInfo use it.
     */
    private var noParamApi = NetHelper.getServiceNoParams(Api::class.java)
    /**
     * Constants.videoHost is read only here and in changeVideoHost, so a later change to that
     * value has no effect until changeVideoHost is called.
     */
    private var videoApi = NetHelper.getServiceNoParams(Api::class.java, Constants.videoHost)


    /**
     * Rebuilds api and noParamApi from NetHelper's current settings but leaves videoApi alone,
     * because the video host is refreshed separately through changeVideoHost. upSuggest is
     * unaffected either way since it takes its url per call.
     */
    fun changeHost() {
        api = NetHelper.getService(Api::class.java)
        noParamApi = NetHelper.getServiceNoParams(Api::class.java)
    }

    /**
     * Only videoApi is rebuilt; api and noParamApi keep the instances they already had.
     */
    fun changeVideoHost() {
        videoApi = NetHelper.getServiceNoParams(Api::class.java, Constants.videoHost)
    }

    /**
     * The platform argument is fixed to "android", the same literal login passes as its fourth
     * argument.
     */
    fun getVersion(): Single<VersionEntity> {
        return noParamApi.getVersion("android").compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Goes through noParamApi, not api. Besides the caller's values it sends the literal
     * "android", the current Language.instance.language, BuildConfigs.VERSION_NAME and
     * Constants.appDevId. A plain password login can omit the last three parameters: plateColor
     * and smsCode then go out as empty strings and sms as false.
     */
    fun login(userId: String, pwd: String, loginType: String, plateColor: String = "", sms: Boolean = false, smsCode: String = ""): Single<LoginEntity> {
        return noParamApi.login(
            userId,
            pwd,
            loginType,
            "android",
            Language.instance.language,
            plateColor,
            BuildConfigs.VERSION_NAME,
            sms,
            smsCode,
            Constants.appDevId
        ).compose(NetHelper.applySingleSchedulers())
    }

    fun logout(sessionId: String): Single<BaseEntity> {
        return api.logout(sessionId).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * The second Api argument is always false; callers can only choose the types string.
     */
    fun getDictionary(types: String): Single<DictionaryEntity> {
        return api.getDictionary(types, false).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * The url is passed to noParamApi as given, so the caller supplies the whole address decoded
     * from the QR code rather than a relative path.
     */
    fun getCarInfo(url: String): Single<QrCodeEntity> {
        return noParamApi.getQrCarInfo(url).compose(NetHelper.applySingleSchedulers())
    }

    fun getMessage(): Single<MessageEntity> {
        return api.getMessages().compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Defaults to an empty teamId, while getTeamCars and getTeamAllCars default to "0". The two
     * defaults differ and should not be swapped when calling without arguments.
     */
    fun getTeams(teamId: String = ""): Single<TeamsEntity> {
        return api.getTeams(teamId).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * video has no default, so callers must state it. This maps onto api.getTeamsCarsList, not the
     * similarly named getTeamCars used by getTeamAllCars.
     */
    fun getTeamCars(teamId: String = "0", video: Boolean): Single<TeamsCarsEntity> {
        return api.getTeamsCarsList(teamId, video).compose(NetHelper.applySingleSchedulers())
    }

    fun getTeamAllCars(teamId: String = "0"): Single<TeamCarsEntity> {
        return api.getTeamCars(teamId).compose(NetHelper.applySingleSchedulers())
    }

    fun getCarList(teamId: String = "", carIds: String = "", detail: Boolean = false): Single<CarInfoEntity> {
        return api.getCarList(teamId, carIds, detail).compose(NetHelper.applySingleSchedulers())
    }

    fun getSearchCar(plate: String = "", video: Boolean): Single<CarsEntity> {
        return api.getSearchCars(plate, video).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * One of the entity-returning calls that uses applyNoMapSingleSchedulers instead of
     * applySingleSchedulers. The same is true of sendCmd and getUpdateInfo. simple defaults to
     * true.
     */
    fun getCarLocation(teamId: String, carId: String, simple: Boolean = true): Single<LocationEntity> {
        return api.getLocation(teamId, carId, simple).compose(NetHelper.applyNoMapSingleSchedulers())
    }

    fun getLegend(carId: String): Single<LegendEntity> {
        return api.getLegend(carId).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * The repository takes isAlarm last, with a default of false, but the Api expects it seventh,
     * between stopLong and filterInvalid. For example, getHistoryLine(id, s, e, true, "80", "10",
     * true, false) sends isAlarm=false, filterInvalid=true, filterAppend=false. Keep this mapping
     * if either signature changes.
     */
    fun getHistoryLine(carId: String, startTime: String, endTime: String, filter: Boolean, maxSpeed: String, stopLong: String, filterInvalid: Boolean, filterAppend: Boolean, isAlarm: Boolean = false): Single<HistoryLineEntity> {
        return api.getHistoryLine(
            carId, startTime, endTime, filter, maxSpeed, stopLong, isAlarm, filterInvalid, filterAppend
        ).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Both video queries go through videoApi with a caller-built url. They return the raw response
     * String through the NoMap transformer, leaving parsing to the caller.
     */
    fun getVideoState(url: String): Single<String> {
        return videoApi.getVideoState(url).compose(NetHelper.applyNoMapSingleSchedulers())
    }

    fun getState(url: String): Single<String> {
        return videoApi.getState(url).compose(NetHelper.applyNoMapSingleSchedulers())
    }

    fun getNormalAlarmType(): Single<AlarmTypeEntity> {
        return api.getNormalAlarmType().compose(NetHelper.applySingleSchedulers())
    }

    fun getAdasAlarmType(): Single<AlarmTypeEntity> {
        return api.getAdasAlarmType().compose(NetHelper.applySingleSchedulers())
    }

    fun getDayMile(carId: String, startTime: String, endTime: String): Single<DayMileEntity> {
        return api.getDayMile(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Without the optional arguments, speed is sent as "0" and duration as "00:00:00".
     */
    fun getHistoryAlarm(carId: String, startTime: String, endTime: String, typeIds: String, speed: String = "0", duration: String = "00:00:00"): Single<HistoryAlarmEntity> {
        return api.getHistoryAlarm(carId, startTime, endTime, typeIds, speed, duration).compose(NetHelper.applySingleSchedulers())
    }

    fun getAlarmCount(): Single<AlarmCountEntity> {
        return api.getAlarmCount().compose(NetHelper.applySingleSchedulers())
    }

    fun getAlarmDetail(alarmType: String): Single<AlarmDetailEntity> {
        return api.getAlarmDetail(alarmType).compose(NetHelper.applySingleSchedulers())
    }

    fun getAlarmMedia(carId: String, time: String, alarmType: String): Single<AlarmMediaEntity> {
        return api.getAlarmMedia(carId, time, alarmType).compose(NetHelper.applySingleSchedulers())
    }

    fun setAlarmType(alarmIds: String): Single<BaseEntity> {
        return api.setAlarmType(alarmIds).compose(NetHelper.applySingleSchedulers())
    }

    fun getHistoryPhotos(carId: String, startTime: String, endTime: String): Single<PhotosEntity> {
        return api.getPhotosHistory(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    fun getFeeDetail(carId: String, startTime: String, endTime: String): Single<FeeDetailEntity> {
        return api.getFeeDetail(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Returns the unparsed String via applyNoMapSingleSchedulers. driverName defaults to empty and
     * sits between feeType and startTime, so positional callers must still pass it or use named
     * arguments.
     */
    fun getFeeInfo(carId: String, feeType: String, driverName: String = "", startTime: String, endTime: String): Single<String> {
        return api.getFeeInfo(carId, feeType, driverName, startTime, endTime).compose(NetHelper.applyNoMapSingleSchedulers())
    }

    fun getAllData(): Single<AllDataEntity> {
        return api.getAllData().compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Maps onto api.getStopPriviRa. acc is passed through unchanged as the last argument.
     */
    fun getStopData(carId: String, startTime: String, endTime: String, duration: String, acc: Boolean): Single<StopCarEntity> {
        return api.getStopPriviRa(carId, startTime, endTime, duration, acc).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Calls api.getFeeDetail with exactly the same arguments and transformer as getFeeDetail
     * above, so the two methods produce the same request.
     */
    fun getFeesDAta(carId: String, startTime: String, endTime: String): Single<FeeDetailEntity> {
        return api.getFeeDetail(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * analogCode chooses the analog channel whose configuration is fetched; getOilStats and
     * getAnalogStats take the same code plus an mnIndex.
     */
    fun getMnConfig(carId: String, analogCode: String): Single<AnalogCfgEntity> {
        return api.getAnalogConfig(carId, analogCode).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Maps onto api.queryHisMn; filter0 goes last, after mnIndex.
     */
    fun getOilStats(carId: String, startTime: String, endTime: String, analogCode: String, mnIndex: String, filter0: Boolean): Single<OilDetailEntity> {
        return api.queryHisMn(carId, startTime, endTime, analogCode, mnIndex, filter0).compose(NetHelper.applySingleSchedulers())
    }

    fun getAnalogStats(carId: String, startTime: String, endTime: String, analogCode: String, mnIndex: String): Single<AnalogEntity> {
        return api.getAnalog(carId, startTime, endTime, analogCode, mnIndex).compose(NetHelper.applySingleSchedulers())
    }

    fun getRemindData(teamId: String, type: String): Single<RemindEntity> {
        return api.getRemind(teamId, type).compose(NetHelper.applySingleSchedulers())
    }

    fun getPointsData(carId: String, date: String): Single<HourPointEntity> {
        return api.getHourPoint(carId, date).compose(NetHelper.applySingleSchedulers())
    }

    fun getAccStatsData(carId: String, startTime: String, endTime: String): Single<AccStatEntity> {
        return api.getAccStat(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    fun getCarSignInOut(carId: String, startTime: String, endTime: String): Single<CarSignEntity> {
        return api.getCarSign(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    fun getDriverSignInOut(driverId: String, startTime: String, endTime: String): Single<DriverSignEntity> {
        return api.getDriverSign(driverId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    fun getDriversData(): Single<DriversEntity> {
        return api.getDrivers().compose(NetHelper.applySingleSchedulers())
    }

    fun getFlowStatsData(carId: String, startTime: String, endTime: String): Single<FlowStatEntity> {
        return api.getFlowStat(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    fun getVideosStats(carId: String, startTime: String, endTime: String): Single<FlowStatEntity> {
        return api.getVideoStat(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    fun getCheckHistory(startTime: String, endTime: String): Single<CheckHistoryEntity> {
        return api.getCheckHistory(startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    fun getInsureData(carId: String, startTime: String, endTime: String): Single<InsuranceEntity> {
        return api.getInsurance(carId, startTime, endTime).compose(NetHelper.applySingleSchedulers())
    }

    fun getCardData(carId: String, startTime: String, endTime: String, type: String): Single<CardEntity> {
        return api.getCertificate(carId, startTime, endTime, type).compose(NetHelper.applySingleSchedulers())
    }

    fun getLogOpera(action: String, carId: String, cmdId: String, typeId: String, startTime: String, endTime: String, opera: String): Single<CmdLogEntity> {
        return api.getCmdLog(action, carId, cmdId, typeId, startTime, endTime, opera).compose(NetHelper.applySingleSchedulers())
    }

    fun getCmdData(): Single<CmdsEntity> {
        return api.getCmdData().compose(NetHelper.applySingleSchedulers())
    }

    fun getLogData(): Single<LogsEntity> {
        return api.getLogType().compose(NetHelper.applySingleSchedulers())
    }

    /**
     * regionId is forwarded unchanged; the Api decides whether a single id or several are
     * accepted.
     */
    fun getRegionCars(regionId: String): Single<RegionCarsEntity> {
        return api.getRegionCars(regionId).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * When no type is given, "1" is sent.
     */
    fun getRegions(type: String = "1"): Single<RegionsEntity> {
        return api.getRegions(type).compose(NetHelper.applySingleSchedulers())
    }

    fun queryRegion(carId: String, startTime: String, endTime: String, regions: String): Single<QueryRegionEntity> {
        return api.getQueryRegion(carId, startTime, endTime, regions).compose(NetHelper.applySingleSchedulers())
    }

    fun getOfflineData(objType: String, objIds: String, queryType: String, offLineType: String, offLineDays: String): Single<OfflineEntity> {
        return api.getOffline(objType, objIds, queryType, offLineType, offLineDays).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * days is the only Int parameter forwarded as an Int rather than a String.
     */
    fun getOperationData(teamId: String, days: Int): Single<ArrearAppearEntity> {
        return api.getOperationStats(teamId, days).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * The repository orders the parameters as feeType, entity, action, but the Api takes feeType,
     * action, entity. action defaults to "add", so callers adding a fee can pass just two
     * arguments.
     */
    fun updateFee(feeType: String, entity: String, action: String = "add"): Single<HistoryAlarmEntity> {
        return api.addFee(feeType, action, entity).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * An empty string is always inserted after channelCount, before the two photo parts. Either
     * photo part may be null and is forwarded as is.
     */
    fun addCar(plate: String, plateColor: String, simCard: String, tmnNo: String, tmnKey: String, teamId: String, keyType: String, channelCount: String, carPhoto: MultipartBody.Part?, tmnPhoto: MultipartBody.Part?): Single<BaseEntity> {
        return api.addCar(plate, plateColor, simCard, tmnNo, tmnKey, teamId, keyType, channelCount, "", carPhoto, tmnPhoto)
            .compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Uses applyNoMapSingleSchedulers, unlike the other BaseEntity-returning methods, which use
     * applySingleSchedulers.
     */
    fun sendCmd(userId: String, carId: String, cmdId: String, cmd: String, params: String): Single<BaseEntity> {
        return api.sendCmd(userId, carId, cmdId, cmd, params).compose(NetHelper.applyNoMapSingleSchedulers())
    }

    fun getSMSCmd(): Single<SmsCmdEntity> {
        return api.getSmsCmd().compose(NetHelper.applySingleSchedulers())
    }

    fun getRepairs(): Single<RepairsEntity> {
        return api.getRepairList().compose(NetHelper.applySingleSchedulers())
    }

    /**
     * modifyId names the repair record to update, presumably one obtained from getRepairs.
     */
    fun updateRepair(modifyId: String, desc: String): Single<BaseEntity> {
        return api.upRepair(modifyId, desc).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Adds the fixed "android" argument after tickDesc. files may be null or hold several parts
     * and is forwarded unchanged.
     */
    fun submitRepair(carId: String, tickName: String, tickPhone: String, tickDesc: String, files: MutableList<MultipartBody.Part>?): Single<RegionCarsEntity> {
        return api.submitRepair(carId, tickName, tickPhone, tickDesc, "android", files).compose(NetHelper.applySingleSchedulers())
    }

    fun getLoginHistory(): Single<LoginHistoryEntity> {
        return api.getLoginHistory().compose(NetHelper.applySingleSchedulers())
    }

    fun aboutUs(): Single<AboutUsEntity> {
        return api.getAboutInfo().compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Builds a new service on every call against the given url instead of using the cached fields,
     * so changeHost has no effect on it. An empty string is always sent just before the file
     * parts, and the reply comes back as a raw String.
     */
    fun upSuggest(url: String, action: String, modular: String, content: String, contact: String, userId: String, type: String, file: ArrayList<MultipartBody.Part>?): Single<String> {
        return NetHelper.getServiceNoParams(Api::class.java, url).setFeedback(action, modular, content, contact, userId, type, "", file).compose(NetHelper.applyNoMapSingleSchedulers())
    }

    /**
     * The pwdConvert flag is forwarded unchanged alongside the new password.
     */
    fun upPwd(pwd: String, pwdConvert: Boolean): Single<BaseEntity> {
        return api.uptPwd(pwd, pwdConvert).compose(NetHelper.applySingleSchedulers())
    }

    fun getPic(carId: String, type: String): Single<CarPhotoEntity> {
        return api.getPic(carId, type).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Like getCarInfo, this takes a full url through noParamApi, but it uses the NoMap
     * transformer.
     */
    fun getUpdateInfo(url: String): Single<UpdateEntity> {
        return noParamApi.getUpdate(url).compose(NetHelper.applyNoMapSingleSchedulers())
    }

    fun getArrearsInfo(): Single<ArrearsEntity> {
        return api.getArrearsInfo().compose(NetHelper.applySingleSchedulers())
    }

    fun modifyCar(oldCarId: String, plate: String, carName: String, plateColor: String, teamId: String, channelCount: String): Single<BaseEntity> {
        return api.modifyCar(oldCarId, plate, carName, plateColor, teamId, channelCount).compose(NetHelper.applySingleSchedulers())
    }

    fun getCmdNote(): Single<CmdNoteEntity> {
        return api.getCmdNote().compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Goes through api, not noParamApi, even though login itself uses noParamApi.
     */
    fun getLoginPre(): Single<LoginPreEntity> {
        return api.getLoginPre().compose(NetHelper.applySingleSchedulers())
    }

    /**
     * The only value sent is plateColor; the rest of what the Api needs to address the code comes
     * from whatever api already carries.
     */
    fun sendSms(plateColor: String): Single<SmsCodeEntity> {
        return api.sendSms(plateColor).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * Both Api arguments are fixed, "1" and an empty string, so callers cannot vary this query.
     */
    fun getDeviceException(): Single<DeviceExceptionEntity> {
        return api.getDeviceException("1", "").compose(NetHelper.applySingleSchedulers())
    }

    fun getDeviceInfo(type: String, name: String): Single<DeviceInfoEntity> {
        return api.getDeviceInfo(type, name).compose(NetHelper.applySingleSchedulers())
    }

    /**
     * A parameterless call through api with the default transformer, like getLoginHistory and
     * getArrearsInfo.
     */
    fun getCmpLink(): Single<CmpLinkEntity> {
        return api.getCmpLink().compose(NetHelper.applySingleSchedulers())
    }
}
