package app.base

import android.view.View
import com.kingja.loadsir.callback.Callback
import java.io.Serializable

/**
 * The fragment reference is kept but never read.
 */
class LoadReloadListener(private val fragment: BaseLoadSirFragment<*>) : Callback.OnReloadListener,
    Serializable {
    override fun onReload(v: View?) {
        // No reload action is taken; the view is only required to be present.
        v!!
    }

}
