/*
 * Application subclass that keeps itself in a static field and sets up storage, networking, push
 * and load-state libraries in onCreate.
 */
package com.qc31.gd_gps.common

import android.app.Application
import com.igexin.sdk.PushManager
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.callback.ErrorCallback
import com.qc31.baselibrary.network.NetChangerReceiver
import com.qc31.baselibrary.utils.BuildConfigs
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.net.NetHelper
import com.qc31.netlibrary.AppContext
import kotlin.concurrent.thread

open class BaseApp : Application (){

    companion object {
        lateinit var application:Application
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the static field is set before any later setup step runs.
        application = this
        CacheMMKV.init(this)
        NetHelper.init(BuildConfigs.DEBUG)
        PushManager.getInstance().initialize(this)
        PushManager.getInstance().turnOffPush(this)
        // These steps run on a separate thread, so Constants.company, AppContext.appContext, the
        // network receiver and the LoadSir callbacks may not be set yet when onCreate returns.
        thread{
            Constants.company = BuildConfigs.ISCOMPANY
            AppContext.appContext = this
            NetChangerReceiver.init(this)
            LoadSir.beginBuilder()
                .addCallback(EmptyCallback())
                .addCallback(ErrorCallback())
                .commit()
        }

    }
}
