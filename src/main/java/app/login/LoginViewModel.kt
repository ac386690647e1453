/*
 * Holds the login screen's plate color and loading state, and checks a server by fetching its
 * plate color dictionary. On success, ServerSaver stores the server entry. On failure,
 * LoginResultConsumer with code 3 clears loading and shows the generic error.
 */
package app.login

import app.api.ApiClient
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import autodispose2.autoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Dictionary

import androidx.lifecycle.MutableLiveData
class LoginViewModel : ToastViewModel() {

    val plateColors = MutableLiveData<Any?>()

    /**
     * plateColorData and loadingData refer to the same LiveData objects as plateColors and
     * loading.
     */
    val plateColorData = plateColors

    val loading = MutableLiveData<Any?>()

    val loadingData = loading

    var progressText: String = ""

    fun fetchDictionary(
        https: Boolean, ip: String, port: String,
        pos: Int, platform: String
    ) {
        // This throws if the app context holder has not been set yet.
        progressText = (AppContextHolder.context
            ?: throw Exception("appContext  not initialized")).getString(R.string.loading)
        loading.postValue(true)
        val url =
            (if (https) "https://" else "http://") + ip + ":" + port + "/gps-web/app/query/sys/getDictionary?types=PLATE_COLOR&validate=false&loginLang=zh_CN"
        val source = ApiClient.fetchByUrl(url).map { it as Dictionary }
        source.autoDispose(this).subscribe(
            ServerSaver(this, pos, ip, port, platform, https),
            LoginResultConsumer(this, 3)
        )
    }

    companion object {
        /**
         * Matches on ip and port only, ignoring https and platform, which the edit path in
         * ServerSaver also compares.
         */
        fun isDuplicate(ip: String, port: String): Boolean {
            for (u in UserSession.lock.value.users) {
                val address = u.ip
                if (port == u.port && ip == address) {
                    return true
                }
            }
            return false
        }
    }
}
