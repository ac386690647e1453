/*
 * Submits the edit form to the upload API, choosing the request by mode. Mode 0 sends the car and
 * its photos through addNewCar; any other value sends car and terminal fields with both photo rows
 * through addNewTmn. Both paths rebuild carPhotoParts from the view model's slots and fill carId
 * from the plate when it is empty. Each then subscribes a CarSubmitConsumer scoped to the view
 * model, with its errorConsumer for failures.
 */
package app.addcar

import app.api.ApiSchedulers
import app.di.ViewUtils
import app.dispatch.StringUtils
import app.html.HtmlFormat
import app.lifecycle.ScopeProviders
import app.locale.Logger
import app.rx.ScopedObservable
import app.scope.ScopeSource
import app.util2.AppUtils
import app.util3.combineSources
import com.bumptech.glide.AppSession

class CarSubmitAction(private val viewModel: CarEditViewModel, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        val b = viewModel
        when (mode) {
            0 -> {
        Logger.log("============addNewCar2")
        val partshead = b.carPhotoParts
        val map = partshead
        // Drops parts from any earlier submission before buildCarPhotoParts appends, so a repeated
        // submit does not send the same files twice.
        map.clear()
        b.buildCarPhotoParts()
        // An empty carId falls back to the plate. This writes into the view model, so later
        // submissions reuse that value.
        if (b.carId.length == 0) {
            b.carId = b.plate
        }
        val repository = ViewUtils.getRepository()
        val plate = b.plate
        val plateColor = b.plateColor
        val teamId = b.teamId
        val channelCount = b.channelCount
        val owner = b.owner
        val ownerPhone = b.ownerPhone
        val des = b.des
        val tmnId = b.tmnId
        val vehicleTypeId = b.vehicleTypeId
        val carId = b.carId
        // Sends tmnId, which the addNewTmn request below does not receive.
        val call = repository.uploadApi.addNewCar(AppSession.sessionId, plate, plateColor, teamId, channelCount, owner, ownerPhone, tmnId, des, vehicleTypeId, carId, "", partshead)
        val schedulers = ApiSchedulers.schedulers
        val multpart = combineSources(call, call)
        val wrapper = ScopeProviders.from(b)
        // Mode 1 makes the consumer copy newCarId into pendingCarId on success.
        val consumer = CarSubmitConsumer(b, 1)
        val errorHandler = b.errorConsumer()
        ScopedObservable(multpart, wrapper.scope as ScopeSource, 5).subscribe(consumer, errorHandler)
        return Unit
            }
            else -> {
        val partshead = b.carPhotoParts
        val map = partshead
        map.clear()
        b.buildCarPhotoParts()

        // Terminal photos go after the car parts in the same list, named with "tmn_pic_" and the
        // slot index. Slots with no uri and an empty path add nothing.
        val models = b.tmnPhotos
        for ((index, model) in models.withIndex()) {
            val photoUri = model.uri
            if (photoUri == null) {
                if (!model.path.isEmpty()) {
                    partshead.add(AppUtils.filePart("files", StringUtils.concat("tmn_pic_", index), model.path))
                }
            } else {
                val str = HtmlFormat.wrap(index, "tmn_pic_", ".jpg")
                val uri = model.uri!!
                partshead.add(AppUtils.uriPart("files", str, uri))
            }
        }

        if (b.carId.length == 0) {
            b.carId = b.plate
        }
        val repository = ViewUtils.getRepository()
        val plate = b.plate
        val plateColor = b.plateColor
        val simCard = b.simCard
        val tmnNo = b.tmnNo
        val tmnKey = b.tmnKey
        val teamId = b.teamId
        val keyType = b.keyType
        val channelCount = b.channelCount
        val owner = b.owner
        val ownerPhone = b.ownerPhone
        val des = b.des
        val vehicleTypeId = b.vehicleTypeId
        val carId = b.carId
        // Carries simCard, tmnNo, tmnKey and keyType in place of tmnId.
        val call = repository.uploadApi.addNewTmn(AppSession.sessionId, plate, plateColor, simCard, tmnNo, tmnKey, teamId, keyType, channelCount, owner, ownerPhone, des, vehicleTypeId, carId, "", partshead)
        val schedulers = ApiSchedulers.schedulers
        val multpart = combineSources(call, call)
        val wrapper = ScopeProviders.from(b)
        // Mode 0 makes the consumer copy newTmnId into pendingTmnId on success.
        val consumer = CarSubmitConsumer(b, 0)
        val errorHandler = b.errorConsumer()
        ScopedObservable(multpart, wrapper.scope as ScopeSource, 5).subscribe(consumer, errorHandler)
        return Unit
            }
        }
    }
}
