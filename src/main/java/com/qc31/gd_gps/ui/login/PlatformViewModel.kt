/*
 * Backs a platform list screen. It checks the name, address and port a user enters against the
 * shared list in PlatformModel.instance, then adds, edits or removes entries there and reports the
 * outcome by toast. Changes are posted to the main looper, so the duplicate checks and the write
 * run on the same thread. Callers read the list through listObserver and pass positions from it
 * back as index.
 */
package com.qc31.gd_gps.ui.login

import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UserInfo as UserInfoEntity
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class PlatformViewModel : AutoDisposeViewModel() {

    /**
     * Wraps the model's list stream with AutoDispose bound to this ViewModel, so a subscription
     * made through the returned proxy ends when this ViewModel's scope ends.
     */
    fun listObserver(): ObservableSubscribeProxy<List<UserInfoEntity>> {
        return PlatformModel.instance.listObserver()
            .to(AutoDispose.autoDisposable(this))
    }

    /**
     * Reads the shared list directly, so an index outside it throws instead of returning a
     * default.
     */
    fun getUserEntityByIndex(index: Int): UserInfoEntity {
        return PlatformModel.instance.list[index]
    }

    /**
     * 列表修改
     */
    fun modify(platName: String, ip: String, port: String, index: Int) {
        // Fields are checked in the order name, address, port, and only the first empty one is
        // reported. A field of blank spaces passes because only isEmpty is tested.
        if (platName.isEmpty()) {
            toast(R.string.hint_toast_platform_name)
            return
        }
        if (ip.isEmpty()) {
            toast(R.string.toast_hint_domain_name)
            return
        }
        if (port.isEmpty()) {
            toast(R.string.hint_toast_platform_port)
            return
        }
        // The duplicate checks and the list change run on the main thread. The order of the branches
        // decides which toast is shown: a name clash is reported before an address clash.
        Handler(Looper.getMainLooper()).post {
            when {
                isHasName(platName, index) -> {
                    toast(R.string.toast_platform_name)
                }
                isHasModify(ip, port, index) -> {
                    toast(R.string.toast_platform_repeat)
                }
                isHasModify(platName, ip, port, index) -> {
                    toast(1)
                }
                else -> {
                    PlatformModel.instance.listModify(index, platName, ip, port)
                    toast(R.string.toast_modify_success)
                }
            }
        }
    }

    /**
     * 添加平台
     */
    fun addPlat(platName: String, ip: String, port: String) {
        if (platName.isEmpty()) {
            toast(R.string.hint_toast_platform_name)
            return
        }
        if (ip.isEmpty()) {
            toast(R.string.toast_hint_domain_name)
            return
        }
        if (port.isEmpty()) {
            toast(R.string.hint_toast_platform_port)
            return
        }

        // Unlike in modify, both checks here scan every entry and skip no position, since the new
        // entry is not in the list yet.
        Handler(Looper.getMainLooper()).post {
            when {
                isHasName(platName) -> {
                    toast(R.string.toast_platform_name)
                }
                isHas(ip, port) -> {
                    toast(R.string.toast_platform_repeat)
                }
                else -> {
                    PlatformModel.instance.listAdd(UserInfoEntity(ip, port, platName, "", "", "", ""))
                    toast(R.string.toast_add_success)
                }
            }
        }
    }

    /**
     * 列表删除
     */
    fun deletePlat(index: Int): Int {
        // Returns the resource id of the success text rather than showing it, so the caller
        // decides how to show it.
        PlatformModel.instance.listDelete(index)
        return R.string.toast_delete_success
    }

    /**
     *  Tcp 是否可达
     */
    private fun isReachableByTcp(host: String, port: String): Boolean {
        val socket = Socket()
        var isReachable = false
        try {
            socket.connect(InetSocketAddress(host, port.toInt()), 1 * 1000)
            isReachable = true
        } catch (e: IOException) {
            // 连接失败即不可达
        } finally {
            socket.close()
        }
        return isReachable
    }

    /**
     * 判断是否包含
     */
    fun isHas(ip: String, port: String): Boolean {
        // The destructuring takes the first two components of each entry and compares them with ip
        // and port. Both must match for a hit.
        for ((ip1, port1) in PlatformModel.instance.list) {
            if (port == port1 && ip == ip1) {
                return true
            }
        }
        return false
    }

    /**
     * 判断平台名称
     */
    private fun isHasName(platName: String, position: Int): Boolean {
        // Skips the entry at position, so an edit that keeps its own name is not a clash. With
        // names [A, B] and position 0, A gives false and B gives true.
        PlatformModel.instance.list.forEachIndexed { index, userInfoEntity ->
            if (position != index) {
                if (userInfoEntity.platform == platName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断平台名称
     */
    private fun isHasName(platName: String): Boolean {
        PlatformModel.instance.list.forEach {
            if (it.platform == platName)
                return true
        }
        return false
    }

    /**
     * 判断该修改是否存在
     */
    private fun isHasModify(ip: String, port: String, position: Int): Boolean {
        // Uses the same skip rule as isHasName. A clash needs another entry with both the same
        // address and the same port.
        PlatformModel.instance.list.forEachIndexed { index, userInfoEntity ->
            if (position != index) {
                if (ip == userInfoEntity.ip && port == userInfoEntity.port) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only when the entry at position already holds exactly this name, address and port, so
     * the edit would change nothing. An out-of-range position gives false.
     */
    private fun isHasModify(platName: String, ip: String, port: String, position: Int): Boolean {
        PlatformModel.instance.list.forEachIndexed { index, userInfoEntity ->
            if (position == index) {
                if (platName == userInfoEntity.platform && ip == userInfoEntity.ip && port == userInfoEntity.port) {
                    return true
                }
            }
        }
        return false
    }



}
