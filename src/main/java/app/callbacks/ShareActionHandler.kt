/*
 * Runs one share-screen action each time it is invoked, chosen by the integer given at
 * construction. Action 0 reacts to download state events by creating, updating and closing a
 * progress dialog whose views are stored on the activity. Actions 1, 2, 5 and 8 send app, address
 * or video shares through the share helper. Action 3 builds or loads a cached QR image and shows
 * it in the activity's popup. Actions 4 and 7 open a player screen, and 6 or any other value
 * starts a video download.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.base.ByteEncoder
import app.privira.DownloadState
import app.core.ServerUrls
import app.storage.MmkvHolder
import app.util2.WeChatShareHelper
import app.util3.concatFive
import com.bumptech.glide.AppSession
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.king.logx.LogX
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.carsingle.video.PlayDownActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * Holds no state of its own: every branch reads and writes fields on the given activity, so one
 * instance per action can be reused across invocations.
 */
class ShareActionHandler(private val activity: ShareActivity, private val action: Int) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        when (action) {
            0 -> {

                // A non-null event that is not a DownloadState throws ClassCastException here; a
                // null event falls through to the failure branch below.
                val downloadState = event as DownloadState?
                when (downloadState) {
                    DownloadState.DownProgress -> {
                        val circleProgressBar = activity.circleProgressBar
                        // The percentage comes from the download view model, not from the event,
                        // so the event only signals that the stored progress changed.
                        val state = activity.downloadViewModel.value.progress
                        circleProgressBar?.setProgress(state.toFloat())
                        activity.messageView?.text = "$state%"
                    }
                    DownloadState.DownSuccess -> {
                        activity.progressDialog?.dismiss()
                        AppSession.showToastOf(activity, activity.getString(R.string.download_done))
                    }
                    DownloadState.DownStart -> {
                        // The dialog and its two views are built once and kept on the activity; a
                        // later start reuses them and resets the ring to zero instead of inflating
                        // again.
                        if (activity.progressDialog == null) {
                            val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                            val progressView = LayoutInflater.from(activity).inflate(
                                R.layout.share_action, null
                            )
                            builder.setView(progressView)

                            activity.circleProgressBar = progressView.findViewById(R.id.share_action_view)
                            activity.messageView = progressView.findViewById(R.id.share_action_view2)
                            activity.progressDialog = builder.create().apply {
                                setCanceledOnTouchOutside(false)
                                show()
                            }
                        } else {
                            activity.circleProgressBar?.setProgress(0.0f)
                            activity.progressDialog?.show()
                        }
                    }
                    else -> {
                        // Any other state, including null, counts as failure: the toast is shown
                        // and the dialog is closed if it exists.
                        AppSession.showToastOf(activity, activity.getString(R.string.download_failed))
                        activity.progressDialog?.dismiss()
                    }
                }
            }
            1 -> {

                val helper = AppSession.shareHelper()
                helper.shareWebpage(activity.getString(R.string.share_app_title), "http://market.example/wxShare/skip_market_qr.html", activity.getString(R.string.share_app_desc))
            }
            2 -> {

                // The scheme label follows the debug flag of ServerUrls, not AppSession.https,
                // which the QR branch uses instead.
                val scheme = if (ServerUrls.isDebug) "HTTPS" else "HTTP"
                val helper = AppSession.shareHelper()
                val title = activity.getString(R.string.share_platform_title)
                val address = "${AppSession.host}:${AppSession.port}"

                // DES-encrypt the server address before it is shared as text
                val random = SecureRandom()
                val keySpec = DESKeySpec("DES_KEY_PLACEHOLDER".toByteArray())
                val key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec)
                val cipher = Cipher.getInstance("DES")
                cipher.init(Cipher.ENCRYPT_MODE, key, random)
                val encrypted = cipher.doFinal(address.toByteArray())
                // The shared text joins the title, fixed markers, the scheme label and the
                // encrypted address as encoded by ByteEncoder, so host and port are not in the
                // link in plain form.
                val link = concatFive(title, "--#", scheme, "--KEY#:", ByteEncoder.encode(encrypted))

                // Without WeChat installed only a toast is shown and nothing is sent.
                if (!helper.api.isWXAppInstalled()) {
                    AppSession.showToast(R.string.wechat_not_installed, helper.context)
                } else {
                    val textObject = WXTextObject()
                    textObject.text = link
                    val message = WXMediaMessage()
                    message.mediaObject = textObject
                    message.description = link
                    val req = SendMessageToWX.Req()
                    req.transaction = WeChatShareHelper.buildTransaction("text")
                    req.message = message
                    req.scene = 0
                    helper.api.sendReq(req)
                }
            }
            3 -> {

                // This string is both the QR content and the MMKV key, so a cached image is reused
                // only while host, port and the https flag stay unchanged.
                val downloadUrl = concatFive(AppSession.host, ":", AppSession.port, ":", if (AppSession.https) "https" else "http")
                val cachedBytes = MmkvHolder.saveMMKV.decodeBytes(downloadUrl)
                // A missing entry, or bytes that BitmapFactory cannot decode, leaves qrBitmap null
                // and triggers a rebuild.
                var qrBitmap: Bitmap? = if (cachedBytes == null) null else BitmapFactory.decodeByteArray(cachedBytes, 0, cachedBytes.size)
                if (qrBitmap == null) {
                    // Build the QR code with the logo in its centre and cache it under the URL
                    var bitmap: Bitmap? = null
                    val logo = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_share_qr_logo)
                    val hints = HashMap<EncodeHintType, Any>()
                    hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                    // The highest error-correction level lets the code still scan while its centre
                    // is covered by the logo.
                    hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
                    hints[EncodeHintType.MARGIN] = 1
                    try {
                        val matrix = QRCodeWriter().encode(downloadUrl, BarcodeFormat.QR_CODE, 200, 200, hints)
                        // One int per pixel of the 200 by 200 matrix, stored row by row: the pixel
                        // at x=3, y=2 sits at 2*200+3 = 403.
                        val pixels = IntArray(40000)
                        for (y in 0 until 200) {
                            for (x in 0 until 200) {
                                if (matrix.get(x, y)) {
                                    pixels[y * 200 + x] = -16777216
                                } else {
                                    pixels[y * 200 + x] = -1
                                }
                            }
                        }
                        val config = Bitmap.Config.ARGB_8888
                        qrBitmap = Bitmap.createBitmap(200, 200, config)
                        qrBitmap.setPixels(pixels, 0, 200, 0, 0, 200, 200)
                        if (logo != null) {
                            val width = qrBitmap.width
                            val height = qrBitmap.height
                            val logoWidth = logo.width
                            val logoHeight = logo.height
                            // If either bitmap has a zero dimension, no composite is made and
                            // bitmap keeps its current value, which is then assigned to qrBitmap.
                            if (width != 0 && height != 0) {
                                if (logoWidth != 0 && logoHeight != 0) {
                                    // The logo is scaled to one fifth of the code's width: a
                                    // 200-pixel code and a 100-pixel logo give 0.2*200/100 = 0.4,
                                    // which draws the logo 40 pixels wide.
                                    val scaleFactor = 0.2f * width / logoWidth
                                    try {
                                        val combined = Bitmap.createBitmap(width, height, config)
                                        val canvas = Canvas(combined)
                                        canvas.drawBitmap(qrBitmap, 0.0f, 0.0f, null)
                                        // Scaling about the centre and then drawing the logo at
                                        // its centred, unscaled position keeps it centred after
                                        // scaling.
                                        canvas.scale(scaleFactor, scaleFactor, width / 2.0f, height / 2.0f)
                                        canvas.drawBitmap(logo, (width - logoWidth) / 2.0f, (height - logoHeight) / 2.0f, null)
                                        canvas.save()
                                        canvas.restore()
                                        bitmap = combined
                                    } catch (e: Exception) {
                                        LogX.w(e)
                                    }
                                } else {
                                    bitmap = qrBitmap
                                }
                            }
                            qrBitmap = bitmap
                        }
                    } catch (e: Exception) {
                        LogX.w(e)
                        qrBitmap = bitmap
                    }
                    val stream = ByteArrayOutputStream()
                    qrBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    // The PNG bytes are stored under the same key read above, so later calls with
                    // that key skip encoding.
                    MmkvHolder.saveMMKV.encode(downloadUrl, stream.toByteArray())
                }
                val shareDialog = activity.sharePopup.value
                val decorView = activity.window.decorView
                shareDialog.imageView.setImageBitmap(qrBitmap)
                // The popup is shown only while the activity is not finishing and the popup is not
                // already open, so repeated taps just refresh its image.
                if (!shareDialog.activity.isFinishing && !shareDialog.isShowing) {
                    shareDialog.showAtLocation(decorView, 0, 0, 0)
                }
            }
            4 -> {

                // Actions 4 and 7 differ only in the title resource and video address passed as
                // extras.
                val intent = Intent(activity, PlayDownActivity::class.java)
                intent.putExtra("title", activity.getString(R.string.share_video_1))
                intent.putExtra("data", "http://203.0.113.10:9999/video/phone1.mp4")
                activity.startActivity(intent)
            }
            5 -> {

                val helper = AppSession.shareHelper()
                val title = activity.getString(R.string.share_video_1)
                helper.shareVideo(title, "http://203.0.113.10:9999/video/phone1.mp4", "本视频详细介绍云查车的安装，IP端口的使用")
            }
            6 -> {

                // Action 6 downloads the first video, under a different file name from the second
                // video used by the fallback branch.
                activity.downloadVideo("http://203.0.113.10:9999/video/phone1.mp4", "videoInstall.mp4")
            }
            7 -> {

                val intent = Intent(activity, PlayDownActivity::class.java)
                intent.putExtra("title", activity.getString(R.string.share_video_2))
                intent.putExtra("data", "http://203.0.113.10:9999/video/phone2.mp4")
                activity.startActivity(intent)
            }
            8 -> {

                val helper = AppSession.shareHelper()
                val title = activity.getString(R.string.share_video_2)
                helper.shareVideo(title, "http://203.0.113.10:9999/video/phone2.mp4", "本视频详细介绍协助他人安装APP")
            }
            else -> {

                // Any action value not matched above lands here, including negatives and values
                // above 8.
                activity.downloadVideo("http://203.0.113.10:9999/video/phone2.mp4", "video2Install.mp4")
            }
        }
    }
}
