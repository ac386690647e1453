/*
 * Gives view models a toast stream and an AutoDispose lifecycle scope. The toast helpers push
 * copies of one shared ToastEntity through a BehaviorSubject, and screens read that subject
 * through toastObserver. The error consumer first hides loading, then toasts the throwable's
 * message. A second BehaviorSubject starts at CREATED and emits CLEARED in onCleared, so
 * subscriptions bound to this scope end when the view model is cleared.
 */
package com.qc31.baselibrary.auto

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleEndedException
import autodispose2.lifecycle.LifecycleScopeProvider
import com.qc31.baselibrary.R
import com.qc31.baselibrary.base.ToastEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

open class AutoDisposeViewModel : ViewModel(), LifecycleScopeProvider<AutoDisposeViewModel.ViewModelEvent> {

    /**
     * A BehaviorSubject replays its latest toast to each new subscriber, so a screen that
     * subscribes again sees the last message.
     */
    private val mToastSub: BehaviorSubject<ToastEntity> by lazy { BehaviorSubject.create() }

    protected val toastEntity: ToastEntity by lazy { ToastEntity() }
    @get:JvmName("errorConsumer")
    protected val error by lazy {
        Consumer<Throwable> {
            toastLoading(false)
            it.message?.let { it1 -> toast(it1) }
        }
    }

    /** The error consumer, as the view models call it. */
    protected fun getError(): Consumer<Throwable> = error

    /**
     * 对外
     */
    fun toastObserver(): Observable<ToastEntity> {
        return mToastSub.hide()
    }


    fun toast(@StringRes toastId: Int) {
        // Copies the shared template, so only the field set here differs from the template's
        // defaults.
        mToastSub.onNext(toastEntity.copy(toastId = toastId))
    }

    protected fun toastNoData() {
        mToastSub.onNext(toastEntity.copy(toastId = R.string.desc_no_about_data))
    }

    protected fun toast(toast: String) {
        mToastSub.onNext(toastEntity.copy(toast = toast))
    }

    protected fun toastLoading(isShow: Boolean) {
        mToastSub.onNext(toastEntity.copy(isShowLoading = isShow))
    }

    /**
     * 校验list是否有效，默认msg 暂无相关数据<br></br>
     *
     * @param list    List<*>
     * @param toastIds Int
     * @return boolean  boolean
     */
    protected fun isHasListData(list: List<*>?, toastIds: Int = R.string.desc_no_about_data): Boolean {
        // Returns true, after the toast, when there is no data (a null or empty list). A non-empty
        // list returns false without a toast.
        return if (list == null || list.isEmpty()) {
            toast(toastIds)
            true
        } else false
    }


    enum class ViewModelEvent {
        CREATED, CLEARED
    }

    private val lifecycleEvents: BehaviorSubject<ViewModelEvent> =
        BehaviorSubject.createDefault(ViewModelEvent.CREATED)

    override fun lifecycle(): Observable<ViewModelEvent> {
        return lifecycleEvents.hide()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
        return CORRESPONDING_EVENTS
    }

    override fun peekLifecycle(): ViewModelEvent? {
        return lifecycleEvents.value
    }

    override fun onCleared() {
        // Emitting CLEARED before super.onCleared disposes the bound subscriptions while the view
        // model is still alive.
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
    }

    companion object {
        /**
         * From CREATED, bound streams end at CLEARED. Binding after CLEARED throws
         * LifecycleEndedException.
         */
        private val CORRESPONDING_EVENTS = CorrespondingEventsFunction<ViewModelEvent> { lastEvent ->
            when (lastEvent) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }
    }
}
