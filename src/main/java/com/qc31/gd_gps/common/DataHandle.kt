/*
 * Holds home-screen menu data for the whole process in a lazily created singleton. initData
 * replaces the full and chosen lists, and the other readers filter the chosen list by isChoose. A
 * key-to-Activity registry lets screens be looked up by name. initMenuItems stores the menu data
 * and forwards it to the single registered callback, so setCallback must run first if the listener
 * is to receive it.
 */
package com.qc31.gd_gps.common

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.entity.login.LoginEntity
import com.qc31.gd_gps.entity.main.MainEntity

class DataHandle {

    private val mainEntitys = arrayListOf<MainEntity>()

    private val chooseEntitys = arrayListOf<MainEntity.ListEntity>()

    private val activityMap = HashMap<String, Class<*>>()

    private var mCallback: DataCallback? = null

    private var menuIds: List<String>? = null

    private var extMenus: List<LoginEntity.Extmenu>? = null

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one instance on the first get(), even when several
         * threads call it at once.
         */
        private val instance: DataHandle by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DataHandle()
        }

        fun get() = instance
    }

    fun setCallback(callback: DataCallback) {
        mCallback = callback
    }

    /**
     * Copies the elements into the held lists, so later changes to the caller's lists do not
     * affect them, but the entity objects themselves are shared.
     */
    fun initData(mainEntities: ArrayList<MainEntity>, choosees: ArrayList<MainEntity.ListEntity>) {
        MLog.e("数据=====${choosees.size}  $choosees")
        mainEntitys.clear()
        chooseEntitys.clear()
        mainEntitys.addAll(mainEntities)
        chooseEntitys.addAll(choosees)
    }

    fun getHomeShowList(): List<MainEntity.ListEntity> {
        val list = arrayListOf<MainEntity.ListEntity>()
        chooseEntitys.forEach {
            if (it.isChoose) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Each call also persists the chosen keys under "main_keys". For example, choosing keys a and
     * b out of 5 stores ",a,b", with a leading comma, and returns "2/5" with the count in blue and
     * the total in grey.
     */
    fun getFastChoose(): Spanned {
        MLog.e("数据=getFastChoose===${chooseEntitys.size}  $chooseEntitys")
        var num = 0
        var key = ""
        chooseEntitys.forEach {
            if (it.isChoose) {
                num++
                key += ",${it.key}"
            }
        }
        CacheMMKV.encode("main_keys", key)
        val s = "<font color='#3791E9'>$num</font><font color='#999999'>/${chooseEntitys.size}</font>"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(s)
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this singleton's state.
     */
    fun getHomeMoreList(): List<MainEntity> = mainEntitys

    fun getChooseEntities() = chooseEntitys

    fun activityPut(key: String, value: Class<*>) {
        activityMap[key] = value
    }

    /**
     * Throws a plain Throwable for an unregistered key, so activityPut must run first for that
     * key.
     */
    fun getActivity(key: String): Class<*> {
        if (activityMap[key] == null) {
            throw Throwable("没有注册相关Activity")
        }
        return activityMap[key]!!
    }

    fun initMenuItems(menuIds: List<String>?, extMenus: List<LoginEntity.Extmenu>?) {
        this.menuIds = menuIds
        this.extMenus = extMenus
        mCallback?.callback(menuIds, extMenus)
    }
}
