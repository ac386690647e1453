/*
 * Inflates fragment_car_history_video and binds it to FragmentPriviRaVideoBinding, with one shared
 * instance used as the binding factory.
 */
package app.privira

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentPriviRaVideoBinding

internal class PriviRaVideoBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPriviRaVideoBinding> {
    companion object {
        @JvmField
        val BINDING_INFLATER = PriviRaVideoBindingInflater()
    }
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, shouldAttachRoot: Boolean): FragmentPriviRaVideoBinding {
        // Inflation never attaches by itself; when shouldAttachRoot is true the view is added by
        // hand, so viewGroup must then be non-null.
        val layoutView = inflater.inflate(R.layout.fragment_car_history_video, viewGroup, false)
        if(shouldAttachRoot) viewGroup!!.addView(layoutView)
        return FragmentPriviRaVideoBinding.bind(layoutView)
    }
}
