package app.api

import app.lifecycle.AppUtils
import app.locale.LanguageManager
import app.locale.Logger
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.UpdateEntity

class ApiClient {

    companion object {

        fun loadDefaultList(client: ApiClient, region_code: String = "1"): B5.a_2<*, *> {

            // The second argument is fixed at "0", and region_code defaults to "1".
            return client.timedApi.getRegions(region_code, "0").toObservablePromise()
                .composeScheduler(ApiSchedulers.scheduler).b(ResponseMapper.regionInfo)
        }

        fun queryTeamCars(
            client: ApiClient,
            id: String,
            recurseType: String,
            showOffline: Boolean = true
        ): B5.a_2<*, *> {

            // recurseType is passed into the carIds position of queryTeamCarsList, and recursion
            // is always off there.
            return client.queryTeamCarsList(id,recurseType,false,showOffline)
        }

        fun queryCarInfo(
            client: ApiClient,
            carId: String,
            carIds: String,
            startTime: String,
            endTime: String
        ): q5.j_2<HBaseBean> {

            // The last argument is always an empty string.
            return client.timedApi.queryFeeInfo(carId, carIds, startTime, endTime, "").toObservablePromise()
                .composeScheduler(ApiSchedulers.scheduler)
        }

        fun addCarsToGroup(
            client: ApiClient,
            trackType: String,
            driver: String,
            carIds: ArrayList<String>,
            idCard: String = "[]"
        ): q5.j_2<HBaseBean> {

            // The action is fixed to "add". idCard defaults to "[]", an empty JSON array.
            return client.api.saveFee(
                com.bumptech.glide.c_2.j,
                trackType,
                "add",
                driver,
                idCard,
                carIds
            ).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
        }

        fun loginCar(carId: String, loginType: String, plateColor: String): B5.a_2<*, *> {

            // Builds a new service with argument 5 on every call, independent of any ApiClient
            // instance, so it works before initServices.
            return (AppUtils.createService(5) as GpsApi).preLogin(carId,loginType,plateColor, LanguageManager.getCurrentCode()).toObservablePromise()
                .composeScheduler(ApiSchedulers.scheduler).b(ResponseMapper.loginPre)
        }

        fun fetchByUrl(url: String): B5.a_2<*, *> {
            return (AppUtils.createService(5) as GpsApi).fetchHBaseByPath(url).toObservablePromise()
                .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.loggedDictionary)
        }

        fun fetchUrl(url: String): q5.j_2<String> {

            // There is no toObservablePromise step here. The text result goes straight to the
            // scheduler.
            return (AppUtils.createDefaultService() as GpsApi).fetchTextFromUrl(url).composeScheduler(ApiSchedulers.scheduler)
        }
    }

    /**
     * Both services are lateinit. Calling any instance method before initServices throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: GpsApi
    lateinit var timedApi: GpsApi

    // Creates the services; the timed one uses a 30 second timeout.
    fun initServices() {
        timedApi = AppUtils.createService(30) as GpsApi
        api = AppUtils.createDefaultService() as GpsApi
    }

    fun queryRunCars(): B5.a_2<*, *> {

        return timedApi.getRunCars().toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(ResponseMapper.systemMessage)
    }

    fun queryCarRunStats(carId: String, startTime: String, endTime: String): B5.a_2<*, *> {

        return timedApi.getSensorNodes(carId, startTime, endTime).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(ResponseMapper.oilPoint)
    }

    fun queryCarDayStats(carId: String, day: String, endTime: String): B5.a_2<*, *> {

        // Same endpoint as queryCarRunStats, with day in the start slot. Only the mapper differs:
        // jsonList instead of oilPoint.
        return timedApi.getSensorNodes(carId, day, endTime).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(ResponseMapper.jsonList)
    }

    fun checkUpdate(url: String): q5.j_2<UpdateEntity> {

        return api.fetchUpdate(url).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
    }

    fun logout(): q5.j_2<HBaseBean> {

        return timedApi.logout().toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
    }

    fun getCarsLike(key: String, type: String, hasOnline: Boolean): B5.a_2<*, *> {

        return timedApi.getCarsLike(key, type, hasOnline).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(ResponseMapper.carLick)
    }

    fun queryMile(carId: String, startTime: String, endTime: String, detailed: Boolean): B5.a_2<*, *> {

        return timedApi.queryMile(carId, startTime, endTime, detailed).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.dayMile)
    }

    fun queryStatus(registration_id: String, push_tag: Boolean): q5.j_2<HBaseBean> {

        // The argument order differs from this method's parameters: push_tag goes first, then
        // registration_id.
        return timedApi.pushSetting(push_tag, registration_id).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
    }

    fun bindUserCar(userId: String, carId: String, tmnId: String, ip: String, port: String): B5.a_2<*, *> {
        // The reply is mapped by index 20, which ResponseMapper2 handles in its else branch as a
        // CmdReply.
        return timedApi.sendCmd(userId, carId, tmnId, ip, port).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(ResponseMapper2.CMD_REPLY)
    }

    fun queryCount(): B5.a_2<*, *> {

        return timedApi.getArrearsNotice().toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper.arrearsNotice)
    }

    fun queryPortByAddress(url: String, addr: String, isSSL: Boolean): B5.a_2<*, *> {

        val protocol = if (isSSL) "https" else "http"
        // The request scheme is always http, with port 9999 and a fixed path. isSSL only sets the
        // protol query value, so isSSL = true yields protol=https. addr and the language code go
        // into the query as given.
        val serverUrl = "http://$url:9999/api/plat/getPortByAddress?address=$addr&language=${
            LanguageManager.getCurrentCode()
        }&protol=$protocol"

        // Uses the default service rather than the one built with 30.
        return api.fetchHBaseByUrl(serverUrl).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
            .b(ResponseMapper.stringValueAlt)
    }

    fun loginUser(userId: String, loginType: String, plateColor: String): q5.j_2<HBaseBean> {

        return timedApi.requestSmsCode(userId, loginType, plateColor, LanguageManager.getCurrentCode()).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler)
    }

    fun queryTeamDetail(teamId: String): B5.a_2<*, *> {

        // TMN_MANAGER_BY_ID yields a list of TmnManager.
        return timedApi.getTmnWithUnbindCar(teamId).toObservablePromise().composeScheduler(ApiSchedulers.scheduler).b(
            ResponseMapper2.TMN_MANAGER_BY_ID)
    }

    fun queryUser(sid: String): B5.a_2<*, *> {

        return timedApi.canChangeTeam(sid).toObservablePromise().composeScheduler(ApiSchedulers.scheduler).b(EntityMapper.changeCarTeam)
    }

    fun queryTypeRecords(type: Int, typeId: String, beginDate: String, endDate: String): B5.a_2<*, *> {

        return timedApi.getSensorStatByDay(type, typeId, beginDate, endDate).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
            .b(ResponseMapper2.TEMP_DAY)
    }

    fun queryTrackHistory(
        carId: String,
        startTime: String,
        endTime: String,
        duration: String,
        detailed: Boolean
    ): B5.a_2<*, *> {

        // STOP_STATS parses the result as a single StopStats object, not a list.
        return timedApi.getStopStatisByCar(carId, startTime, endTime, duration, detailed).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(ResponseMapper2.STOP_STATS)
    }

    fun queryAllStats(): B5.a_2<*, *> {

        return timedApi.getAlarmCount().toObservablePromise().composeScheduler(ApiSchedulers.scheduler).b(EntityMapper.alarmCount)
    }

    fun queryAlarm(alarmType: String): B5.a_2<*, *> {

        return timedApi.getAlarmDetail(alarmType).toObservablePromise().composeScheduler(ApiSchedulers.scheduler).b(EntityMapper.alarmInfo)
    }

    fun queryCarAlarm(carId: String,mobile:String,alarmType:String): B5.a_2<*, *> {

        return timedApi.getAlarmMedia(carId,mobile,alarmType).toObservablePromise().composeScheduler(ApiSchedulers.scheduler).b(EntityMapper.camera)
    }

    fun queryTeamStats(teamId: String, stat_type: String, sdate: String, edate: String): B5.a_2<*, *> {

        return timedApi.getOilAddAnalysis(teamId, stat_type, sdate, edate).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper.alarmCountDetail)
    }

    fun queryCarRecords(carId: String, beginDate: String, endDate: String): B5.a_2<*, *> {

        return timedApi.getFeeStatis(carId, beginDate, endDate).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.fees)
    }

    fun queryCarStats(carId: String, type: String, sdate: String, edate: String): B5.a_2<*, *> {

        return timedApi.getOilAddAnalysisDetail(carId, type, sdate, edate).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper.addLeakAnalysis)
    }

    fun queryCarTypeRecords(type: Int, typeId: String, carId: String, date: String): B5.a_2<*, *> {

        // Same endpoint as queryTypeRecords, but here the third and fourth arguments are carId and
        // date instead of a date range. The reply goes through oilDay.
        return timedApi.getSensorStatByDay(type, typeId, carId, date).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.oilDay)
    }

    fun queryCarLatest(carId: String): B5.a_2<*, *> {

        return timedApi.getLegend(carId).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.legend)
    }

    fun queryCarAlarms(
        carId: String,
        startTime: String,
        endTime: String,
        typeIds: String,
        speed: String,
        isHighSpeedAlarmFilter: String
    ): B5.a_2<*, *> {
        // Logs the filter value before sending the request.
        Logger.log("fsdhfksdfhsdfjsdfh     $isHighSpeedAlarmFilter")

        return timedApi.getHistoryAlarms(carId, startTime, endTime, typeIds, speed, isHighSpeedAlarmFilter).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.historyAlarm)
    }

    fun queryTeamCarsList(
        teamId: String,
        carIds: String,
        recursive: Boolean,
        showOffline: Boolean
    ): B5.a_2<*, *> {

        // The group name is empty here. createCarGroup passes one and uses gpsDetailCopy instead
        // of gpsDetailCopy2.
        return timedApi.getGpsRecords(teamId, carIds, recursive, showOffline, "").toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.gpsDetailCopy2)
    }

    fun queryCarMileage(carId: String, startTime: String, endTime: String): B5.a_2<*, *> {

        return timedApi.queryPhoto(carId, startTime, endTime).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.photoInfo)
    }

    fun queryCarDetail(carId: String): B5.a_2<*, *> {

        return timedApi.getCarInfo(carId).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper.carInfo)
    }

    fun createCarGroup(teamId: String, carIds: String, groupName: String, showOffline: Boolean): B5.a_2<*, *> {
        return timedApi.getGpsRecords(teamId, carIds, false, showOffline, groupName).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).b(EntityMapper2.gpsDetailCopy)
    }

}
