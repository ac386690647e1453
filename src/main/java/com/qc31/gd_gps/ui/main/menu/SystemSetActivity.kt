/*
 * Settings screen with three toggles (alarm push, abnormal-alarm filter and fingerprint lock).
 * initView loads each flag from CacheMMKV into a field and the matching switch's selected state,
 * and each click flips the field, the view and the stored value together. setListener also opens
 * the password and "MapMakerActivity" screens through throttled clicks. Any String posted on RxBus
 * recreates the activity, so the toggles are read again from CacheMMKV.
 */
package com.qc31.gd_gps.ui.main.menu

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import autodispose2.AutoDispose
import com.igexin.sdk.PushManager
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.ActivitySystemSetBinding
import com.qc31.gd_gps.entity.login.LoginEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity
import com.qc31.gd_gps.utils.FingerUtil
import com.qc31.gd_gps.utils.RxBus
import com.qc31.gd_gps.utils.ToolsUtil
import io.reactivex.rxjava3.disposables.Disposable

class SystemSetActivity : BaseBarActivity<ActivitySystemSetBinding>(ActivitySystemSetBinding::inflate) {

    /**
     * The three flags cache the stored settings, so click handlers can flip them without reading
     * CacheMMKV again.
     */
    private var isOpenAlarm = false
    private var isOpenFinger = false
    private var isShowAlarm = false

    /**
     * Kept so onDestroy can dispose the RxBus subscription, which is also bound to scopeProvider.
     */
    private var subscribe: Disposable? = null

    override fun initView() {
        ToolbarHelper.setToolbar(this, R.string.menu_system_set)
        isOpenAlarm = CacheMMKV.decodeBoolean("setting_alarm")
        isOpenFinger = CacheMMKV.decodeBoolean("setting_finger")
        isShowAlarm = CacheMMKV.decodeBoolean("setting_alarm_show")
        binding.ivSwitchAlarm.isSelected = isOpenAlarm
        binding.ivSwitchFilter.isSelected = isShowAlarm
        binding.ivSwitchFinger.isSelected = isOpenFinger
        // The password-change entry shows only when Constants.uptPwd allows it.
        ToolsUtil.isVisible(binding.tvSetModifyPwd, Constants.uptPwd)

        subscribe = RxBus.toFlowable(String::class.java)
            .to(AutoDispose.autoDisposable<String>(scopeProvider)).subscribe { recreate() }

        //6.0 以上系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fingerprint manager is set up only on API 23 and above; below that the switch is
            // hidden and can never be clicked.
            FingerUtil.instance.initManger(this)
        } else {
            //不显示指纹锁
            binding.ivSwitchFinger.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        binding.run {
            ivSwitchFilter.setOnClickListener {
                isShowAlarm = !isShowAlarm
                ivSwitchFilter.isSelected = isShowAlarm
                CacheMMKV.encode("setting_alarm_show", isShowAlarm)  //异常过滤
            }

            ivSwitchAlarm.setOnClickListener {
                isOpenAlarm = !isOpenAlarm
                ivSwitchAlarm.isSelected = isOpenAlarm

                if (isOpenAlarm) {
                    PushManager.getInstance().turnOnPush(this@SystemSetActivity)
                    // Turning alarms on re-runs login with the cached credentials. A success is
                    // ignored, and a failure only shows its message.
                    ServiceHelper.instance.repository.login(
                        Constants.userId, Constants.md5Pwd, Constants.loginType, Constants.colorId
                    )
                        .to(AutoDispose.autoDisposable<LoginEntity>(scopeProvider))
                        .subscribe({
                        }, {
                            toast(it.message ?: "")
                        })
                } else {
                    PushManager.getInstance().turnOffPush(this@SystemSetActivity)
                }
                // The alarm flag is saved straight away, whether or not the login above succeeds.
                CacheMMKV.encode("setting_alarm", isOpenAlarm)
            }

            ivSwitchFinger.setOnClickListener {
                if (isOpenFinger) {
                    isOpenFinger = false
                    ivSwitchFinger.isSelected = false

                    // Turning the lock off also stores true under "isFinger".
                    if (!isOpenFinger) CacheMMKV.encode("isFinger", true)

                    CacheMMKV.encode("setting_finger", false)

                } else {

                    // The lock turns on, and is saved, only when FingerUtil.isOpenFinger returns
                    // true. Otherwise the switch stays off and nothing is written.
                    isOpenFinger = if (FingerUtil.instance.isOpenFinger(this@SystemSetActivity)) {
                        ivSwitchFinger.isSelected = true
                        CacheMMKV.encode("setting_finger", true)
                        true
                    } else {
                        false
                    }
                }
            }

            // clickThrottle limits how often repeated taps can open the screen, and the
            // subscription ends with scopeProvider.
            tvSetModifyPwd.clickThrottle().to(AutoDispose.autoDisposable<Unit>(scopeProvider))
                .subscribe { startActivity(Intent(this@SystemSetActivity, ModifyPwdActivity::class.java)) }

            tvDefineView.clickThrottle().to(AutoDispose.autoDisposable<Unit>(scopeProvider))
                .subscribe { startActivity(Intent(this@SystemSetActivity, DataHandle.get().getActivity("MapMakerActivity"))) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
        subscribe = null
    }

}
