package app.carline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.FragmentCarLineBinding

/**
 * Builds the fragment binding only after confirming every required child view exists.
 */
class CarLineBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCarLineBinding {
    companion object {
        /**
         * The inflater holds no state, so one shared instance serves all callers.
         */
        val INFLATER = CarLineBindingInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): FragmentCarLineBinding {
        // Inflated without attaching; when z is true viewGroup must be non-null, or the !! throws.
        val root = layoutInflater.inflate(R.layout.fragment_car_line, viewGroup, false)
        if (z) {
            viewGroup!!.addView(root)
        }
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.check_box
        val sh = N5.j_2.j(R.id.check_box, root) as CheckBox?
        if (sh != null) {
            missingId = R.id.check_box1
            val sh2 = N5.j_2.j(R.id.check_box1, root) as CheckBox?
            if (sh2 != null) {
                missingId = R.id.check_box2
                val sh3 = N5.j_2.j(R.id.check_box2, root) as CheckBox?
                if (sh3 != null) {
                    missingId = R.id.speed
                    val sh4 = N5.j_2.j(R.id.speed, root) as EditText?
                    if (sh4 != null) {
                        missingId = R.id.duration
                        val sh5 = N5.j_2.j(R.id.duration, root) as EditText?
                        if (sh5 != null) {
                            missingId = R.id.back_button
                            val sh6 = N5.j_2.j(R.id.back_button, root) as ImageView?
                            if (sh6 != null) {
                                missingId = R.id.end
                                // end, start, text and text1 are only checked for presence and are
                                // not passed to the binding.
                                if ((N5.j_2.j(R.id.end, root) as LeftRightTextView?) != null) {
                                    missingId = R.id.start
                                    if ((N5.j_2.j(R.id.start, root) as LeftRightTextView?) != null) {
                                        missingId = R.id.time_lines
                                        val sh9 = N5.j_2.j(R.id.time_lines, root) as RecyclerView?
                                        if (sh9 != null) {
                                            missingId = R.id.text
                                            if ((N5.j_2.j(R.id.text, root) as TextView?) != null) {
                                                missingId = R.id.text1
                                                if ((N5.j_2.j(R.id.text1, root) as TextView?) != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws.
                                                    return FragmentCarLineBinding(root as LinearLayout, sh, sh2, sh3, sh4, sh5, sh6, sh9)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message gives that id's resource name.
        throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
    }
}
