package app.callbacks

import android.graphics.SurfaceTexture
import android.text.Editable
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.audio.DefaultGainProvider
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor
import autodispose2.lifecycle.LifecycleEndedException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import app.bus.LiveDataBus
import app.camera.SurfaceReleaser
import app.executor.AppExecutors
import app.lifecycle.CorrespondingEventsMapper
import app.listener2.SurfaceRequest
import app.listener2.SurfaceRequestListener
import app.locale.LanguageManager
import app.prefs.Prefs
import app.rx.MainThread
import app.rx.SchedulerHolder
import app.rx.StageHook
import app.rx.Stream
import app.rx.StreamAction
import app.rx.StreamStage
import app.task.Continuation
import app.task.Task
import app.ui.widget.AlertHelper
import app.viewmodel.ViewModelEvent
import java.lang.reflect.Constructor
import java.net.InetAddress
import java.util.Objects

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
/**
 * 通用回调适配器：根据 kind 分发到不同的回调实现
 */
class CallbackAdapter(val kind: Int) :
    OnItemClickListener, ActivityResultCallback<ActivityResult>, SurfaceRequestListener,
    CorrespondingEventsMapper, OnApplyWindowInsetsListener, Continuation, DebugViewProvider,
    ListenerSet.Event<Any>, DefaultGainProvider.FadeProvider, CacheKeyFactory,
    ListenerSet.IterationFinishedEvent<Any>, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter {

    /**
     * The first argument is discarded; only kind is kept.
     */
    constructor(ignored: Any?, kind: Int) : this(kind)

    override fun apply(cornerSize: CornerSize): CornerSize =
        if (cornerSize is AbsoluteCornerSize) ClampedCornerSize.createFromCornerSize(cornerSize) else cornerSize

    /**
     * Throws ClassCastException unless listener is a Player.Listener.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onRenderedFirstFrame()
    }

    /**
     * Maps a lifecycle event to the event that ends it. Kind 5 reads ViewModelEvent and every
     * other kind reads Lifecycle.Event; either cast fails on the wrong type.
     */
    override fun apply(event: Any): Any = when (kind) {
        5 -> when (event as ViewModelEvent) {
            ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
            else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
        }
        else -> {
            val current = event as Lifecycle.Event
            when (current) {
                Lifecycle.Event.ON_CREATE -> Lifecycle.Event.ON_DESTROY
                Lifecycle.Event.ON_START -> Lifecycle.Event.ON_STOP
                Lifecycle.Event.ON_RESUME -> Lifecycle.Event.ON_PAUSE
                // A pause ends at ON_STOP. ON_STOP, ON_DESTROY and ON_ANY have no ending event and
                // throw.
                Lifecycle.Event.ON_PAUSE -> Lifecycle.Event.ON_STOP
                else -> throw LifecycleEndedException("Lifecycle has ended! Last event was $current")
            }
        }
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.p0(listener as AnalyticsListener, flags)
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The buffer size follows the requested resolution, and the texture is detached from any
        // GL context before it backs the Surface.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        request.provideSurface(surface, AppExecutors.executor(), SurfaceReleaser(surface, texture, 0))
    }

    override fun buildCacheKey(dataSpec: DataSpec): String = CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)

    override fun countLength(text: Editable?): Int = text?.length ?: 0

    /**
     * Subscribes on the background scheduler, observes on the main thread, then applies
     * StreamAction(15). Kind 25 differs only by skipping the StageHook.
     */
    fun transform(upstream: Stream): StreamStage = when (kind) {
        25 -> {
            val scheduler = SchedulerHolder.background
            // Throws NullPointerException with this message if no background scheduler is set.
            Objects.requireNonNull(scheduler, "scheduler is null")
            val subscribed = StreamStage(upstream, scheduler, 3)
            val observed = StreamStage(subscribed, MainThread.scheduler(), 1)
            StreamStage(observed, StreamAction(15), 2)
        }
        else -> {
            val scheduler = SchedulerHolder.background
            Objects.requireNonNull(scheduler, "scheduler is null")
            val subscribed = StreamStage(upstream, scheduler, 3).attach(StageHook())
            val observed = StreamStage(subscribed, MainThread.scheduler(), 1)
            StreamStage(observed, StreamAction(15), 2)
        }
    }

    /**
     * Kind 22 uses the Id3Decoder predicate; every other kind uses Mp3Extractor's.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = when (kind) {
        22 -> Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3)
        else -> Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
    }

    /**
     * Kind 20 selects b(); every other kind selects c().
     */
    override fun getConstructor(): Constructor<out Extractor>? = when (kind) {
        20 -> DefaultExtractorsFactory.b()
        else -> DefaultExtractorsFactory.c()
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? =
        DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height)

    /**
     * Kinds 14, 15 and 16 select d, c and b; every other kind falls back to a.
     */
    override fun getGainFactorAt(durationUs: Long, positionUs: Long): Float = when (kind) {
        14 -> DefaultGainProvider.d(durationUs, positionUs)
        15 -> DefaultGainProvider.c(durationUs, positionUs)
        16 -> DefaultGainProvider.b(durationUs, positionUs)
        else -> DefaultGainProvider.a(durationUs, positionUs)
    }

    // 结果不做处理
    override fun onActivityResult(result: ActivityResult) {
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom padding follows the navigation bar. Left, top and right are reset to 0,
        // replacing any earlier padding.
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(0, 0, 0, navigationBars.bottom)
        // Returned unchanged, so nothing is consumed here.
        return insets
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // Kind 0 stores the index in memory and prefs before posting "recreate", so the
                // rebuilt screen reads the new value.
                LanguageManager.languageIndex = position
                Prefs.save(position, "LanguageIndex")
                LiveDataBus.get().with("recreate", Any::class.java).post(true)
            }
            else -> {
                // Other kinds only mark the selected row and redraw the whole list.
                val selector = AlertHelper.adapter
                selector.selectedIndex = position
                selector.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only the first address is kept; an empty array throws ArrayIndexOutOfBoundsException.
     */
    override fun then(result: Any): Task = Task((result as Array<InetAddress>)[0])
}
