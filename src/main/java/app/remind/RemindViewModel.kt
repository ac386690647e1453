package app.remind

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.di.ViewUtils
import app.history.ToastViewModel
import app.report.LazyFactory
import app.subject.EmptyPlaceholder
import app.locale.JsonUtils
import app.util2.AppUtils
import autodispose2.AutoDispose
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.RemindInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/** Reminder report (menu 212): the reminders of the chosen team, first level (mode "1") or second. */
class RemindViewModel : ToastViewModel() {
    var teamId = ""
    var teamName = ""
    var mode = "1"
    /** The level under the names the request and the dispatchers use. */
    val type: String get() = mode
    val tab: String get() = mode

    /** The result stream under the name CallbackDispatcher (kind 4) feeds. */
    val emptyPlaceholder = LazyFactory(1).invoke() as EmptyPlaceholder<Any>

    /** Each non-empty result list, shown by RemindActivity's adapter. */
    val remindSubject: PublishSubject<ArrayList<RemindInfo>> = PublishSubject.create()
    private val toastText: PublishSubject<String> = PublishSubject.create()

    fun toastObserver(): Observable<String> = toastText.hide()

    private fun toastRes(resId: Int) = toastText.onNext(Utils.getApp().getString(resId))

    /** Takes the team picker's result; returns the chosen team's name, or null when nothing was chosen. */
    fun onTeamResult(result: ActivityResult): String? {
        val data: Intent = result.data ?: return null
        teamId = data.getStringExtra("teamId").orEmpty()
        teamName = data.getStringExtra("teamName").orEmpty()
        return teamName
    }

    fun getRemind() {
        if (teamId.isEmpty()) {
            toastRes(R.string.hint_toast_choose_team)
            return
        }
        setLoading(true)
        ViewUtils.apiClient().api.queryReminds(teamId, mode)
            .subscribeOn(Schedulers.io())
            .map { bean: HBaseBean -> JsonUtils.gson.fromJson<ArrayList<RemindInfo>>(bean.result.toString(), object : TypeToken<ArrayList<RemindInfo>>() {}.type) ?: ArrayList() }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<ArrayList<RemindInfo>>(AppUtils.autoDisposable(this).scope))
            .subscribe({ list ->
                setLoading(false)
                if (list.isEmpty()) toastRes(R.string.toast_no_remind_data) else remindSubject.onNext(list)
            }, { e ->
                setLoading(false)
                e.message?.let { toastText.onNext(it) }
            })
    }
}
