package network

import app.api.GpsApi
import app.di.ApiProvider
import com.qc31.gd_gps.entity.HBaseBean
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The version check asked of the build's own server (a Retrofit interface of its own, built by
 * the welcome screen), and the app's API on the server in use.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("query/sys/getAppVer")
    fun getAppVersion(@Field("loginWay") loginWay: String, @Field("appId") appId: String): Single<HBaseBean>

    companion object {
        @JvmStatic
        fun getService(): GpsApi = ApiProvider.getInstance().service
    }
}
