/*
 * Kind 0 inflates the empty view into the list's RecyclerView without attaching it and loads its
 * image. The other kind joins the view model's selected ids into one string and switches loading
 * on. It then sends the delete request and routes the response to TmnLoadCallback kind 0.
 */
package app.tmn.ui

import android.widget.ImageView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteTmnActivity
import app.api.ApiSchedulers
import app.di.ViewUtils
import app.rx.ScopedObservable
import app.scope.ScopeUtils
import app.dispatch.StringUtils

// kind 0 builds the empty view, any other kind deletes the chosen terminals
class DeleteTmnTask (private val activity: DeleteTmnActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                val layoutId = (R.layout.view_empty_with_message)
                val e = (activity)
                val emptyLayout = (e.layoutInflater.inflate(layoutId, e.recyclerBinding.listView, false))
                ViewUtils.loadResourceImage(emptyLayout.findViewById<ImageView>(R.id.image), activity, R.mipmap.img_no_tmn)
                (emptyLayout)
            }
            else -> {
                val viewModel = activity.viewModel
                viewModel.setLoading(true)
                // Each id is followed by a comma, and the trailing comma is cut off below, e.g.
                // ids 12 and 34 give "12,34".
                var tmnIds = ("")
                val it: Iterator<String> = (viewModel.items as ArrayList<String>).iterator()
                while (it.hasNext()) {
                    val tmnId = it.next()
                    tmnIds = tmnIds.plus(tmnId).plus(",")
                }
                if (StringUtils.endsWith(tmnIds, ",")) {
                    tmnIds = tmnIds.substring(0, tmnIds.length.minus(1))
                }
                val observer = ViewUtils.api().api.deleteTmn(tmnIds)
                val source = ApiSchedulers.ioToMain(observer, observer)
                val scopeProvider = ScopeUtils.scopeOf(viewModel)
                val onResult = TmnLoadCallback(viewModel, 0)
                val onError = viewModel.getErrorHandler()
                // The subscription is bound to the view model's scope, and errors go to the view
                // model's error handler instead of the load callback.
                ScopedObservable(source, scopeProvider.scope, 5).subscribe(onResult, onError)
                (Unit)
            }
        }
    }
}
