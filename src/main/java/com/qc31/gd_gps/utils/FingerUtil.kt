/*
 * Wraps the platform fingerprint API in one shared helper that checks readiness, runs an
 * authentication and relays its outcome to a single registered FingerCallback. The intended order
 * is isAboveApi23, then initManger to fetch the system services, then isOpenFinger to check
 * permission, hardware, a secure lock screen and enrolled prints, and then startFinger. cancel
 * stops a scan, and destroy releases everything. The class implements FingerCallback itself, so
 * authentication results and the cancel listener both pass through its overrides to mCallback, and
 * events are dropped while no callback is set.
 */
package com.qc31.gd_gps.utils

import android.Manifest
import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import androidx.core.app.ActivityCompat
import com.qc31.baselibrary.finger.FingerCallback
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R

class FingerUtil : FingerCallback {

    companion object {
        /**
         * Created on first access under a lock, so every caller of instance shares the same
         * managers, signal and callback.
         */
        val instance: FingerUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FingerUtil()
        }
    }

    private var mKeyguardManager: KeyguardManager? = null
    private var mFingerManger: FingerprintManager? = null


    private var mCallback: FingerCallback? = null
    private var mCancelSignal: CancellationSignal? = null
    private var mContext: Context? = null


    /**
     * 在使用该工具类时，首先判断安卓版本是否大于等于安卓6
     */
    fun isAboveApi23(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }


    /**
     * 在使用该工具类时，请保证 sdk >= 23
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun initManger(context: Context) {
        // Holding the application context rather than the caller's context keeps no reference to
        // an activity.
        mContext = context.applicationContext
        mFingerManger = mContext?.getSystemService(FingerprintManager::class.java)
        mKeyguardManager = mContext?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }


    /**
     * 在使用该工具类时，请保证手机的 sdk >= 23
     * 判断手机是否开启指纹识别的流程：
     * 1，验证权限
     * 2，判断手机是否有硬件支持
     * 3，判断手机是否设置了有指纹图案密码
     * 4，判断手机是否有录入过指纹
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun isOpenFinger(context: Context): Boolean {
        // Each failed check shows its own toast and returns false, so checking stops at the first
        // failure.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            toast(context.getString(R.string.toast_finger_no_permission),context)
            return false
        }
        /**
         *获取指纹的权限需要在AndroidManifest中添加指纹权限==> <uses-permission android:name="android.permission.USE_FINGERPRINT"/>
         */
        mFingerManger?.let {
            if (!it.isHardwareDetected) {
                toast(context.getString(R.string.toast_finger_no_hardware),context)
                return false
            }
            // Relies on the keyguard manager that initManger sets together with the fingerprint
            // manager.
            if (!mKeyguardManager!!.isKeyguardSecure) {
                toast(context.getString(R.string.toast_finger_no_pwd),context)
                return false
            }
            if (!it.hasEnrolledFingerprints()) {
                toast(context.getString(R.string.toast_finger_no_finger),context)
                return false
            }
        }?: let {
            // Reached when initManger was not called or no fingerprint service was returned, and
            // reported the same way as missing hardware.
            toast(context.getString(R.string.toast_finger_no_hardware),context)
            return false
        }
        return true
    }


    /**
    需要用户按住指纹测试仪，继续扫描
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun startFinger(){
        //实例化CancellationSignal() 用于指纹验证的取消操作，用于在认证过程的处理，如废弃本次操作或转为其他的方式处理【例如：使用密码验证】。
        if(mCancelSignal == null || mCancelSignal!!.isCanceled) mCancelSignal = CancellationSignal()
        //设置取消验证的监听
        mCancelSignal!!.setOnCancelListener {
            MLog.e("取消指纹识别")
            // Runs when cancel or destroy cancels the signal, turning the cancellation into
            // onCancel for the registered callback.
            onCancel()
        }

        //启动监听
        mFingerManger!!.authenticate(null, mCancelSignal,0,object : FingerprintManager.AuthenticationCallback(){

            //错误处理
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // An error ends the session, so scanning again needs a new startFinger call.
                onError(errorCode, errString)
            }

            /**
             * 指纹识别成功
             */
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onSucceed()
            }

            /**
             * 指纹验证失败
             */
            override fun onAuthenticationFailed() {
                // A print was read but not matched; the platform keeps scanning, so further
                // results may follow.
                super.onAuthenticationFailed()
                onFailed()
            }
        },null)

    }


    @TargetApi(Build.VERSION_CODES.M)
    fun cancel(){
        mCancelSignal?.cancel()
    }


    @TargetApi(Build.VERSION_CODES.M)
    fun destroy(){
        // The signal is canceled before mCallback is cleared, so the callback still receives
        // onCancel through the listener.
        mCancelSignal?.cancel()
        mCancelSignal = null
        mKeyguardManager = null
        mFingerManger = null
        mCallback = null
        mContext = null
    }


    fun setFingerCallBack(callback: FingerCallback){
        // Only one callback is held, and setting another replaces it.
        this.mCallback = callback
    }

    override fun onSucceed() {
        mCallback?.onSucceed()
    }

    override fun onError(errorCode: Int, errString: CharSequence) {
        mCallback?.onError(errorCode, errString)
    }

    override fun onFailed() {
        mCallback?.onFailed()
    }

    override fun onCancel() {
        mCallback?.onCancel()
    }

}
