/*
 * Inflates the oil/electric layout with no parent and wraps its root and four radio buttons in an
 * ActivityOilElectricBinding, failing fast with the resource name of the first button it cannot
 * find.
 */
package oil.electric

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityOilElectricBinding

object ActivityOilElectricInflater : (LayoutInflater) -> ActivityOilElectricBinding {
    override fun invoke(inflater: LayoutInflater): ActivityOilElectricBinding {
        val root = inflater.inflate(R.layout.activity_oil_electric, null, false)
        // id is moved to each button's ID just before that button's lookup, so a null result makes
        // the error below name that button; e.g. if button and button1 are found but button2 is
        // not, id is R.id.button2 when the exception is thrown.
        var id = R.id.button
        val button = ViewFinder.findChildView(R.id.button, root) as RadioButton?
        if (button != null) {
            id = R.id.button1
            val button1 = ViewFinder.findChildView(R.id.button1, root) as RadioButton?
            if (button1 != null) {
                id = R.id.button2
                val button2 = ViewFinder.findChildView(R.id.button2, root) as RadioButton?
                if (button2 != null) {
                    id = R.id.button3
                    val button3 = ViewFinder.findChildView(R.id.button3, root) as RadioButton?
                    if (button3 != null) {
                        return ActivityOilElectricBinding(
                            root as LinearLayout,
                            button,
                            button1,
                            button2,
                            button3
                        )
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
