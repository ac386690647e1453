package client

import app.api.NetClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The Retrofit instances built for fixed addresses (the version check of the welcome screen), kept
 * by address and interface name so that each is built once.
 */
class RetrofitManager private constructor() {
    val retrofitMap = HashMap<String, Retrofit>()

    private val client: OkHttpClient by lazy { NetClient.okHttpClient(10L) }

    fun okHttpClient(): OkHttpClient = client

    companion object {
        private val instance = RetrofitManager()

        @JvmStatic
        fun getInstance(): RetrofitManager = instance
    }
}
