/*
 * Lets the user compose and send an SMS. The "other", "type" and "data" extras prefill the inputs,
 * edits to the content and recipient fields are pushed into SmsSendViewModel, and the confirm view
 * asks the view model to send. The recipient can also be filled by scanning a barcode through
 * CaptureActivity. A broadcast receiver for "SMS_SEND_ACTION" turns the send result code into a
 * toast. The view model's toast and loading streams are shown until the activity scope ends.
 */
package com.qc31.gd_gps.ui.main.other.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.SmsManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.base.ToolbarActivity
import app.binding.MultiViewBinding
import app.binding3.ActivitySmsSendBinding
import app.binding3.ChooseBinding
import ext.onClick
import ext.onTextChanged
import rx.RxHelper
import app.sms.SmsSendViewModel
import autodispose2.AutoDispose
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * 短信发送
 */
class SMSSendActivity: ToolbarActivity<ActivitySmsSendBinding>(ActivitySmsSendBinding::inflate) {

    private lateinit var mSureVB: MultiViewBinding
    private lateinit var mChooseVB: ChooseBinding
    val viewModel by viewModels<SmsSendViewModel>()
    /**
     * Registered as a property initializer, since registerForActivityResult must be called before
     * the activity is started. A cancelled scan leaves the recipient field unchanged, and an OK
     * result passes the scanned text, possibly null, straight to setText.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            if (resultCode == Activity.RESULT_OK) {
                val data = result.data
                val scanContent = data?.getStringExtra(Intents.Scan.RESULT)
                binding.sendInput.setText(scanContent)
            }
        }

    override fun initViews() {
        mSureVB = MultiViewBinding.bindText(binding.root)
        mChooseVB = ChooseBinding.bind(binding.root)

        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.send_sms_title))

        // Missing extras become empty strings, so the setText and setSelection calls below always
        // get non-null text.
        val other = intent.getStringExtra("other") ?: ""
        val type = intent.getStringExtra("type") ?: ""
        val data = intent.getStringExtra("data") ?: ""

        // 发送回执广播注册
        val receiver = object :BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                // resultCode here is the BroadcastReceiver's result code set by the sender of the
                // broadcast, not the activity's. Codes not listed produce no toast.
                when(resultCode){
                    Activity.RESULT_OK -> Toast.makeText(this@SMSSendActivity, getString(R.string.send_sms_success), Toast.LENGTH_SHORT).show()
                    SmsManager.RESULT_ERROR_NULL_PDU,
                    SmsManager.RESULT_ERROR_NONE,
                    SmsManager.RESULT_ERROR_GENERIC_FAILURE -> Toast.makeText(this@SMSSendActivity, getString(R.string.send_sms_failed), Toast.LENGTH_SHORT).show()
                    SmsManager.RESULT_ERROR_NO_SERVICE -> Toast.makeText(this@SMSSendActivity, getString(R.string.no_sms_permission), Toast.LENGTH_SHORT).show()
                }
            }

        }
        val filter = IntentFilter().apply { addAction("SMS_SEND_ACTION") }
        // From Android 13 (API 33), the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }

        (mSureVB.contentView as TextView).text = getString(R.string.sure)

        binding.otherInput.setText(other)
        binding.typeInput.setText(type)
        // The prefilled content is stored in the view model here as well as shown in the field.
        viewModel.sendContent = data
        binding.contentInput.setText(data)
        // Puts the cursor after the prefilled content, e.g. at index 5 for a 5-character message.
        binding.contentInput.setSelection(data.length)

        viewModel.toastObservable()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                Toast.makeText(this@SMSSendActivity, it, Toast.LENGTH_SHORT).show()
            }

        val loading = viewModel.loadingSubject
        // Each loading value drives showLoading on this screen until the scope ends.
        RxHelper.mainThread(loading, loading)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                showLoading(it)
            }

    }


    override fun initData() {


        // Each edit overwrites the content and recipient the view model will send, so sendSms uses
        // whatever the fields hold at the moment of the tap.
        binding.contentInput.onTextChanged { text ->
            viewModel.sendContent = text
        }
        binding.sendInput.onTextChanged { text ->
            viewModel.smsAddress = text
        }
        // The scanned text comes back through resultLauncher above.
        mChooseVB.chooseView.onClick {
            val intent = Intent(this,CaptureActivity::class.java)
            resultLauncher.launch(intent)
        }
        (mSureVB.contentView as TextView).onClick {
            // Sending and any checks on the content and recipient are left to viewModel.sendSms,
            // which gets this activity as its argument.
            viewModel.sendSms(this)
        }

    }

}
