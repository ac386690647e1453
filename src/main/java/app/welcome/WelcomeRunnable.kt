/*
 * Runs one of four UI actions on the welcome screen depending on variant: delivering a held value
 * to an emitter, forwarding a value through an active gate, or showing an update or version popup.
 */
package app.welcome

import android.widget.TextView
import app.future.Emitter
import app.listener.ResultHolder
import com.qc31.amap.ui.WelcomeActivity
import com.qc31.gd_gps.entity.UpdateEntity
import com.qc31.gd_gps.entity.Version

// One runnable for several main-thread tasks; variant picks which one runs.
class WelcomeRunnable(
    val source: Any,
    val payload: Any,
    val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                // A null from state.d() fails the emitter; otherwise its value is emitted.
                val data = (source as ResultHolder).state.d()
                if (data == null) {
                    (payload as Emitter).fail(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    (payload as Emitter).emit(data.value)
                }
            }

            1 -> {
                // The value is dropped, not queued, while the gate is inactive.
                if ((source as Gate).active.get()) {
                    source.observer.onValue((payload as ValueHolder).value)
                }
            }

            // The result is set before showAtLocation, so the popup already holds the new result
            // when it appears.
            2 -> {
                (source as WelcomeActivity).lazyLayout.value.setResult((payload as UpdateEntity).result)
                source.lazyLayout.value.showAtLocation(source.window.decorView, 0, 0, 0)
            }

            else -> {
                // Every variant other than 0, 1 and 2 lands here and assumes a WelcomeActivity
                // source and a Version payload.
                val theme = (source as WelcomeActivity).lazyTheme.value.menuItems
                val version = payload as Version
                (theme.tertiaryView as TextView).text = version.desc
                (theme.quaternaryView as TextView).text = version.version
                source.lazyTheme.value.showAtLocation(source.window.decorView, 0, 0, 0)
            }
        }
    }
}
