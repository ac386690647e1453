/*
 * Builds one object on each invoke, chosen by the integer type given at construction, for use as a
 * lazy initializer. Most types yield a new adapter, an EmptyPlaceholder, a StateSubject, a list or
 * a view model. Type 3 yields a string resource and type 10 a web address ending in
 * AppSession.host. Any type not listed, such as a negative number or 29 and above, gets a
 * NetworkClient. Nothing is cached here, so two calls give two results.
 */
package choose.team

import app.adapter.SimpleItemAdapter
import app.choose2.ChooseTeamViewModel
import app.duration.DurationUtil
import app.http.HttpClientConfig
import app.http.NetworkClient
import app.listener2.AppContextHolder
import app.subject.EmptyPlaceholder
import app.subject.StateSubject
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.teamcars.TeamsAdapter
import com.qc31.gd_gps.custom.EditAdapter
import com.qc31.gd_gps.entity.TeamInfo
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter
import com.qc31.gd_gps.ui.main.other.addcar.PhotoCarAdapter
import com.qc31.gd_gps.ui.main.other.text.PhrasePopup
import com.qc31.gd_gps.ui.main.other.tmnmanager.ChooseTmnAdapter
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteTmnAdapter
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarAdapter
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnManagerAdapter
import java.util.ArrayList

/**
 * # 依赖工厂
 * 懒加载检查AppContext 是否初始化 取值避免空检查
 */
class DependencyFactory(private val type: Int) : () -> Any {

    constructor(popup: PhrasePopup, type: Int) : this(type)

    override fun invoke(): Any {
        return when(type){
            0 -> EmptyPlaceholder<String>()
            1 -> ChooseTeamAdapter()
            2 -> EmptyPlaceholder<Any>()
            3 -> {
                // Throws if AppContextHolder.appContext is still null, so type 3 must only be
                // invoked after the application context has been stored.
                val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                context.getString(R.string.team_search_hint)
            }
            4 -> TeamsAdapter()
            5 -> ChooseTeamViewModel()
            6 -> ArrayList<String>()
            7 -> ArrayList<TeamInfo>()
            8 -> TeamsAdapter()
            9 -> ChoosePhotoAdapter()
            // The host is read at invoke time, so a later change to AppSession.host shows up in
            // the next call.
            10 -> "http://portal.example:8778/#/?titlebar=false&ip=" + AppSession.host
            11 -> PhrasePopup.DescAdapter()
            12 -> PhrasePopup.DescAdapter()
            13 -> EmptyPlaceholder<Any>()
            14 -> ChoosePhotoAdapter()
            15 -> StateSubject.create<Any>()
            16 -> StateSubject.create<Any>()
            17 -> SimpleItemAdapter()
            18 -> EmptyPlaceholder<Any>()
            19 -> EmptyPlaceholder<Any>()
            20 -> EditAdapter()
            21 -> PhotoCarAdapter()
            22 -> ChooseTmnAdapter()
            23 -> DeleteTmnAdapter()
            24 -> DeleteTmnAdapter()
            25 -> PhotoCarAdapter()
            26 -> TmnCarAdapter()
            27 -> TmnManagerAdapter()
            28 -> EmptyPlaceholder<Any>()
            else -> {
                // 网络客户端：连接、读取、写入超时均为 30 秒
                val config = HttpClientConfig()
                config.connectTimeoutMillis = DurationUtil.toMillis(30L)
                config.readTimeoutMillis = DurationUtil.toMillis(30L)
                config.writeTimeoutMillis = DurationUtil.toMillis(30L)
                // Each call for an unmatched type builds a fresh client with its own config.
                NetworkClient(config)
            }
        }
    }
}
