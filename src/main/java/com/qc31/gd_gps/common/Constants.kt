package com.qc31.gd_gps.common

import com.qc31.gd_gps.R

object Constants {

    private const val http = "http://"

    private var ip = "203.0.113.10"
    private var port = "9999"

    private var project = "gps-web"
    private var cmpId = ""

    private var carNum = 0

    /*  车辆模块    */
    private var carId: String? = ""

    /*  用户模块    */
    private var userId = ""
    private var md5Pwd = ""
    private var pwd = ""

    /*  登录类型    */
    private var loginType = "user"          // 登录类型
    private var appDevId = ""

    private var colorId = ""

    private var sessionId = ""

    private var isCompany = false

    private var videoHost = "http://203.0.113.10:9981"    // 实时视频host

    private var pwdConvert = false      // 密码是否需要转换

    private var isHasRealVideo = false

    private var isHasHistoryVideo = false

    private var uptPwd = true

    private var agreeUrl = "https://help.example:8888/helpSystem/appAgreement/agreement.html"

    private var privacyUrl = "https://help.example:8888/helpSystem/appAgreement/privacyPolicy.html"

    const val marketUrl = "http://share.example/wxShare/skip_market_qr.html"

    const val videoInstall = "http://203.0.113.20:9999/video/phone1.mp4"
    const val video2Install = "http://203.0.113.20:9999/video/phone2.mp4"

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

    private val buffer = StringBuffer()

    private fun baseHttp(): StringBuffer {
        buffer.setLength(0)
        buffer.append(http).append(ip).append(":").append(port)
        return buffer
    }

    private fun baseHost(): StringBuffer {
        return baseHttp().append("/").append(project)
    }

    fun getBaseUrl(): String = baseHost().append("/api/").toString()

    fun getCodeUrl(): String = baseHost().append("/login?qr=").toString()

    fun getStepsUrl(): String = baseHost().append("/rs/img/step/").toString()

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

    private val videoToastMap = HashMap<String, String>()

    fun getToastMap(): HashMap<String, String> {
        if (videoToastMap.isEmpty()) {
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
