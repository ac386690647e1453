package app.callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.bus.LiveDataBus
import app.locale.LanguageManager
import app.prefs.Prefs
import app.rx.MainThread
import app.rx.SchedulerHolder
import app.rx.StageHook
import app.rx.Stream
import app.rx.StreamAction
import app.rx.StreamStage
import app.ui.widget.AlertHelper
import java.util.Objects

/**
 * 通用回调适配器：根据 kind 分发到不同的回调实现
 */
class CallbackAdapter(val kind: Int) :
    OnItemClickListener, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

    /**
     * The first argument is discarded; only kind is kept.
     */
    constructor(ignored: Any?, kind: Int) : this(kind)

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
}
