/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the shared API, which
 * calls onReq or onResp. onReq just finishes. onResp shows a toast with the result code text and
 * response type, adds a second toast with the fields of four specific response types, and
 * finishes.
 */
package com.qc31.gd_gps.wxapi

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.qc31.gd_gps.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.util.Locale
import app.locale.LanguageManager
import app.util2.WeChatShareHelper

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK reads the delivered request or result from the intent and calls onReq or onResp.
        WeChatShareHelper.getInstance().run { initApi(applicationContext); api.handleIntent(intent, this@WXEntryActivity) }
    }

    override fun onReq(req: BaseReq) {
        req.type
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Error codes map to message strings, and any code not listed falls back to the unknown
        // message.
        val resId = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> R.string.errcode_success
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.errcode_cancel
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.errcode_deny
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.errcode_unsupported
            else -> R.string.errcode_unknown
        }
        Toast.makeText(this, getString(resId) + ", type=" + resp.type, Toast.LENGTH_SHORT).show()
        // Each type number is matched to the response class it is cast to, so a different class
        // under that type would throw ClassCastException.
        if (resp.type == 18) {
            val response = resp as SubscribeMessage.Resp
            // When the app language is "ar_AE" the numbers are formatted under the English locale,
            // otherwise under the device default.
            val locale = if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
            Toast.makeText(
                this, java.lang.String.format(locale, "openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s", response.openId, response.templateID, response.scene, response.action, response.reserved),
                Toast.LENGTH_LONG
            ).show()
        }
        if (resp.type == 19) {
            val response = resp as WXLaunchMiniProgram.Resp
            val locale = if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
            Toast.makeText(
                this, java.lang.String.format(locale, "openid=%s\nextMsg=%s\nerrStr=%s", response.openId, response.extMsg, response.errStr),
                Toast.LENGTH_LONG
            ).show()
        }
        if (resp.type == 26) {
            val response = resp as WXOpenBusinessView.Resp
            val locale = if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
            Toast.makeText(
                this, java.lang.String.format(locale, "openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", response.openId, response.extMsg, response.errStr, response.businessType),
                Toast.LENGTH_LONG
            ).show()
        }
        if (resp.type == 25) {
            val response = resp as WXOpenBusinessWebview.Resp
            val locale = if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
            // ret shows the response's errCode, not a separate field.
            Toast.makeText(
                this, java.lang.String.format(locale, "businessType=%d\nresultInfo=%s\nret=%d", response.businessType, response.resultInfo, response.errCode),
                Toast.LENGTH_LONG
            ).show()
        }
        // Finishes for every response, so this activity never stays open after a callback.
        finish()
    }
}
