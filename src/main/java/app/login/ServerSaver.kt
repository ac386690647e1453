/*
 * Runs after a server's dictionary fetch succeeds and writes that server into UserSession's saved
 * list. Index -2 adds a new entry unless its ip and port already exist. Any other index edits that
 * entry: the edit is refused if another entry already has the same ip, port and https, and an
 * unchanged entry gets only a toast. After a change, the list is redisplayed and written to
 * storage twice, under login_users and through saveUserList.
 */
package app.login

import app.rx.Consumer2
import app.locale.Logger
import app.storage.MmkvHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Dictionary
import com.qc31.gd_gps.entity.UserInfo

class ServerSaver(
    private val viewModel: LoginViewModel,
    private val index: Int, private val ip: String, private val port: String,
    private val platform: String, private val https: Boolean

) :
    Consumer2<Dictionary> {
    /**
     * 调用此方法进行对应的逻辑，承接上一步来的结果
     *
     * @param dict 上一步到这里进行接收
     */
    override fun accept(dict: Dictionary) {
        // Loading is cleared first, so every return below leaves the loading flag off.
        viewModel.loading.postValue(false)

        var pos = -1
        // index -2 means a new server is being added
        if (index == -2) {
            if (LoginViewModel.isDuplicate(ip, port)) {
                viewModel.showToastRes(R.string.serverIpExist)
                return
            } else {
                UserSession.lock.value.run {
                    val user = UserInfo(
                        ip, port,
                        platform, "", "", "", "",
                        isHttps = https
                    )

                    if (user.ip == users.get(0).ip && user.port == users.get(0).port) {
                        listView.setData(users)
                    } else {
                        users.add(user)
                        listView.setData(users)
                        Logger.log("key==login_users")
                        MmkvHolder.saveMMKV.encode("login_users", userList)
                        saveUserList()
                    }

                    viewModel.showToastRes(R.string.history_detail)
                    return
                }
            }
        } else {
            for (u in UserSession.lock.value.users) {
                // pos counts entries from 0, so the index != pos test skips the entry being
                // edited.
                pos++
                if (index != pos && this.ip == u.ip && this.port == u.port && u.isHttps == https) {
                    viewModel.showToastRes(
                        R.string.serverIpExist
                    )
                    return
                }
            }
        }

        pos = -1
        // An edited entry whose platform, ip, port and https all match the new values ends with a
        // toast and no save.
        for (u in UserSession.lock.value.users) {
            pos++
            if (index == pos && this.platform == u.platform && this.ip == u.ip && this.port == u.port
                && u.isHttps == https
            ) {
                viewModel.showToastRes(1)
                return
            }
        }

        UserSession.lock.value.run {

            // index must be a valid position here; users.get throws for any value outside the
            // list.
            val user = users.get(index)

            // With the same address, only platform and https change. A new address also clears the
            // user and car credentials, so credentials saved for the old server are not carried
            // over.
            if (this@ServerSaver.ip == user.ip && this@ServerSaver.port == user.port) {
                user.platform = platform
                user.isHttps = https
            } else {
                user.platform = platform
                user.ip = this@ServerSaver.ip
                user.port = this@ServerSaver.port
                user.userName = ""
                user.userPwd = ""
                user.carName = ""
                user.carPwd = ""
                user.isHttps = https
            }
            listView.setData(users)

            // currentView is refreshed only when the edited entry is the selected one.
            if (index == loginIndex) {
                currentView.setData(users.get(index))
            }

            Logger.log("key==login_users")
            MmkvHolder.saveMMKV.encode("login_users", userList)
            saveUserList()
        }

        viewModel.showToastRes(R.string.cancel_edit)
    }
}
