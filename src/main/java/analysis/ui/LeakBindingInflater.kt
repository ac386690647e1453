/*
 * Provides one shared function object that inflates ListScreenBinding from a LayoutInflater, for
 * use wherever a binding factory is expected.
 */
package analysis.ui

import android.view.LayoutInflater
import app.binding3.ListScreenBinding

class LeakBindingInflater : (LayoutInflater) -> ListScreenBinding {
    override fun invoke(inflater: LayoutInflater) = ListScreenBinding.inflate(inflater)
    companion object {
        val instance = LeakBindingInflater()
    }
}
