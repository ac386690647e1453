package app.tmn.ui

import android.widget.ImageView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteTmnActivity
import common.Extensions
import disposal.DisposeScope
import operators.Operation
import rxutil.SourceUtils
import scoping.Scopes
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
                // container is used only for layout params; attachToRoot false leaves adding the
                // view to the caller.
                val emptyLayout = (e.layoutInflater.inflate(layoutId, e.recyclerBinding.container, false))
                Extensions.loadResourceImage(emptyLayout.findViewById<ImageView>(R.id.image), activity, R.mipmap.img_no_tmn)
                (emptyLayout)
            }
            else -> {
                val viewModel = activity.viewModel
                // TmnLoadCallback kind 0 clears this when a response arrives.
                viewModel.setLoading(true)
                // Joins the selected ids, e.g. ["a","b"] gives "a,b," and the trim below makes
                // "a,b". With no items nothing is appended or trimmed.
                var tmnIds = ("")
                val it: Iterator<String> = (viewModel.items as ArrayList<String>).iterator()
                while (it.hasNext()) {
                    val tmnId = it.next()
                    tmnIds = tmnIds.plus(tmnId).plus(",")
                }
                if (StringUtils.endsWith(tmnIds, ",")) {
                    tmnIds = tmnIds.substring(0, tmnIds.length.minus(1))
                }
                val observer = Extensions.api().service.deleteTmns(tmnIds)
                val source = SourceUtils.combineSources(observer, observer)
                val scopeProvider = Scopes.of(viewModel)
                val onResult = TmnLoadCallback(viewModel, 0)
                val onError = viewModel.errorHandler
                // Responses go to TmnLoadCallback kind 0, failures to the view model's
                // errorHandler.
                Operation(source, scopeProvider.scope as DisposeScope, 5).subscribe(onResult, onError)
                (Unit)
            }
        }
    }
}
