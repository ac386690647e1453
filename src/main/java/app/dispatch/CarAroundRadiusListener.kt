package app.dispatch

import android.widget.RadioGroup
import com.qc31.amap.ui.zalleno.CarAroundActivity

/**
 * The search radius buttons of the cars-around-a-car screen (RadioCheckListener type 1): each
 * button queries again with its radius in metres, passed as text.
 */
class CarAroundRadiusListener(private val carAround: CarAroundActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            2131363331 -> carAround.viewModel.changeRadius("500")
            2131363334 -> carAround.viewModel.changeRadius("1000")
            2131363333 -> carAround.viewModel.changeRadius("1500")
            2131363330 -> carAround.viewModel.changeRadius("2000")
            2131363329 -> carAround.viewModel.changeRadius("2500")
            2131363332 -> carAround.viewModel.changeRadius("3000")
        }
    }
}
