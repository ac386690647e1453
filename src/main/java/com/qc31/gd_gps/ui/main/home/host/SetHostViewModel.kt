/*
 * Backs the host-setup screen, which can save a custom host or log in with a fixed experience
 * account. The screen gets results through startActivityObserver, which emits 0 after a host is
 * saved and 1 after the experience login succeeds. Both paths write Constants.ip and
 * Constants.port and call NetHelper.changeUrl so that later requests use the new host. On login,
 * saveParams copies the LoginEntity into Constants and CacheMMKV.
 */
package com.qc31.gd_gps.ui.main.home.host

import autodispose2.AutoDispose
import autodispose2.ScopeProvider

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import app.locale.Logger
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.entity.login.LoginEntity
import com.qc31.gd_gps.entity.UserInfo as UserInfoEntity
import com.qc31.gd_gps.net.NetHelper
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.login.PlatformModel
import com.qc31.gd_gps.utils.AlarmDataUtil
import com.qc31.gd_gps.utils.NetDataUtil
import com.qc31.netlibrary.AppContext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

import kotlin.concurrent.thread

class SetHostViewModel (private val repository: ServiceRepository): AutoDisposeViewModel() {
    /**
     * A PublishSubject only delivers events emitted after a subscriber attaches, so the screen
     * must subscribe before saveHost or experience runs.
     */
    private val startActivitySub: PublishSubject<Int> by lazy { PublishSubject.create<Int>() }

    private var isAgree = false
    fun isAgree() :Boolean {
        // Reads CacheMMKV under the same "isAgrees" key that setAgree writes, not the isAgree
        // field.
        return CacheMMKV.decodeBooleanSave("isAgrees")
    }

    fun setAgree(agree:Boolean) {
        CacheMMKV.encodeSave("isAgrees",agree)
        isAgree = agree
    }

    fun startActivityObserver(): Observable<Int> {
        // hide() hands out a plain Observable, so callers cannot push events into the subject.
        return startActivitySub.hide()
    }

    /**
     * The screen sets these before saveHost, and both must be non-empty.
     */
    var ipDomain = ""
    var port = ""

    fun saveHost() {
        // The domain is checked first, so when both fields are empty only the domain hint is shown
        // and no thread starts.
        if (ipDomain.isEmpty()) {
            toast(R.string.toast_hint_domain_name)
            return
        }

        if (port.isEmpty()) {
            toast(R.string.hint_toast_platform_port)
            return
        }

        object : Thread() {
            override fun run() {
                super.run()
                // Registers the host under the default platform description, with empty strings
                // for the other four fields.
                PlatformModel.instance.listAddHost(
                    UserInfoEntity(
                        ipDomain, port,
                        AppContext.getDescById(R.string.desc_default_platform), "", "", "", ""
                    )
                )
                //切换主机操作
                thread {
                    // This runs in a nested thread that run does not wait for, so event 0 may be
                    // emitted before the URL switch and color fetch finish.
                    Constants.ip = ipDomain
                    Constants.port = port
                    NetHelper.changeUrl()
                    //获取颜色
                    NetDataUtil.getColor()
                }

                // Emitted on the background thread, so subscribers receive it there unless they
                // switch threads.
                startActivitySub.onNext(0)
            }
        }.start()
    }

    // 使用Socket连接测试网络是否可达
    private fun isReachableByTcp(host: String, port: String):Boolean {
        val socket = Socket()
        try {
            socket.connect(InetSocketAddress(host, port.toInt()), 1000)
        } catch (e: IOException) {
            return true
        } finally {
            socket.close()
        }
        return false
    }

    //使用体验账号登录
    fun experience() {
        Constants.ip = "203.0.113.10"
        Constants.port = "9999"
        Constants.userId = "demo_user"
        Constants.pwd ="DEMO_PASSWORD"
        // The derived password is built from Constants.pwd, so pwd must be assigned first.
        Constants.md5Pwd = Logger.encrypt(Constants.pwd)
        Constants.loginType ="user"
        // The URL and the repository host change before login so that the request reaches the
        // experience host.
        NetHelper.changeUrl()
        ServiceHelper.instance.repository.changeHost()
        // Only the success path hides the loading toast; failures go to the inherited error
        // handler.
        toastLoading(true)
        repository.login(Constants.userId,Constants.md5Pwd,"user")
            .to(AutoDispose.autoDisposable(this as ScopeProvider))
            .subscribe({
                toastLoading(false)
                // Event 1 fires before saveParams runs on its own thread, so the next screen can
                // start before the session values reach Constants.
                startActivitySub.onNext(1)
                thread {//放在单独的异步线程
                    saveParams(it)
                }

                thread {
                    AlarmDataUtil.instance.init()
                }
            },error)
    }

    private fun saveParams(entity: LoginEntity) {
        Constants.videohost = entity.videoHost
        Constants.sessionId = entity.sessionId
        Constants.carNum = entity.carNum
        Constants.carId = entity.carId
        Constants.cmpId = entity.cmpId
        // A null pwdConvert is stored as false.
        Constants.pwdConvert = entity.pwdConvert?:false

        CacheMMKV.encode("cmpId", entity.cmpId)
        ServiceHelper.instance.repository.changeVideoHost()
        CacheMMKV.encodeSave("userId", Constants.userId)
        CacheMMKV.encodeSave("ip",Constants.ip)
        CacheMMKV.encodeSave("port",Constants.port)
        CacheMMKV.encode("appAdLink1",entity.appAdLink1)
        CacheMMKV.encode("appAdLink2",entity.appAdLink2)
        CacheMMKV.encode("appAdLink3",entity.appAdLink3)
        // When videos is null, the key is not written at all.
        if (entity.videos != null) {
            CacheMMKV.encode("videos",entity.videos)
        }

        // Hands the menu IDs and extra menus from the login result to DataHandle.
        DataHandle.get().initMenuItems(entity.menuIds,entity.extmenus)//功能
    }
}
