/*
 * Sends the terminal form held in TmnEditViewModel to the server, adding it in mode 0 and updating
 * it in any other mode. Both paths rebuild uploadParts from the photo slots and call the API with
 * the session ID and the form fields. The call passes through ApiSchedulers.ioToMain, and the
 * result is delivered to TmnSubmitResultConsumer in the same mode, with failures going to the view
 * model's error consumer.
 */
package app.tmn.ui

import app.api.ApiSchedulers
import app.api.EntityMapper
import app.di.ViewUtils
import app.scope.ScopeUtils
import app.locale.JsonUtils
import app.rx.ScopedObservable

class TmnSubmitTask(private val viewModel: TmnEditViewModel, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val parts = viewModel.uploadParts
                // Clearing first keeps parts from an earlier submit attempt out of this request,
                // since collectPhotoParts only appends.
                parts.clear()
                viewModel.collectPhotoParts()
                val client = ViewUtils.getApiClient()
                val source = client.api.addTmn(
                    com.bumptech.glide.AppSession.sessionId,
                    viewModel.teamId,
                    viewModel.simCard,
                    viewModel.tmnNo,
                    viewModel.tmnKey,
                    viewModel.keyType,
                    "",
                    parts
                )
                // Only the add result is mapped through EntityMapper, so the mode 0 consumer can
                // cast it to a TmnManager. The update result reaches its consumer unmapped and is
                // cast to HBaseBean.
                val observable = ApiSchedulers.ioToMain(source, source).map(EntityMapper.INSTANCE)
                // bound to the view model's scope so it is disposed with it
                val scopeHolder = ScopeUtils.scopeOf(viewModel)
                ScopedObservable(observable, scopeHolder.scope, 5)
                    .subscribe(TmnSubmitResultConsumer(viewModel, 0), viewModel.errorConsumer)
                Unit
            }

            else -> {
                val parts = viewModel.uploadParts
                parts.clear()
                viewModel.collectPhotoParts()
                // Removed server photos are sent as a JSON array of key|path strings; a list with
                // one entry becomes a one-element array. The add request sends no deleted keys.
                val deletedKey = JsonUtils.toJson(viewModel.deletedPhotoKeys)
                val client = ViewUtils.getApiClient()
                // Unlike the add request, the update also sends tmnId to identify the terminal
                // being changed.
                val source = client.api.updateTmn(
                    com.bumptech.glide.AppSession.sessionId,
                    viewModel.tmnId,
                    viewModel.teamId,
                    viewModel.simCard,
                    viewModel.tmnNo,
                    viewModel.tmnKey,
                    viewModel.keyType,
                    deletedKey,
                    "",
                    parts
                )
                val observable = ApiSchedulers.ioToMain(source, source)
                // bound to the view model's scope so it is disposed with it
                val scopeHolder = ScopeUtils.scopeOf(viewModel)
                ScopedObservable(observable, scopeHolder.scope, 5)
                    .subscribe(TmnSubmitResultConsumer(viewModel, 1), viewModel.errorConsumer)
                Unit
            }
        }
    }
}
