package app.realvideo

import app.api.ApiClient
import app.api.ApiConfig
import app.base.BaseActivity
import app.sensor.water.StopPlayerTickConsumer
import app.sensor.water.TapePlayerTickConsumer
import app.util2.AppUtils
import app.scope.ScopeSource as DisposeScope
import app.rx.ScopedObservable as ScopedRequest
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.qc31.gd_gps.ui.main.carsingle.video.PlayDownActivity
import com.qc31.gd_gps.ui.videos.StopVideoActivity
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity
import com.qc31.gd_gps.ui.videos.players.StopPlayer
import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer
import java.util.concurrent.TimeUnit

/**
 * Maps the player callbacks to player actions. kind picks the host: 0 StopVideoActivity, 1
 * TmnPlayerActivity, 2 PlayDownActivity. A host of any other type makes the casts throw.
 */
class PlayerTaskHandler(
    val host: BaseActivity<*>,
    val kind: Int,
) : GSYSampleCallBack() {

    override fun onPlayError(s: String?, vararg args: Any?) {
        when (kind) {
            1 -> { args.copyOf()
                val activity = host as TmnPlayerActivity
                // The player is released first. Then the httpflv state of this session is
                // requested. The request is tied to the view model's DisposeScope, and both
                // outcomes go to StateCallback.
                activity.releasePlayer()
                val viewModel = activity.viewModel
                val api: ApiClient = ApiConfig.client()
                val request = api.fetchUrl("${viewModel.streamPrefix}/httpflv.state.${viewModel.streamToken}")
                val scope = AppUtils.scopeOf(viewModel)
                ScopedRequest(request, scope.provider as DisposeScope, 5)
                    .subscribe(StateCallback(viewModel, 0), StateCallback(viewModel, 1))
            }
            0 -> { args.copyOf()
                val activity = host as StopVideoActivity
                // Same flow as kind 1, but results go to VideoStateCallback.
                activity.releasePlayer()
                val viewModel = activity.viewModel
                val api: ApiClient = ApiConfig.client()
                val request = api.fetchUrl("${viewModel.host}/httpflv.state.${viewModel.sessionId}")
                val scope = AppUtils.scopeOf(viewModel)
                ScopedRequest(request, scope.provider as DisposeScope, 5)
                    .subscribe(VideoStateCallback(viewModel, 0), VideoStateCallback(viewModel, 1))
            }
        }
    }

    override fun onPrepared(s: String?, vararg args: Any?) {
        when (kind) {
            2 -> { args.copyOf()
                (host as PlayDownActivity).isPlay = true
            }
            1 -> { args.copyOf()
                val player: TapeTmnPlayer = (host as TmnPlayerActivity).binding.player
                // The old timer is cancelled first, so only one tick stream drives the player.
                // Ticks start at once, repeat every second, and are made in the background but
                // delivered on the UI thread.
                player.cancelPending()
                val unit = TimeUnit.SECONDS
                val observable = Observable.interval(0L, 1L, unit, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                val onTick = TapePlayerTickConsumer(player)
                // The subscription is stored on the player so the next cancelTimer can stop it.
                player.timer = observable.subscribe(onTick)
            }
            0 -> { args.copyOf()
                val player: StopPlayer = (host as StopVideoActivity).binding.player
                // Same as the kind 1 timer, with the player and code 19 given to ResultDispatcher.
                player.disposeTimer()
                val unit = TimeUnit.SECONDS
                val observable = Observable.interval(0L, 1L, unit, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                val onTick = StopPlayerTickConsumer(player)
                player.disposable = observable.subscribe(onTick)
            }
        }
    }

    override fun onClickBlank(s: String?, vararg args: Any?) {
        when (kind) {
            2 -> { args.copyOf() }
        }
    }
}
