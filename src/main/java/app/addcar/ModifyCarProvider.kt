/*
 * Builds, by mode, one of the objects ModifyCarActivity needs: an activity delegate, a result
 * launcher or a popup. Modes 2 and 5 start work and return Unit instead: mode 2 turns loading on
 * and runs a background worker, and mode 5 requests car details for the view model's carId.
 * Callers receive Any and must cast it to the type their mode returns.
 */
package app.addcar

import app.alarm.ui.LazyProvider
import app.api.ApiSchedulers
import app.di.ViewUtils
import app.dialog.KeyValuePopup
import app.dialog.MenuPopup
import app.dialog.PhotoPickerPopup
import app.lifecycle.ScopeProviders
import app.result.ActivityContract
import app.rx.ScopedObservable
import app.scope.ScopeSource
import app.util3.combineSources
import app.welcome.ActivityDelegate
import app.worker.Worker
import com.qc31.gd_gps.ui.main.other.newaddcar.ModifyCarActivity

class ModifyCarProvider(private val activity: ModifyCarActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        val b = activity
        when (mode) {
            0 -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        return ActivityDelegate(b)
            }
            1 -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // mode belongs in setup. Results go to ModifyCarResultListener in mode 6.
        val launcher = b.registerForActivityResult(ActivityContract(8), ModifyCarResultListener(b, 6))
        return launcher
            }
            2 -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        val viewModel = b.viewModel
        // Loading is set before the worker starts, so the indicator covers the whole task.
        viewModel.setLoading(true)
        val loadingTask = LazyProvider(viewModel, 27)
        Worker(loadingTask).start()
        return Unit
            }
            3 -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        val photoPickPopup = PhotoPickerPopup(b, b::callback)
        return photoPickPopup
            }
            4 -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        val maker = ModifyCarCallback(b, 8)
        val popup = MenuPopup(b, maker)
        return popup
            }
            5 -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        val carViewModel = b.viewModel
        val repository = ViewUtils.getRepository()
        val carId = carViewModel.carId
        // Uses the carId already set on the view model. Details go to CarResultConsumer mode 1,
        // and failures go to errorConsumer.
        val callback = repository.api.getCarDetail(carId)
        val schedulers = ApiSchedulers.schedulers
        val derived = combineSources(callback, callback)
        val wrapper = ScopeProviders.from(carViewModel)
        val consumer = CarResultConsumer(carViewModel, 1)
        val errorHandler = carViewModel.errorConsumer()
        ScopedObservable(derived, wrapper.scope as ScopeSource, 5).subscribe(consumer, errorHandler)
        return Unit
            }
            6 -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        val popup2 = KeyValuePopup(b)
        return popup2
            }
            7 -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        val maker2 = ModifyCarCallback(b, 7)
        val popup4 = VideoPassPopup(b, maker2)
        return popup4
            }
            else -> {
        val v = ModifyCarActivity.DEFAULT_VALUE
        // The options popup gets a provider in mode 2, so invoking it from the popup shows loading
        // and starts the same worker task.
        val provider8 = ModifyCarProvider(b, 2)
        val popup6 = OptionsPopup(b, provider8)
        return popup6
            }
        }
    }
}
