package app.ui.teamlocal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.baselibrary.entity.ToastEntity
import io.reactivex.rxjava3.core.Observable

/** The monitor groups of the team-location screen, with its toasts and loading state. */
class TeamLocalViewModel : ToastViewModel() {
    val teamsLiveData = MutableLiveData<ArrayList<Any>>()

    val liveData: LiveData<ArrayList<Any>> get() = teamsLiveData

    val stateObservable: Observable<ToastEntity> get() = observeToast()

    /** Setting it shows or hides the loading dialog. */
    @set:JvmName("setLoadingState")
    var loading: Boolean = false
        set(value) {
            field = value
            setLoading(value)
        }

    @get:JvmName("errorHandlerOf")
    val errorHandler get() = getErrorHandler()
}
