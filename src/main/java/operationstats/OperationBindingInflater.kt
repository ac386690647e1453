package operationstats

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityOperationBinding

/** The operation report screen: team row, range-end row, time options and the query button. */
class OperationBindingInflater : (LayoutInflater) -> ActivityOperationBinding {
    override fun invoke(inflater: LayoutInflater): ActivityOperationBinding =
        ActivityOperationBinding.inflate(inflater)

    companion object {
        val INSTANCE = OperationBindingInflater()
    }
}
