/*
 * Picks, by switchId, the run-state activity's default view-model factory (0), its view-model
 * store (1) or its default creation extras (any other).
 */
package ui.runstate

import com.qc31.gd_gps.ui.main.report.runstate.RunStateActivity

class RunStateActivityStore(private val owner: RunStateActivity, private val switchId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (switchId) {
            0 -> owner.defaultViewModelProviderFactory
            1 -> owner.viewModelStore
            else -> owner.defaultViewModelCreationExtras
        }
    }
}
