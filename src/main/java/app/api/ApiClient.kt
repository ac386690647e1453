/*
 * Wraps the backend's GpsApi endpoints as RxJava Observables for the app's screens. Each call
 * follows the same path: a GpsApi request, then toObservablePromise, then
 * composeScheduler(ApiSchedulers.scheduler), and usually a map through a mapper object
 * (ResponseMapper, ResponseMapper2, EntityMapper, EntityMapper2) that turns the HBaseBean into an
 * entity. Because those mappers return untyped values, most methods return Observable<*>. Instance
 * methods share two services, api and timedApi, and initServices must create both before any of
 * them runs. The companion either takes a client argument, reaches the shared instance through
 * ApiConfig.instance, or builds a fresh service for each request.
 */
package app.api

import app.util2.AppUtils
import app.locale.LanguageManager
import app.locale.Logger
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.UpdateEntity

import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
class ApiClient {

    /**
     * Companion calls that take a client need that client to have run initServices. loginCar,
     * fetchByUrl and fetchUrl create their own service on each call, so they do not depend on
     * initServices at all.
     */
    companion object {
        /** The client on the current server setting (ApiConfig). */
        val service: ApiClient get() = ApiConfig.instance

        /** The same client, under the name the car search box uses. */
        val repository: ApiClient get() = ApiConfig.instance


        /**
         * Asks for the regions under region_code (default "1"), with a fixed second argument "0",
         * and maps the answer with ResponseMapper.regionInfo. The request always goes through the
         * given client's timedApi.
         */
        fun loadDefaultList(client: ApiClient, region_code: String = "1"): Observable<*> {

            return client.timedApi.getRegions(region_code, "0").toObservablePromise()
                .composeScheduler(ApiSchedulers.scheduler).map(ResponseMapper.regionInfo)
        }

        /**
         * Delegates to queryTeamCarsList on the given client with recursive always false, so its
         * result is mapped by EntityMapper2.gpsDetailCopy2, the same as that method's.
         */
        fun queryTeamCars(
            client: ApiClient,
            id: String,
            recurseType: String,
            showOffline: Boolean = true
        ): Observable<*> {

            return client.queryTeamCarsList(id,recurseType,false,showOffline)
        }

        /**
         * Unlike most calls here, no mapper is applied, so subscribers get the raw HBaseBean from
         * queryFeeInfo.
         */
        fun queryCarInfo(
            client: ApiClient,
            carId: String,
            carIds: String,
            startTime: String,
            endTime: String
        ): Observable<HBaseBean> {

            return client.timedApi.queryFeeInfo(carId, carIds, startTime, endTime, "").toObservablePromise()
                .composeScheduler(ApiSchedulers.scheduler)
        }

        /**
         * Sends the multipart car list through the untimed api service, with the action "add" and
         * the session id from AppSession. idCard defaults to "[]" when the caller gives none, and
         * the reply is returned unmapped.
         */
        fun addCarsToGroup(
            client: ApiClient,
            trackType: String,
            driver: String,
            carIds: List<MultipartBody.Part>,
            idCard: String = "[]"
        ): Observable<HBaseBean> {

            return client.api.saveFee(
                com.bumptech.glide.AppSession.sessionId,
                trackType,
                "add",
                driver,
                idCard,
                carIds
            ).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
        }

        /**
         * Builds a new service with createService(5) on each call instead of using a client. It
         * adds the current language code from LanguageManager and maps the reply with
         * ResponseMapper.loginPre.
         */
        fun loginCar(carId: String, loginType: String, plateColor: String): Observable<*> {

            return (AppUtils.createService(5) as GpsApi).preLogin(carId,loginType,plateColor, LanguageManager.currentCode).toObservablePromise()
                .composeScheduler(ApiSchedulers.scheduler).map(ResponseMapper.loginPre)
        }

        /**
         * Fetches an HBaseBean from the given path on a service built with createService(5) on
         * each call, then maps it with EntityMapper2.loggedDictionary.
         */
        fun fetchByUrl(url: String): Observable<*> {
            return (AppUtils.createService(5) as GpsApi).fetchHBaseByPath(url).toObservablePromise()
                .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.loggedDictionary)
        }

        /**
         * Returns the text body as it arrives, with no mapper and no toObservablePromise step, on
         * a new default service per call. The instance fetchUrl forwards here.
         */
        fun fetchUrl(url: String): Observable<String> {

            return (AppUtils.createDefaultService() as GpsApi).fetchTextFromUrl(url).composeScheduler(ApiSchedulers.scheduler)
        }
    }

    /**
     * Both services are lateinit, so reading either before initServices has run throws
     * UninitializedPropertyAccessException. api serves addCarsToGroup, checkUpdate,
     * queryPortByAddress and checkCar, and the other instance calls use timedApi.
     */
    lateinit var api: GpsApi
    lateinit var timedApi: GpsApi

    // Creates the services; the timed one uses a 30 second timeout.
    fun initServices() {
        timedApi = AppUtils.createService(30) as GpsApi
        api = AppUtils.createDefaultService() as GpsApi
    }

    fun queryRunCars(): Observable<*> {

        return timedApi.getMessages().toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(ResponseMapper.systemMessage)
    }

    /**
     * queryCarRunStats and queryCarDayStats hit the same getSensorNodes endpoint with the same
     * argument shape. They differ only in mapper: ResponseMapper.oilPoint here and
     * ResponseMapper.jsonList in queryCarDayStats.
     */
    fun queryCarRunStats(carId: String, startTime: String, endTime: String): Observable<*> {

        return timedApi.getSensorNodes(carId, startTime, endTime).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(ResponseMapper.oilPoint)
    }

    fun queryCarDayStats(carId: String, day: String, endTime: String): Observable<*> {

        return timedApi.getSensorNodes(carId, day, endTime).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(ResponseMapper.jsonList)
    }

    /**
     * Uses the untimed api service and returns the UpdateEntity without mapping.
     */
    fun checkUpdate(url: String): Observable<UpdateEntity> {

        return api.fetchUpdate(url).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
    }

    fun logout(): Observable<HBaseBean> {

        return timedApi.logout().toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
    }

    /**
     * This is the untyped form of the car search. searchCar casts its result to a list of CarLick,
     * and because generics are erased that cast is not checked until elements are read, so
     * ResponseMapper.carLick has to keep producing that list.
     */
    fun getCarsLike(key: String, type: String, hasOnline: Boolean): Observable<*> {

        return timedApi.getCarsLike(key, type, hasOnline).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(ResponseMapper.carLick)
    }

    fun queryMile(carId: String, startTime: String, endTime: String, detailed: Boolean): Observable<*> {

        return timedApi.queryMile(carId, startTime, endTime, detailed).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.dayMile)
    }

    /**
     * The arguments reach pushSetting in the opposite order from this method's parameters,
     * push_tag first and registration_id second. The reply is returned unmapped.
     */
    fun queryStatus(registration_id: String, push_tag: Boolean): Observable<HBaseBean> {

        return timedApi.pushSetting(push_tag, registration_id).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
    }

    /**
     * Sends the command with the target ip and port and maps the reply through
     * ResponseMapper2.CMD_REPLY. That is index 20, which falls to that mapper's else branch and
     * yields a CmdReply.
     */
    fun bindUserCar(userId: String, carId: String, tmnId: String, ip: String, port: String): Observable<*> {
        return timedApi.sendCmd(userId, carId, tmnId, ip, port).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(ResponseMapper2.CMD_REPLY)
    }

    fun queryCount(): Observable<*> {

        return timedApi.getArrearsNotice().toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper.arrearsNotice)
    }

    fun queryPortByAddress(url: String, addr: String, isSSL: Boolean): Observable<*> {

        val protocol = if (isSSL) "https" else "http"
        val serverUrl = "http://$url:9999/api/plat/getPortByAddress?address=$addr&language=${
            LanguageManager.currentCode
        }&protol=$protocol"

        return api.fetchHBaseByUrl(serverUrl).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
            .map(ResponseMapper.stringValueAlt)
    }

    /**
     * Returns the requestSmsCode reply unmapped, with the current language code from
     * LanguageManager added.
     */
    fun loginUser(userId: String, loginType: String, plateColor: String): Observable<HBaseBean> {

        return timedApi.requestSmsCode(userId, loginType, plateColor, LanguageManager.currentCode).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler)
    }

    /**
     * TMN_MANAGER_BY_ID parses the result as a list of TmnManager, exactly as TMN_MANAGER does.
     */
    fun queryTeamDetail(teamId: String): Observable<*> {

        return timedApi.getTmnWithUnbindCar(teamId).toObservablePromise().composeScheduler(ApiSchedulers.scheduler).map(
            ResponseMapper2.TMN_MANAGER_BY_ID)
    }

    fun queryUser(sid: String): Observable<*> {

        return timedApi.canChangeTeam(sid).toObservablePromise().composeScheduler(ApiSchedulers.scheduler).map(EntityMapper.changeCarTeam)
    }

    /**
     * ResponseMapper2.TEMP_DAY logs the raw result and parses it as a list of TempDay.
     * queryCarTypeRecords calls the same endpoint with a car id and one date but maps with
     * EntityMapper2.oilDay.
     */
    fun queryTypeRecords(type: Int, typeId: String, beginDate: String, endDate: String): Observable<*> {

        return timedApi.getSensorStatByDay(type, typeId, beginDate, endDate).toObservablePromise().composeScheduler(ApiSchedulers.scheduler)
            .map(ResponseMapper2.TEMP_DAY)
    }

    fun queryTrackHistory(
        carId: String,
        startTime: String,
        endTime: String,
        duration: String,
        detailed: Boolean
    ): Observable<*> {

        // STOP_STATS (index 0) parses the result as a single StopStats object, not a list.
        return timedApi.getStopStatisByCar(carId, startTime, endTime, duration, detailed).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(ResponseMapper2.STOP_STATS)
    }

    /**
     * Uses the same endpoint as alarmSource. Here the reply is mapped by EntityMapper.alarmCount,
     * while alarmSource parses it itself with Gson and turns a null parse into an empty list.
     */
    fun queryAllStats(): Observable<*> {

        return timedApi.getAlarmCount().toObservablePromise().composeScheduler(ApiSchedulers.scheduler).map(EntityMapper.alarmCount)
    }

    fun queryAlarm(alarmType: String): Observable<*> {

        return timedApi.getAlarmDetail(alarmType).toObservablePromise().composeScheduler(ApiSchedulers.scheduler).map(EntityMapper.alarmInfo)
    }

    fun queryCarAlarm(carId: String,mobile:String,alarmType:String): Observable<*> {

        return timedApi.getAlarmMedia(carId,mobile,alarmType).toObservablePromise().composeScheduler(ApiSchedulers.scheduler).map(EntityMapper.camera)
    }

    fun queryTeamStats(teamId: String, stat_type: String, sdate: String, edate: String): Observable<*> {

        return timedApi.getOilAddAnalysis(teamId, stat_type, sdate, edate).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper.alarmCountDetail)
    }

    fun queryCarRecords(carId: String, beginDate: String, endDate: String): Observable<*> {

        return timedApi.getFeeStatis(carId, beginDate, endDate).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.fees)
    }

    fun queryCarStats(carId: String, type: String, sdate: String, edate: String): Observable<*> {

        return timedApi.getOilAddAnalysisDetail(carId, type, sdate, edate).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper.addLeakAnalysis)
    }

    fun queryCarTypeRecords(type: Int, typeId: String, carId: String, date: String): Observable<*> {

        return timedApi.getSensorStatByDay(type, typeId, carId, date).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.oilDay)
    }

    fun queryCarLatest(carId: String): Observable<*> {

        return timedApi.getLegend(carId).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.legend)
    }

    fun queryCarAlarms(
        carId: String,
        startTime: String,
        endTime: String,
        typeIds: String,
        speed: String,
        isHighSpeedAlarmFilter: String
    ): Observable<*> {
        // Logs the filter value before the request is sent.
        Logger.log("fsdhfksdfhsdfjsdfh     $isHighSpeedAlarmFilter")

        return timedApi.getHistoryAlarms(carId, startTime, endTime, typeIds, speed, isHighSpeedAlarmFilter).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.historyAlarm)
    }

    /**
     * The fifth argument of getGpsRecords is an empty string here, where createCarGroup passes its
     * groupName, and the reply maps through EntityMapper2.gpsDetailCopy2.
     */
    fun queryTeamCarsList(
        teamId: String,
        carIds: String,
        recursive: Boolean,
        showOffline: Boolean
    ): Observable<*> {

        return timedApi.getGpsRecords(teamId, carIds, recursive, showOffline, "").toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.gpsDetailCopy2)
    }

    fun queryCarMileage(carId: String, startTime: String, endTime: String): Observable<*> {

        return timedApi.queryPhoto(carId, startTime, endTime).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.photoInfo)
    }

    /** Cars like key for the car search box (type counts from 1, as its type list is numbered). */
    @Suppress("UNCHECKED_CAST")
    fun searchCar(key: String, type: String, hasOnline: Boolean): Observable<List<CarLick>> =
        getCarsLike(key, type, hasOnline) as Observable<List<CarLick>>

    /** Ends with an error unless the server still gives this car's details to the user. */
    fun checkCar(carId: String): Observable<HBaseBean> = api.getCarInfo(carId).map {
        // A status other than 1 ends the stream with an IllegalStateException whose message is the
        // result text, while status 1 passes the bean through unchanged. No toObservablePromise or
        // composeScheduler step is applied here, unlike the other calls.
        if (it.status != 1) throw IllegalStateException(it.result.toString())
        it
    }

    fun queryCarDetail(carId: String): Observable<*> {

        return timedApi.getCarInfo(carId).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper.carInfo)
    }

    /**
     * recursive is fixed to false and groupName fills the last argument. The reply maps through
     * EntityMapper2.gpsDetailCopy rather than the gpsDetailCopy2 used by queryTeamCarsList.
     */
    fun createCarGroup(teamId: String, carIds: String, groupName: String, showOffline: Boolean): Observable<*> {
        return timedApi.getGpsRecords(teamId, carIds, false, showOffline, groupName).toObservablePromise()
            .composeScheduler(ApiSchedulers.scheduler).map(EntityMapper2.gpsDetailCopy)
    }


    /** A plain-text GET of a full URL (video host commands), on the shared scheduler. */
    fun fetchUrl(url: String): Observable<String> = Companion.fetchUrl(url)

    /** The real-time alarm counts by type (query/alarm/getAlarmCount) as a list, on the shared scheduler. */
    fun alarmSource(): Observable<ArrayList<com.qc31.gd_gps.entity.AlarmCount>> =
        timedApi.getAlarmCount().toObservablePromise().composeScheduler(ApiSchedulers.scheduler).map { bean ->
            com.google.gson.Gson().fromJson<ArrayList<com.qc31.gd_gps.entity.AlarmCount>>(
                bean.result.toString(),
                object : com.google.gson.reflect.TypeToken<ArrayList<com.qc31.gd_gps.entity.AlarmCount>>() {}.type
            ) ?: ArrayList()
        }
}
