package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.locale.Logger
import com.bumptech.glide.AppCommons
import com.qc31.gd_gps.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Helper for sharing content to WeChat (WeiXin).
 * Supports sharing video via URL and web pages via URL.
 *
 * Uses WXAPIFactory with the app ID registered in the WeChat open platform.
 */
class WeChatShareHelper {

    lateinit var context: Context

    /**
     * The WeChat SDK instance, created in [initApi] with signature checking off.
     */
    lateinit var api: IWXAPI

    /**
     * Initialize the WeChat API with the app ID.
     * Call this before any share methods.
     *
     * @param context Application context to register with WeChat
     */
    fun initApi(context: Context) {
        if (!::api.isInitialized) {
            this.context = context
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
            api.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * Returns whether WeChat is installed on the device.
     * Shows a toast if not installed.
     *
     * @return true if WeChat is available
     */
    fun isWeChatInstalled(): Boolean {
        if (!api.isWXAppInstalled) {
            AppCommons.showToast(R.string.msg_no_wechat_app, context)
        }
        return api.isWXAppInstalled
    }

    /**
     * Shares a video to WeChat.
     * Uses the provided URL as the video source.
     *
     * @param title Card title shown in WeChat
     * @param url The URL of the video to share
     * @param content Card description
     */
    fun shareVideo(title: String, url: String, content: String) {
        if (!api.isWXAppInstalled) {
            AppCommons.showToast(R.string.msg_no_wechat_app, context)
            return
        }

        // Build the video message
        val videoObj = WXVideoObject()
        videoObj.videoUrl = url

        val mediaMessage = WXMediaMessage(videoObj)
        mediaMessage.title = title
        mediaMessage.description = content

        // Create a thumbnail bitmap for the share card
        val thumbBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_share_qr_logo
        )
        val baos = ByteArrayOutputStream()
        if (thumbBitmap != null) {
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        }
        mediaMessage.thumbData = baos.toByteArray()

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("video")
        req.message = mediaMessage
        req.scene = SendMessageToWX.Req.WXSceneSession // Session = share to chat

        api.sendReq(req)

        Logger.info("分享视频")
    }

    /**
     * Shares a web page URL to WeChat.
     *
     * @param title Card title shown in WeChat
     * @param url The URL of the web page to share
     * @param content Card description
     */
    fun shareWebpage(title: String, url: String, content: String) {
        if (!api.isWXAppInstalled) {
            AppCommons.showToast(R.string.msg_no_wechat_app, context)
            return
        }

        val webpageObj = WXWebpageObject()
        webpageObj.webpageUrl = url

        val mediaMessage = WXMediaMessage(webpageObj)
        mediaMessage.title = title
        mediaMessage.description = content

        // Create a thumbnail bitmap for the share card
        val thumbBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_share_qr_logo
        )
        val baos = ByteArrayOutputStream()
        if (thumbBitmap != null) {
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        }
        mediaMessage.thumbData = baos.toByteArray()

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = mediaMessage
        req.scene = SendMessageToWX.Req.WXSceneSession // Session = share to chat

        api.sendReq(req)
    }

    companion object {
        val lazyInstance: Lazy<WeChatShareHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeChatShareHelper() }

        /**
         * Builds a transaction ID from the type and the current time.
         */
        fun buildTransaction(type: String): String {
            return type + System.currentTimeMillis()
        }

        /** The one share helper of the app. */
        @JvmStatic
        fun getInstance(): WeChatShareHelper = lazyInstance.value

        val instance: WeChatShareHelper
            @JvmName("instance") get() = lazyInstance.value
    }
}
