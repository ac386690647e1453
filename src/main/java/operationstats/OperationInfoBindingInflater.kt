package operationstats

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

/** The operation report result screen: a toolbar over the record list. */
class OperationInfoBindingInflater : (LayoutInflater) -> ActivityToolbarListBinding {
    override fun invoke(inflater: LayoutInflater): ActivityToolbarListBinding =
        ActivityToolbarListBinding.inflate(inflater)

    companion object {
        val INSTANCE = OperationInfoBindingInflater()
    }
}
