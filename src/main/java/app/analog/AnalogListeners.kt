/*
 * Handles two user events for AnalogBaseActivity: the result of the car picker and a tap on a
 * sensor type. A picker result updates the chosen car, clears the sensor grid and requests the
 * sensor configuration for that car and the screen's analog code. A tap records the chosen
 * sensor's mnIndex for the later query.
 */
package app.analog

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.api.ResponseMapper
import app.di.ViewUtils
import app.dispose.ScopeHandle
import app.schedulers.RxTransforms
import app.scope.Scopes
import app.single.SingleOp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.SensorCfg

class AnalogListeners(
    private val host: AnalogBaseActivity
) : ActivityResultCallback<ActivityResult>, OnItemClickListener {

    override fun onActivityResult(result: ActivityResult) {
        val a = host
        val data = result.data
        // With no result data, as when the picker is cancelled, the previous carId stays, and the
        // list below is still cleared and reloaded for it.
        if (data != null) {
            val carId = data.getStringExtra("carId") ?: ""
            val carName = data.getStringExtra("carName") ?: ""
            (a.mChooseVB.innerBinding as LeftRightTextView).rightText = carName
            a.viewModel.plate = carName
            a.viewModel.carId = carId
        }
        a.typeAdapter.selectedPosition = 0
        a.typeAdapter.setList(null)
        a.typeAdapter.notifyDataSetChanged()

        val vm = a.viewModel
        val client = ViewUtils.apiClient()
        val carId = vm.carId
        val analogCode = vm.analogCode
        val request = client.service.getSensorCfg(carId, analogCode)
        val mapped = RxTransforms.scheduleSingle(request, request).map(ResponseMapper.SENSOR_LIST)
        val handle = Scopes.from(vm).handle as ScopeHandle
        val onSuccess = SensorQueryConsumer(vm, 1)
        val onError = vm.errorConsumer()
        // Success goes to SensorQueryConsumer index 1 and failures go to the view model's error
        // consumer; the subscription is tied to the view model's scope.
        SingleOp(mapped, handle, 5).subscribe(onSuccess, onError)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val a = host
        a.typeAdapter.selectedPosition = position
        a.typeAdapter.notifyDataSetChanged()
        a.viewModel.mnIndex = (a.typeAdapter.data[position] as SensorCfg).mnIndex
    }
}
