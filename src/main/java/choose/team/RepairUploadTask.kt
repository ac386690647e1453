package choose.team

import app.api.ApiConfig
import app.listener2.AppContextHolder
import app.repair.RepairPhotos
import app.repair.submit.RepairResultHandler
import app.repair.submit.SubmitRepairViewModel
import autodispose2.AutoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Sends a checked repair form with its filled photo slots (TaskInvoker kind 2), run on a worker
 * thread once the form has passed its checks. The answer goes to RepairResultHandler, mode 0 for
 * a result and mode 1 for an error.
 */
class RepairUploadTask(private val viewModel: SubmitRepairViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val context = AppContextHolder.context ?: return Unit
        ApiConfig.getRepository().api.addRepair(
            com.bumptech.glide.c_2.j, viewModel.carId, viewModel.contactName, viewModel.contactPhone,
            viewModel.description, "android", RepairPhotos.parts(context, viewModel.photos)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(viewModel))
            .subscribe(RepairResultHandler(viewModel, 0), RepairResultHandler(viewModel, 1))
        return Unit
    }
}
