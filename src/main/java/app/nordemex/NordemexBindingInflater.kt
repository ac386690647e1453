/*
 * Inflates activity_nordemex without attaching it to a parent and binds it, so the layout root
 * must be a LinearLayout or the cast throws.
 */
package app.nordemex

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityNordemexBinding

internal object NordemexBindingInflater : (LayoutInflater) -> ActivityNordemexBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityNordemexBinding {
        val linearLayout =
            layoutInflater.inflate(R.layout.activity_nordemex, null, false)
        if (linearLayout != null) {
            return ActivityNordemexBinding.bind(linearLayout as LinearLayout)
        }
        // This line is reached only when inflate returns null.
        throw NullPointerException("rootView")
    }
}
