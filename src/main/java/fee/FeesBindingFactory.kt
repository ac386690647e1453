/*
 * Inflates activity_fees with no parent and wraps its LinearLayout root and its ViewPager2 in a
 * PagerBinding; the shared INFLATER instance is the function handed to callers.
 */
package fee

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding3.PagerBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

class FeesBindingFactory : (LayoutInflater) -> PagerBinding {
    override fun invoke(inflater: LayoutInflater) : PagerBinding {
        val rootView = inflater.inflate(R.layout.activity_fees, null, false)

        val vp: ViewPager2? = ViewBindings.findChildViewById(R.id.vp, rootView)
        // A layout without the vp child fails at once, naming the missing resource id in the
        // exception.
        if (vp == null) {
            val nullName = rootView.resources.getResourceName(R.id.vp)
            throw NullPointerException("Missing required view with ID: ".plus(nullName))
        }

        val binding = PagerBinding(rootView as LinearLayout, vp)
        return binding
    }

    companion object {
        val INFLATER = FeesBindingFactory()
    }
}
