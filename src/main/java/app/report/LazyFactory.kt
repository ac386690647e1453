/*
 * Serves as a lazy initializer: the type code given at construction decides what invoke builds,
 * from adapters and placeholders to API objects, subjects, guide images or the stored user list.
 * Callers receive Any and cast it, so code and cast must agree. ReportActivityBase, for example,
 * uses code 0 and casts to ChooseTimeAdapter. Any code outside 0 to 28 gives an EmptyPlaceholder.
 */
package app.report

import app.api.ApiClient
import app.api.ApiConfig
import app.di.ApiProvider
import app.api.EntityMapper2
import app.api.GpsApi
import app.util2.AppUtils
import app.locale.JsonUtils
import app.locale.LanguageManager
import app.login.UserSession
import app.subject.EmptyPlaceholder
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.storage.MmkvHolder
import app.util3.combineSources
import app.util2.ResultConsumer
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UserInfo
import com.qc31.gd_gps.entity.UserList
import com.qc31.gd_gps.entity.UserList1
import com.qc31.gd_gps.test_node.NoteAdapter
import com.qc31.gd_gps.ui.adapter.AlarmHistoryAdapter
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.report.alarm.AlarmStatisAdapter

class LazyFactory(val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when(type) {
            0 -> ChooseTimeAdapter()
            1 -> EmptyPlaceholder()
            // Codes 2 and 3 hand back ApiProvider and ApiConfig themselves rather than new
            // instances.
            2 -> ApiProvider
            3 -> ApiConfig
            // initServices runs before the client is returned, so it is ready on first use.
            4 -> ApiClient().apply {
                initServices()
            }
            5 -> AlarmHistoryAdapter(false)
            6 -> AlarmStatisAdapter()
            7 -> ChooseTimeAdapter()
            8 -> EmptyPlaceholder()
            9 -> AlarmHistoryAdapter(false)
            10 -> ChooseTimeAdapter()
            11 -> EmptyPlaceholder()
            12 -> EmptyPlaceholder()
            13 -> NoteAdapter()
            14 -> ChooseTimeAdapter()
            15 -> EmptyPlaceholder()
            16 -> EmptyPlaceholder()
            17 -> EmptyPlaceholder()
            18 -> {
                // Any language other than zh_CN and zh_TW gets the six en images.
                when (LanguageManager.language) {
                    "zh_CN" -> listOf(R.drawable.zh_guide_1, R.drawable.zh_guide_2, R.drawable.zh_guide_3, R.drawable.zh_guide_4, R.drawable.zh_guide_5, R.drawable.zh_guide_6)
                    "zh_TW" -> listOf(R.drawable.tw_guide_1, R.drawable.tw_guide_2, R.drawable.tw_guide_3, R.drawable.tw_guide_4, R.drawable.tw_guide_5, R.drawable.tw_guide_6)
                    else -> listOf(R.drawable.en_guide_1, R.drawable.en_guide_2, R.drawable.en_guide_3, R.drawable.en_guide_4, R.drawable.en_guide_5, R.drawable.en_guide_6)
                }
            }
            19 -> LoginActivity.LoginAdapter()
            20 -> {
                // Builds nothing. It starts a PLATE_COLOR dictionary request whose result goes to
                // PLATE_COLOR_LOADED or ERROR_MESSAGE, drops the subscription handle and returns
                // Unit.
                val plateColors = AppUtils.apiClient().api.getDictionary("PLATE_COLOR", false, LanguageManager.language)
                combineSources(plateColors, plateColors)
                    .map(EntityMapper2.dictionary)
                    .subscribe(ResultConsumer.PLATE_COLOR_LOADED, ResultConsumer.ERROR_MESSAGE)
                Unit
            }
            21 -> EmptyPlaceholder()
            22 -> EmptyPlaceholder()
            23 -> EmptyPlaceholder()
            24 -> EmptyPlaceholder()
            25 -> UserSession()
            // Each invoke creates a new subject with no initial value, so subscribers get nothing
            // until the first onNext.
            26 -> BehaviorSubject.create<Any>()
            27 -> BehaviorSubject.create<Any>()
            28 -> {
                // Lookup order is JSON under "userList", then a stored UserList, then an older
                // UserList1 converted field by field, then an empty UserList. The converted list
                // is not saved back here.
                val data = MmkvHolder.getString("userList", "")
                if (data.isNotEmpty()) {
                    JsonUtils.gson.fromJson(data, UserList::class.java)
                } else{
                    MmkvHolder.getObject(UserList::class.java) ?: run {
                        // Migrate the older stored user list format
                        MmkvHolder.getObject(UserList1::class.java)?.let { user1 ->
                            UserList(user1.list.mapTo(ArrayList()) { UserInfo(it.ip, it.port, it.platform, it.userName, it.userPwd, it.carName, it.carPwd, it.isRemember,it.isAuto,it.isCarRemember,it.isCarAuto,it.homeShow) })
                        } ?: UserList()
                    }
                }
            }
            else -> EmptyPlaceholder()
        }
    }
}
