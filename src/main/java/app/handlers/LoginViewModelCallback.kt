/*
 * Delivers results to LoginViewModel by kind. Kinds 0 and 1 post the list and clear busy. Kind 2
 * clears busy and shows the error's message. Any other kind shows the no-effect-account toast and
 * ends loading.
 */
package app.handlers

import app.rx.Consumer2
import com.qc31.gd_gps.R
import java.util.ArrayList

// LoginViewModel-bound callbacks; one class, `kind` picks the accept() behavior.
class LoginViewModelCallback(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : Consumer2<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                viewModel.listData.postValue(t as ArrayList<*>)
                viewModel.busyData.postValue(false)
            }
            1 -> {
                viewModel.listData.postValue(t as ArrayList<*>)
                viewModel.busyData.postValue(false)
            }
            2 -> {
                val it = t as Throwable
                viewModel.busyData.postValue(false)
                (it.message)?.let { msg -> viewModel.showToast(msg) }
            }
            else -> {
                viewModel.showToastRes(R.string.noEffectAccount)
                viewModel.setLoading(false)
            }
        }
    }
}
