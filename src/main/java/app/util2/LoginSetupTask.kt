/*
 * Performs the post-login setup that LoginResultConsumer starts on a Worker thread. It saves the
 * login parameters, including the LOGIN_LAST_* keys that the next login compares against, and
 * copies LoginEntity fields into AppSession and AppSettings. It then rebuilds the shared video
 * host pool, saves and downloads the logo, background and welcome images, and derives
 * server-version flags from the version string. Finally it sends the alarm-type and gps
 * signal-list requests, whose results go to separate consumers.
 */
package app.util2

import app.api.ApiClient
import app.api.EntityMapper
import app.api.ResponseMapper
import app.api.ResponseMapper2
import app.config.AppSettings
import app.core.ServerUrls
import app.core.VideoHostPool
import app.locale.LanguageManager
import app.locale.Logger
import app.media.MediaFiles
import app.api.ApiSchedulers
import app.storage.MmkvHolder
import app.text.StringSplitter
import app.util3.combineSources
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.entity.LoginEntity

// 登录成功后首set
class LoginSetupTask(
    val ip: String,
    val port: String,
    val userId: String,
    val password: String,
    val loginType: String,
    val colorId: String,
    val loginEntity: LoginEntity?
) : () -> Unit {
    override fun invoke() {
        // 1. 用户基本信息
        MmkvHolder.putString(userId, "userId")
        MmkvHolder.putString(ip, "ip")
        MmkvHolder.putString(port, "port")
        MmkvHolder.putString(userId, "LOGIN_LAST_USERID")
        MmkvHolder.putString(ip, "LOGIN_LAST_IP")
        MmkvHolder.putString(port, "LOGIN_LAST_PORT")
        MmkvHolder.putString(loginType, "login_type")
        MmkvHolder.putString(colorId, "color_id")
        MmkvHolder.putString(password, "password")
        AppSession.host = ip
        AppSession.port = port
        // This runs after the consumer set encryptedPassword, so the value encrypted here is the
        // one that remains.
        AppSession.encryptedPassword = Logger.encrypt(password)
        // A null entity throws NullPointerException here, after the MMKV and AppSession writes
        // above have already happened. From this line on, loginEntity is smart-cast to non-null.
        loginEntity!!
        AppSession.carId = loginEntity.carId
        AppSession.companyId = loginEntity.cmpId
        AppSession.carCount = loginEntity.carNum
        AppSession.videoChannels = loginEntity.videos
        AppSession.adLink1 = loginEntity.appAdLink1
        AppSession.adLink2 = loginEntity.appAdLink2
        AppSession.adLink3 = loginEntity.appAdLink3
        AppSettings.isRecording = loginEntity.pwdConvert ?: false
        AppSettings.isUploading = loginEntity.uptPwd ?: false

        // 2. 解析服务器地址：更新池子
        val serverList = VideoHostPool.hosts
        val addr1 = loginEntity.videoHost
        val addr2 = loginEntity.videoHosts
        // parts refers to the same list as VideoHostPool.hosts, so clearing and adding change the
        // shared pool in place.
        val parts = serverList
        parts.clear()
        // videoHosts takes precedence when present: "a;b;c" gives three parsed hosts and a
        // poolSize of 3. With only a non-empty videoHost the pool holds one host. If videoHosts is
        // null and videoHost is empty, the pool is left empty and poolSize is not reassigned.
        if (addr2 == null) {
            if (addr1.length != 0) {
                parts.add(VideoHostPool.parseHostAddress(addr1))
                VideoHostPool.poolSize = parts.size
            }
        } else {
            val newParts = StringSplitter.split(addr2, arrayOf(";"))
            for (addr3 in newParts) {
                parts.add(VideoHostPool.parseHostAddress(addr3))
            }
            VideoHostPool.poolSize = parts.size
        }
        MmkvHolder.saveString(loginEntity.cmpId, "cmpId")

        // 3. 保存并下载 logo
        val logoExt = loginEntity.logUrl
        if (logoExt != null && logoExt.length != 0) {
            Logger.record(logoExt)
            // logUrl is a path appended to baseServerUrl. Without it, the company logo endpoint is
            // used instead, and that URL depends on companyId having been set from cmpId above.
            val fullLogoUrl = ServerUrls.baseServerUrl + logoExt
            MmkvHolder.saveString(fullLogoUrl, "LoginLogo")
            MediaFiles.downloadBackground("${ServerUrls.baseServerUrl}$logoExt", "2")
        } else {
            val fullLogoUrl = "${ServerUrls.baseServerUrl}/login?img=app_logo&cmpId=${AppSession.companyId}"
            MmkvHolder.saveString(fullLogoUrl, "LoginLogo")
            MediaFiles.downloadBackground("${ServerUrls.baseServerUrl}/login?img=app_logo&cmpId=${AppSession.companyId}", "2")
        }
        // 4. 下载背景图
        val bgUrl = "${ServerUrls.baseServerUrl}/login?img=app_logo_bg&cmpId=${AppSession.companyId}"
        MmkvHolder.saveString(bgUrl, "LoginBg")
        MediaFiles.downloadBackground("${ServerUrls.baseServerUrl}/login?img=app_logo_bg&cmpId=${AppSession.companyId}", "1")
        // 5. 下载欢迎页
        val welcomeUrl = "${ServerUrls.baseServerUrl}/login?img=app_load&cmpId=${AppSession.companyId}"
        MmkvHolder.saveString(welcomeUrl, "WelcomeBg")
        MediaFiles.downloadBackground("${ServerUrls.baseServerUrl}/login?img=app_load&cmpId=${AppSession.companyId}", "0")

        // 6. 获取版本号 解析版本号
        val version = loginEntity.version
        if (version != null && version.length != 0) {
            // 版本号前 8 位为日期
            val versionDate = version.substring(0, 8).toInt()
            // Above the threshold, the parsed date is kept and isNewVersion is set. Otherwise the
            // USER_EXT dictionary request is sent and serverVersionDate gets a fixed value.
            if (versionDate > 20240625) {
                AppSession.serverVersionDate = versionDate
                AppFlags.isNewVersion = true
            } else {
                // 7. 请求 USER_EXT
                val userExtRequest = ApiClient.service.timedApi
                    .getDictionary("USER_EXT", false, LanguageManager.currentCode)
                ApiSchedulers.getIoScheduler().transform(userExtRequest)
                    .map(ResponseMapper2.STRING_RESULT)
                    .subscribe(ResultConsumer.DATA_PARSED, ResultConsumer.PARSE_FAILED)
                AppSession.serverVersionDate = 20240829
            }
            // All three flags compare the same parsed date, so each one is true only at or past
            // its own threshold. The branch without a version sets all three to false.
            AppSession.serverFrom20250109 = versionDate >= 20250109
            AppSession.serverFrom20241219 = versionDate >= 20241219
            AppSession.serverFrom20250422 = versionDate >= 20250422
        } else {
            // 7. 请求 USER_EXT
            val userExtRequest = ApiClient.service.timedApi
                .getDictionary("USER_EXT", false, LanguageManager.currentCode)
            ApiSchedulers.getIoScheduler().transform(userExtRequest)
                .map(ResponseMapper2.STRING_RESULT)
                .subscribe(ResultConsumer.DATA_PARSED, ResultConsumer.PARSE_FAILED)
            AppSession.serverVersionDate = 20240829
            AppSession.serverFrom20250109 = false
            AppSession.serverFrom20241219 = false
            AppSession.serverFrom20250422 = false
        }

        // 8. 获取设备 alarmType
        val colorIds = AlarmSelector.LOCK.value
        val alarmRequest = ApiClient.service.timedApi.getAlarmType(1)
        combineSources(alarmRequest, alarmRequest).map(EntityMapper.ALARM_TYPE).subscribe(
            ListResultConsumer(colorIds, 1),
            ResultConsumer.ALARM_TYPES_ERROR
        )

        // 9. 获取激活 alarmType
        val activeAlarmRequest = ApiClient.service.timedApi.getAlarmType(2)
        ApiSchedulers.getIoScheduler().transform(activeAlarmRequest).map(EntityMapper.ALARM_TYPE).subscribe(
            ListResultConsumer(colorIds, 0),
            ResultConsumer.ACTIVE_ALARM_TYPES_ERROR
        )

        // 10. 报警列表
        val gpsRequest = ApiClient.service.timedApi.getSgnList("gps")
        // subscribe only registers the consumers. Results and errors are handled by ResultConsumer
        // and ListResultConsumer, and invoke returns nothing from these requests.
        combineSources(gpsRequest, gpsRequest).map(ResponseMapper.locationInfo).subscribe(
            ResultConsumer.ALARM_LIST_SYNC,
            ResultConsumer.ERROR_TOAST
        )

    }
}
