/*
 * Inflates ActivityTmnAddBinding through its generated inflate method, with no parent view.
 */
package app.tmn.ui

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityTmnAddBinding

internal object TmnAddBindingInflater : Function1<LayoutInflater, ActivityTmnAddBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityTmnAddBinding {
        return ActivityTmnAddBinding.inflate(inflater)
    }
}
