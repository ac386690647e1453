package app.click

import android.view.View
import androidx.camera.core.Camera
import com.qc31.gd_gps.ui.main.home.ScanQrActivity

/** Switches the scan screen's torch from its back view (ClickDispatcher kind 24). */
class TorchSwitchClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        val scanQrActivity: ScanQrActivity = target as ScanQrActivity
        val captureManager = scanQrActivity.captureManager
        if (captureManager != null) {
            // The requested state is the opposite of the current torch state.
            val torchOn: Boolean = captureManager.isTorchOn()
            val manager = scanQrActivity.captureManager!!
            val enable: Boolean = !torchOn
            val camera: Camera? = manager.camera
            // The torch is only switched when the camera exists and reports it can
            // take the call.
            if (camera != null && camera.cameraInfo.hasFlashUnit()) {
                manager.camera!!.cameraControl.enableTorch(enable)
            }
            val backView = scanQrActivity.backView
            if (backView != null) {
                // The back view's selected state follows the requested torch state
                // whether or not the torch call ran.
                backView.setSelected(enable)
            }
        }
    }
}
