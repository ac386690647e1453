package app.di

import app.api.ApiClient
import app.api.ApiConfig
import app.api.GpsApi
import app.api.NetClient
import app.util2.AppUtils

/** The app's API client and services on the server in use. */
object ApiProvider {
    @JvmStatic
    fun getInstance(): ApiProvider = this

    /** Takes up a changed server setting (AppSession.host / port) for the services built from now on. */
    fun refreshBaseUrl() = NetClient.refreshBaseUrl()

    /** A GPS API service on the current base URL, 30 second timeout. */
    val service: GpsApi
        get() = AppUtils.createService(30)

    @JvmStatic
    fun service(): GpsApi = service

    @JvmStatic
    fun apiClient(): ApiClient = ApiConfig.instance

    @JvmStatic
    fun get(): ApiClient = apiClient()

    @JvmStatic
    fun api(): ApiClient = apiClient()

    @JvmStatic
    fun repository(): ApiClient = apiClient()
}
