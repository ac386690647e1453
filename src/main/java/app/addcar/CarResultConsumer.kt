/*
 * Handles results for AddCarViewModel, choosing a branch by the id given at construction. Id 0
 * takes a list of cars, ids 1 and 2 take a save response whose status 1 means success, and any
 * other id treats the value as a Throwable. Every branch reports its outcome back through the view
 * model's LiveData, toasts or fields.
 */
package app.addcar

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean

import io.reactivex.rxjava3.functions.Consumer
class CarResultConsumer(val receiver:AddCarViewModel,val id:Int):Consumer<Any?>{
    override fun accept(t: Any?) {
        when(id){
            0->{
                // Unchecked cast: if a value of any other type arrives under id 0, a
                // ClassCastException is thrown here.
                val carEntities = t as ArrayList<Any?>
                receiver.setLoading(false)
                val
                        emptyOrToast:Boolean = receiver.showEmptyOrToast(carEntities, R.string.no_car_data)
                if (!emptyOrToast) {
                    receiver.saveResultLiveData.postValue(carEntities)
                }
            }
            1->{
                val baseBean=t as HBaseBean
                val status = baseBean.status
                if(status==1){
                    // On status 1, loadingState gets true and the pass codes and names are
                    // cleared. Otherwise it gets false and they are kept.
                    receiver.loadingState.postValue(true)
                    receiver.showToastRes(R.string.save_ok)
                    receiver.resetPassNames()
                }else{
                    receiver.loadingState.postValue(false)
                    receiver.showToastRes(R.string.save_failed)
                }
            }
            2->{
                val baseBean=t as HBaseBean
                // These steps run before the status is checked, so tempCarId is restored,
                // selectedPasses is emptied and the car detail is reloaded whether or not the save
                // succeeded.
                receiver.tempCarId = receiver.originalCarId
                receiver.selectedPasses.clear()
                receiver.loadCar(receiver.carId)
                receiver.setLoading(false)
                val status = baseBean.status
                val carSavedStateLiveData = receiver.carSavedState
                if (status == 1) {
                    receiver.showToastRes(R.string.save_success)
                    // displayCarId takes pendingCarId only when the save succeeded.
                    receiver.displayCarId = receiver.pendingCarId
                    carSavedStateLiveData.postValue(true)
                }else{
                    carSavedStateLiveData.postValue(false)
                }
            }
            else->{
                val throwable=t as Throwable
                receiver.setLoading(false);
                // A Throwable with a null message ends loading without showing a toast.
                throwable.message?.let { receiver.showToast(it) }
            }
        }
    }
}
