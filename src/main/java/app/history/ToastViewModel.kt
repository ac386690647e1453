package app.history

import androidx.lifecycle.ViewModel
import app.common.AppHelper
import app.common.EmptyPlaceholder
import app.di.ViewUtils
import app.flow.ActivityResultCallback
import app.flow.StateOwner
import app.dalnobex.MapFunction
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity

open class ToastViewModel : ViewModel(), StateOwner<LifecycleEvent> {

    private val toastSubject: EmptyPlaceholder by lazy { ViewUtils.createToastData() }
    private val toastEntity: ToastEntity by lazy { ViewUtils.createToastEntity() }

    /**
     * One kind-0 handler is shared by every request made through this model.
     */
    private val errorConsumer: Consumer2<Any?> by lazy {
        HistoryResultHandler(this, 0)
    }

    private val lifecycleEvents = AppHelper(LifecycleEvent.CREATED)

    /**
     * Assumes the latest value is always a LifecycleEvent.
     */
    override fun getState(): LifecycleEvent = lifecycleEvents.latestValue() as LifecycleEvent
    override fun getFlow(): MapFunction = MapFunction(lifecycleEvents, 0)
    override fun getActivityCallback(): ActivityResultCallback<LifecycleEvent> = correspondingEvents

    fun getErrorHandler() = errorConsumer

    public override fun onCleared() {
        lifecycleEvents.setValue(LifecycleEvent.CLEARED)
    }

    fun getToastData() = toastSubject

    /**
     * Returns true when the list is null or empty, after showing the toast. Callers treat true as
     * nothing to display.
     */
    fun showEmptyOrToast(list: List<Any?>?, resId: Int): Boolean =
        if (list.isNullOrEmpty()) {
            showToastRes(resId)
            true
        } else {
            false
        }

    fun showToastRes(resId: Int) {
        // Each call posts the base entity with just one field set, so a message and the loading
        // flag never arrive together.
        getToastData().setValue(toastEntity.copy(msgInt = resId))
    }

    fun showToast(toast: String) {
        getToastData().setValue(toastEntity.copy(msg = toast))
    }

    fun setLoading(isLoading: Boolean) {
        getToastData().setValue(toastEntity.copy(isLoading = isLoading))
    }

    fun observeToast() = MapFunction(getToastData(), 0)

    companion object {
        // Every lifecycle event is ended by CLEARED
        private val correspondingEvents = ActivityResultCallback<LifecycleEvent> { LifecycleEvent.CLEARED }
    }

}
