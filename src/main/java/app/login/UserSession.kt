/*
 * Keeps the saved login servers and the selected one, built once per process through the
 * synchronized lazy lock. The constructor merges any list left under the old loginInfo key and
 * adds a default entry when the list is empty. It then applies the platform rename and publishes
 * the list and the selection through the listView and currentView helpers, which the observable
 * accessors expose. selectUser and replaceUsers write their changes to storage straight away.
 */
package app.login

import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.locale.Logger
import app.storage.MmkvHolder
import app.subjects.AppHelper
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UserInfo
import com.qc31.gd_gps.entity.UserList

class UserSession {

    val currentView: AppHelper by lazy { AppHelper() }
    /**
     * users is taken from userList once, on first access, and later edits to it are what
     * saveUserList stores.
     */
    val users: MutableList<UserInfo> by lazy { userList.list }
    val listView: AppHelper by lazy { AppHelper() }
    var loginIndex: Int
    /** The list saved by [saveUserList] (or an older stored form), read back at the next start. */
    val userList: UserList by lazy { app.report.LazyFactory(28).invoke() as UserList }

    init {
        var localJson = MmkvHolder.getString("loginInfo", "")
        this.loginIndex = MmkvHolder.getInt("login_index")

        // Migrate the old stored list into the current one
        if (localJson.isNotEmpty()) {
            var userList: UserList = JsonUtils.gson.fromJson(localJson, UserList::class.java)
            // The old key is removed after it is read, so the merge from loginInfo happens at most
            // once.
            MmkvHolder.saveMMKV.removeValueForKey("loginInfo")
            users.addAll(userList.list)
        }

        if (users.size <= 0) {
            if (com.bumptech.glide.AppSession.host == "www.gps-one.example") {
                loginIndex = 0
                users.add(UserInfo("www.gps-one.example", "9999", "甲平台"))

            } else {
                loginIndex = 0
                users.add(
                    UserInfo(
                        com.bumptech.glide.AppSession.host,
                        com.bumptech.glide.AppSession.port,
                        (AppContextHolder.context ?: throw Exception("appContext  not initialized")).getString(
                            R.string.att
                        )
                    )
                )
            }
            fixPlatform()
            MmkvHolder.saveLoginUsers(userList)
            saveUserList()
            listView.setData(users)
            if (loginIndex > users.size - 1) {
                loginIndex = 0
            }
            // selectUser both saves the index and publishes the entry, whereas the else branch
            // publishes the entry without saving the index.
            selectUser(loginIndex)
        } else {
            fixPlatform()
            listView.setData(users)
            // A stored index past the end falls back to 0. For example, index 3 with two entries
            // selects entry 0.
            if (loginIndex > users.size - 1) {
                loginIndex = 0
            }

            currentView.setData(users[loginIndex])
            saveUserList()
        }
    }

    fun fixPlatform() {
        if (isRebrandedServer()) {
            for (user in users) {
                // Only entries whose ip equals the configured serverHost are renamed; entries for
                // other servers keep their platform.
                if (user.ip == ViewBindings.serverHost) {
                    user.platform = "乙平台"
                }
            }
        }
    }

    fun saveUserList() {
        // Stores the whole UserList as JSON under the userList key.
        MmkvHolder.put(JsonUtils.toJsonString(userList), "userList")
    }

    fun selectUser(index: Int) {
        loginIndex = index
        MmkvHolder.put(index, "login_index")
        currentView.setData(users[index])
    }

    /**
     * Leaves only this entry and selects it, so the saved index points at it.
     */
    fun replaceUsers(user: UserInfo) {
        users.clear()
        users.add(user)
        listView.setData(users)
        selectUser(0)
        Logger.log("key==login_users")
        MmkvHolder.saveMMKV.encode("login_users", userList)
        saveUserList()
    }

    /** The selected entry, now and on each change. */
    @Suppress("UNCHECKED_CAST")
    fun b(): io.reactivex.rxjava3.core.Observable<UserInfo> = currentView.observable().map { it as UserInfo }

    /** The saved entries. */
    fun c(): MutableList<UserInfo> = users

    /** The saved entries, now and on each change. */
    @Suppress("UNCHECKED_CAST")
    fun d(): io.reactivex.rxjava3.core.Observable<MutableList<UserInfo>> =
        listView.observable().map { it as MutableList<UserInfo> }

    companion object {
        /**
         * SYNCHRONIZED makes the first access from any thread build a single instance, and that
         * first access also does the storage reads in the constructor.
         */
        val lock: Lazy<UserSession> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserSession()
        }

        fun isRebrandedServer(): Boolean {
            // For example, gps-two.example on port 8080 returns false, so fixPlatform renames
            // nothing.
            return ViewBindings.serverHost == "gps-two.example" &&
                    (ViewBindings.serverPort == "80" || ViewBindings.serverPort == "9999")
        }
    }
}
