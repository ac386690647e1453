/*
 * Passes a LayoutInflater to ListScreenBinding.inflate and returns the new binding with no parent.
 */
package analysis.ui

import android.view.LayoutInflater
import app.binding3.ListScreenBinding

object FuelBindingInflater : (LayoutInflater) -> ListScreenBinding {
    override fun invoke(inflater: LayoutInflater): ListScreenBinding {
        return ListScreenBinding.inflate(inflater)
    }
}
