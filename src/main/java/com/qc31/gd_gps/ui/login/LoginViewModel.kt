/*
 * Drives the login screen: it validates input, calls the repository login, and on success writes
 * the session into Constants and persistent storage before emitting the result to the screen.
 * Settings such as the fingerprint and disclaimer flags are read and written straight through
 * CacheMMKV. An optional SMS step is switched on by getLoginPre, which sets isSms. verifyDelay
 * then requests a code and runs a 60-second countdown that is published through timeObserver.
 * loginTypeA, chosen by loginType, steers validation hints, which saved fields are filled, and
 * whether the plate colour is sent with the SMS request.
 */
package com.qc31.gd_gps.ui.login

import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import app.locale.Logger
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.entity.login.LoginEntity
import com.qc31.gd_gps.entity.UserInfo as UserInfoEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.AlarmDataUtil
import com.qc31.gd_gps.utils.NetDataUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

class LoginViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {
    /**
     * The getter always reads the stored value, so the backing field written by the setter is
     * never what callers see.
     */
    var isOpenFinger: Boolean = false
        get() = CacheMMKV.decodeBoolean("setting_finger", false)
        set(value) {
            CacheMMKV.encode("setting_finger", value)
            field = value
        }

    /**
     * 是否同意免责声明
     */
    var isAgree: Boolean = false
        get() {
            // Stored with the Save variants of CacheMMKV, unlike the fingerprint flag above.
            return CacheMMKV.decodeBooleanSave("isAgree", false)
        }
        set(value) {
            CacheMMKV.encodeSave("isAgree", value)
            field = value
        }

    /**
     * Only written by setFinger; isFinger() reads storage instead of this field.
     */
    private var isFinger: Boolean = false      //是否处理完指纹校验

    /**
     * 获取是否已验证指纹
     */
    fun isFinger():Boolean{
        // Defaults to true when nothing has been stored yet.
        return CacheMMKV.decodeBoolean("isFinger", true)
    }

    /**
     * 保存指纹验证标志
     */
    fun setFinger(value:Boolean){
        isFinger = value
        CacheMMKV.encode("isFinger", value)
    }

    /**
     * 获取车牌颜色索引
     */
    fun getColorIndex(colorId:String):Int{
        // Returns the position of colorId in NetDataUtil.colors, falling back to 0 when the list
        // is null or no id matches. With ids [a, b, c], "c" gives 2 and "x" gives 0, the same as
        // the first entry.
        var index = 0
        if (NetDataUtil.colors == null) return 0
        for (item in NetDataUtil.colors!!) {
            if (item.id == colorId) {
                return index
            }
            index++
        }
        return 0
    }

    /**
     * 保存键值对，方便车牌颜色选择
     */
    private val keyValues = ArrayList<KeyValueEntity>()
    fun getKVByColors():ArrayList<KeyValueEntity>{
        // Built once from the colour list and then reused, so later changes to NetDataUtil.colors
        // are not reflected while this list is non-empty.
        if (keyValues.isNotEmpty()) return keyValues
        for (item in NetDataUtil.colors!!) {
            keyValues.add(KeyValueEntity(item.id, item.name))
        }
        return keyValues
    }

    fun infoObserver(): ObservableSubscribeProxy<UserInfoEntity> {
        // Switched to the main thread so subscribers can update views; listObserver does not
        // switch threads.
        return PlatformModel.instance.infoObserver().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
    }

    fun listObserver(): ObservableSubscribeProxy<List<UserInfoEntity>> {
        return PlatformModel.instance.listObserver().to(AutoDispose.autoDisposable(this))
    }

    /**
     * 登录是否结束用
     */
    private val loginSub: PublishSubject<LoginEntity> by lazy{PublishSubject.create<LoginEntity>()}
    fun loginObserver(): Observable<LoginEntity> {
        // hide() exposes the subject only as an Observable, so the screen cannot push values into
        // it. As a PublishSubject it delivers only logins completed after subscribing.
        return loginSub.hide()
    }
    private val isAgreeSub: PublishSubject<Boolean> by lazy{PublishSubject.create<Boolean>()}
    fun isAgreeObserver(): Observable<Boolean> {
        return isAgreeSub.hide()
    }
    private var loginTypeA = "user"
    fun loginType(isUser:Boolean):String{
        // The chosen type is kept for validation hints, the login request, saveParams and
        // getVerifyCode.
        loginTypeA = if (isUser) {
            "user"
        } else {
            "car"
        }
        return loginTypeA
    }

    /**
     * 选择第几个账户
     */
    var chooseIndex = 0

    var plateColorId: String = ""        //车牌颜色标号
    var plateColor: String = ""        //车牌颜色
    fun getLoginType():String{
        return loginTypeA
    }

    /**
     * 登录校验
     */
    fun login(
        ip: String,
        port: String,
        userId: String,
        pwd: String,
        isRemember: Boolean,
        isAuto: Boolean
    ) {
        when {
            // isParamOk returns true when a check fails; it has already shown the message, so
            // login stops here.
            isParamOk(userId,pwd) -> return
            else -> {
                toastLoading(true)
                //登录的不为同一账号就清空登录校验的缓存数据
                if (CacheMMKV.decodeStringSave("ip") != ip ||
                    CacheMMKV.decodeStringSave("port") != port ||
                    CacheMMKV.decodeStringSave("userId") != userId){
                    MLog.e("清空缓存数据")
                    // When the server address or account differs from the last saved login, the
                    // default cache is wiped so data from the previous account is not reused.
                    CacheMMKV.clearDefAll()
                }
                Constants.pwd = pwd
                Constants.md5Pwd = Logger.encrypt(pwd)
                Constants.colorId = plateColorId          //记录车牌颜色
                // The password is sent encrypted with Logger.encrypt, the same value kept in
                // Constants.md5Pwd; isSms and smsCode come from getLoginPre and the SMS field.
                repository.login(userId, Logger.encrypt(pwd),loginTypeA, plateColorId, isSms, smsCode)
                    .to(AutoDispose.autoDisposable(this)).subscribe({
                        toastLoading(false)
                        // A response code of "0" is treated as a failed login; the server message
                        // is shown when present, otherwise a generic one.
                        if (it.rspCode == "0"){
                            if (it.rspDesc != null) {
                                toast(it.rspDesc!!)
                            }else{
                                toast(R.string.desc_error_request_login)
                            }
                        }else{
                            //登录成功才保存数据
                            saveParams(ip, port, userId, pwd,
                                plateColorId, plateColor, isRemember, isAuto, it)
                            thread {            //重新获取告警数据
                                AlarmDataUtil.instance.init()
                            }
                            // saveParams runs first, so Constants and storage are filled before
                            // the screen reacts to the emitted result. Alarm data reloads on a
                            // separate thread without blocking this callback.
                            loginSub.onNext(it)
                        }
                    }, getError())
            }
        }
    }

    private fun isParamOk(userId: String,pwd: String):Boolean{
        // Checks run in order and stop at the first failure: empty account, empty password,
        // missing SMS code when SMS is required, then the disclaimer when Constants.isCompany is
        // set. The disclaimer case emits false on isAgreeSub instead of showing a toast.
        return when {
            userId.isEmpty() -> {
                val resId: Int
                when (loginTypeA) {
                    "user" -> resId = R.string.hint_login_user
                    else -> resId = R.string.hint_login_car
                }
                toast(resId)
                true
            }
            pwd.isEmpty() -> {
                toast(R.string.hint_login_pwd)
                true
            }
            isSms && smsCode.isEmpty()-> {
                toast(R.string.hint_login_verify_code)
                true
            }
            Constants.isCompany && !isAgree -> {
                isAgreeSub.onNext(false)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * 保存参数
     */
    internal fun saveParams(
        ip: String,
        port: String,
        userId: String,
        pwd: String,
        colorId: String,
        plateColor: String,
        isRemember: Boolean,
        isAuto: Boolean,
        it: LoginEntity
    ) {
        Constants.loginType = loginTypeA
        Constants.videohost = it.videoHost
        Constants.sessionId = it.sessionId
        Constants.userId = userId
        Constants.carNum = it.carNum
        Constants.carId = it.carId
        Constants.cmpId = it.cmpId
        // A missing flag defaults to false here, while uptPwd below defaults to true.
        Constants.pwdConvert = it.pwdConvert ?: false                //登录账号是否要对密码转md5再次校验
        ServiceHelper.instance.repository.changeVideoHost()//改变视频域名
        CacheMMKV.encodeSave("userId", userId)
        CacheMMKV.encodeSave("ip", ip)
        CacheMMKV.encodeSave("port", port)
        CacheMMKV.encodeSave("login_type", loginTypeA)
        CacheMMKV.encodeSave("color_id", colorId)
        CacheMMKV.encodeSave("password", pwd)
        CacheMMKV.encode("cmpId",it.cmpId)
        CacheMMKV.encode("appAdLink1",it.appAdLink1)
        CacheMMKV.encode("appAdLink2",it.appAdLink2)
        CacheMMKV.encode("appAdLink3",it.appAdLink3)

        CacheMMKV.encodeSave("isAuto", isAuto)

        Constants.uptPwd = it.uptPwd ?: true
        //保存多台设备的配置
        if (it.videos != null) CacheMMKV.encode("videos", it.videos)

        //保存缓存
        val index = CacheMMKV.decodeIntSave("login_index")
        // The stored login_index selects the account entry to update; chooseIndex is not used
        // here.
        val item = PlatformModel.instance.list[index]
        item.loginType = loginTypeA
        item.isAuto = isAuto              //自动登录
        item.isRemember = isRemember         //是否记住密码
        item.videos = it.videos ?: ""          //视频相关信息字符串
        // User logins fill the account fields, while car logins fill the plate fields, including
        // the colour id and name.
        if (loginTypeA == "user"){
            item.userName = userId       //缓存账号
            item.userPwd = pwd           //缓存密码
        } else {
            item.carName = userId
            item.carPwd = pwd
            item.colorId = colorId       //缓存车牌颜色标号
            item.plateColor = plateColor  //缓存车牌颜色中文
        }
        // userList is persisted under login_users after the entry is updated.
        CacheMMKV.encodeParcelableSave("login_users", PlatformModel.instance.userList)
        MLog.e("返回的菜单======${it.menuIds}  ${it.extmenus}")
        // Menu ids from the response are parsed into menu items last, after the session data is
        // stored.
        DataHandle.get().initMenuItems(it.menuIds, it.extmenus)      //解析字符串得菜单id
    }

    /**
     * 短信验证相关参数
     */
    private var isSms = false
    fun timeObserver(): Observable<Int> {
        return timeSub.hide()
    }
    var subscribe: Disposable?= null
    private val timeSub: PublishSubject<Int> by lazy{ PublishSubject.create<Int>()}
    var delayTime = 60
    private var isAgain = true
    var smsCode = ""

    /**
     * 短信多次申请延时
     */
    fun verifyDelay() {
        MLog.e("$isAgain  $delayTime")
        // isAgain blocks a second request while a countdown is running.
        if (isAgain) {
            isAgain = false
            getVerifyCode()
            // The first tick fires at once, so 59 is emitted immediately. Ticks then emit 58 down
            // to 0, and the tick after that emits 0 again, re-enables requests, restores 60 and
            // disposes the timer.
            val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
            val observer = observable.to<ObservableSubscribeProxy<Long>>(
                AutoDispose.autoDisposable<Long>(this)
            )
            // Kept in subscribe so stopDelay and onCleared can end the countdown early;
            // AutoDispose also ends it with the view model.
            subscribe = observer.subscribe { t ->
                if (delayTime > 0) {
                    delayTime--
                    timeSub.onNext(delayTime)
                } else {
                    timeSub.onNext(0)
                    isAgain = true
                    delayTime = 60          //下次还是要60s
                    stopDelay()
                }
            }
        }
    }

    fun stopDelay(){
        subscribe?.dispose()
        subscribe = null
    }

    fun resetDelay(){
        // Emits -1, distinct from the 0 sent when the countdown runs out, and then allows a new
        // request at once.
        timeSub.onNext(-1)
        isAgain = true
        delayTime = 60
        stopDelay()
    }

    /**
     * 查看登录设备是否要验证
     */
    val liveLoginPre = MutableLiveData<Boolean>()
    fun getLoginPre(){
        repository.getLoginPre().to(AutoDispose.autoDisposable(this)).subscribe({
            // postValue works from any thread; on error SMS is treated as not required, so login
            // does not ask for a code.
            liveLoginPre.postValue(it.loginSms)
            isSms = it.loginSms
        }, {
            isSms = false
            liveLoginPre.postValue(false)
        })
    }

    private fun getVerifyCode() {
        val colorStr = if (loginTypeA == "car"){
            plateColorId
        }else{
            ""
        }//当前选择的车牌颜色
        // A failed send calls resetDelay, so the countdown stops and the user can request again
        // immediately; getError handles the error afterwards.
        repository.sendSms(colorStr).doOnError { resetDelay() }
            .to(AutoDispose.autoDisposable(this)).subscribe({
            // Only the no_tmp and no_num results get specific toasts; any other result shows
            // nothing.
            if (it.result == "no_tmp") {
                toast(R.string.toast_sms_no_tmp)
            } else if (it.result == "no_num") {
                if(loginTypeA == "user"){
                    toast(R.string.toast_sms_no_num_user)
                }else{
                    toast(R.string.toast_sms_no_num_car)
                }
            }
        }, getError())
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown when the view model is cleared.
        subscribe?.dispose()
        subscribe = null
    }
}
