/*
 * Keeps the list of login platforms (ip, port, name and credentials) in CacheMMKV under
 * "login_users", with the selected index under "login_index". Changes are published through two
 * BehaviorSubjects, one for the whole list and one for the current entry. Creating the single
 * instance moves old JSON from "loginInfo", adds a default entry when the list is empty, and emits
 * the first values. Each change method edits the shared list in place, emits, and writes userList
 * back to the cache.
 */
package com.qc31.gd_gps.ui.login

import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.UserInfo as UserInfoEntity
import com.qc31.gd_gps.entity.UserList as UserListEntity
import com.qc31.netlibrary.AppContext
import com.qc31.netlibrary.GsonUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.LazyThreadSafetyMode

class PlatformModel private constructor() {

    /**
     * BehaviorSubject replays its latest value, so observers that subscribe after init still
     * receive the list.
     */
    private val listObservable by lazy {
        BehaviorSubject.create<List<UserInfoEntity>>()
    }

    private val infoObservable by lazy {
        BehaviorSubject.create<UserInfoEntity>()
    }


    /**
     * 获得缓存地址管理类
     */
    val userList by lazy {
        // Falls back to an empty UserListEntity. The list below is the list inside this object, so
        // saving userList also saves changes made to the list.
        CacheMMKV.decodeParcelableSave("login_users", UserListEntity::class.java)
            ?: UserListEntity()
    }

    /**
     * 平台列表
     */
    val list by lazy {
        userList.list
    }

    /**
     * 当前选择平台Index值
     */
    var index = CacheMMKV.decodeIntSave("login_index")

    init {
        // 旧格式的本地缓存数据需迁移到新的位置
        val userStr = CacheMMKV.decodeStringSave("loginInfo")
        // The old key is removed before the data is saved under the new key, so this move runs
        // only once.
        if (userStr.isNotEmpty()) {
            val v2UserList = GsonUtil.gson.fromJson(userStr, UserListEntity::class.java)
            CacheMMKV.removeKeyS("loginInfo")
            list.addAll(v2UserList.list)
            CacheMMKV.encodeParcelableSave("login_users", userList)
        }
        MLog.e("list.size    ${list.size}")
        if (list.size <= 0) {
            // setChooseIndex(0) both saves the index and emits the seeded entry.
            if (Constants.ip == "www.platform.example") {
                index = 0
                list.add(UserInfoEntity("www.platform.example", "9999", "示范系统"))
            } else {
                index = 0
                list.add(
                    UserInfoEntity(
                        Constants.ip,
                        Constants.port,
                        AppContext.getDescById(R.string.desc_default_platform)
                    )
                )
            }
            CacheMMKV.encodeParcelableSave("login_users", userList)
            listObservable.onNext(list)
            setChooseIndex(index)
        } else {
            listObservable.onNext(list)
            infoObservable.onNext(list[index])
        }
    }

    fun listObserver(): Observable<List<UserInfoEntity>> {
        // List updates reach observers on the main thread; infoObserver does not switch threads.
        return listObservable.hide().observeOn(AndroidSchedulers.mainThread())
    }

    fun infoObserver(): Observable<UserInfoEntity> {
        return infoObservable.hide()
    }

    fun setChooseIndex(position: Int) {
        index = position
        CacheMMKV.encodeSave("login_index", index)
        infoObservable.onNext(list[position])
    }

    /**
     * 用户列表添加新地址
     */
    fun listAdd(userInfoEntity: UserInfoEntity) {
        // Only the first entry is checked. If ip and port both match it, the list is emitted again
        // without adding or saving.
        if (userInfoEntity.ip == list[0].ip && userInfoEntity.port == list[0].port)
            listObservable.onNext(list)
        else {
            list.add(userInfoEntity)
            listObservable.onNext(list)
            CacheMMKV.encodeParcelableSave("login_users", userList)
        }
    }

    /**
     * 清空用户列表后添加新地址
     */
    fun listAddHost(userInfoEntity: UserInfoEntity) {
        // Replaces every entry with the single new one and selects it.
        list.clear()
        list.add(userInfoEntity)
        listObservable.onNext(list)
        setChooseIndex(0)
        CacheMMKV.encodeParcelableSave("login_users", userList)
    }

    /**
     * 用户列表修改一个地址
     */
    fun listModify(index: Int, platName: String, ip: String, port: String) {
        // Editing an address clears the stored user and car credentials. The selection is emitted
        // again only if this entry is the current one.
        val userInfoEntity = list[index]
        userInfoEntity.platform = platName
        userInfoEntity.ip = ip
        userInfoEntity.port = port
        userInfoEntity.userName = ""
        userInfoEntity.userPwd = ""
        userInfoEntity.carName = ""
        userInfoEntity.carPwd = ""
        listObservable.onNext(list)
        if (index == this.index) {
            infoObservable.onNext(list[index])
        }
        CacheMMKV.encodeParcelableSave("login_users", userList)
    }

    /**
     * 用户列表删除一个地址
     */
    fun listDelete(index: Int) {
        // Deleting the selected entry removes it, then selects index 0 and emits it. Deleting an
        // earlier entry shifts the saved index down by one.
        list.removeAt(index)
        // If the list becomes empty, index keeps its old value and no selection is emitted.
        if (index == this.index && list.isNotEmpty()) {
            this.setChooseIndex(0)
        } else if (index < this.index) {
            this.index = this.index - 1
            CacheMMKV.encodeSave("login_index", this.index)
        }
        listObservable.onNext(list)
        CacheMMKV.encodeParcelableSave("login_users", userList)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates one instance on first access, and the init block's move,
         * seeding and emits run at that moment.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PlatformModel()
        }
    }
}
