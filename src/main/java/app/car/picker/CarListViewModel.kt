package app.car.picker

import app.api.ApiSchedulers
import app.api.ResponseMapper2
import app.di.ViewUtils
import app.history.ToastViewModel
import app.util2.LazyFactory
import autodispose2.AutoDispose
import app.sensor.water.TeamCarsResultConsumer
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.qc31.baselibrary.custom.MultipleStatusView
import java.io.IOException

class CarListViewModel : ToastViewModel() {

    var videoOnly: Boolean = false

    /**
     * Seeded with "0" so the list is not empty on first load and teamIds[lastIndex] is valid. The
     * last entry is the team currently queried.
     */
    @JvmField val teamIds = ArrayList<String>().apply { addAll(listOf("0")) }

    /** Names of the teams in teamIds, index-aligned with it; the last one is the shown title. */
    @JvmField val teamName = ArrayList<String>()

    val items = ArrayList<Any>()

    @JvmField var keyword: String = ""

    val teamsLazy = lazy(LazyFactory(4))

    val carsLazy = lazy(LazyFactory(5))

    val resultLazy = lazy(LazyFactory(6))

    private val loadStates = BehaviorSubject.create<Int>()

    /** The list's load state, as MultipleStatusView shows it (CONTENT, LOADING, ERROR, EMPTY, NO_NETWORK). */
    val loadingMapper: Observable<Int>
        get() = Observable.merge(loadStates.hide(), (carsLazy.value as Subject<Any>).map {
            if ((it as List<*>).isEmpty()) MultipleStatusView.EMPTY else MultipleStatusView.CONTENT
        })

    /**
     * Raises the loading flag before the request. The result is handled by TeamCarsResultConsumer
     * and failures by getErrorHandler.
     */
    fun loadTeamCars() {
        setLoading(true)
        loadStates.onNext(MultipleStatusView.LOADING)
        val repository = ViewUtils.apiRepository()
        val teamId = teamIds[teamIds.lastIndex]
        repository.api.getTeamCarList(teamId, videoOnly)
            .compose(ApiSchedulers.ioToMain())
            .map(ResponseMapper2.TEAM_CARS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(TeamCarsResultConsumer(this), {
                loadStates.onNext(if (it is IOException) MultipleStatusView.NO_NETWORK else MultipleStatusView.ERROR)
                getErrorHandler().accept(it)
            })
    }

    /**
     * Unchecked cast: whatever the lazy supplies must be a Subject, or this throws at the call
     * site.
     */
    @Suppress("UNCHECKED_CAST")
    fun resultSubject(): Subject<Any> {
        return resultLazy.value as Subject<Any>
    }

    /** The title of the team being shown. */
    fun getCarStore(): Subject<Any> = resultSubject()
}
