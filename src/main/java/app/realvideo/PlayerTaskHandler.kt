package app.realvideo

import app.api.ApiClient
import app.api.ApiConfig
import app.base.BaseActivity
import app.binding3.StopVideoBinding
import app.binding3.TmnPlayerBinding
import app.sensor.water.ResultDispatcher
import app.util2.AppUtils
import app.functions.ErrorHandlers
import app.mainthread.UiThread
import app.observers.CallbackObserver
import app.scope.DisposeScope
import app.scoped.ScopedRequest
import app.stream.EventStream
import app.threads.Threads
import com.qc31.gd_gps.ui.main.carsingle.video.PlayDownActivity
import com.qc31.gd_gps.ui.videos.StopVideoActivity
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity
import com.qc31.gd_gps.ui.videos.players.StopPlayer
import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer
import java.util.concurrent.TimeUnit

/**
 * Maps AppUtils hooks to player actions. kind picks the host: 0 StopVideoActivity, 1
 * TmnPlayerActivity, 2 PlayDownActivity. A host of any other type makes the casts throw.
 */
class PlayerTaskHandler(
    val host: BaseActivity,
    val kind: Int,
) : AppUtils() {

    override fun logL(s: String?, vararg args: Any?) {
        when (kind) {
            1 -> { args.copyOf()
                val activity = host as TmnPlayerActivity
                // The player is released first. Then the httpflv state of this session is
                // requested. The request is tied to the view model's DisposeScope, and both
                // outcomes go to LoginBinding.
                TmnPlayerActivity.releasePlayer(activity)
                val viewModel = activity.viewModel
                val api: ApiClient = ApiConfig.client()
                val request = api.fetchUrl("${viewModel.host}/httpflv.state.${viewModel.sessionId}")
                val scope = AppUtils.scopeOf(viewModel)
                ScopedRequest(request, scope.provider as DisposeScope, 5)
                    .subscribe(LoginBinding(viewModel, 0), LoginBinding(viewModel, 1))
            }
            0 -> { args.copyOf()
                val activity = host as StopVideoActivity
                // Same flow as kind 1, but results go to StopVideoPlayCallback.
                activity.releasePlayer()
                val viewModel = activity.viewModel
                val api: ApiClient = ApiConfig.client()
                val request = api.fetchUrl("${viewModel.host}/httpflv.state.${viewModel.sessionId}")
                val scope = AppUtils.scopeOf(viewModel)
                ScopedRequest(request, scope.provider as DisposeScope, 5)
                    .subscribe(StopVideoPlayCallback(viewModel, 0), StopVideoPlayCallback(viewModel, 1))
            }
        }
    }

    override fun logVerbose(s: String?, vararg args: Any?) {
        when (kind) {
            2 -> { args.copyOf()
                (host as PlayDownActivity).shouldRelease = true
            }
            1 -> { args.copyOf()
                val b1: TapeTmnPlayer = ((host as TmnPlayerActivity).binding as TmnPlayerBinding).b
                // The old timer is cancelled first, so only one tick stream drives the player.
                // Ticks start at once, repeat every second, and are made in the background but
                // delivered on the UI thread.
                b1.cancelTimer()
                val unit = TimeUnit.SECONDS
                val observable = EventStream.interval(0L, 1L, Threads.background).observeOn(UiThread.scheduler())
                val iVar = ResultDispatcher(b1, 20)
                val disposer = ErrorHandlers.missing
                val observer = CallbackObserver(iVar, disposer)
                observable.subscribe(observer)
                // The observer is stored on the player so the next cancelTimer can stop it.
                b1.timer = observer
            }
            0 -> { args.copyOf()
                val c1: StopPlayer = ((host as StopVideoActivity).binding as StopVideoBinding).c
                // Same as the kind 1 timer, with the player and code 19 given to ResultDispatcher.
                c1.cancelTimer()
                val unit = TimeUnit.SECONDS
                val observable = EventStream.interval(0L, 1L, Threads.background).observeOn(UiThread.scheduler())
                val iVar = ResultDispatcher(c1, 19)
                val disposer = ErrorHandlers.missing
                val observer = CallbackObserver(iVar, disposer)
                observable.subscribe(observer)
                c1.timer = observer
            }
        }
    }

    override fun logQ(s: String?, vararg args: Any?) {
        when (kind) {
            2 -> { args.copyOf() }
        }
    }
}
