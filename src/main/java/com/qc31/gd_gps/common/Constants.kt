package com.qc31.gd_gps.common

import com.qc31.gd_gps.R

object Constants {

    private const val http = "http://"

    /**
     * The renamed accessors keep the property's generated getIp/setIp from clashing on the JVM
     * with the explicit getIp/setIp functions below; every property here follows the same pattern.
     */
    @get:JvmName("ipValue") @set:JvmName("ipValue")
    var ip = "203.0.113.10"
    /**
     * Stored as text and appended to URLs verbatim, so no numeric check happens here.
     */
    @get:JvmName("portValue") @set:JvmName("portValue")
    var port = "9999"

    @get:JvmName("projectValue") @set:JvmName("projectValue")
    var project = "gps-web"
    /**
     * While empty, the image URLs end in "&cmpId=" with nothing after it.
     */
    @get:JvmName("cmpIdValue") @set:JvmName("cmpIdValue")
    var cmpId = ""

    @get:JvmName("carNumValue") @set:JvmName("carNumValue")
    var carNum = 0

    /*  车辆模块    */
    @get:JvmName("carIdValue") @set:JvmName("carIdValue")
    var carId: String? = ""

    /*  用户模块    */
    @get:JvmName("userIdValue") @set:JvmName("userIdValue")
    var userId = ""
    @get:JvmName("md5PwdValue") @set:JvmName("md5PwdValue")
    var md5Pwd = ""
    @get:JvmName("pwdValue") @set:JvmName("pwdValue")
    var pwd = ""

    /*  登录类型    */
    @get:JvmName("loginTypeValue") @set:JvmName("loginTypeValue")
    var loginType = "user"          // 登录类型
    @get:JvmName("appDevIdValue") @set:JvmName("appDevIdValue")
    var appDevId = ""

    @get:JvmName("colorIdValue") @set:JvmName("colorIdValue")
    var colorId = ""

    @get:JvmName("sessionIdValue") @set:JvmName("sessionIdValue")
    var sessionId = ""

    @get:JvmName("isCompanyValue") @set:JvmName("isCompanyValue")
    var isCompany = false

    /**
     * Holds the scheme as well as host and port; setVideohost rewrites it from a "host:port" pair.
     */
    @get:JvmName("videoHostValue") @set:JvmName("videoHostValue")
    var videoHost = "http://203.0.113.10:9981"    // 实时视频host

    @get:JvmName("pwdConvertValue") @set:JvmName("pwdConvertValue")
    var pwdConvert = false      // 密码是否需要转换

    @get:JvmName("isHasRealVideoValue") @set:JvmName("isHasRealVideoValue")
    var isHasRealVideo = false

    @get:JvmName("isHasHistoryVideoValue") @set:JvmName("isHasHistoryVideoValue")
    var isHasHistoryVideo = false

    @get:JvmName("uptPwdValue") @set:JvmName("uptPwdValue")
    var uptPwd = true

    @get:JvmName("agreeUrlValue") @set:JvmName("agreeUrlValue")
    var agreeUrl = "https://help.example:8888/helpSystem/appAgreement/agreement.html"

    @get:JvmName("privacyUrlValue") @set:JvmName("privacyUrlValue")
    var privacyUrl = "https://help.example:8888/helpSystem/appAgreement/privacyPolicy.html"

    const val marketUrl = "http://share.example/wxShare/skip_market_qr.html"

    const val videoInstall = "http://203.0.113.20:9999/video/phone1.mp4"
    const val video2Install = "http://203.0.113.20:9999/video/phone2.mp4"

    /** Properties under the names the Kotlin callers read them by. */
    @get:JvmName("companyValue") @set:JvmName("companyValue")
    var company: Boolean
        get() = isCompany
        set(value) { isCompany = value }
    /**
     * Has no field of its own; reads and writes go straight to isHasRealVideo. hasHistoryVideo and
     * company work the same way.
     */
    @get:JvmName("hasRealVideoValue") @set:JvmName("hasRealVideoValue")
    var hasRealVideo: Boolean
        get() = isHasRealVideo
        set(value) { isHasRealVideo = value }
    @get:JvmName("hasHistoryVideoValue") @set:JvmName("hasHistoryVideoValue")
    var hasHistoryVideo: Boolean
        get() = isHasHistoryVideo
        set(value) { isHasHistoryVideo = value }
    /**
     * Computed on each read, so it always reflects the current ip, port and project.
     */
    @get:JvmName("baseUrlValue")
    val baseUrl: String get() = getBaseUrl()
    @get:JvmName("welcomeUrlValue")
    val welcomeUrl: String get() = getWelcomeUrl()
    @get:JvmName("loginLogoUrlValue")
    val loginLogoUrl: String get() = getLoginLogoUrl()
    @get:JvmName("logoUrlValue")
    val logoUrl: String get() = getLogoUrl()
    /**
     * Writes through setVideohost, which lowers the port by one, while setVideoHost stores its
     * argument unchanged; the two setters do not give the same result.
     */
    @get:JvmName("videohostValue") @set:JvmName("videohostValue")
    var videohost: String
        get() = videoHost
        set(value) = setVideohost(value)

    fun getIp() = ip

    fun setIp(ip: String) {
        Constants.ip = ip
    }

    fun getPort() = port

    fun setPort(port: String) {
        Constants.port = port
    }

    fun getProject() = project

    fun setProject(project: String) {
        Constants.project = project
    }

    fun getCmpId() = cmpId

    fun setCmpId(cmpId: String) {
        Constants.cmpId = cmpId
    }

    fun getCarNum() = carNum

    fun setCarNum(carNum: Int) {
        Constants.carNum = carNum
    }

    fun getCarId() = carId

    fun setCarId(carId: String?) {
        Constants.carId = carId
    }

    fun getUserId() = userId

    fun setUserId(userId: String) {
        Constants.userId = userId
    }

    fun getMd5Pwd() = md5Pwd

    fun setMd5Pwd(md5Pwd: String) {
        Constants.md5Pwd = md5Pwd
    }

    fun getPwd() = pwd

    fun setPwd(pwd: String) {
        Constants.pwd = pwd
    }

    fun getLoginType() = loginType

    fun setLoginType(loginType: String) {
        Constants.loginType = loginType
    }

    fun getAppDevId() = appDevId

    fun setAppDevId(appDevId: String) {
        Constants.appDevId = appDevId
    }

    fun getColorId() = colorId

    fun setColorId(colorId: String) {
        Constants.colorId = colorId
    }

    fun getSessionId() = sessionId

    fun setSessionId(sessionId: String) {
        Constants.sessionId = sessionId
    }

    fun isCompany() = isCompany

    fun setCompany(company: Boolean) {
        isCompany = company
    }

    fun getVideoHost() = videoHost

    fun setVideoHost(videoHost: String) {
        Constants.videoHost = videoHost
    }

    fun getPwdConvert() = pwdConvert

    fun setPwdConvert(pwdConvert: Boolean) {
        Constants.pwdConvert = pwdConvert
    }

    fun isHasRealVideo() = isHasRealVideo

    fun setHasRealVideo(hasRealVideo: Boolean) {
        isHasRealVideo = hasRealVideo
    }

    fun isHasHistoryVideo() = isHasHistoryVideo

    fun setHasHistoryVideo(hasHistoryVideo: Boolean) {
        isHasHistoryVideo = hasHistoryVideo
    }

    fun getUptPwd() = uptPwd

    fun setUptPwd(uptPwd: Boolean) {
        Constants.uptPwd = uptPwd
    }

    fun getAgreeUrl() = agreeUrl

    fun setAgreeUrl(agreeUrl: String) {
        Constants.agreeUrl = agreeUrl
    }

    fun getPrivacyUrl() = privacyUrl

    fun setPrivacyUrl(privacyUrl: String) {
        Constants.privacyUrl = privacyUrl
    }

    /**
     * A new buffer is made on each call, so suffixes one builder appends never leak into the next
     * URL.
     */
    private fun baseHttp(): StringBuffer {
        val buffer = StringBuffer()
        buffer.append(http).append(ip).append(":").append(port)
        return buffer
    }

    private fun baseHost(): StringBuffer {
        return baseHttp().append("/").append(project)
    }

    fun getBaseUrl(): String = baseHost().append("/api/").toString()

    fun getCodeUrl(): String = baseHost().append("/login?qr=").toString()

    fun getStepsUrl(): String = baseHost().append("/rs/img/step/").toString()

    /**
     * img and cmpId are appended without URL encoding, so they must already be safe for a query
     * string.
     */
    fun getHomePicUrl(img: String) =
        baseHost().append("/login?img=").append(img).append("&cmpId=").append(cmpId).toString()

    fun getWelcomeUrl(): String {
        return baseHost().append("/login?img=app_load&cmpId=").append(cmpId).toString()
    }

    fun getLoginLogoUrl(): String {
        return baseHost().append("/login?img=app_logo&cmpId=").append(cmpId).toString()
    }

    fun getLoginBgUrl(): String {
        return baseHost().append("/login?img=app_logo_bg&cmpId=").append(cmpId).toString()
    }

    fun baseTransport() = baseHost().append("/h5/mgr/").toString()

    fun getLogoUrl() = baseHost().toString() + "/"

    fun setVideohost(videohost: String) {
        val list = videohost.split(":")
        val port = list[1].toInt() - 1
        videoHost = "$http${list[0]}:$port"
    }

    /**
     * Cache filled once by getToastMap and returned to callers as the same instance.
     */
    private val videoToastMap = HashMap<String, String>()

    @get:JvmName("toastMapValue")
    val toastMap: HashMap<String, String> get() = getToastMap()

    fun getToastMap(): HashMap<String, String> {
        // Filled only while empty, so the resource is read once per process; BaseApp.application
        // must already be set.
        if (videoToastMap.isEmpty()) {
            // The array needs at least 27 entries. Each code key is bound to a fixed array
            // position, so reordering the resource shifts which message each code gets.
            val array = BaseApp.application.resources.getStringArray(R.array.video_toast)
            videoToastMap["-6"] = array[0]
            videoToastMap["-4"] = array[1]
            videoToastMap["-3"] = array[2]
            videoToastMap["-2"] = array[3]
            videoToastMap["-1"] = array[4]
            videoToastMap["1"] = array[5]
            videoToastMap["2"] = array[6]
            videoToastMap["3"] = array[7]
            videoToastMap["10"] = array[8]
            videoToastMap["11"] = array[9]
            videoToastMap["12"] = array[10]
            videoToastMap["13"] = array[11]
            videoToastMap["14"] = array[12]
            videoToastMap["15"] = array[13]
            videoToastMap["16"] = array[14]
            videoToastMap["17"] = array[15]
            videoToastMap["20"] = array[16]
            videoToastMap["66"] = array[17]
            videoToastMap["77"] = array[18]
            videoToastMap["21"] = array[19]
            videoToastMap["30"] = array[20]
            videoToastMap["31"] = array[21]
            videoToastMap["32"] = array[22]
            videoToastMap["33"] = array[23]
            videoToastMap["34"] = array[24]
            videoToastMap["35"] = array[25]
            videoToastMap["44"] = array[26]
        }
        return videoToastMap
    }

}
