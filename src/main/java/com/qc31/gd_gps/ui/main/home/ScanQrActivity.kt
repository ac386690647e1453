/*
 * Scans a code with the camera and sends the decoded text back to the caller as the activity
 * result, in one of three modes chosen by intent extras. onCreate builds a BarcodeDecoder,
 * attaches it and the result callback to a CameraHolder, then calls startCamera, which binds the
 * camera once CAMERA permission is granted. Each decoded string goes to handleScanResult. That
 * method either finishes with a result or shows the tip and turns analysis back on for another
 * try. On destroy, releaseCamera undoes what the camera setup created.
 */
package com.qc31.gd_gps.ui.main.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.click.TorchSwitchClickListener
import app.core.ServerUrls
import ext.onClick
import app.scan.BarcodeDecoder
import camera.CameraHelper
import app.scan.CameraHolder
import com.google.zxing.MultiFormatReader
import com.gyf.immersionbar.ImmersionBar
import com.king.logx.LogX
import com.king.view.viewfinderview.ViewfinderView
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import decode.DecodeConfig
import decode.DecodeHints
import java.util.concurrent.Executors

import androidx.activity.result.contract.ActivityResultContracts
class ScanQrActivity : AppCompatActivity() {
    private lateinit var previewView: PreviewView
    private lateinit var viewfinderView: ViewfinderView
    private lateinit var tipTextView: TextView
    /**
     * The same view is given a TorchSwitchClickListener and is also handed to the capture manager
     * before the camera starts.
     */
    var backView: View? = null
    var captureManager: CameraHolder? = null
    /**
     * Read from the "isCar" extra, false when absent; handleScanResult checks it only after
     * isOnlyResult.
     */
    private var isCarMode = false
    /**
     * Read from the "isOnlyResult" extra; when true, any non-empty scan is returned unparsed under
     * "ScanResult".
     */
    private var isOnlyResult = false
    /**
     * true shows the scan tip and false hides it, through the observer set up at the end of
     * onCreate.
     */
    private val resultState = MutableLiveData<Boolean>()

    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the activity reaches STARTED.
     */
    private val scanLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleScanResult(result as? String)
        }
    /**
     * Shut down in onDestroy, separately from the capture manager's own executor.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr)

        viewfinderView = findViewById(R.id.viewfinder_view)
        previewView = findViewById(R.id.preview_view)
        backView = findViewById(R.id.iv_back)
        backView?.setOnClickListener(
            TorchSwitchClickListener(
                this
            )
        )

        captureManager = CameraHolder(this, previewView)

        // The config and the decoder both get the default hints and a 0.8 ratio, so a change to
        // one should usually be made to the other.
        val parser = BarcodeDecoder().apply {
            scanConfig = DecodeConfig().apply {
                hints = DecodeHints.defaultHints
                isMultiDecode = true
                areaRectRatio = 0.8f
                isSupportVerticalCode = true
                isSupportLuminanceInvert = true
            }
            // The cast compiles without a check and throws ClassCastException at run time if
            // defaultHints is not an EnumMap.
            @Suppress("UNCHECKED_CAST")
            decodeHints = DecodeHints.defaultHints as java.util.EnumMap<com.google.zxing.DecodeHintType, Any>
            enableGlobalHistogram = true
            cropRatio = 0.8f
            reader = MultiFormatReader()
        }
        captureManager?.barcodeDecoder = parser
        captureManager?.onResult = { handleScanResult(it) }

        captureManager?.backView = backView
        // The light sensor is only used when there is a view to show the flashlight state
        captureManager?.ambientLightManager?.d = backView != null
        // The lifecycle owner and callbacks are set before startCamera so that binding sees a
        // fully configured holder.
        captureManager?.lifecycleOwner = this
        captureManager?.beepManager?.d = true

        // Starts the camera, or asks for the camera permission first
        startCamera()

        isCarMode = intent.getBooleanExtra("isCar", false)
        isOnlyResult = intent.getBooleanExtra("isOnlyResult", false)
        tipTextView = findViewById(R.id.tv_scan_tip)

        val toolbar = findViewById<MToolbar>(R.id.my_toolbar)
        ImmersionBar.with(this, false).run {
            titleBar(toolbar)
            init()
        }
        val titleText: String = if (isCarMode) {
            getString(R.string.car_scan_title)
        } else {
            getString(R.string.person_scan_title)
        }
        findViewById<MToolbar>(R.id.my_toolbar).setTitle(titleText)
        viewfinderView.setViewfinderStyle(1)
        findViewById<View>(R.id.iv_flash_light)
            .onClick { captureManager?.switchFlashlight() }

        resultState.observe(this) { showTip -> tipTextView.isVisible = showTip }
    }

    /**
     * Null or empty input counts as a failed scan: the tip is shown and analysis is re-enabled so
     * the next frame is tried. Every rejecting branch does the same, and captureManager must be
     * non-null there.
     */
    fun handleScanResult(scanResult: String?) {
        if (scanResult.isNullOrEmpty()) {
            resultState.postValue(true)
            captureManager!!.analyzeEnabled = true
            return
        }

        if (isOnlyResult) {
            val resultIntent = Intent().apply {
                putExtra("ScanResult", scanResult)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        } else if (isCarMode) {
            val baseUrl = ServerUrls.baseUrl
            // In car mode only text containing "gps-web" is accepted, and it is returned whole as
            // "HTTP_LINK".
            if (scanResult.contains("gps-web")) {
                val resultIntent = Intent().apply {
                    putExtra("HTTP_LINK", scanResult)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            } else {
                resultState.postValue(true)
                captureManager!!.analyzeEnabled = true
            }
        } else {
            // Text is split on every colon, so "host:8080:https" gives IP "host", PORT "8080" and
            // ISHTTPS true, while "host:8080" gives ISHTTPS false.
            val ipPattern = Regex(":")
            val items = when {
                ipPattern.containsMatchIn(scanResult) -> {
                    scanResult.split(":".toRegex())
                }

                else -> listOf(scanResult)
            }
            // A result without a port part is treated as invalid
            if (items.size < 2) {
                resultState.postValue(true)
                captureManager!!.analyzeEnabled = true
                return
            }
            val serverIp = items[0]
            val serverPort = items[1]
            // Rejects ports longer than five characters or not parseable as Int, so "host:123456"
            // and "host:abc" both fail.
            if (serverPort.length > 5 || serverPort.toIntOrNull() == null) {
                resultState.postValue(true)
                captureManager!!.analyzeEnabled = true
                return
            }

            // Success
            resultState.postValue(false)
            val httpsPrefix = if (items.size > 2) items[2] else ""
            val resultIntent = Intent().apply {
                putExtra("IP", serverIp)
                putExtra("PORT", serverPort)
                putExtra("ISHTTPS", httpsPrefix.contains("https"))
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Turns analysis off first so no result arrives during teardown. It then detaches the view,
     * unregisters the light listener, closes the beep manager and shuts down the holder's
     * executor. future.get() blocks until the provider is ready before unbindAll, and any
     * exception is only logged.
     */
    private fun releaseCamera() {
        captureManager?.let { cm ->
            cm.analyzeEnabled = false
            cm.backView = null
            cm.ambientLightManager?.let { lightManager ->
                val sensorManager = lightManager.a
                if (sensorManager != null && lightManager.b != null) {
                    sensorManager.unregisterListener(lightManager)
                }
            }
            cm.beepManager?.close()
            cm.executor?.shutdown()
            cm.cameraProviderFuture?.let { future ->
                try {
                    (future.get() as ProcessCameraProvider).unbindAll()
                } catch (e: Exception) {
                    LogX.e(e)
                }
            }
        }
        // super.onDestroy is reached only through this call, because onDestroy does not call it
        // directly.
        super.onDestroy()
    }

    private fun startCamera() {
        captureManager?.let { cm ->
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val activity = cm.activity
                // The CameraHelper is created only once, so a second call after a permission grant
                // reuses it.
                if (cm.cameraHelper == null) {
                    cm.cameraHelper = CameraHelper(activity)
                }
                val future = ProcessCameraProvider.getInstance(activity)
                cm.cameraProviderFuture = future
                // Binding runs on the main thread once the provider future completes, never inside
                // this call.
                future.addListener(
                    { cm.bindCamera() },
                    ContextCompat.getMainExecutor(activity)
                )
            } else {
                // Permission not granted, request permission
                LogX.d("Camera permission not granted, requesting permission.")
                LogX.d(
                    "requestPermissions: " + arrayOf(Manifest.permission.CAMERA).contentToString()
                )
                ActivityCompat.requestPermissions(
                    this@ScanQrActivity, arrayOf(Manifest.permission.CAMERA),
                    134
                )
            }
        }
    }

    override fun onDestroy() {
        releaseCamera()
        executor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 134) {
            var cameraPermissionGranted = false
            // permissions and grantResults are parallel arrays. A cancelled request gives empty
            // arrays, which leaves the flag false and finishes the activity.
            for (i in permissions.indices) {
                if (Manifest.permission.CAMERA == permissions[i] && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionGranted = true
                    break
                }
            }
            if (cameraPermissionGranted) {
                startCamera()
            } else {
                finish()
            }
        }
    }
}
