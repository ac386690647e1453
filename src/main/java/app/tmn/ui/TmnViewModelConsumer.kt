/*
 * Handles the results of the terminal view model's network calls, with one kind per subscription.
 * Every kind first clears loading. Success kinds then post a bind or unbind status with a toast,
 * or refill a cached list and publish it. Kind 1 and any kind above 6 treat the value as a
 * Throwable and show its message.
 */
package app.tmn.ui

import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import java.util.ArrayList

class TmnViewModelConsumer(val viewModel: TmnManagerViewModel, val kind: Int) :
    Consumer2<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val hBaseBean = value as HBaseBean
                viewModel.setLoading(false)
                // Status 1 means success. Any other value counts as failure and posts false to
                // statusData.
                if (hBaseBean.getStatus() == 1) {
                    viewModel.showToastRes(R.string.message_bind_success)
                    viewModel.getStatusData().postValue(true)
                } else {
                    viewModel.showToastRes(R.string.message_bind_failed)
                    viewModel.getStatusData().postValue(false)
                }
            }
            1 -> {
                // Error kinds post false and drop loading. A Throwable with no message shows no
                // toast.
                val th = value as Throwable
                viewModel.getStatusData().postValue(false)
                viewModel.setLoading(false)
                val message = th.message
                if (message != null) {
                    viewModel.showToast(message)
                }
            }
            2 -> {
                val list = value as ArrayList<Any?>
                viewModel.setLoading(false)
                val carList = viewModel.getCarList()
                // The view model's list is cleared and refilled in place, so the same instance is
                // posted each time and observers see its current contents.
                carList.clear()
                carList.addAll(list)
                viewModel.getCarListData().postValue(carList)
            }
            3 -> {
                val list2 = value as ArrayList<Any?>
                viewModel.setLoading(false)
                val tmnList = viewModel.getTmnList()
                tmnList.clear()
                tmnList.addAll(list2)
                // Publishes the incoming list (of the picked status), not the cached tmnList copy.
                viewModel.showTerminals(list2)
            }
            4 -> {
                val list3 = value as ArrayList<Any?>
                viewModel.setLoading(false)
                // Field-search results are cached and filtered the same way as team loads in kind
                // 3.
                val tmnList2 = viewModel.getTmnList()
                tmnList2.clear()
                tmnList2.addAll(list3)
                viewModel.showTerminals(list3)
            }
            5 -> {
                val list4 = value as ArrayList<Any?>
                viewModel.setLoading(false)
                // Search results are posted exactly as received, without caching.
                viewModel.getSearchData().postValue(list4)
            }
            6 -> {
                val hBaseBean2 = value as HBaseBean
                viewModel.setLoading(false)
                if (hBaseBean2.getStatus() == 1) {
                    viewModel.showToastRes(R.string.message_unbind_success)
                    viewModel.getStatusData().postValue(true)
                } else {
                    viewModel.showToastRes(R.string.message_unbind_failed)
                    viewModel.getStatusData().postValue(false)
                }
            }
            else -> {
                // Kind 7, used for unbind errors, and any unlisted kind cast the value to
                // Throwable before reporting it.
                val th2 = value as Throwable
                viewModel.getStatusData().postValue(false)
                viewModel.setLoading(false)
                val message2 = th2.message
                if (message2 != null) {
                    viewModel.showToast(message2)
                }
            }
        }
    }
}
