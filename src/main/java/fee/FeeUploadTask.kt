package fee

import app.api.ApiClient
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.rx.ScopedObservable
import app.util.MultipartPart
import app.util2.AppUtils
import okhttp3.MultipartBody

/**
 * Uploads one fee record (feeType, its JSON) with the page's photos (DampDataLoader kind 2 hands
 * on here). The answer goes to FeeRequestCallback.
 */
class FeeUploadTask(
    private val feeType: String,
    private val json: String,
    private val viewModel: PhotoViewModelBase
) : () -> Unit {

    override fun invoke() {
        val photos = ArrayList<MultipartBody.Part>()
        viewModel.photoList.forEachIndexed { index, item ->
            // Photos without a uri are sent from their path as "fee_pic_<index>", others as
            // "fee_pic_<index>.jpg". Empty slots are skipped.
            if (item.uri == null) {
                if (item.path.isNotEmpty()) photos.add(MultipartPart.fromPath("files", "fee_pic_$index", item.path))
            } else {
                photos.add(MultipartPart.fromUri("files", "fee_pic_${index}.jpg", item.uri!!))
            }
        }
        val request = ApiClient.addCarsToGroup(ApiConfig.instance, feeType, json, photos)
        val source = ApiSchedulers.ioToMain(request, request)
        ScopedObservable(source, AppUtils.autoDisposable(viewModel).scope, 5)
            .subscribe(FeeRequestCallback(viewModel, 0), FeeRequestCallback(viewModel, 1))
    }
}
