/*
 * Base view model that publishes loading flags and toast messages on one PublishSubject and
 * exposes its own lifecycle to AutoDispose. Each show or loading call copies a single default
 * ToastEntity with one field changed, so an emitted entity differs from the default only in that
 * field. The lifecycle starts at CREATED and moves to CLEARED in onCleared.
 */
package app.history

import androidx.lifecycle.ViewModel
import app.rx.Consumer2
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleScopeProvider
import com.qc31.baselibrary.entity.ToastEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

enum class LifecycleEvent { CREATED, CLEARED }

open class ToastViewModel : ViewModel(), LifecycleScopeProvider<LifecycleEvent> {

    /**
     * A PublishSubject keeps no past values, so an observer attached after an emission misses it.
     */
    private val toastSubject: PublishSubject<ToastEntity> by lazy { PublishSubject.create() }
    private val toastEntity: ToastEntity by lazy { ToastEntity() }

    /**
     * HistoryResultHandler kind 0 turns loading off and toasts the error message.
     */
    val errorConsumer: Consumer2<Any?> by lazy {
        HistoryResultHandler(this, 0)
    }

    private val lifecycleEvents = BehaviorSubject.createDefault(LifecycleEvent.CREATED)

    /**
     * The cast cannot meet null, because the subject is created with a default value.
     */
    override fun peekLifecycle(): LifecycleEvent = lifecycleEvents.value as LifecycleEvent
    override fun lifecycle(): Observable<LifecycleEvent> = lifecycleEvents.hide()
    override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleEvent> = correspondingEvents

    fun getErrorHandler() = errorConsumer

    public override fun onCleared() {
        // Emitting CLEARED ends subscriptions scoped to this provider, since correspondingEvents
        // maps every event to CLEARED.
        lifecycleEvents.onNext(LifecycleEvent.CLEARED)
    }

    fun getToastData() = toastSubject

    /**
     * For example, emptyList() or null posts resId and returns true, while listOf(x) returns false
     * and posts nothing.
     */
    fun showEmptyOrToast(list: List<Any?>?, resId: Int): Boolean =
        if (list.isNullOrEmpty()) {
            showToastRes(resId)
            true
        } else {
            false
        }

    fun showToastRes(resId: Int) {
        getToastData().onNext(toastEntity.copy(toastId = resId))
    }

    fun showToast(toast: String) {
        getToastData().onNext(toastEntity.copy(toast = toast))
    }

    fun setLoading(isLoading: Boolean) {
        getToastData().onNext(toastEntity.copy(isShowLoading = isLoading))
    }

    fun observeToast(): Observable<ToastEntity> = getToastData().hide()

    companion object {
        // Every lifecycle event is ended by CLEARED
        private val correspondingEvents = CorrespondingEventsFunction<LifecycleEvent> { LifecycleEvent.CLEARED }
    }

}
