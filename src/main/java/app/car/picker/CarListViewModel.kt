package app.car.picker

import app.api.ApiConfig
import app.di.ViewUtils
import app.history.ToastViewModel
import app.util2.LazyFactory
import app.results.ResultConsumers
import app.rx.AutoDisposeHelper
import app.rx.RxCompat
import com.qc31.gd_gps.entity.HBaseBean
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.Subject

class CarListViewModel : ToastViewModel() {

    var videoOnly: Boolean = false

    /**
     * Seeded with "0" so the list is not empty on first load and teamIds[lastIndex] is valid. The
     * last entry is the team currently queried.
     */
    val teamIds = ArrayList<String>().apply { addAll(listOf("0")) }

    val items = ArrayList<Any>()

    var keyword: String = ""

    val teamsLazy = lazy(LazyFactory(4))

    val carsLazy = lazy(LazyFactory(5))

    val resultLazy = lazy(LazyFactory(6))

    /**
     * Raises the loading flag before the request. The result is handled by ResultConsumers and
     * failures by getErrorHandler.
     */
    fun loadTeamCars() {
        setLoading(true)
        val repository = ViewUtils.apiRepository()
        val teamId = teamIds[teamIds.lastIndex]
        val call: Single<HBaseBean> = repository.service.getTeamCars(teamId, videoOnly)
        RxCompat.prepare(call, call)
            .compose(ApiConfig.teamCarsTransformer)
            .to(AutoDisposeHelper.bind(this))
            .subscribe(ResultConsumers(this, 28), getErrorHandler())
    }

    /**
     * Unchecked cast: whatever the lazy supplies must be a Subject, or this throws at the call
     * site.
     */
    @Suppress("UNCHECKED_CAST")
    fun resultSubject(): Subject<Any> {
        return resultLazy.value as Subject<Any>
    }
}
