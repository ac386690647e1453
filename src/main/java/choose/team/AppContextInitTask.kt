package choose.team

import android.content.IntentFilter
import app.core.BaseApplication
import app.listener2.AppContextHolder
import app.netstate.NetworkChangeReceiver
import app.ui.loadsir.EmptyStateCallback
import com.kingja.loadsir.core.LoadSir

/**
 * The application's start work on a worker thread (TaskInvoker kind 4): the context holder, the
 * connectivity receiver and LoadSir's state pages.
 */
class AppContextInitTask(val application: BaseApplication) : () -> Any? {
    override fun invoke(): Any? {
        // The holder is filled before the receiver and LoadSir are set up, so anything
        // they trigger can read appContext.
        AppContextHolder.appContext = application
        AppContextHolder.application = application
        // The connectivity broadcast is delivered to the shared receiver for as long as
        // the application runs.
        application.registerReceiver(NetworkChangeReceiver.instance, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        // Both callbacks are registered globally, so later LoadSir users can switch to
        // either one. The older screens (com.qc31.baselibrary.base.*) show the state pages of
        // their own version.
        LoadSir.beginBuilder().addCallback(EmptyStateCallback(0)).addCallback(EmptyStateCallback(1))
            .addCallback(com.qc31.baselibrary.callback.EmptyCallback()).addCallback(com.qc31.baselibrary.callback.ErrorCallback()).commit()
        return Unit
    }
}
