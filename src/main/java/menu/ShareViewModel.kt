package menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.listener2.AppContextHolder
import app.util2.WeChatShareHelper
import com.qc31.gd_gps.R

/**
 * Share screen: WeChat targets share the app's download page; every other target or action is
 * handed back to the screen through liveData ("shareConfig" opens the share dialog).
 */
class ShareViewModel : ViewModel() {

    val liveData = MutableLiveData<String>()

    fun actionChange(action: String) {
        liveData.value = action
    }

    fun share(shareType: String, actionType: String) {
        when (shareType) {
            "wx_friend", "wx_timeline" -> WeChatShareHelper.lazyInstance.value.shareWebpage(
                AppContextHolder.getString(R.string.share_app_title),
                SHARE_URL,
                AppContextHolder.getString(R.string.share_app_desc)
            )
            else -> actionChange(actionType)
        }
    }

    companion object {
        /** The app's download page, as the share card links it. */
        const val SHARE_URL = "http://market.example/wxShare/skip_market_qr.html"
    }
}
