package app.scan

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import camera.CameraHelper
import com.google.common.util.concurrent.ListenableFuture
import com.king.logx.LogX
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera side of the scan screen: binds the preview and the frame analysis to the screen's
 * lifecycle, decodes each analysed frame with barcodeDecoder while analyzeEnabled, and hands the
 * first decoded text to onResult (analysis then stops until the screen turns it on again).
 */
class CameraHolder(@JvmField val activity: ComponentActivity, @JvmField val previewView: PreviewView) {
    @JvmField var barcodeDecoder: BarcodeDecoder? = null
    @JvmField var backView: View? = null
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var analyzeEnabled = true
    @JvmField var executor: ExecutorService? = Executors.newSingleThreadExecutor()
    @JvmField var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    @JvmField var cameraHelper: CameraHelper? = null
    @JvmField var camera: Camera? = null
    @JvmField var ambientLightManager: AmbientLightManager? = AmbientLightManager(activity)
    @JvmField var beepManager: BeepManager? = BeepManager()
    var onResult: ((String) -> Unit)? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Binds preview and analysis once the camera provider is ready. */
    fun bindCamera() {
        try {
            val provider = cameraProviderFuture?.get() ?: return
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(executor!!, FrameAnalyzer(this))
            provider.unbindAll()
            camera = provider.bindToLifecycle(lifecycleOwner ?: activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        } catch (e: Exception) {
            LogX.e(e)
        }
    }

    /** Decodes one luma frame; a decoded text is handed to onResult on the main thread. */
    fun onFrame(width: Int, height: Int, luma: ByteArray) {
        if (!analyzeEnabled) return
        val text = barcodeDecoder?.decodeFrame(width, height, luma)?.text ?: return
        analyzeEnabled = false
        mainHandler.post { onResult?.invoke(text) }
    }

    fun isTorchOn(): Boolean = camera?.cameraInfo?.torchState?.value == TorchState.ON

    fun switchFlashlight() {
        val current = camera ?: return
        if (current.cameraInfo.hasFlashUnit()) current.cameraControl.enableTorch(!isTorchOn())
    }

    /** Light sensor of the scan screen (d: the sensor is in use; a: its manager; b: the sensor). */
    class AmbientLightManager(context: Context) : SensorEventListener {
        @JvmField var d = false
        @JvmField val a: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        @JvmField val b: Sensor? = a?.getDefaultSensor(Sensor.TYPE_LIGHT)
        @JvmField var lux = 0f

        override fun onSensorChanged(event: SensorEvent) {
            lux = event.values[0]
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /** Beep on a decoded code (d: beeping is on). */
    class BeepManager {
        @JvmField var d = false

        fun close() {
            d = false
        }
    }
}
