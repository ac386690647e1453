/*
 * Inflates the PSI report settings layout and builds its binding, but first checks that each
 * required radio button and group exists. The lookups run in a fixed order: rb1 to rb4, then
 * rbCount1, rbCount2, rgCount and rgType. The first missing view throws a NullPointerException, so
 * any later ids are never checked. Only the root and the two radio groups go into the binding,
 * while the six buttons are verified but not kept.
 */
package report.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.binding3.ActivityPsiRptInfoBinding
import app.util.ViewFinder
import com.qc31.gd_gps.R

object PsiInfoBindingInflater : (LayoutInflater) -> ActivityPsiRptInfoBinding {

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root
     * unattached, so its layout_ attributes get no parent to apply to.
     */
    override fun invoke(layoutInflater: LayoutInflater): ActivityPsiRptInfoBinding {
        val view = layoutInflater.inflate(R.layout.activity_psi_info, null, false)
        // Each lookup sits inside the previous one's success branch, so the throws below run from
        // the innermost id, rgType, out to the outermost, rb1.
        val radioButton1 = ViewFinder.findChildViewById(R.id.rb1, view) as RadioButton?
        if (radioButton1 != null) {
            val radioButton2 = ViewFinder.findChildViewById(R.id.rb2, view) as RadioButton?
            if (radioButton2 != null) {
                val radioButton3 = ViewFinder.findChildViewById(R.id.rb3, view) as RadioButton?
                if (radioButton3 != null) {
                    val radioButton4 = ViewFinder.findChildViewById(R.id.rb4, view) as RadioButton?
                    if (radioButton4 != null) {
                        val radioButton5 = ViewFinder.findChildViewById(R.id.rbCount1, view) as RadioButton?
                        if (radioButton5 != null) {
                            val radioButton6 = ViewFinder.findChildViewById(R.id.rbCount2, view) as RadioButton?
                            if (radioButton6 != null) {
                                val radioGroup1 = ViewFinder.findChildViewById(R.id.rgCount, view) as RadioGroup?
                                if (radioGroup1 != null) {
                                    val radioGroup2 = ViewFinder.findChildViewById(R.id.rgType, view) as RadioGroup?
                                    if (radioGroup2 != null) {
                                        // The root must be a LinearLayout, or the cast throws. rgType holds the pressure units,
                                        // rgCount the temperature units.
                                        return ActivityPsiRptInfoBinding(view as LinearLayout, radioGroup2, radioGroup1)
                                    }
                                    // getResourceName gives the full package:type/entry name, so
                                    // the message names exactly which view the layout lacks.
                                    throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rgType))
                                }
                                throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rgCount))
                            }
                            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rbCount2))
                        }
                        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rbCount1))
                    }
                    throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rb4))
                }
                throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rb3))
            }
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rb2))
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rb1))
    }
}
