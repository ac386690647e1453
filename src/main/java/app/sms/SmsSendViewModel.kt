package app.sms

import app.listener2.AppContextHolder
import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.telephony.SmsManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.permissionx.guolindev.PermissionX
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Sends a terminal command as a text message from the phone: sendContent to the SIM number in
 * smsAddress. The result comes back as the "SMS_SEND_ACTION" broadcast the screen listens to.
 */
class SmsSendViewModel : ViewModel() {

    var sendContent = ""

    var smsAddress = ""

    private val toasts = PublishSubject.create<String>()

    /** True while a message is being handed to the phone. */
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun toastObservable(): Observable<String> = toasts.hide()

    /** Shows the string resource resId as a toast. */
    fun showMessage(resId: Int) = toasts.onNext(AppContextHolder.getString(resId))

    fun sendSms(activity: FragmentActivity) {
        if (smsAddress.isEmpty()) {
            toasts.onNext(activity.getString(R.string.input_phone_number_validate))
            return
        }
        if (sendContent.isEmpty()) {
            toasts.onNext(activity.getString(R.string.input_content_validate))
            return
        }
        PermissionX.init(activity).permissions(Manifest.permission.SEND_SMS).request { granted, _, _ ->
            if (!granted) {
                toasts.onNext(activity.getString(R.string.no_sms_permission))
                return@request
            }
            loadingSubject.onNext(true)
            val sent = PendingIntent.getBroadcast(
                activity, 0, Intent("SMS_SEND_ACTION").setPackage(activity.packageName), PendingIntent.FLAG_IMMUTABLE
            )
            activity.getSystemService(SmsManager::class.java).sendTextMessage(smsAddress, null, sendContent, sent, null)
            loadingSubject.onNext(false)
        }
    }
}
