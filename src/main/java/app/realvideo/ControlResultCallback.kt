/*
 * Applies the answer to a light or wiper control request to the view model that sent it. Kind 0
 * targets RealVideoViewData and any other kind targets ControllerViewModel. Nothing happens unless
 * the answer string is "1", so any other answer leaves the loading flag as it was.
 */
package app.realvideo

import app.alarm2.ControllerViewModel
import app.rx.Consumer2
import app.history.ToastViewModel

class ControlResultCallback(
    val channel: Int,
    val target: ToastViewModel,
    val value: Int,
    val kind: Int
) : Consumer2<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val stateFlag = value as String
                if (stateFlag == "1") {
                    val action = this.value
                    val viewModel = target as RealVideoViewData
                    // Channel 3 replaces the wiper value and keeps the cached light, while channel
                    // 4 replaces the light and keeps the wiper. With light 2, wiper 0, channel 3
                    // and value 1, the call is updateAction(2, 1).
                    if (channel == 3) {
                        viewModel.updateAction(viewModel.currentAction().light, action)
                    } else if (channel == 4) {
                        viewModel.updateAction(action, viewModel.currentAction().wiper)
                    }
                    viewModel.setLoading(false)
                }
            }

            else -> {
                val stateFlag = value as String
                if (stateFlag == "1") {
                    val action = this.value
                    val viewModel2 = target as ControllerViewModel
                    if (channel == 3) {
                        viewModel2.updateAction(viewModel2.actionData.light, action)
                    } else if (channel == 4) {
                        viewModel2.updateAction(action, viewModel2.actionData.wiper)
                    }
                    viewModel2.setLoading(false)
                }
            }
        }
    }
}
