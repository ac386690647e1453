/*
 * Handles a successful login response by casting it to LoginEntity and copying the session into
 * AppSession and Constants. If the stored server or account differs from this login, it first
 * clears the history cars and default MMKV storage. It then repoints the network helpers, starts
 * LoginSetupTask and MultiActionTask on Worker threads and, when saveLoginInfo is set, stores the
 * credentials in the remembered user slot.
 */
package app.util2

import app.car.picker.HistoryCarStore
import app.config.AppSettings
import app.rx.Consumer2
import app.velrotec.MultiActionTask
import app.storage.MmkvHolder
import app.worker.Worker
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.net.NetHelper
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.entity.LoginEntity
import com.qc31.gd_gps.entity.UserInfo

// 登录成功
class LoginResultConsumer(
    val ip: String,
    val port: String,
    val userId: String,
    val loginType: String,
    val password: String,
    val encryptedPassword: String,
    val isAuto: Boolean,
    val saveLoginInfo: Boolean,
    val colorId: String,
    val isRemember: Boolean,
    val plateColor: String
) : Consumer2<Any> {

    override fun accept(any : Any) {
        // A payload of any other type throws ClassCastException here, before any state is changed.
        val loginEntity = any as LoginEntity

        // 1. 检查是否更新设备机
        val lastIp = MmkvHolder.getString("LOGIN_LAST_IP", "")
        val lastPort = MmkvHolder.getString("LOGIN_LAST_PORT", "")
        // LoginSetupTask writes these LOGIN_LAST_* keys, but it starts later in this method, so
        // this comparison uses the previous login's values. For example, the same ip and port with
        // a different userId still counts as a changed machine.
        val isMachineChanged = lastIp != ip || lastPort != port ||
                MmkvHolder.getString("LOGIN_LAST_USERID", "") != userId
        // 换新机器,清空历史车辆、MMKV
        if (isMachineChanged) {
            HistoryCarStore.getHistoryCars().list.clear()
            MmkvHolder.defaultMmkv.clearAll()
        }

        // 2. 读取地图、轨迹开关
        AppSettings.mapCarOpen = when (loginType) {
            "car" -> MmkvHolder.saveMmkv.decodeBool("isMapCarOpen", true)
            else -> MmkvHolder.saveMmkv.decodeBool("isMapInfoOpen", true)
        }
        // A loginType of "car" reads the car-specific keys. Every other type, including "user",
        // reads the info keys, and both default to true when unset.
        AppSettings.lineInfoOpen = when (loginType) {
            "car" -> MmkvHolder.saveMmkv.decodeBool("isLineCarOpen", true)
            else -> MmkvHolder.saveMmkv.decodeBool("isLineInfoOpen", true)
        }

        // 3. 保存用户 登录信息
        AppSession.account = userId
        AppSession.loginType = loginType
        AppSession.sessionId = loginEntity.sessionId
        AppSession.password = password
        AppSession.encryptedPassword = encryptedPassword
        AppSession.dueDate = loginEntity.dueDate ?: ""
        AppSession.hasVideoListen = loginEntity.vdoListen ?: false
        // The screens on the com.qc31.gd_gps.net request stack read the server and session from Constants.
        Constants.ip = ip
        Constants.port = port
        Constants.userId = userId
        Constants.loginType = loginType
        Constants.sessionId = loginEntity.sessionId
        // Constants is filled first, so the URL change and host change run after the new server
        // and session are set.
        NetHelper.changeUrl()
        ServiceHelper.instance.repository.changeHost()
        com.qc31.gd_gps.utils.NetDataUtil.getColor()

        // 4. 提交线程
        Worker(LoginSetupTask(ip, port, userId, password, loginType, colorId, loginEntity)).start()
        // LoginSetupTask is already running when this line is reached, and it replaces the
        // AppSession.encryptedPassword assigned above with its own Logger.encrypt result.
        MmkvHolder.putBoolean(isAuto, "isAuto")
        Worker(MultiActionTask(loginType, loginEntity, 4)).start()

        // 5. 记住车辆或用户登录信息
        if (saveLoginInfo) {
            val isRememberEntity = MmkvHolder.getInt("login_index")
            val info: UserInfo = AppSession.userSession().users[isRememberEntity]
            info.loginType = loginType
            // Only "user" fills the user fields. Any other loginType fills the car fields of the
            // same slot, which is chosen by the stored login_index.
            if (loginType == "user") {
                info.userName = userId
                info.userPwd = password
                info.isAuto = isAuto
                info.isRemember = isRemember
            } else {
                info.carName = userId
                info.carPwd = password
                info.colorId = colorId
                info.plateColor = plateColor
                info.isCarAuto = isAuto
                info.isCarRemember = isRemember
            }
            AppSession.userSession().saveUserList()
            MmkvHolder.setUserList(AppSession.userSession().userList)
        }
    }
}
