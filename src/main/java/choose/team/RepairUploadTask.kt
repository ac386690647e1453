package choose.team

import app.di.ViewUtils
import app.repair.submit.RepairResultHandler
import app.repair.submit.SubmitRepairViewModel
import app.util.MultipartPart
import app.util2.AppUtils
import autodispose2.AutoDispose
import okhttp3.MultipartBody
import rx.RxHelper

/**
 * Sends a checked repair form with its photos (TaskInvoker kind 2), run on a worker thread once
 * the form has passed its checks. The answer goes to RepairResultHandler, mode 0 for a result and
 * mode 1 for an error.
 */
class RepairUploadTask(private val viewModel: SubmitRepairViewModel) : () -> Any? {
    override fun invoke(): Any? {
        // The form keeps six photo slots; only the filled ones have a file to send.
        val photos = viewModel.photos.filter { it.uri != null || it.path.isNotEmpty() }
        // No photos sends a null part list rather than an empty one.
        val list: ArrayList<MultipartBody.Part>? = if (photos.isEmpty()) {
            null
        } else {
            val parts = ArrayList<MultipartBody.Part>()
            // Part names carry the list index. For example, the third photo becomes
            // "repair_pic_2" from a path or "repair_pic_2.jpg" from a uri.
            photos.forEachIndexed { index, photo ->
                if (photo.uri == null) {
                    parts.add(MultipartPart.fromPath("file", "repair_pic_$index", photo.path))
                } else {
                    val name = "repair_pic_$index.jpg"
                    val uri = photo.uri!!
                    parts.add(MultipartPart.fromUri("file", name, uri))
                }
            }
            parts
        }
        val client = ViewUtils.apiClient()
        val carId = viewModel.carId
        val tickName = viewModel.contactName
        val tickPhone = viewModel.contactPhone
        val tickDesc = viewModel.description
        val call = client.api.addRepair(com.bumptech.glide.AppSession.sessionId, carId, tickName, tickPhone, tickDesc, "", list)
        val observable = RxHelper.applySchedulers(call, call)
        // The subscription is bound to the view model's scope through AutoDispose.
        val holder = AppUtils.autoDisposable(viewModel)
        // One handler class serves both callbacks. Mode 0 handles a result and mode 1
        // handles an error.
        val onNext = RepairResultHandler(viewModel, 0)
        val onError = RepairResultHandler(viewModel, 1)
        observable.to(AutoDispose.autoDisposable(holder.scope)).subscribe(onNext, onError)
        return Unit
    }
}
