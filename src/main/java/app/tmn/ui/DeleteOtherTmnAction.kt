/*
 * Runs one of two actions for the delete-other-terminals screen, chosen by mode. Mode 0 builds the
 * empty-list view from empty_tmn, inflated against the list view without attaching it, and loads
 * ic_empty into its image. Any other mode sends the view model's selected IDs to the delete
 * endpoint. The result goes to TmnDeleteResultConsumer and errors go to the view model's error
 * consumer.
 */
package app.tmn.ui

import android.view.View
import android.widget.ImageView
import app.addcar.TmnDeleteResultConsumer
import app.api.ApiSchedulers
import app.di.ViewUtils
import app.scope.ScopeUtils
import app.rx.ScopedObservable
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteOtherTmnActivity

class DeleteOtherTmnAction(private val activity: DeleteOtherTmnActivity, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val inflatedView = activity.getLayoutInflater().inflate(R.layout.empty_tmn, activity.recyclerBinding.listView, false)
                val value = inflatedView.findViewById<View>(R.id.ivImage)
                ViewUtils.loadResourceImage(value as ImageView, activity, R.drawable.ic_empty)
                return inflatedView
            }

            else -> {
                val viewModel = activity.viewModel
                // Loading is switched on before the request, and this method never switches it off
                // itself.
                viewModel.setLoading(true)
                // Joins the IDs into a comma list: ["7", "9"] becomes "7,9," and then "7,9" once
                // the trailing comma is cut. An empty selection sends an empty string.
                var idList = ""
                viewModel.selectedIds.forEach { id ->
                    idList += id + ","
                }
                if (idList.endsWith(","))
                    idList = idList.substring(0, idList.length - 1)
                val source = ViewUtils.getApiClient().api.deleteTmn(idList)
                val observable = ApiSchedulers.ioToMain(source, source)
                // bound to the view model's scope so it is disposed with it
                val scopeHolder = ScopeUtils.scopeOf(viewModel)
                ScopedObservable(observable, scopeHolder.scope, 5)
                    .subscribe(TmnDeleteResultConsumer(viewModel), viewModel.errorConsumer)
                return Unit
            }
        }
    }
}
