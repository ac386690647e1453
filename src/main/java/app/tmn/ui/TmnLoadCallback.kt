/*
 * Consumes a response for the terminal view model, and both branches clear the loading flag. For a
 * delete response, status 1 shows a success toast, posts true to messageLiveData and sets changed;
 * any other status shows an error toast. For a list, chosenTmns is refilled from it, and the same
 * list is posted to tmnsLiveData.
 */
package app.tmn.ui

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import app.rx.Consumer2

// kind 0 handles the delete response, any other kind a loaded terminal list
class TmnLoadCallback (private val viewModel: TmnManagerViewModel3,
    private val kind: Int,
) : Consumer2<Any?> {
    override fun accept(s: Any?) :Unit {
        when(kind) {
            0 -> {
                val bean = s as HBaseBean
                (viewModel).setLoading(false)
                if ((bean.status == 1)) {
                    viewModel.showToastRes(R.string.success_delete)
                    viewModel.messageLiveData.postValue(true)
                    viewModel.changed = true
                }else {
                    viewModel.showToastRes(R.string.error_delete_tmn)
                }
                (Unit)
            }
            else -> {
                val list = s as java.util.ArrayList<Any>
                (viewModel).setLoading(false)
                (viewModel).chosenTmns.apply {
                    clear()
                    addAll(list)
                }
                (viewModel).tmnsLiveData.postValue(list)
                (Unit)
            }
        }
    }
}
