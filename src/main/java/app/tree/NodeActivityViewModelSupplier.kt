/*
 * Returns a ViewModel part of NodeActivity by index: 0 gives the default factory, 1 the store, and
 * any other value the default creation extras.
 */
package app.tree

import com.qc31.gd_gps.test_node.NodeActivity

class NodeActivityViewModelSupplier(
    private val activity: NodeActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }
            1 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
