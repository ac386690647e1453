package app.dispatch

import android.widget.RadioGroup
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.gd_gps.R

/**
 * The search radius buttons of the cars-around-a-car screen (RadioCheckListener type 1): each
 * button queries again with its radius in metres, passed as text.
 */
class CarAroundRadiusListener(private val carAround: CarAroundActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.i08 -> carAround.viewModel.changeRadius("500")
            R.id.i11 -> carAround.viewModel.changeRadius("1000")
            R.id.i10 -> carAround.viewModel.changeRadius("1500")
            R.id.i07 -> carAround.viewModel.changeRadius("2000")
            R.id.i06 -> carAround.viewModel.changeRadius("2500")
            R.id.i09 -> carAround.viewModel.changeRadius("3000")
        }
    }
}
