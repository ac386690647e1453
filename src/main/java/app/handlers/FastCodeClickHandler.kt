/*
 * Handles clicks on the fast-code screen, with action choosing the behaviour: 0 closes the
 * activity, 1 looks up a login by verification code, and any other value shows the activity's
 * popup. The code lookup points AppSession at a fixed host and port over HTTPS and rebuilds the
 * network objects. It then sends the request through a scoped source whose results go to a
 * ResultConsumer with code 22 on the view model.
 */
package app.handlers

import android.view.View
import app.callback.ResultConsumer
import app.core.Services
import app.stream.ScopedSource
import app.util2.AppUtils
import com.qc31.gd_gps.ui.main.home.host.FastCodeActivity

// FastCode click listeners; one class, `action` picks the behavior.
class FastCodeClickHandler(
    private val activity: FastCodeActivity,
    private val action: Int,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (action) {
            0 -> {
                FastCodeActivity.h
                activity.finish()
            }
            1 -> {
                FastCodeActivity.h
                // Nothing happens unless selectView is selected. The code text is appended to the
                // URL exactly as entered, so an empty field still sends a request.
                if (activity.binding.selectView.isSelected) {
                    val vm = activity.viewModel
                    val code = activity.binding.codeEdit.text.toString()
                    vm.setLoading(true)
                    com.bumptech.glide.AppSession.host = "code.service.example"
                    com.bumptech.glide.AppSession.port = "10103"
                    com.bumptech.glide.AppSession.https = true
                    // Runs only after the session fields are assigned, the same order every host
                    // switch in these files follows.
                    AppUtils.resetNetwork()
                    Services.api().reset()
                    val url = "https://code.service.example:10103/api/login/retrieve?verificationCode=" + code
                    val api = Services.api()
                    val request = api.codeService.retrieve(url)
                    val source = AppUtils.getDefaultLoader().transform(request)
                    val scope = AppUtils.bindScope(vm)
                    ScopedSource(source, scope.scope, 5).subscribe(ResultConsumer(vm, 22), vm.errorHandler())
                }
            }
            else -> {
                FastCodeActivity.h
                // Shown at offset 0,0 of the root view, with gravity 0 (no gravity flags).
                activity.popup.showAtLocation(activity.binding.rootView, 0, 0, 0)
            }
        }
    }
}
