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
import q5.j_2;

/**
 * Every method returns j_2 around the parsed body. The Retrofit instance behind this interface
 * therefore needs a call adapter that yields j_2 and a converter for each body type, or the method
 * fails when it is first called. Paths have no leading slash, so they resolve against the base
 * URL's own path, and that base URL has to end with a slash.
 */
public interface GpsApi {

    /**
     * shareWx and shareWxBrief both post to app/wxShare. The brief form sends only carId,
     * shareType and duration, so the time range and filter fields are absent, not empty. Null
     * values among the String fields below are dropped as well.
     */
    @FormUrlEncoded
    @POST("app/wxShare")
    j_2<HBaseBean> shareWx(@Field("carId") String carId,
                                  @Field("shareType") String shareType,
                                  @Field("stime") String stime,
                                  @Field("etime") String etime,
                                  @Field("filter0") String filter0,
                                  @Field("filterInvalid") String filterInvalid,
                                  @Field("filterAppend") String filterAppend,
                                  @Field("duration") String duration);

    /**
     * Same route as shareWx, with the time range and filter fields left out of the body.
     */
    @FormUrlEncoded
    @POST("app/wxShare")
    j_2<HBaseBean> shareWxBrief(@Field("carId") String carId,
                                       @Field("shareType") String shareType,
                                       @Field("duration") String duration);

    /**
     * isPush is primitive and always sent; a null clientId is left out.
     */
    @FormUrlEncoded
    @POST("app/push")
    j_2<HBaseBean> pushSetting(@Field("isPush") boolean isPush, @Field("clientId") String clientId);

    /**
     * The Java parameter userName is posted under the field name userId, so renaming the parameter
     * does not change the request.
     */
    @FormUrlEncoded
    @POST("app/loginPre")
    j_2<HBaseBean> preLogin(@Field("userId") String userName,
                                   @Field("loginType") String loginType,
                                   @Field("plateColor") String plateColor,
                                   @Field("loginLang") String loginLang
    );

    /**
     * Here sms is a String, so a null sms is left out of the body. In login it is a boolean that
     * is always sent.
     */
    @FormUrlEncoded
    @POST("app/loginErrorDetection")
    j_2<HBaseBean> detectLoginError(@Field("userId") String userName,
                                           @Field("loginType") String loginType,
                                           @Field("password") String password,
                                           @Field("plateColor") String plateColor,
                                           @Field("loginLang") String loginLang,
                                           @Field("sms") String sms,
                                           @Field("smsCode") String smsCode,
                                           @Field("version") String version
    );

    /**
     * lat and lng are primitive doubles and are always sent, turned to text as Double.toString
     * does it. For example, 31.2304 goes out as "31.2304", but a magnitude below 0.001 such as
     * 0.0001 goes out as "1.0E-4". sms is a boolean here, so it is also always present. The field
     * names in the annotations are what the server reads: userName is posted as userId and
     * login_way as loginWay.
     */
    @FormUrlEncoded
    @POST("app/login")
    j_2<HBaseBean> login(@Field("userId") String userName,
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
    j_2<HBaseBean> verify(@Field("carId") String carId);

    @POST("app/logout")
    j_2<HBaseBean> logout();

    @FormUrlEncoded
    @POST("app/cmd/sendCmd")
    j_2<HBaseBean> sendCmd(@Field("userId") String userId,
                                  @Field("carId") String carId,
                                  @Field("cmdId") String cmdId,
                                  @Field("cmd") String cmd,
                                  @Field("params") String params
    );

    @POST("app/delay")
    j_2<HBaseBean> delay();


    @FormUrlEncoded
    @POST("app/smsCode")
    j_2<HBaseBean> requestSmsCode(@Field("userId") String userId,
                                         @Field("loginType") String loginType,
                                         @Field("plateColor") String plateColor,
                                         @Field("loginLang") String loginLang);

    @POST("app/message")
    j_2<HBaseBean> getMessages();

    @FormUrlEncoded
    @POST("app/uptPwd")
    j_2<HBaseBean> updatePassword(@Field("password") String password, @Query("pwdConvert") boolean pwdConvert);



    /**
     * data is plain form text, so structured settings have to be serialized by the caller before
     * this call.
     */
    @FormUrlEncoded
    @POST("setting/saveData")
    j_2<HBaseBean> saveData(@Field("key") String key, @Field("data") String data);

    /**
     * carIds is one String field, so several cars must already be joined into that single value.
     */
    @FormUrlEncoded
    @POST("setting/saveDataByCar")
    j_2<HBaseBean> saveDataByCar(@Field("carIds") String carIds, @Field("data") String data);

    @FormUrlEncoded
    @POST("setting/queryGpsColumnByCar")
    j_2<HBaseBean> queryGpsColumnByCar(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("setting/getCfgByCar")
    j_2<HBaseBean> getCfgByCar(@Field("carId") String carId);

    @POST("setting/getCfg")
    j_2<HBaseBean> getCfg();

    @FormUrlEncoded
    @POST("setting/saveGpsColumnByCar")
    j_2<HBaseBean> saveGpsColumnByCar(@Field("carIds") String carIds, @Field("data") String data);

    @FormUrlEncoded
    @POST("setting/getSgnList")
    j_2<HBaseBean> getSgnList(@Field("type") String type);


    @FormUrlEncoded
    @POST("query/cost/queryChargesByCar")
    j_2<HBaseBean> queryChargesByCar(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/teamAndCar/getTeamList")
    j_2<HBaseBean> getTeamList(@Field("teamId") String teamId);


    /**
     * isQueryCar is primitive, so the server always receives it.
     */
    @FormUrlEncoded
    @POST("query/teamAndCar/getTeamsAndCars")
    j_2<HBaseBean> getTeamsAndCars(@Field("isQueryCar") boolean isQueryCar);

    /**
     * video is a primitive boolean and is always sent next to teamId.
     */
    @FormUrlEncoded
    @POST("query/teamAndCar/teamCarList")
    j_2<HBaseBean> getTeamCarList(@Field("teamId") String teamId, @Field("video") boolean video);

    /**
     * video is always sent, while a null key or type is omitted.
     */
    @FormUrlEncoded
    @POST("query/teamAndCar/getCarsLike")
    j_2<HBaseBean> getCarsLike(@Field("key") String key, @Field("type") String type, @Field("video") boolean video);


    @FormUrlEncoded
    @POST("maintain/alarm/setAlarms")
    j_2<HBaseBean> setAlarms(@Field("typeIds") String typeIds);

    /**
     * type is a primitive int, so it is always sent, as decimal text; for example, 3 becomes "3".
     */
    @FormUrlEncoded
    @POST("query/alarm/getAlarmType")
    j_2<HBaseBean> getAlarmType(@Field("type") int type);

    @POST("query/alarm/getAlarmCount")
    j_2<HBaseBean> getAlarmCount();

    @POST("query/alarm/getCarAlarmCount")
    j_2<HBaseBean> getCarAlarmCount();

    @FormUrlEncoded
    @POST("query/alarm/getHistoryAlarms")
    j_2<HBaseBean> getHistoryAlarms(@Field("carId") String carId,
                                           @Field("stime") String stime,
                                           @Field("etime") String etime,
                                           @Field("typeIds") String typeIds,
                                           @Field("speed") String speed,
                                           @Field("duration") String duration);


    @FormUrlEncoded
    @POST("query/alarm/alarmDetailByCarId")
    j_2<HBaseBean> getAlarmDetailByCar(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/alarm/alarmDetail")
    j_2<HBaseBean> getAlarmDetail(@Field("alarmId") String alarmId);

    @FormUrlEncoded
    @POST("query/alarm/getAlarmMedia")
    j_2<HBaseBean> getAlarmMedia(@Field("carId") String carId,
                                        @Field("time") String time,
                                        @Field("alarmType") String alarmType);


    @FormUrlEncoded
    @POST("maintain/alarm/processAlarm")
    j_2<HBaseBean> processAlarm(@Field("carId") String carId,
                                       @Field("alarmType") String alarmType,
                                       @Field("time") String time,
                                       @Field("solveDes") String solveDes);

    /**
     * alarms is one String field, so a batch must already be encoded into that single value by the
     * caller.
     */
    @FormUrlEncoded
    @POST("maintain/alarm/batchProcessAlarm")
    j_2<HBaseBean> batchProcessAlarm(@Field("alarms") String alarms,
                                            @Field("solveDes") String solveDes);

    @FormUrlEncoded
    @POST("query/alarm/getAlarmsByTeam")
    j_2<HBaseBean> getAlarmsByTeam(@Field("teamId") String teamId,
                                          @Field("stime") String stime,
                                          @Field("etime") String etime,
                                          @Field("typeIds") String typeIds,
                                          @Field("speed") String speed,
                                          @Field("duration") String duration);

    /**
     * The path is sent exactly as written, so it must match the server route even where it reads
     * differently from the method name; the same holds for offlineStatIs below.
     */
    @FormUrlEncoded
    @POST("query/alarm/covertAlarmMedia")
    j_2<HBaseBean> convertAlarmMedia(@Field("refPath") String refPath);

    @POST("query/alarm/getAlarmNote")
    j_2<HBaseBean> getAlarmNote();

    @FormUrlEncoded
    @POST("query/alarm/getVelroTec")
    j_2<HBaseBean> getVelroTec(@Field("teamId") String teamId, @Field("stime") String stime,
                                         @Field("etime") String etime,
                                         @Field("speedMin") String speedMin,
                                         @Field("duration") String duration
    );

    @FormUrlEncoded
    @POST("query/mapPoi/getMapPoi")
    j_2<HBaseBean> getMapPoi(@Field("type") String type, @Field("flag") String flag);

    @FormUrlEncoded
    @POST("query/mapPoi/getMapPoiAndCars")
    j_2<HBaseBean> getMapPoiAndCars(@Field("poiIds") String ids);

    @FormUrlEncoded
    @POST("query/region/getRegions")
    j_2<HBaseBean> getRegions(@Field("type") String type, @Field("flag") String flag);

    @FormUrlEncoded
    @POST("query/region/getRegionById")
    j_2<HBaseBean> getRegionById(@Field("id") String id);

    @POST("query/region/getAllAreaCode")
    j_2<HBaseBean> getAllAreaCodes();

    @FormUrlEncoded
    @POST("query/region/getRegionCars")
    j_2<HBaseBean> getRegionCars(@Field("regionIds") String regionIds);

    @FormUrlEncoded
    @POST("query/region/getCarRegions")
    j_2<HBaseBean> getCarRegions(@Field("carId") String carId, @Field("stime") String stime, @Field("etime") String etime, @Field("regions") String regions);


    @FormUrlEncoded
    @POST("query/teamAndCar/getCarInfo")
    j_2<HBaseBean> getCarInfo(@Field("carId") String carId);

    @POST("query/other/overallData")
    j_2<HBaseBean> getOverallData();

    @FormUrlEncoded
    @POST("query/other/legend")
    j_2<HBaseBean> getLegend(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/other/carPhoto")
    j_2<HBaseBean> getCarPhoto(@Field("carId") String carId, @Field("type") String type);

    @FormUrlEncoded
    @POST("query/other/getCarStateDetail")
    j_2<HBaseBean> getCarStateDetail(@Field("type") String type);

    @POST("query/other/smsCmd")
    j_2<HBaseBean> getSmsCmd();

    @POST("query/other/cmdNote")
    j_2<HBaseBean> getCmdNote();

    @POST("query/sys/getSelf")
    j_2<HBaseBean> getSelf();

    /**
     * validate is always sent; types and loginLang are dropped when null.
     */
    @FormUrlEncoded
    @POST("query/sys/getDictionary")
    j_2<HBaseBean> getDictionary(@Field("types") String types,
                                        @Field("validate") boolean validate,
                                        @Field("loginLang") String loginLang);

    @POST("query/sys/loginHistory")
    j_2<HBaseBean> getLoginHistory();

    @GET("query/sys/getSysMsg")
    j_2<HBaseBean> getSysMsg();

    @FormUrlEncoded
    @POST("query/sys/getAppVer")
    j_2<HBaseBean> getAppVersion(@Field("loginWay") String loginWay, @Field("appId") String appId);

    @POST("query/sys/about")
    j_2<HBaseBean> getAbout();

    @POST("query/other/contactUs")
    j_2<HBaseBean> getContactUs();



    /**
     * getHistoryGps and getAllHistoryGps take the same fields but hit different paths. The three
     * filters are primitive booleans and always go out as "true" or "false", while a null maxSpeed
     * or stopLong is dropped.
     */
    @FormUrlEncoded
    @POST("query/gps/getHistoryGps")
    j_2<HBaseBean> getHistoryGps(@Field("carId") String carId,
                                        @Field("stime") String stime,
                                        @Field("etime") String etime,
                                        @Field("maxSpeed") String maxSpeed,
                                        @Field("stopLong") String stopLong,
                                        @Field("filterInvalid") boolean filterInvalid,
                                        @Field("filterAppend") boolean filterAppend,
                                        @Field("filterStop") boolean filterStop
    );

    /**
     * Same fields as getHistoryGps; only the path differs.
     */
    @FormUrlEncoded
    @POST("query/gps/getAllHisGps")
    j_2<HBaseBean> getAllHistoryGps(@Field("carId") String carId,
                                        @Field("stime") String stime,
                                        @Field("etime") String etime,
                                        @Field("maxSpeed") String maxSpeed,
                                        @Field("stopLong") String stopLong,
                                        @Field("filterInvalid") boolean filterInvalid,
                                        @Field("filterAppend") boolean filterAppend,
                                        @Field("filterStop") boolean filterStop
    );


    @FormUrlEncoded
    @POST("query/gps/carAround")
    j_2<HBaseBean> getCarAround(@Field("carId") String carId, @Field("radius") String radius);

    @FormUrlEncoded
    @POST("query/gps/lngLatAroundCar")
    j_2<HBaseBean> getLngLatAroundCar(@Field("radius") String radius, @Field("lat") String lat, @Field("lng") String lng);

    @FormUrlEncoded
    @POST("query/gps/statistics")
    j_2<HBaseBean> getGpsStatistics(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("query/gps/getSgnInfo")
    j_2<HBaseBean> getSgnInfo(@Field("carId") String carId, @Field("type") String type);


    /**
     * A null teamId, carIds or groupName is left out of the body, while simple and filter are
     * always sent.
     */
    @FormUrlEncoded
    @POST("query/gps/getGpsR")
    j_2<HBaseBean> getGpsRecords(@Field("teamId") String teamId,
                                        @Field("carIds") String carIds,
                                        @Field("simple") boolean simple,
                                        @Field("filter") boolean filter,
                                        @Field("groupName") String groupName);

    @FormUrlEncoded
    @POST("query/rpt/mile/queryMile")
    j_2<HBaseBean> queryMile(@Field("carId") String carId,
                                    @Field("stime") String stime,
                                    @Field("etime") String etime,
                                    @Field("isSum") boolean isSum);

    /**
     * Wire names differ from the Java names: deviceType goes out as type, and stime and etime as
     * sdate and edate. The int is sent as decimal text, so 2 becomes "2".
     */
    @FormUrlEncoded
    @POST("rpt/sensor/statByDay")
    j_2<HBaseBean> getSensorStatByDay(@Field("type") int deviceType,
                                    @Field("carId") String carId,
                                    @Field("sdate") String stime,
                                    @Field("edate") String etime);

    /**
     * stime and etime are posted as startTime and endTime for this route.
     */
    @FormUrlEncoded
    @POST("query/rpt/sensor/getPsiRpt")
    j_2<HBaseBean> getPsiReport(@Field("carId") String carId,
                                    @Field("startTime") String stime,
                                    @Field("endTime") String etime);

    /**
     * stime and etime are posted as sdate and edate, as in the other oil-analysis calls below.
     */
    @FormUrlEncoded
    @POST("query/rpt/sensor/oilAnalysis")
    j_2<HBaseBean> getOilAnalysis(@Field("teamId") String teamId,
                                      @Field("type") String type,
                                      @Field("sdate") String stime,
                                      @Field("edate") String etime);

    @FormUrlEncoded
    @POST("query/rpt/sensor/oilAddAnalysis")
    j_2<HBaseBean> getOilAddAnalysis(@Field("teamId") String teamId,
                                      @Field("type") String type,
                                      @Field("sdate") String stime,
                                      @Field("edate") String etime);

    @FormUrlEncoded
    @POST("query/rpt/sensor/oilAddAnalysisDet")
    j_2<HBaseBean> getOilAddAnalysisDetail(@Field("carId") String carId,
                                      @Field("type") String type,
                                      @Field("sdate") String stime,
                                      @Field("edate") String etime);


    @FormUrlEncoded
    @POST("query/rpt/sensor/sensorCfg")
    j_2<HBaseBean> getSensorCfg(@Field("carId") String carId, @Field("type") String type);

    @FormUrlEncoded
    @POST("query/rpt/sensor/sensorInfo")
    j_2<HBaseBean> getSensorInfo(@Field("carId") String carId,
                                        @Field("stime") String stime,
                                        @Field("etime") String etime,
                                        @Field("type") String type,
                                        @Field("index") String index);

    @FormUrlEncoded
    @POST("rpt/sensor/nodes")
    j_2<HBaseBean> getSensorNodes(@Field("carId") String carId,
                                         @Field("day") String day,
                                         @Field("cfg") String cfg);


    @FormUrlEncoded
    @POST("query/rpt/other/queryPhoto")
    j_2<HBaseBean> queryPhoto(@Field("carId") String carId,
                                     @Field("stime") String stime,
                                     @Field("etime") String etime);

    @FormUrlEncoded
    @POST("query/rpt/other/querySignDriver")
    j_2<HBaseBean> querySignDriver(@Field("drvId") String drvId,
                                          @Field("stime") String stime,
                                          @Field("etime") String etime);



    @FormUrlEncoded
    @POST("query/rpt/other/getCompareImgResult")
    j_2<HBaseBean> getCompareImgResult(@Field("carId") String carId,
                                          @Field("gpsTime") String gpsTime,
                                          @Field("drvFaceImgId") String drvFaceImgId);


    @FormUrlEncoded
    @POST("query/rpt/other/querySignCar")
    j_2<HBaseBean> querySignCar(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime);

    @FormUrlEncoded
    @POST("query/rpt/other/accStatis")
    j_2<HBaseBean> getAccStatis(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime);

    /**
     * acc is a primitive boolean and always present. getStopStatisByCar uses the same fields keyed
     * by carId on a different path.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/getStopStatis")
    j_2<HBaseBean> getStopStatisByTeam(@Field("teamId") String teamId,
                                              @Field("stime") String stime,
                                              @Field("etime") String etime,
                                              @Field("duration") String duration,
                                              @Field("acc") boolean acc);

    @FormUrlEncoded
    @POST("query/rpt/other/getReverse")
    j_2<HBaseBean> getReverse(@Field("carId") String carId,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime,
                                            @Field("states") String states);



    @FormUrlEncoded
    @POST("query/rpt/other/queryHourPoint")
    j_2<HBaseBean> queryHourPoint(@Field("carId") String carId, @Field("date") String date);


    @FormUrlEncoded
    @POST("query/rpt/other/flowStatis")
    j_2<HBaseBean> getFlowStatis(@Field("carId") String carId,
                                        @Field("stime") String stime,
                                        @Field("etime") String etime);

    @FormUrlEncoded
    @POST("query/rpt/other/offlineStatIs")
    j_2<HBaseBean> getOfflineStat(@Field("objType") String objType,
                                         @Field("objIds") String objIds,
                                         @Field("queryType") String queryType,
                                         @Field("offLineType") String offLineType,
                                         @Field("offLineDays") String offLineDays);

    @FormUrlEncoded
    @POST("query/other/getOfflineDetail")
    j_2<HBaseBean> getOfflineDetail(@Field("type") String type);

    /**
     * Same fields as getStopStatisByTeam, but keyed by carId.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/stopStatis")
    j_2<HBaseBean> getStopStatisByCar(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime,
                                       @Field("duration") String duration,
                                       @Field("acc") boolean acc);

    @POST("query/rpt/other/queryDriver")
    j_2<HBaseBean> getDrivers();

    @FormUrlEncoded
    @POST("query/rpt/other/videoStatis")
    j_2<HBaseBean> getVideoStatis(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime);


    /**
     * chinas and regions are single String fields, and each is dropped when null.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/queryRun")
    j_2<HBaseBean> queryRun(@Field("carId") String carId,
                                    @Field("startTime") String startTime,
                                    @Field("endTime") String endTime,
                                    @Field("speedMin") String speedMin,
                                    @Field("speedMax") String speedMax,
                                    @Field("duration") String duration,
                                    @Field("chinas") String chinas,
                                    @Field("regions") String regions);

    @FormUrlEncoded
    @POST("query/rpt/other/deviceExc")
    j_2<HBaseBean> queryDeviceExc(@Field("type") String type,
                                   @Field("name") String name);

    @FormUrlEncoded
    @POST("query/rpt/other/queryState")
    j_2<HBaseBean> queryState(@Field("carId") String carId,
                                     @Field("stime") String stime,
                                     @Field("etime") String etime);

    @POST("query/rpt/other/cmdList")
    j_2<HBaseBean> getCmdList();

    @POST("query/rpt/other/logType")
    j_2<HBaseBean> getLogTypes();

    @FormUrlEncoded
    @POST("query/rpt/other/queryCmdLogs")
    j_2<HBaseBean> queryCmdLogs(@Field("carId") String carId,
                                       @Field("startTime") String startTime,
                                       @Field("endTime") String endTime,
                                       @Field("isSuc") Boolean isSuc);

    /**
     * Every field is a String, so each null one is left out; a query may send only the fields that
     * are set.
     */
    @FormUrlEncoded
    @POST("query/rpt/other/queryLog")
    j_2<HBaseBean> queryLog(@Field("action") String action,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime,
                                       @Field("typeId") String typeId,
                                       @Field("oper") String oper,
                                       @Field("cmdId") String cmdId,
                                       @Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/rpt/other/queryReminds")
    j_2<HBaseBean> queryReminds(@Field("teamId") String teamId, @Field("type") String type);

    @FormUrlEncoded
    @POST("query/rpt/other/queryCheck")
    j_2<HBaseBean> queryCheck(@Field("stime") String stime, @Field("etime") String etime);


    @FormUrlEncoded
    @POST("query/rpt/cost/certificate")
    j_2<HBaseBean> getCertificate(@Field("carId") String carId,
                                         @Field("stime") String stime,
                                         @Field("etime") String etime,
                                         @Field("type") String type);

    @FormUrlEncoded
    @POST("query/rpt/cost/insurance")
    j_2<HBaseBean> getInsuranceCost(@Field("carId") String carId,
                                           @Field("stime") String stime,
                                           @Field("etime") String etime);

    /**
     * days is a primitive int and is always present; for example, 30 is sent as "30".
     */
    @FormUrlEncoded
    @POST("query/rpt/cost/arrearStatistic")
    j_2<HBaseBean> getArrearStatistic(@Field("teamId") String teamId, @Field("days") int days);

    @FormUrlEncoded
    @POST("query/cost/queryFeeInfo")
    j_2<HBaseBean> queryFeeInfo(@Field("carId") String carId,
                                       @Field("feeType") String feeType,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime,
                                       @Field("driverName") String driverName);

    @FormUrlEncoded
    @POST("query/cost/feeStatis")
    j_2<HBaseBean> getFeeStatis(@Field("carId") String carId,
                                       @Field("stime") String stime,
                                       @Field("etime") String etime);

    @POST("query/cost/arrearsNotice")
    j_2<HBaseBean> getArrearsNotice();

    @FormUrlEncoded
    @POST("query/cost/arrearsNoticeByCar")
    j_2<HBaseBean> getArrearsNoticeByCar(@Field("carId") String carId);

    @POST("maintain/teamCar/getVideoGroup")
    j_2<HBaseBean> getVideoGroups();

    @POST("maintain/teamCar/getMonitorGroup")
    j_2<HBaseBean> getMonitorGroups();

    @FormUrlEncoded
    @POST("maintain/teamCar/getVideoGroupDetail")
    j_2<HBaseBean> getVideoGroupDetail(@Field("groupName") String groupName);

    /**
     * Both group names are String fields, so a null groupNameOld is left out of the body instead
     * of being sent empty.
     */
    @FormUrlEncoded
    @POST("maintain/teamCar/addVideoGroup")
    j_2<HBaseBean> addVideoGroup(@Field("groupName") String groupName,
                                        @Field("groupNameOld") String groupNameOld,
                                        @Field("carIds") String carIds);

    @FormUrlEncoded
    @POST("maintain/teamCar/delVideoGroup")
    j_2<HBaseBean> deleteVideoGroup(@Field("groupName") String groupName);

    @FormUrlEncoded
    @POST("maintain/teamCar/deleteMonitorGroup")
    j_2<HBaseBean> deleteMonitorGroup(@Field("groupName") String groupName);

    /**
     * As with addVideoGroup, a null groupNameOld is omitted from the body.
     */
    @FormUrlEncoded
    @POST("maintain/teamCar/addMonitorGroup")
    j_2<HBaseBean> addMonitorGroup(@Field("groupName") String groupName,
                                         @Field("groupNameOld") String groupNameOld,
                                         @Field("carIds") String carIds);

    @FormUrlEncoded
    @POST("maintain/teamCar/getCarByTeamId")
    j_2<HBaseBean> getCarsByTeam(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("maintain/teamCar/canChangeTeam")
    j_2<HBaseBean> canChangeTeam(@Field("carId") String carId);

    @FormUrlEncoded
    @POST("query/tmn/getTmnListByTeam")
    j_2<HBaseBean> getTmnListByTeam(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("maintain/tmn/likeTmn")
    j_2<HBaseBean> likeTmn(@Field("type") String type, @Field("value") String value);

    @FormUrlEncoded
    @POST("query/tmn/getCarWithUnbindTmnByTeam")
    j_2<HBaseBean> getCarWithUnbindTmnByTeam(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("query/tmn/getTmnWithUnbindCarByTeam")
    j_2<HBaseBean> getTmnWithUnbindCar(@Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("maintain/tmn/bindTmn")
    j_2<HBaseBean> bindTmn(@Field("tmnId") String tmnId, @Field("carId") String carId);

    @FormUrlEncoded
    @POST("maintain/tmn/unbindTmn")
    j_2<HBaseBean> unbindTmn(@Field("carId") String carId);


    @FormUrlEncoded
    @POST("maintain/tmn/deleteTmn")
    j_2<HBaseBean> deleteTmn(@Field("tmnIds") String tmnIds);

    @Multipart
    @POST("maintain/tmn/addTmn")
    j_2<HBaseBean> addTmn(@Part("sessionId") String session_id,
                                 @Part("teamId") String team_id,
                                 @Part("simCard") String simCard,
                                 @Part("tmnNo") String tmnNo,
                                 @Part("tmnKey") String tmnKey,
                                 @Part("keyType") String keyType,
                                 @Part("android") String android,
                                 @Part List<MultipartBody.Part> parts);


    /**
     * updateTmn repeats the addTmn parts and adds tmnId and deletePics. Null parts are skipped.
     */
    @Multipart
    @POST("maintain/tmn/updateTmn")
    j_2<HBaseBean> updateTmn(@Part("sessionId") String session_id,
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
     * saveCarFull and saveCarBasic post to the same saveCar route. The full form sends simCard,
     * tmnNo, tmnKey and keyType, while the basic form sends tmnId in their place, so part names on
     * both have to keep matching that one route.
     */
    @Multipart
    @POST("maintain/teamCar/saveCar")
    j_2<HBaseBean> saveCarFull(@Part("sessionId") String session_id,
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

    /**
     * Unlike saveCarFull, this form has no terminal credentials and passes tmnId. A null tmnId is
     * dropped rather than sent empty.
     */
    @Multipart
    @POST("maintain/teamCar/saveCar")
    j_2<HBaseBean> saveCarBasic(@Part("sessionId") String session_id,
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
     * Removed pictures travel as deletePicJson here and as deletePics in updateTmn. Each name is
     * fixed by its own route.
     */
    @Multipart
    @POST("maintain/teamCar/modifyCar")
    j_2<HBaseBean> modifyCar(@Part("sessionId") String session_id,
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

    @Multipart
    @POST("maintain/repair/addRepair")
    j_2<HBaseBean> addRepair(@Part("sessionId") String session_id,
                                  @Part("carId") String carId,
                                  @Part("tickName") String tickName,
                                  @Part("tickPhone") String tickPhone,
                                  @Part("tickDesc") String tickDesc,
                                  @Part("android") String android,
                                  @Part List<MultipartBody.Part> parts);


    @POST("query/repair/getRepairList")
    j_2<HBaseBean> getRepairList();


    /**
     * The unnamed list may be empty, in which case only sessionId, id and rprDesc are sent.
     */
    @Multipart
    @POST("maintain/repair/replyRepair")
    j_2<HBaseBean> replyRepair(@Part("sessionId") String session_id,
                                    @Part("id") String id,
                                    @Part("rprDesc") String rprDesc,
                                    @Part List<MultipartBody.Part> parts);


    @FormUrlEncoded
    @POST("maintain/cost/updateCharges")
    j_2<HBaseBean> updateCharges(@Field("charges") String charges, @Field("mode") String mode);

    @FormUrlEncoded
    @POST("maintain/cost/addCharges")
    j_2<HBaseBean> addCharges(@Field("charges") String charges, @Field("mode") String mode);


    @FormUrlEncoded
    @POST("maintain/cost/clearCharges")
    j_2<HBaseBean> clearCharges(@Field("carIds") String carIds);

    @POST("maintain/cost/getOilCard")
    j_2<HBaseBean> getOilCard();

    /**
     * fields is one text part, so any structure in it must be encoded by the caller.
     */
    @Multipart
    @POST("maintain/cost/saveOil")
    j_2<HBaseBean> saveOil(@Part("sessionId") String sessionId,
                            @Part("carId") String carId,
                            @Part("date") String date,
                            @Part("fields") String fields,
                            @Part List<MultipartBody.Part> parts);

    /**
     * action, entity and fields are each single text parts, and a null one is skipped.
     */
    @Multipart
    @POST("maintain/cost/saveFee")
    j_2<HBaseBean> saveFee(@Part("sessionId") String sessionId,
                            @Part("feeType") String feeType,
                            @Part("action") String action,
                            @Part("entity") String entity,
                            @Part("fields") String fields,
                            @Part List<MultipartBody.Part> parts);

    @POST("query/other/getPoiS")
    j_2<HBaseBean> getPois();

    @GET
    j_2<HBaseBean> fetchHBaseByUrl(@Url String url);

    @GET
    j_2<HBaseBean> fetchHBaseByPath(@Url String url);

    @GET
    j_2<HBaseBean> fetchHBaseByLink(@Url String url);

    @GET
    j_2<UpdateEntity> fetchUpdate(@Url String url);

    @GET
    j_2<VersionInfo> fetchVersionInfo(@Url String url);

    @GET
    j_2<QrCode> fetchQrCode(@Url String url);

    @GET
    j_2<CheckLogin> fetchLoginStatusByUrl(@Url String url);

    @GET
    j_2<CheckLogin> fetchCheckLogin(@Url String url);

    @GET
    j_2<VerStatusCode> fetchVerStatus(@Url String url);

    /**
     * A j_2<String> result needs a converter that can produce a String from the response body.
     * fetchTextByUrl, fetchTextFromUrl and fetchText build identical requests.
     */
    @GET
    j_2<String> fetchTextByUrl(@Url String url);


    @GET
    j_2<String> fetchTextFromUrl(@Url String url);

    @GET
    j_2<String> fetchText(@Url String url);

    /**
     * Retrofit hands the full ArrayList<UserJson> type to the converter, so the element type is
     * kept when the body is parsed.
     */
    @GET
    j_2<ArrayList<UserJson>> fetchUserList(@Url String url);

}
