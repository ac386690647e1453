package app.velrotec

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.core.TimeRangeState
import app.di.ViewUtils
import app.locale.JsonUtils
import app.util2.AppFlags
import app.util2.AppUtils
import app.util2.DateTimeUtil
import app.util2.DictionaryCache
import autodispose2.AutoDispose
import com.google.gson.reflect.TypeToken
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.VelroTec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Speed statistics query (menu 232): per car of the chosen team, how often and how long it went
 * at or over the speed threshold for at least the given minutes. Results open VelroTecInfoActivity.
 */
class VelroTecViewModel : TimeRangeState() {
    var teamId = ""
    /** The chosen team's name, shown in the team row. */
    var plate = ""
    var speed = ""
    /** Minimum overspeed duration in minutes. */
    var duration = ""
    var durationMinutes: String
        get() = duration
        set(value) { duration = value }

    val startTime: String get() = startHolder.value.value?.toString().orEmpty()
    val endTime: String get() = endHolder.value.value?.toString().orEmpty()

    val times: MutableList<ChooseTime> get() = timeOptions?.filterNotNull()?.toMutableList() ?: mutableListOf()

    val backLiveData = MutableLiveData<Boolean>()
    /** Set once a non-empty result is cached in DictionaryCache.velroTecList. */
    val resultLiveData = MutableLiveData<Boolean>()
    private val searchTimes: PublishSubject<Int> = PublishSubject.create()
    val searchTimesFlow: Observable<Int> get() = searchTimes.hide()
    /** Emits this model after a team was picked. */
    val reportedObservable: BehaviorSubject<VelroTecViewModel> = BehaviorSubject.create()
    /** Emits when a result is ready to be shown. */
    val infoClickFlow: PublishSubject<Boolean> = PublishSubject.create()

    fun chooseTime(position: Int) = onTimeOptionSelected(position)

    fun clearTimeCheck() = searchTimes.onNext(-1)

    fun checkEmpty(list: List<Any?>?, resId: Int): Boolean = showEmptyOrToast(list, resId)

    fun chooseCarIntent(context: Context): Intent =
        Intent(context, if (AppFlags.isTeamsMode) TeamsActivity::class.java else ChooseTeamActivity::class.java)
            .putExtra("isChoose", false)

    fun setCarResult(data: Intent?) {
        data ?: return
        teamId = data.getStringExtra("teamId").orEmpty()
        plate = data.getStringExtra("teamName").orEmpty()
        reportedObservable.onNext(this)
    }

    fun search() {
        if (teamId.isEmpty()) { showToastRes(R.string.select_team_tips); return }
        val start = startTime
        val end = endTime
        if (validateRange(start, end)) return
        // An empty duration means no minimum duration.
        if (duration.isEmpty()) duration = "0"
        val minutes = duration.toIntOrNull() ?: 0
        setLoading(true)
        ViewUtils.apiClient().api.getVelroTec(teamId, DateTimeUtil.toCompactStartTime(start), DateTimeUtil.toCompactEndTime(end),
            speed, (minutes * 60).toString())
            .subscribeOn(Schedulers.io())
            .map { bean: HBaseBean -> JsonUtils.gson.fromJson<ArrayList<VelroTec>>(bean.result.toString(), object : TypeToken<ArrayList<VelroTec>>() {}.type) ?: ArrayList() }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<ArrayList<VelroTec>>(AppUtils.autoDisposable(this).scope))
            .subscribe({ list ->
                setLoading(false)
                // The list is cached before the screen that reads it is opened.
                if (!checkEmpty(list, R.string.no_data)) {
                    DictionaryCache.velroTecList = list
                    resultLiveData.value = true
                    infoClickFlow.onNext(true)
                }
            }, getErrorHandler())
    }
}
