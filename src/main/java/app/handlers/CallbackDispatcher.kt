package app.handlers

import app.dialog.KeyValueSelectListener
import app.locale.Logger
import app.di.ViewUtils
import app.locale.PermissionRequestListener
import picker.TimeListener
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity

/**
 * One object, three listener interfaces; the owning activity is `target`.
 */
class CallbackDispatcher(private val target: Any) : KeyValueSelectListener, PermissionRequestListener, TimeListener {

    /**
     * Each callback casts target to its own activity type, so an instance serves only the callback
     * that matches its target.
     */
    override fun onItemSelected(data: KeyValue, position: Int) {
        PsiRptSampleListener(target as PsiRptInfoActivity).onItemSelected(data, position)
    }

    override fun onCameraPermissionRequest() {
        val activity = target as SetHostActivity
        ViewUtils.permissionRequest(activity)
            .permissions("android.permission.CAMERA")
            .request(SetHostResultHandler(activity))
    }

    override fun onTick(millisUntilFinished: Long) {
        RegionCarsTimeListener(target as RegionCarsActivity).onTick(millisUntilFinished)
    }
}
