/*
 * Declares the HTTP calls the app makes to its tracking server, which Retrofit turns into requests
 * from the annotations. Most methods post URL-encoded form fields to a relative path and get back
 * an HBaseBean. The multipart methods upload named text parts plus file parts that the caller
 * builds, and the @Url methods fetch a whole address the caller supplies. Most paths start with
 * app/, setting/, query/, rpt/ or maintain/. The interface keeps no state of its own beyond the
 * two DEFAULT_ constants.
 */
package app.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.qc31.gd_gps.entity.CheckLogin;
import com.qc31.gd_gps.entity.HBaseBean;
import com.qc31.gd_gps.entity.QrCode;
import com.qc31.gd_gps.entity.UpdateEntity;
import com.qc31.gd_gps.entity.UserJson;
import com.qc31.gd_gps.entity.VerStatusCode;
import com.qc31.gd_gps.entity.VersionInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import io.reactivex.rxjava3.core.Observable;
/**
 * Every method returns Observable around the parsed body. The Retrofit instance behind this interface
 * therefore needs a call adapter that yields Observable and a converter for each body type, or the method
 * fails when it is first called. Paths have no leading slash, so they resolve against the base
 * URL's own path, and that base URL has to end with a slash.
 */
public interface GpsApi {

    /**
     * The server of the build (AmapApp's settings): the host and port used until the app's own
     * "ip"/"port" setting names another server. Read once, after the application has started.
     */
    String DEFAULT_IP = app.util.ViewBindings.serverHost;

    /**
     * Implicitly public, static and final, like every interface field, and paired with DEFAULT_IP;
     * it is held as a String, so it is used as text rather than as a number.
     */
    String DEFAULT_PORT = app.util.ViewBindings.serverPort;

    @FormUrlEncoded
    @POST("app/wxShare")
    Observable<HBaseBean> shareWx(@Field("carId") String carId,
                                  @Field("shareType") String shareType,
                                  @Field("stime") String stime,
                                  @Field("etime") String etime,
                                  @Field("filter0") String filter0,
                                  @Field("filterInvalid") String filterInvalid,
                                  @Field("filterAppend") String filterAppend,
                                  @Field("duration") String duration);

    /**
     * Same path as shareWx but without the time window and filter fields, so only carId, shareType
     * and duration reach the server.
     */
    @FormUrlEncoded
    @POST("app/wxShare")
    Observable<HBaseBean> shareWxBrief(@Field("carId") String carId,
                                       @Field("shareType") String shareType,
                                       @Field("duration") String duration);

    /**
     * A primitive boolean is always sent, as the text "true" or "false"; unlike a null String
     * field, it can never be left out.
     */
    @FormUrlEncoded
    @POST("app/push")
    Observable<HBaseBean> pushSetting(@Field("isPush") boolean isPush, @Field("clientId") String clientId);

    /**
     * The Java parameter is userName, but the form field is userId, as in detectLoginError and
     * login; only the annotation's name reaches the server.
     */
    @FormUrlEncoded
    @POST("app/loginPre")
    Observable<HBaseBean> preLogin(@Field("userId") String userName,
                                   @Field("loginType") String loginType,
                                   @Field("plateColor") String plateColor,
                                   @Field("loginLang") String loginLang
    );

    /**
     * Here sms is a String, so null leaves it out of the body, while login declares sms as a
     * primitive boolean and always sends it.
     */
    @FormUrlEncoded
    @POST("app/loginErrorDetection")
    Observable<HBaseBean> detectLoginError(@Field("userId") String userName,
                                           @Field("loginType") String loginType,
                                           @Field("password") String password,
                                           @Field("plateColor") String plateColor,
                                           @Field("loginLang") String loginLang,
                                           @Field("sms") String sms,
                                           @Field("smsCode") String smsCode,
                                           @Field("version") String version
    );

    /**
     * lat and lng are primitive doubles, so they are always present and written in Double.toString
     * form: 30.25 becomes "30.25", and an unset 0.0 is still sent as "0.0". The password goes into
     * the form body exactly as the caller passes it.
     */
    @FormUrlEncoded
    @POST("app/login")
    Observable<HBaseBean> login(@Field("userId") String userName,
                                @Field("password") String password,
                                @Field("loginType") String loginType,
                                @Field("plateColor") String plateColor,
                                @Field("loginLang") String loginLang,
                                @Field("version") String version,
                                @Field("sms") boolean sms,
                                @Field("smsCode") String smsCode,
                                @Field("lat") double lat,
                                @Field("lng") double lng,
                                @Field("loginWay") String login_way
    );

    @FormUrlEncoded
    @POST("app/verify")
    Observable<HBaseBean> verify(@Field("carId") String carId);

    @POST("app/logout")
    Observable<HBaseBean> logout();

    @FormUrlEncoded
    @POST("app/cmd/sendCmd")
    Observable<HBaseBean> sendCmd(@Field("userId") String userId,
                                  @Field("carId") String carId,
                                  @Field("cmdId") String cmdId,
                                  @Field("cmd") String cmd,
                                  @Field("params") String params
    );

    /**
     * Another empty-body POST, like logout; nothing identifies the caller except what the shared
     * client adds.
     */
    @POST("app/delay")
    Observable<HBaseBean> delay();


    /**
     * Takes the same identity fields, under the same names, as preLogin.
     */
    @FormUrlEncoded
    @POST("app/smsCode")
    Observable<HBaseBean> requestSmsCode(@Field("userId") String userId,
                                         @Field("loginType") String loginType,
                                         @Field("plateColor") String plateColor,
                                         @Field("loginLang") String loginLang);

    @POST("app/message")
    Observable<HBaseBean> getMessages();

    @FormUrlEncoded
    @POST("app/uptPwd")
    Observable<HBaseBean> updatePassword(@Field("password") String password, @Query("pwdConvert") boolean pwdConvert);



    /**
     * key and data are opaque strings; any structure inside data is serialized by the caller
     * before this call.
     */
    @FormUrlEncoded
    @POST("setting/saveData")
    Observable<HBaseBean> saveData(@Field("key") String key, @Field("data") String data);

    /**
     * carIds is a single string, so several cars must already be joined into it by the caller;
     * this method does not fix the separator.
     */
    @FormUrlEncoded
    @POST("setting/saveDataByCar")
    Observable<HBaseBean> saveDataByCar(@Field("carIds") String carIds, @Field("data") String data);

    @FormUrlEncoded
    @POST("setting/queryGpsColumnByCar")
    Observable<HBaseBean> queryGpsColumnByCar(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("setting/getCfgByCar")
    Observable<HBaseBean> getCfgByCar(@Field("carId") String carId);

    @POST("setting/getCfg")
    Observable<HBaseBean> getCfg();

    /**
     * Takes the same field pair as saveDataByCar but posts to a different path, so calling the
     * wrong one stores the data under the other setting.
     */
    @FormUrlEncoded
    @POST("setting/saveGpsColumnByCar")
    Observable<HBaseBean> saveGpsColumnByCar(@Field("carIds") String carIds, @Field("data") String data);

    @FormUrlEncoded
    @POST("setting/getSgnList")
    Observable<HBaseBean> getSgnList(@Field("type") String type);


    @FormUrlEncoded
    @POST("query/cost/queryChargesByCar")
    Observable<HBaseBean> queryChargesByCar(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/teamAndCar/getTeamList")
    Observable<HBaseBean> getTeamList(@Field("teamId") String teamId);


    /**
     * isQueryCar is always sent, as "true" or "false".
     */
    @FormUrlEncoded
    @POST("query/teamAndCar/getTeamsAndCars")
    Observable<HBaseBean> getTeamsAndCars(@Field("isQueryCar") boolean isQueryCar);

    /**
     * video is a primitive boolean and is always sent; teamId is dropped when null.
     */
    @FormUrlEncoded
    @POST("query/teamAndCar/teamCarList")
    Observable<HBaseBean> getTeamCarList(@Field("teamId") String teamId, @Field("video") boolean video);

    /**
     * All three fields are URL-encoded, so non-ASCII text in key is sent percent-encoded as UTF-8
     * bytes.
     */
    @FormUrlEncoded
    @POST("query/teamAndCar/getCarsLike")
    Observable<HBaseBean> getCarsLike(@Field("key") String key, @Field("type") String type, @Field("video") boolean video);


    /**
     * typeIds carries every chosen alarm type in one string that the caller joins.
     */
    @FormUrlEncoded
    @POST("maintain/alarm/setAlarms")
    Observable<HBaseBean> setAlarms(@Field("typeIds") String typeIds);

    /**
     * The int is sent as decimal text, e.g. 2 becomes "2"; it cannot be omitted.
     */
    @FormUrlEncoded
    @POST("query/alarm/getAlarmType")
    Observable<HBaseBean> getAlarmType(@Field("type") int type);

    /**
     * An empty-body POST with no filters; the counts depend only on what the server knows about
     * the session.
     */
    @POST("query/alarm/getAlarmCount")
    Observable<HBaseBean> getAlarmCount();

    @POST("query/alarm/getCarAlarmCount")
    Observable<HBaseBean> getCarAlarmCount();

    /**
     * speed and duration are Strings, so the caller formats the numbers, and a null one leaves
     * that filter out of the body.
     */
    @FormUrlEncoded
    @POST("query/alarm/getHistoryAlarms")
    Observable<HBaseBean> getHistoryAlarms(@Field("carId") String carId,
                                           @Field("stime") String stime,
                                           @Field("etime") String etime,
                                           @Field("typeIds") String typeIds,
                                           @Field("speed") String speed,
                                           @Field("duration") String duration);


    @FormUrlEncoded
    @POST("query/alarm/alarmDetailByCarId")
    Observable<HBaseBean> getAlarmDetailByCar(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/alarm/alarmDetail")
    Observable<HBaseBean> getAlarmDetail(@Field("alarmId") String alarmId);

    /**
     * time and alarmType are passed through as given; this layer checks no format.
     */
    @FormUrlEncoded
    @POST("query/alarm/getAlarmMedia")
    Observable<HBaseBean> getAlarmMedia(@Field("carId") String carId,
                                        @Field("time") String time,
                                        @Field("alarmType") String alarmType);


    /**
     * Sends the same carId, alarmType and time trio as getAlarmMedia, plus solveDes.
     */
    @FormUrlEncoded
    @POST("maintain/alarm/processAlarm")
    Observable<HBaseBean> processAlarm(@Field("carId") String carId,
                                       @Field("alarmType") String alarmType,
                                       @Field("time") String time,
                                       @Field("solveDes") String solveDes);

    /**
     * alarms packs several alarms into one string that the caller builds; solveDes is sent once,
     * so a single description goes with the whole batch.
     */
    @FormUrlEncoded
    @POST("maintain/alarm/batchProcessAlarm")
    Observable<HBaseBean> batchProcessAlarm(@Field("alarms") String alarms,
                                            @Field("solveDes") String solveDes);

    /**
     * Takes the same filter fields as getHistoryAlarms but is keyed by teamId instead of carId.
     */
    @FormUrlEncoded
    @POST("query/alarm/getAlarmsByTeam")
    Observable<HBaseBean> getAlarmsByTeam(@Field("teamId") String teamId,
                                          @Field("stime") String stime,
                                          @Field("etime") String etime,
                                          @Field("typeIds") String typeIds,
                                          @Field("speed") String speed,
                                          @Field("duration") String duration);

    @FormUrlEncoded
    @POST("query/alarm/covertAlarmMedia")
    Observable<HBaseBean> convertAlarmMedia(@Field("refPath") String refPath);

    @POST("query/alarm/getAlarmNote")
    Observable<HBaseBean> getAlarmNote();

    /**
     * speedMin and duration are Strings, and null ones are dropped; teamId, stime and etime go out
     * under their own names.
     */
    @FormUrlEncoded
    @POST("query/alarm/getVelroTec")
    Observable<HBaseBean> getVelroTec(@Field("teamId") String teamId, @Field("stime") String stime,
                                         @Field("etime") String etime,
                                         @Field("speedMin") String speedMin,
                                         @Field("duration") String duration
    );

    /**
     * Sends the same (type, flag) pair as getRegions, but to the map POI area.
     */
    @FormUrlEncoded
    @POST("query/mapPoi/getMapPoi")
    Observable<HBaseBean> getMapPoi(@Field("type") String type, @Field("flag") String flag);

    /**
     * The Java parameter ids goes out as the form field poiIds.
     */
    @FormUrlEncoded
    @POST("query/mapPoi/getMapPoiAndCars")
    Observable<HBaseBean> getMapPoiAndCars(@Field("poiIds") String ids);

    @FormUrlEncoded
    @POST("query/region/getRegions")
    Observable<HBaseBean> getRegions(@Field("type") String type, @Field("flag") String flag);

    @FormUrlEncoded
    @POST("query/region/getRegionById")
    Observable<HBaseBean> getRegionById(@Field("id") String id);

    @POST("query/region/getAllAreaCode")
    Observable<HBaseBean> getAllAreaCodes();

    /**
     * regionIds is one caller-joined string of region ids.
     */
    @FormUrlEncoded
    @POST("query/region/getRegionCars")
    Observable<HBaseBean> getRegionCars(@Field("regionIds") String regionIds);

    /**
     * regions is one string, like regionIds in getRegionCars; stime and etime bound the query.
     */
    @FormUrlEncoded
    @POST("query/region/getCarRegions")
    Observable<HBaseBean> getCarRegions(@Field("carId") String carId, @Field("stime") String stime, @Field("etime") String etime, @Field("regions") String regions);


    @FormUrlEncoded
    @POST("query/teamAndCar/getCarInfo")
    Observable<HBaseBean> getCarInfo(@Field("carId") String carId);

    @POST("query/other/overallData")
    Observable<HBaseBean> getOverallData();

    @FormUrlEncoded
    @POST("query/other/legend")
    Observable<HBaseBean> getLegend(@Field("carId") String carId);

    /**
     * type selects among photos on the server side; this method only forwards it as text.
     */
    @FormUrlEncoded
    @POST("query/other/carPhoto")
    Observable<HBaseBean> getCarPhoto(@Field("carId") String carId, @Field("type") String type);

    @FormUrlEncoded
    @POST("query/other/getCarStateDetail")
    Observable<HBaseBean> getCarStateDetail(@Field("type") String type);

    @POST("query/other/smsCmd")
    Observable<HBaseBean> getSmsCmd();

    @POST("query/other/cmdNote")
    Observable<HBaseBean> getCmdNote();

    @POST("query/sys/getSelf")
    Observable<HBaseBean> getSelf();

    /**
     * types is one joined string; validate is always sent; loginLang uses the same field name as
     * the login calls.
     */
    @FormUrlEncoded
    @POST("query/sys/getDictionary")
    Observable<HBaseBean> getDictionary(@Field("types") String types,
                                        @Field("validate") boolean validate,
                                        @Field("loginLang") String loginLang);

    @POST("query/sys/loginHistory")
    Observable<HBaseBean> getLoginHistory();

    /**
     * The only fixed-path call here that uses GET; it has no parameters, so nothing needs a body.
     */
    @GET("query/sys/getSysMsg")
    Observable<HBaseBean> getSysMsg();

    /**
     * loginWay is the same form field that login sends.
     */
    @FormUrlEncoded
    @POST("query/sys/getAppVer")
    Observable<HBaseBean> getAppVersion(@Field("loginWay") String loginWay, @Field("appId") String appId);

    @POST("query/sys/about")
    Observable<HBaseBean> getAbout();

    @POST("query/other/contactUs")
    Observable<HBaseBean> getContactUs();



    /**
     * The three filter flags are primitives and are always sent, while maxSpeed and stopLong are
     * Strings that are dropped when null.
     */
    @FormUrlEncoded
    @POST("query/gps/getHistoryGps")
    Observable<HBaseBean> getHistoryGps(@Field("carId") String carId,
                                        @Field("stime") String stime,
                                        @Field("etime") String etime,
                                        @Field("maxSpeed") String maxSpeed,
                                        @Field("stopLong") String stopLong,
                                        @Field("filterInvalid") boolean filterInvalid,
                                        @Field("filterAppend") boolean filterAppend,
                                        @Field("filterStop") boolean filterStop
    );

    /**
     * Takes exactly the same parameters as getHistoryGps but posts to getAllHisGps, so the caller
     * picks the endpoint by picking the method, not by a flag.
     */
    @FormUrlEncoded
    @POST("query/gps/getAllHisGps")
    Observable<HBaseBean> getAllHistoryGps(@Field("carId") String carId,
                                        @Field("stime") String stime,
                                        @Field("etime") String etime,
                                        @Field("maxSpeed") String maxSpeed,
                                        @Field("stopLong") String stopLong,
                                        @Field("filterInvalid") boolean filterInvalid,
                                        @Field("filterAppend") boolean filterAppend,
                                        @Field("filterStop") boolean filterStop
    );


    /**
     * radius is a String, so the caller decides its units and formatting.
     */
    @FormUrlEncoded
    @POST("query/gps/carAround")
    Observable<HBaseBean> getCarAround(@Field("carId") String carId, @Field("radius") String radius);

    /**
     * Unlike login's doubles, lat and lng are Strings here, so they are sent exactly as written,
     * e.g. "30.250000" keeps all its digits.
     */
    @FormUrlEncoded
    @POST("query/gps/lngLatAroundCar")
    Observable<HBaseBean> getLngLatAroundCar(@Field("radius") String radius, @Field("lat") String lat, @Field("lng") String lng);

    @FormUrlEncoded
    @POST("query/gps/statistics")
    Observable<HBaseBean> getGpsStatistics(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("query/gps/getSgnInfo")
    Observable<HBaseBean> getSgnInfo(@Field("carId") String carId, @Field("type") String type);


    /**
     * simple and filter are always sent; a null carIds or groupName is left out.
     */
    @FormUrlEncoded
    @POST("query/gps/getGpsR")
    Observable<HBaseBean> getGpsRecords(@Field("teamId") String teamId,
                                        @Field("carIds") String carIds,
                                        @Field("simple") boolean simple,
                                        @Field("filter") boolean filter,
                                        @Field("groupName") String groupName);

    /**
     * isSum is always sent; the dates are Strings and are passed through unchecked.
     */
    @FormUrlEncoded
    @POST("query/rpt/mile/queryMile")
    Observable<HBaseBean> queryMile(@Field("carId") String carId,
                                    @Field("stime") String stime,
                                    @Field("etime") String etime,
                                    @Field("isSum") boolean isSum);

    /**
     * The Java names differ from the wire names: deviceType goes out as type, stime as sdate and
     * etime as edate. The path starts at rpt/ rather than query/rpt/, so it resolves to a
     * different place under the base URL than the other sensor reports.
     */
    @FormUrlEncoded
    @POST("rpt/sensor/statByDay")
    Observable<HBaseBean> getSensorStatByDay(@Field("type") int deviceType,
                                    @Field("carId") String carId,
                                    @Field("sdate") String stime,
                                    @Field("edate") String etime);

    /**
     * stime and etime go out as startTime and endTime.
     */
    @FormUrlEncoded
    @POST("query/rpt/sensor/getPsiRpt")
    Observable<HBaseBean> getPsiReport(@Field("carId") String carId,
                                    @Field("startTime") String stime,
                                    @Field("endTime") String etime);

    /**
     * stime and etime go out as sdate and edate, and getOilAddAnalysis takes the same four fields.
     */
    @FormUrlEncoded
    @POST("query/rpt/sensor/oilAnalysis")
    Observable<HBaseBean> getOilAnalysis(@Field("teamId") String teamId,
                                      @Field("type") String type,
                                      @Field("sdate") String stime,
                                      @Field("edate") String etime);

    @FormUrlEncoded
    @POST("query/rpt/sensor/oilAddAnalysis")
    Observable<HBaseBean> getOilAddAnalysis(@Field("teamId") String teamId,
                                      @Field("type") String type,
                                      @Field("sdate") String stime,
                                      @Field("edate") String etime);

    /**
     * Takes the same fields as getOilAddAnalysis but is keyed by carId instead of teamId.
     */
    @FormUrlEncoded
    @POST("query/rpt/sensor/oilAddAnalysisDet")
    Observable<HBaseBean> getOilAddAnalysisDetail(@Field("carId") String carId,
                                      @Field("type") String type,
                                      @Field("sdate") String stime,
                                      @Field("edate") String etime);


    @FormUrlEncoded
    @POST("query/rpt/sensor/sensorCfg")
    Observable<HBaseBean> getSensorCfg(@Field("carId") String carId, @Field("type") String type);

    /**
     * index is a String, so a sensor index is formatted by the caller.
     */
    @FormUrlEncoded
    @POST("query/rpt/sensor/sensorInfo")
    Observable<HBaseBean> getSensorInfo(@Field("carId") String carId,
                                        @Field("stime") String stime,
                                        @Field("etime") String etime,
                                        @Field("type") String type,
                                        @Field("index") String index);

    /**
     * Like getSensorStatByDay, this path starts at rpt/ and not query/rpt/.
     */
    @FormUrlEncoded
    @POST("rpt/sensor/nodes")
    Observable<HBaseBean> getSensorNodes(@Field("carId") String carId,
                                         @Field("day") String day,
                                         @Field("cfg") String cfg);


    @FormUrlEncoded
    @POST("query/rpt/other/queryPhoto")
    Observable<HBaseBean> queryPhoto(@Field("carId") String carId,
                                     @Field("stime") String stime,
                                     @Field("etime") String etime);

    /**
     * Keyed by drvId rather than carId; the time fields go out as stime and etime.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/querySignDriver")
    Observable<HBaseBean> querySignDriver(@Field("drvId") String drvId,
                                          @Field("stime") String stime,
                                          @Field("etime") String etime);



    @FormUrlEncoded
    @POST("query/rpt/other/getCompareImgResult")
    Observable<HBaseBean> getCompareImgResult(@Field("carId") String carId,
                                          @Field("gpsTime") String gpsTime,
                                          @Field("drvFaceImgId") String drvFaceImgId);


    @FormUrlEncoded
    @POST("query/rpt/other/querySignCar")
    Observable<HBaseBean> querySignCar(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime);

    @FormUrlEncoded
    @POST("query/rpt/other/accStatis")
    Observable<HBaseBean> getAccStatis(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime);

    /**
     * acc is always sent. This team variant posts to getStopStatis, while the car variant posts to
     * stopStatis.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/getStopStatis")
    Observable<HBaseBean> getStopStatisByTeam(@Field("teamId") String teamId,
                                              @Field("stime") String stime,
                                              @Field("etime") String etime,
                                              @Field("duration") String duration,
                                              @Field("acc") boolean acc);

    /**
     * startTime and endTime keep their names on the wire; states is one caller-built string.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/getReverse")
    Observable<HBaseBean> getReverse(@Field("carId") String carId,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime,
                                            @Field("states") String states);



    @FormUrlEncoded
    @POST("query/rpt/other/queryHourPoint")
    Observable<HBaseBean> queryHourPoint(@Field("carId") String carId, @Field("date") String date);


    @FormUrlEncoded
    @POST("query/rpt/other/flowStatis")
    Observable<HBaseBean> getFlowStatis(@Field("carId") String carId,
                                        @Field("stime") String stime,
                                        @Field("etime") String etime);

    /**
     * All five fields are Strings, so any null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/offlineStatIs")
    Observable<HBaseBean> getOfflineStat(@Field("objType") String objType,
                                         @Field("objIds") String objIds,
                                         @Field("queryType") String queryType,
                                         @Field("offLineType") String offLineType,
                                         @Field("offLineDays") String offLineDays);

    /**
     * Sits under query/other/, not query/rpt/other/ like the offline statistics call above.
     */
    @FormUrlEncoded
    @POST("query/other/getOfflineDetail")
    Observable<HBaseBean> getOfflineDetail(@Field("type") String type);

    /**
     * Takes the same fields as getStopStatisByTeam but is keyed by carId, and posts to a different
     * path.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/stopStatis")
    Observable<HBaseBean> getStopStatisByCar(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime,
                                       @Field("duration") String duration,
                                       @Field("acc") boolean acc);

    @POST("query/rpt/other/queryDriver")
    Observable<HBaseBean> getDrivers();

    @FormUrlEncoded
    @POST("query/rpt/other/videoStatis")
    Observable<HBaseBean> getVideoStatis(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime);


    /**
     * Eight String fields; each null one is left out, so the caller can omit the speed, duration,
     * chinas or regions filters one by one.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/queryRun")
    Observable<HBaseBean> queryRun(@Field("carId") String carId,
                                    @Field("startTime") String startTime,
                                    @Field("endTime") String endTime,
                                    @Field("speedMin") String speedMin,
                                    @Field("speedMax") String speedMax,
                                    @Field("duration") String duration,
                                    @Field("chinas") String chinas,
                                    @Field("regions") String regions);

    @FormUrlEncoded
    @POST("query/rpt/other/deviceExc")
    Observable<HBaseBean> queryDeviceExc(@Field("type") String type,
                                   @Field("name") String name);

    @FormUrlEncoded
    @POST("query/rpt/other/queryState")
    Observable<HBaseBean> queryState(@Field("carId") String carId,
                                     @Field("stime") String stime,
                                     @Field("etime") String etime);

    @POST("query/rpt/other/cmdList")
    Observable<HBaseBean> getCmdList();

    @POST("query/rpt/other/logType")
    Observable<HBaseBean> getLogTypes();

    /**
     * isSuc is a boxed Boolean: null leaves the field out entirely, while TRUE and FALSE send
     * "true" and "false".
     */
    @FormUrlEncoded
    @POST("query/rpt/other/queryCmdLogs")
    Observable<HBaseBean> queryCmdLogs(@Field("carId") String carId,
                                       @Field("startTime") String startTime,
                                       @Field("endTime") String endTime,
                                       @Field("isSuc") Boolean isSuc);

    /**
     * Each of the seven fields is dropped when null, so an unused filter never reaches the server.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/queryLog")
    Observable<HBaseBean> queryLog(@Field("action") String action,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime,
                                       @Field("typeId") String typeId,
                                       @Field("oper") String oper,
                                       @Field("cmdId") String cmdId,
                                       @Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/rpt/other/queryReminds")
    Observable<HBaseBean> queryReminds(@Field("teamId") String teamId, @Field("type") String type);

    @FormUrlEncoded
    @POST("query/rpt/other/queryCheck")
    Observable<HBaseBean> queryCheck(@Field("stime") String stime, @Field("etime") String etime);


    @FormUrlEncoded
    @POST("query/rpt/cost/certificate")
    Observable<HBaseBean> getCertificate(@Field("carId") String carId,
                                         @Field("stime") String stime,
                                         @Field("etime") String etime,
                                         @Field("type") String type);

    @FormUrlEncoded
    @POST("query/rpt/cost/insurance")
    Observable<HBaseBean> getInsuranceCost(@Field("carId") String carId,
                                           @Field("stime") String stime,
                                           @Field("etime") String etime);

    /**
     * days is a primitive int and is sent as decimal text, e.g. 30 becomes "30".
     */
    @FormUrlEncoded
    @POST("query/rpt/cost/arrearStatistic")
    Observable<HBaseBean> getArrearStatistic(@Field("teamId") String teamId, @Field("days") int days);

    /**
     * driverName is URL-encoded like every field, so non-ASCII names travel percent-encoded.
     */
    @FormUrlEncoded
    @POST("query/cost/queryFeeInfo")
    Observable<HBaseBean> queryFeeInfo(@Field("carId") String carId,
                                       @Field("feeType") String feeType,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime,
                                       @Field("driverName") String driverName);

    @FormUrlEncoded
    @POST("query/cost/feeStatis")
    Observable<HBaseBean> getFeeStatis(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime);

    @POST("query/cost/arrearsNotice")
    Observable<HBaseBean> getArrearsNotice();

    @FormUrlEncoded
    @POST("query/cost/arrearsNoticeByCar")
    Observable<HBaseBean> getArrearsNoticeByCar(@Field("carId") String carId);

    /**
     * An empty-body POST; getMonitorGroups below is the same shape on its own path.
     */
    @POST("maintain/teamCar/getVideoGroup")
    Observable<HBaseBean> getVideoGroups();

    @POST("maintain/teamCar/getMonitorGroup")
    Observable<HBaseBean> getMonitorGroups();

    @FormUrlEncoded
    @POST("maintain/teamCar/getVideoGroupDetail")
    Observable<HBaseBean> getVideoGroupDetail(@Field("groupName") String groupName);

    /**
     * groupName and groupNameOld are both sent, and a null groupNameOld leaves that field out;
     * carIds is one joined string.
     */
    @FormUrlEncoded
    @POST("maintain/teamCar/addVideoGroup")
    Observable<HBaseBean> addVideoGroup(@Field("groupName") String groupName,
                                        @Field("groupNameOld") String groupNameOld,
                                        @Field("carIds") String carIds);

    @FormUrlEncoded
    @POST("maintain/teamCar/delVideoGroup")
    Observable<HBaseBean> deleteVideoGroup(@Field("groupName") String groupName);

    /**
     * The path says deleteMonitorGroup, while the video counterpart uses delVideoGroup.
     */
    @FormUrlEncoded
    @POST("maintain/teamCar/deleteMonitorGroup")
    Observable<HBaseBean> deleteMonitorGroup(@Field("groupName") String groupName);

    /**
     * Takes the same three fields as addVideoGroup but posts to the monitor group path.
     */
    @FormUrlEncoded
    @POST("maintain/teamCar/addMonitorGroup")
    Observable<HBaseBean> addMonitorGroup(@Field("groupName") String groupName,
                                         @Field("groupNameOld") String groupNameOld,
                                         @Field("carIds") String carIds);

    @FormUrlEncoded
    @POST("maintain/teamCar/getCarByTeamId")
    Observable<HBaseBean> getCarsByTeam(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("maintain/teamCar/canChangeTeam")
    Observable<HBaseBean> canChangeTeam(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/tmn/getTmnListByTeam")
    Observable<HBaseBean> getTmnListByTeam(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("maintain/tmn/likeTmn")
    Observable<HBaseBean> likeTmn(@Field("type") String type, @Field("value") String value);

    @FormUrlEncoded
    @POST("query/tmn/getCarWithUnbindTmnByTeam")
    Observable<HBaseBean> getCarWithUnbindTmnByTeam(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("query/tmn/getTmnWithUnbindCarByTeam")
    Observable<HBaseBean> getTmnWithUnbindCar(@Field("teamId") String teamId);

    /**
     * Binding takes both ids, but unbindTmn below takes only carId.
     */
    @FormUrlEncoded
    @POST("maintain/tmn/bindTmn")
    Observable<HBaseBean> bindTmn(@Field("tmnId") String tmnId, @Field("carId") String carId);

    @FormUrlEncoded
    @POST("maintain/tmn/unbindTmn")
    Observable<HBaseBean> unbindTmn(@Field("carId") String carId);


    /**
     * tmnIds carries several terminals in one caller-joined string.
     */
    @FormUrlEncoded
    @POST("maintain/tmn/deleteTmn")
    Observable<HBaseBean> deleteTmn(@Field("tmnIds") String tmnIds);

    @Multipart
    @POST("maintain/tmn/addTmn")
    Observable<HBaseBean> addTmn(@Part("sessionId") String session_id,
                                 @Part("teamId") String team_id,
                                 @Part("simCard") String simCard,
                                 @Part("tmnNo") String tmnNo,
                                 @Part("tmnKey") String tmnKey,
                                 @Part("keyType") String keyType,
                                 @Part("android") String android,
                                 @Part List<MultipartBody.Part> parts);


    /**
     * Retrofit adds parts in parameter order, so the named fields, including tmnId and deletePics,
     * come before the caller's file parts.
     */
    @Multipart
    @POST("maintain/tmn/updateTmn")
    Observable<HBaseBean> updateTmn(@Part("sessionId") String session_id,
                                 @Part("tmnId") String tmnId,
                                 @Part("teamId") String team_id,
                                 @Part("simCard") String simCard,
                                 @Part("tmnNo") String tmnNo,
                                 @Part("tmnKey") String tmnKey,
                                 @Part("keyType") String keyType,
                                 @Part("deletePics") String deletePics,
                                 @Part("android") String android,
                                 @Part List<MultipartBody.Part> parts);

    /**
     * saveCarFull and saveCarBasic post to the same path; Full sends the terminal fields simCard,
     * tmnNo, tmnKey and keyType, while Basic sends tmnId instead, so the server can only tell them
     * apart by which parts are present.
     */
    @Multipart
    @POST("maintain/teamCar/saveCar")
    Observable<HBaseBean> saveCarFull(@Part("sessionId") String session_id,
                                  @Part("plate") String plate,
                                  @Part("plateColor") String plateColor,
                                  @Part("simCard") String simCard,
                                  @Part("tmnNo") String tmnNo,
                                  @Part("tmnKey") String tmnKey,
                                  @Part("teamId") String teamId,
                                  @Part("keyType") String keyType,
                                  @Part("channelCount") String channelCount,
                                  @Part("owner") String owner,
                                  @Part("ownerPhone") String ownerPhone,
                                  @Part("des") String des,
                                  @Part("logicalChannel") String logicalChannel,
                                  @Part("carName") String carName,
                                  @Part("android") String android,
                                  @Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("maintain/teamCar/saveCar")
    Observable<HBaseBean> saveCarBasic(@Part("sessionId") String session_id,
                                  @Part("plate") String plate,
                                  @Part("plateColor") String plateColor,
                                  @Part("teamId") String teamId,
                                  @Part("channelCount") String channelCount,
                                  @Part("owner") String owner,
                                  @Part("ownerPhone") String ownerPhone,
                                  @Part("tmnId") String tmnId,
                                  @Part("des") String des,
                                  @Part("logicalChannel") String logicalChannel,
                                  @Part("carName") String carName,
                                  @Part("android") String android,
                                  @Part List<MultipartBody.Part> parts);

    /**
     * Unlike the two saveCar calls, this one sends no android part; deletePicJson is a
     * caller-built string.
     */
    @Multipart
    @POST("maintain/teamCar/modifyCar")
    Observable<HBaseBean> modifyCar(@Part("sessionId") String session_id,
                                  @Part("carId") String carId,
                                  @Part("plate") String plate,
                                  @Part("carName") String carName,
                                  @Part("plateColor") String plateColor,
                                  @Part("teamId") String teamId,
                                  @Part("channelCount") String channelCount,
                                  @Part("deletePicJson") String deletePicJson,
                                  @Part("owner") String owner,
                                  @Part("ownerPhone") String ownerPhone,
                                  @Part("tmnId") String tmnId,
                                  @Part("des") String des,
                                  @Part("logicalChannel") String logicalChannel,
                                  @Part List<MultipartBody.Part> parts);

    /**
     * Follows the same multipart shape as addTmn: named text parts first, then the caller's file
     * parts.
     */
    @Multipart
    @POST("maintain/repair/addRepair")
    Observable<HBaseBean> addRepair(@Part("sessionId") String session_id,
                                  @Part("carId") String carId,
                                  @Part("tickName") String tickName,
                                  @Part("tickPhone") String tickPhone,
                                  @Part("tickDesc") String tickDesc,
                                  @Part("android") String android,
                                  @Part List<MultipartBody.Part> parts);


    @POST("query/repair/getRepairList")
    Observable<HBaseBean> getRepairList();


    @Multipart
    @POST("maintain/repair/replyRepair")
    Observable<HBaseBean> replyRepair(@Part("sessionId") String session_id,
                                    @Part("id") String id,
                                    @Part("rprDesc") String rprDesc,
                                    @Part List<MultipartBody.Part> parts);


    /**
     * addCharges below takes the same two fields; only the path differs.
     */
    @FormUrlEncoded
    @POST("maintain/cost/updateCharges")
    Observable<HBaseBean> updateCharges(@Field("charges") String charges, @Field("mode") String mode);

    @FormUrlEncoded
    @POST("maintain/cost/addCharges")
    Observable<HBaseBean> addCharges(@Field("charges") String charges, @Field("mode") String mode);


    @FormUrlEncoded
    @POST("maintain/cost/clearCharges")
    Observable<HBaseBean> clearCharges(@Field("carIds") String carIds);

    @POST("maintain/cost/getOilCard")
    Observable<HBaseBean> getOilCard();

    /**
     * fields is one caller-serialized string; date is sent as given.
     */
    @Multipart
    @POST("maintain/cost/saveOil")
    Observable<HBaseBean> saveOil(@Part("sessionId") String sessionId,
                            @Part("carId") String carId,
                            @Part("date") String date,
                            @Part("fields") String fields,
                            @Part List<MultipartBody.Part> parts);

    /**
     * feeType, action and entity travel as separate text parts ahead of the caller's file parts.
     */
    @Multipart
    @POST("maintain/cost/saveFee")
    Observable<HBaseBean> saveFee(@Part("sessionId") String sessionId,
                            @Part("feeType") String feeType,
                            @Part("action") String action,
                            @Part("entity") String entity,
                            @Part("fields") String fields,
                            @Part List<MultipartBody.Part> parts);

    @POST("query/other/getPoiS")
    Observable<HBaseBean> getPois();

    @GET
    Observable<HBaseBean> fetchHBaseByUrl(@Url String url);

    @GET
    Observable<HBaseBean> fetchHBaseByPath(@Url String url);

    @GET
    Observable<HBaseBean> fetchHBaseByLink(@Url String url);

    /**
     * The response body is parsed into UpdateEntity by whichever converter accepts that type.
     */
    @GET
    Observable<UpdateEntity> fetchUpdate(@Url String url);

    @GET
    Observable<VersionInfo> fetchVersionInfo(@Url String url);

    @GET
    Observable<QrCode> fetchQrCode(@Url String url);

    /**
     * fetchCheckLogin below builds an identical request and parses into the same type.
     */
    @GET
    Observable<CheckLogin> fetchLoginStatusByUrl(@Url String url);

    @GET
    Observable<CheckLogin> fetchCheckLogin(@Url String url);

    @GET
    Observable<VerStatusCode> fetchVerStatus(@Url String url);

    /**
     * A Observable<String> result needs a converter that can produce a String from the response body.
     * fetchTextByUrl, fetchTextFromUrl and fetchText build identical requests.
     */
    @GET
    Observable<String> fetchTextByUrl(@Url String url);


    @GET
    Observable<String> fetchTextFromUrl(@Url String url);

    @GET
    Observable<String> fetchText(@Url String url);

    /**
     * The full generic type ArrayList<UserJson> reaches the converter, so it can build each
     * element as a UserJson.
     */
    @GET
    Observable<ArrayList<UserJson>> fetchUserList(@Url String url);

    /** The team summary of the home data tab: car counts, alarms, mileage, arrears and the rankings. */
    @FormUrlEncoded
    @POST("query/other/homeData")
    Observable<HBaseBean> getHomeData(@Field("teamId") String teamId);

    /** A GET of a whole address, answered as text: the fast-message page checks its page with it. */
    @GET
    Observable<String> requestUrl(@Url String url);
}
