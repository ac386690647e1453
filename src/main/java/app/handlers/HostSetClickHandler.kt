/*
 * Handles two buttons of the host-settings popup. The constructor used sets the mode: (activity,
 * holder) gives mode 0 and (holder, activity) gives mode 1. Mode 0 checks the typed IP, points
 * AppSession at a fixed host and port while keeping its HTTPS flag, and asks for a host list.
 * Success goes to LoginViewModelCallback kind 0 and errors go to LoginErrorCallback. Mode 1 checks
 * IP and port, then connects through the view model only when removeHostList is selected.
 */
package app.handlers

import android.view.View
import android.widget.EditText
import app.context.ContextHolder
import app.core.Services
import app.login.LoginErrorCallback
import app.stream.ScopedSource
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity

class HostSetClickHandler private constructor(
    private val mode: Int,
    private val holder: HostSettingsPopup,
    private val activity: SetHostActivity,
) : Function1<View, Unit> {

    /**
     * The two constructors differ only in parameter order, and that order is what picks mode 0 or
     * 1. Swapping the arguments at a call site silently changes the behaviour.
     */
    constructor(activity: SetHostActivity, holder: HostSettingsPopup) : this(0, holder, activity)
    constructor(holder: HostSettingsPopup, activity: SetHostActivity) : this(1, holder, activity)

    override fun invoke(v: View) {
        if (mode == 0) {
            val vm = activity.viewModel
            val ip = (holder.binding.ipEdit as EditText).text.toString()
            // The flag is read before host and port change, so the scheme carries over unchanged.
            val https = com.bumptech.glide.AppSession.https
            if (ip.isEmpty()) {
                vm.showToastRes(R.string.plsIpAdd)
            } else {
                com.bumptech.glide.AppSession.host = "www.service.example"
                com.bumptech.glide.AppSession.port = "9997"
                com.bumptech.glide.AppSession.https = https
                AppUtils.resetNetwork()
                Services.api().reset()
                // Throws if the application context was never stored, before the busy flag or
                // status text is set.
                val context = ContextHolder.appContext ?: throw Exception("appContext  not initialized")
                vm.statusText = context.getString(R.string.host_testing)
                vm.busyData.postValue(true)
                val source = Services.api().hostList("www.service.example", ip, https)
                val scope = AppUtils.bindScope(vm)
                ScopedSource(source, scope.scope, 5).subscribe(
                    LoginViewModelCallback(vm, 0),
                    LoginErrorCallback(ip, https, vm, 1)
                )
            }
        } else {
            val ip = (holder.binding.ipEdit as EditText).text.toString()
            val port = (holder.binding.portEdit as EditText).text.toString()
            val vm = activity.viewModel
            if (ip.isEmpty()) {
                vm.showToastRes(R.string.plsIpAdd)
            } else if (port.isEmpty()) {
                vm.showToastRes(R.string.plsClType)
            } else if (activity.binding.removeHostList.isSelected) {
                activity.viewModel.connectWithHost(ip, port, com.bumptech.glide.AppSession.https)
            } else {
                com.bumptech.glide.AppSession.showToast(activity, R.string.selMac)
            }
        }
    }
}
